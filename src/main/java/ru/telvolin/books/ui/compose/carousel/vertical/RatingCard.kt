/*
 * Draws a rating as a round pill: a star icon followed by the rating number, centred in a Box
 * whose circle-shaped background and optional thin border come from the modifier chain. Colours
 * and text style come from LibraryTheme, except the border colour, which is a file-level constant.
 */
package ru.telvolin.books.ui.compose.carousel.vertical

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.thenIf

@Composable
fun RatingCard(
    rating: Float,
    modifier: Modifier = Modifier,
    isNeedBorder: Boolean = true,
    backgroundColor: Color = LibraryTheme.colors.backgroundModal
) {
    Box(
        modifier = modifier
            .thenIf(isNeedBorder) {
                // The border is chained before background, so its stroke is drawn on top of the
                // filled circle rather than covered by it.
                Modifier.border(BorderStroke(1.dp, ratingBorder), shape = CircleShape)
            }
            .background(backgroundColor, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(5.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services skip the star, so only the
            // number is announced.
            Image(
                painter = painterResource(R.drawable.ic_rating_star),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Float.toString keeps one decimal for whole values, so 4f shows as "4.0" and 4.5f as
            // "4.5".
            Text(
                text = rating.toString(),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4MediumComp
            )
        }
    }
}

/**
 * This colour is fixed and does not follow LibraryTheme like the other colours here.
 */
private val ratingBorder = Color(0x32BCC3D0)
