package com.solnovan.ui.theme

import androidx.compose.ui.graphics.Color

// Theme colors for the Compose screens.
val primary = Color(0xFF8031A7)

val primaryVariant = Color(0xFF1B304B)

val secondary = Color(0xFFF2F2F2)

val backgroundColor = Color(0xFF6A6A6A)

val surfaceColor = Color.White
