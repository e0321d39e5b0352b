/*
 * Draws a cover badge showing which related formats, text and audio, exist for an item. A combined
 * label appears when both exist, a single round card when only one does, and nothing when neither
 * does. Each icon is tinted primary if its format is accessible and secondary otherwise.
 * Background, elevation and border settings pass unchanged to whichever badge is drawn.
 */
package ru.telvolin.books.ui.compose.carousel.cover

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.AudioBookLabel
import ru.telvolin.books.ui.compose.carousel.RoundCardWithImage
import ru.telvolin.books.ui.compose.entity.badges.RelationsContentUiEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun Relations(
    modifier: Modifier = Modifier,
    relations: RelationsContentUiEntity,
    isNeedBorder: Boolean,
    elevation: Dp = 1.dp,
    backgroundColor: Color = LibraryTheme.colors.backgroundModal,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The combined check must come first, because the text-only branch would also match when
        // both exist and the audio icon would then never be drawn.
        if (relations.audio.isExist && relations.text.isExist) {
            AudioBookLabel(
                bookPainter = painterResource(id = R.drawable.ui_cover_relation_book),
                audioPainter = painterResource(id = R.drawable.ui_cover_relation_audio),
                backgroundColor = backgroundColor,
                iconTextColor = if (relations.text.isAccessible) LibraryTheme.colors.iconPrimary else LibraryTheme.colors.iconSecondary,
                iconAudioColor = if (relations.audio.isAccessible) LibraryTheme.colors.iconPrimary else LibraryTheme.colors.iconSecondary,
                elevation = elevation,
                isNeedBorder = isNeedBorder,
            )
        } else if (relations.text.isExist) {
            // This branch is reached only when text exists without audio, so only the book icon is
            // shown.
            RoundCardWithImage(
                painter = painterResource(id = R.drawable.ui_cover_relation_book),
                backgroundColor = backgroundColor,
                iconColor = if (relations.text.isAccessible) LibraryTheme.colors.iconPrimary else LibraryTheme.colors.iconSecondary,
                elevation = elevation,
                isNeedBorder = isNeedBorder,
            )
        } else if (relations.audio.isExist) {
            // This branch is reached only when audio exists without text; if neither exists, the
            // Row stays empty but still applies the modifier.
            RoundCardWithImage(
                painter = painterResource(id = R.drawable.ui_cover_relation_audio),
                backgroundColor = backgroundColor,
                iconColor = if (relations.audio.isAccessible) LibraryTheme.colors.iconPrimary else LibraryTheme.colors.iconSecondary,
                elevation = elevation,
                isNeedBorder = isNeedBorder,
            )
        }
    }
}
