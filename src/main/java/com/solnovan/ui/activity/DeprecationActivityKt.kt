/*
 * Lays out a vertically centered column of a logo, a title, a body text and a bordered button,
 * each taken from the resource ids passed in. The composable holds no state and makes no
 * decisions. It only turns the ids into strings and painters and hands button taps to the caller's
 * onClick, so the caller decides what a tap does.
 */
package com.solnovan.ui.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solnovan.R

@Composable
fun DeprecationScreen(
	logoRes: Int,
	titleRes: Int,
	textRes: Int,
	buttonRes: Int,
	onClick: () -> Unit,
) {
	// fillMaxHeight together with Arrangement.Center places the whole group in the vertical middle
	// of the available space rather than at the top.
	Column(
		modifier = Modifier.fillMaxHeight(),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		// The content description is always the app_name string, whichever logoRes is passed.
		Image(
			painter = painterResource(logoRes),
			contentDescription = stringResource(R.string.app_name),
			modifier = Modifier
				.fillMaxWidth()
				.height(250.dp)
				.padding(horizontal = 8.dp),
		)
		// Titles longer than two lines are cut off, while the body text below allows four lines.
		Text(
			text = stringResource(titleRes),
			modifier = Modifier.padding(16.dp),
			textAlign = TextAlign.Center,
			maxLines = 2,
			style = MaterialTheme.typography.subtitle1,
		)
		Text(
			text = stringResource(textRes),
			modifier = Modifier.padding(16.dp),
			textAlign = TextAlign.Center,
			maxLines = 4,
			style = MaterialTheme.typography.body1,
		)
		// A plain Button gets a one-dp primary border and outlined colors, so it looks outlined.
		Button(
			onClick = { onClick() },
			modifier = Modifier
				.padding(16.dp),
			border = BorderStroke(1.dp, MaterialTheme.colors.primary),
			colors = ButtonDefaults.outlinedButtonColors(
				contentColor = MaterialTheme.colors.primary,
			),
		) {
			// The label's color is set directly to primary, matching the content color from
			// outlinedButtonColors.
			Text(
				text = stringResource(buttonRes),
				color = MaterialTheme.colors.primary,
			)
		}
	}
}
