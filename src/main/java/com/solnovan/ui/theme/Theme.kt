package com.solnovan.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

// The app always runs in light mode, so the theme has light colors only.
@Composable
fun WeshopTheme(content: @Composable () -> Unit) = MaterialTheme(
    colors = lightColors(primary = primary, primaryVariant = primaryVariant, secondary = secondary, background = backgroundColor),
    shapes = shapes,
    content = content
)

@Composable
fun AppTheme(content: @Composable () -> Unit) = WeshopTheme(content)
