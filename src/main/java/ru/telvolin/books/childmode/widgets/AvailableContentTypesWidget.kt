/*
 * Renders a content-type filter: a caption above a row of two equal-width buttons, one for books
 * and one for audio. The caller owns the selection. It passes the current type in and receives
 * clicks through onContentTypeClick, so the widget keeps no state of its own and only recolors
 * when a new chosenContentType arrives.
 */
package ru.telvolin.books.childmode.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.childmode.R
import ru.telvolin.books.ui.compose.common.MtsButton
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun AvailableContentTypesWidget(chosenContentType: ContentTypeUIEntity?,
                                onContentTypeClick: (ContentTypeUIEntity) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            stringResource(R.string.search_filter_description),
            color = LibraryTheme.colors.textSecondary,
            style = LibraryTheme.typography.p4MediumComp
        )

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // The palette is read once here so both remembered color pairs below come from the
            // same theme colors.
            val colors = LibraryTheme.colors
            // Selected type gets the active colors, the other one the tertiary colors
            val bookColors = remember(chosenContentType) {
                // A null chosenContentType matches neither button, so both get the tertiary pair.
                // For example, with BOOK chosen, the book button uses controlSecondaryActive with
                // textInverted text, while the audio button stays tertiary.
                if (chosenContentType == ContentTypeUIEntity.BOOK) Pair(
                    colors.controlSecondaryActive,
                    colors.textInverted
                ) else Pair(
                    colors.controlTertiaryActive,
                    colors.textHeadline
                )
            }
            // Pair.first is the button fill and Pair.second the text color, as the buttons below
            // read them; the pair is recomputed only when chosenContentType changes.
            val audioColors = remember(chosenContentType) {
                if (chosenContentType == ContentTypeUIEntity.AUDIO) Pair(
                    colors.controlSecondaryActive,
                    colors.textInverted
                ) else Pair(
                    colors.controlTertiaryActive,
                    colors.textHeadline
                )
            }

            // weight(1f) on both buttons splits the row width evenly after the 20 dp gap. Each
            // click reports BOOK, even when BOOK is already the chosen type.
            MtsButton(
                modifier = Modifier
                    .weight(1f),
                text = stringResource(R.string.search_filter_book),
                textColor = bookColors.second,
                color = bookColors.first,
                onClick = { onContentTypeClick(ContentTypeUIEntity.BOOK) },
            )
            // Mirrors the book button but reports AUDIO and takes its colors from audioColors.
            MtsButton(
                modifier = Modifier
                    .weight(1f),
                text = stringResource(R.string.search_filter_audio),
                textColor = audioColors.second,
                color = audioColors.first,
                onClick = { onContentTypeClick(ContentTypeUIEntity.AUDIO) }
            )
        }
    }
}
