/*
 * Places the share icon and a trailing 4 dp spacer inside a Row, since the function extends
 * RowScope.
 */
package ru.telvolin.books.profile.screens.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R

@Composable
fun RowScope.ProfileWindowShareIcon() {
    // The image has no content description, so screen readers treat it as decoration.
    Image(
        painter = painterResource(id = R.drawable.ui_ic_share),
        contentDescription = null
    )
    Spacer(modifier = Modifier.width(4.dp))
}
