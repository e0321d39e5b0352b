/*
 * Shows a book's chapter catalog as a header row over a chapter list. The header holds the book
 * title and a round close button. The composable keeps no state of its own: it passes chapterState
 * straight to ChaptersList and wires onBackPress to the close button's click, so the caller owns
 * both the data and the navigation.
 */
package ru.telvolin.books.epub.ui.screens.catalog.user

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.epub.entity.ChaptersUiState
import ru.telvolin.books.epub.ui.screens.catalog.base.ChaptersList
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun UserCatalogContent(
    bookTitle: String,
    chapterState: ChaptersUiState,
    onBackPress: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(LibraryTheme.colors.backgroundPrimaryElevated),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 26.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the title all the row width left after the 12dp spacer and the 32dp
            // button. A long title therefore wraps to at most three lines and then ends in an
            // ellipsis, instead of pushing the button out of the row.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                text = bookTitle,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                color = LibraryTheme.colors.textHeadline,
                style = LibraryTheme.typography.h4Comp
            )
            Spacer(Modifier.width(12.dp))
            // Modifier order matters here. clip comes before background, so the fill is a full
            // 32dp circle, and clickable comes before scale, so the whole circle stays the tap
            // area. scale(0.75f) shrinks only the icon drawn inside, to about 24dp.
            Image(
                painter = painterResource(R.drawable.ic_cross),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(LibraryTheme.colors.controlTertiaryActive)
                    .clickable(onClick = onBackPress)
                    .scale(0.75f)
                    .align(Alignment.Top),
                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
            )
        }

        // The chapter list sits below the header, which keeps a fixed height apart from title
        // wrapping.
        ChaptersList(chapterState)
    }
}
