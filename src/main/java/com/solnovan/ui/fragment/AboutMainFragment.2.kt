package com.solnovan.ui.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.solnovan.R
import com.solnovan.ui.theme.backgroundColor
import com.solnovan.ui.theme.surfaceColor

@Composable
private fun renderAboutContents(aboutItems: MutableList<String>, onClick : () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(if (MaterialTheme.colors.isLight) backgroundColor else surfaceColor)
            .clickable( onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One centred line per entry, in list order; an empty list renders only the background.
        for (item in aboutItems) {
            renderAboutText(item)
        }
    }
}

@Composable
fun renderAboutText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.offset_12),
                vertical = dimensionResource(id = R.dimen.offset_8)),
        color = if (MaterialTheme.colors.isLight) surfaceColor else backgroundColor,
        style = MaterialTheme.typography.body1,
        textAlign = TextAlign.Center
    )
}
