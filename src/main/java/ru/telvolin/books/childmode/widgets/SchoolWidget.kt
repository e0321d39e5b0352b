/*
 * Draws a tappable banner: a rounded card with a two-color diagonal gradient, with a title and a
 * description stacked on the left and a 64dp image on the right. The whole card reports taps
 * through the single onClick callback. Text colors and styles come from LibraryTheme, the strings
 * from this module's resources, and the image from the shared UI module.
 */
package ru.telvolin.books.childmode.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.childmode.R
import ru.telvolin.books.ui.R.drawable
import ru.telvolin.books.ui.compose.theme.LibraryTheme

private val startColor = Color(0xFF0F1C51)
private val bottomColor = Color(0x99CA6583)

@Composable
fun SchoolBannerWidget(
    onClick: () -> Unit
) {
    // remember keeps one shape instance across recompositions, so clip and background receive the
    // same object.
    val shape = remember { RoundedCornerShape(size = 16.dp) }
    // Modifier order matters here. The first 20dp padding is applied before clipping, so it stays
    // an outer margin. Clipping before clickable keeps the touch ripple inside the rounded
    // corners. The final 16dp padding spaces the content inside the tappable card.
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .clip(shape)
            .background(brush = Brush.linearGradient(listOf(startColor, bottomColor)), shape = shape)
            .clickable(onClick = onClick)
            .padding(all = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width left after the 20dp spacer and the fixed 64dp
        // image, so long text wraps rather than pushing the image aside.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(space = 12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.child_mode_banner_title),
                color = LibraryTheme.colors.greyscale0,
                style = LibraryTheme.typography.h3Wide
            )

            Text(
                text = stringResource(id = R.string.child_mode_banner_description),
                color = LibraryTheme.colors.greyscale0,
                style = LibraryTheme.typography.p4RegularComp
            )
        }

        Spacer(Modifier.width(20.dp))

        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(ru.telvolin.books.ui.R.drawable.ui_ic_school_banner),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
        )
    }
}
