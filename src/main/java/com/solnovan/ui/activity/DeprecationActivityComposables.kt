/*
 * Holds composable lambdas that build the out-of-date launcher screen step by step: a centered
 * title, a top bar that shows it, the deprecation screen content, and that content wrapped in a
 * Surface.
 */
package com.solnovan.ui.activity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.solnovan.R

/**
 * Shared composable contents of the deprecation screen: its top bar title, the top bar itself
 * and the deprecation screen wrapped in a surface.
 */
internal object DeprecationActivityComposables {
  /**
   * fillMaxWidth followed by wrapContentWidth centers the text across the full available width.
   */
  val titleText: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.launcher_out_of_date_deprecation_title),
        modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
        fontSize = 14.sp
    )
  }

  /**
   * Draws the title in white over the theme's secondary colour.
   */
  val topAppBar: @Composable () -> Unit = {
    TopAppBar(
        title = titleText,
        backgroundColor = MaterialTheme.colors.secondary,
        contentColor = Color.White
    )
  }

  /**
   * Fills DeprecationScreen with the app logo and the out-of-date title, text and update button
   * strings.
   */
  val deprecationScreen: @Composable () -> Unit = {
    DeprecationScreen(
        logoRes = R.drawable.ic_logo,
        titleRes = R.string.launcher_out_of_date_deprecation_title,
        textRes = R.string.launcher_out_of_date_deprecation_text,
        buttonRes = R.string.update_dialog_button_update,
        onClick = {}
    )
  }

  /**
   * Surface supplies the theme's surface background and matching content colour behind the screen.
   */
  val surfacedDeprecationScreen: @Composable () -> Unit = {
    Surface(content = deprecationScreen)
  }
}
