/*
 * Renders an author row: a round 100dp picture, with the author's role above their name beside it,
 * both centred vertically against the picture. The caller passes loadPainter, which turns the
 * picture URL into a LoadingPainter. Only that painter's painter is drawn, so how the image loads
 * is left to the caller.
 */
package ru.telvolin.books.article.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter

@Composable
fun AuthorWidget(
    modifier: Modifier = Modifier,
    authorModel: AuthorModel,
    loadPainter: @Composable (url: String) -> LoadingPainter
) {
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The size is set before the clip, so the 100dp square is cut to a circle. Crop scales the
        // picture to fill that square and trims the overflow, so pictures that are not square
        // still fill the circle.
        Image(
            modifier = Modifier
                .size(100.dp)
                .clip(CircleShape),
            painter = loadPainter(authorModel.pictureUrl).painter,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Role and name are each capped at one line, so long text is cut off rather than
            // making the row taller.
            Text(
                text = authorModel.role,
                style = LibraryTheme.typography.p3RegularComp,
                color = LibraryTheme.colors.textSecondary,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = authorModel.name,
                style = LibraryTheme.typography.h4Comp,
                color = LibraryTheme.colors.textHeadline,
                maxLines = 1
            )
        }
    }
}
