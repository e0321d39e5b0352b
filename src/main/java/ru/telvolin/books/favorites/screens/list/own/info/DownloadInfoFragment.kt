/*
 * Renders a fixed instructions screen as three elevated cards of numbered steps stacked in one
 * Column, with a headline text placed after each of the first two cards. Every step line is an
 * AnnotatedString from buildAnnotationStringForList: its number prefix uses the bold body font and
 * the rest uses the regular one. Steps built with includeInlineContent end in a placeholder, which
 * Text fills from inlineDownloadIcon. Both sides are matched through INLINE_CONTENT_KEY, so a
 * flagged step shows its icon only when its Text also receives inlineDownloadIcon.
 */
package ru.telvolin.books.favorites.screens.list.own.info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Takes no parameters and holds no state, so what it shows depends only on the theme values and
 * string resources it reads. Step numbers are written by hand in each call, so inserting a step
 * means renumbering the steps after it in the same card.
 */
@Composable
internal fun InfoContent() {
    // Children are laid out top to bottom in source order, and this Column adds no scrolling of
    // its own.
    Column {
        // First card holds two steps, and the second ends with the download icon. Its side padding
        // is 16dp, while the later cards use 20dp.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                ),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = LibraryTheme.colors.backgroundPrimary,
            elevation = 15.dp,
        ) {
            // Each step Text pads 19dp sideways and 16dp vertically, so the text of adjacent steps
            // sits 32dp apart.
            Column {
            Text(
                modifier = Modifier.padding(
                    horizontal = 19.dp,
                    vertical = 16.dp,
                ),
                text = buildAnnotationStringForList(
                    index = 1,
                    text = stringResource(R.string.FAVORITES_ADDING_BOOK_FROM_APP_1),
                ),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4BoldComp,
            )
            // includeInlineContent = true appends the placeholder, and inlineContent supplies what
            // draws into it. Leaving out either one leaves out the icon.
            Text(
                modifier = Modifier.padding(
                    horizontal = 19.dp,
                    vertical = 16.dp,
                ),
                text = buildAnnotationStringForList(
                    index = 2,
                    text = stringResource(R.string.FAVORITES_ADDING_BOOK_FROM_APP_2),
                    includeInlineContent = true,
                ),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4BoldComp,
                inlineContent = inlineDownloadIcon,
            )
            }
        }
        // Headline after the first card, with 36dp above it and 12dp below, so it sits closer to
        // the card that follows it.
        Text(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 36.dp,
                bottom = 12.dp,
            ),
            text = stringResource(R.string.favorite_info_from_app),
            color = LibraryTheme.colors.textHeadline,
            style = LibraryTheme.typography.h4Wide,
        )
        // Second card holds three steps, and the last uses the same shared icon map.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 20.dp,
                ),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = LibraryTheme.colors.backgroundPrimary,
            elevation = 15.dp,
        ) {
            Column {
            Text(
                modifier = Modifier.padding(
                    horizontal = 19.dp,
                    vertical = 16.dp,
                ),
                text = buildAnnotationStringForList(
                    index = 1,
                    text = stringResource(R.string.FAVORITES_ADDING_BOOK_FROM_FILE_MANAGER_1),
                ),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4BoldComp,
            )
            Text(
                modifier = Modifier.padding(
                    horizontal = 19.dp,
                    vertical = 16.dp,
                ),
                text = buildAnnotationStringForList(
                    index = 2,
                    text = stringResource(R.string.FAVORITES_ADDING_BOOK_FROM_FILE_MANAGER_2),
                ),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4BoldComp,
            )
            Text(
                modifier = Modifier.padding(
                    horizontal = 19.dp,
                    vertical = 16.dp,
                ),
                text = buildAnnotationStringForList(
                    index = 3,
                    text = stringResource(R.string.FAVORITES_ADDING_BOOK_FROM_FILE_MANAGER_3),
                    includeInlineContent = true,
                ),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4BoldComp,
                inlineContent = inlineDownloadIcon,
            )
            }
        }
        // Second headline, with the same spacing as the first, placed before the last card.
        Text(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 36.dp,
                bottom = 12.dp,
            ),
            text = stringResource(R.string.favorite_info_from_file_manager),
            color = LibraryTheme.colors.textHeadline,
            style = LibraryTheme.typography.h4Wide,
        )
        // Last card holds seven plain steps, and its 40dp bottom padding leaves space between it
        // and the end of the Column.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = 40.dp,
                ),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = LibraryTheme.colors.backgroundPrimary,
            elevation = 15.dp,
        ) {
            Column {
            Text(
                modifier = Modifier.padding(
                    horizontal = 19.dp,
                    vertical = 16.dp,
                ),
                text = buildAnnotationStringForList(
                    index = 1,
                    text = stringResource(R.string.FAVORITES_DOWNLOAD_BOOKS_1),
                ),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4BoldComp,
            )
            Text(
                modifier = Modifier.padding(
                    horizontal = 19.dp,
                    vertical = 16.dp,
                ),
                text = buildAnnotationStringForList(
                    index = 2,
                    text = stringResource(R.string.FAVORITES_DOWNLOAD_BOOKS_2),
                ),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4BoldComp,
            )
            Text(
                modifier = Modifier.padding(
                    horizontal = 19.dp,
                    vertical = 16.dp,
                ),
                text = buildAnnotationStringForList(
                    index = 3,
                    text = stringResource(R.string.FAVORITES_DOWNLOAD_BOOKS_3),
                ),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4BoldComp,
            )
            Text(
                modifier = Modifier.padding(
                    horizontal = 19.dp,
                    vertical = 16.dp,
                ),
                text = buildAnnotationStringForList(
                    index = 4,
                    text = stringResource(R.string.FAVORITES_DOWNLOAD_BOOKS_4),
                ),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4BoldComp,
            )
            Text(
                modifier = Modifier.padding(
                    horizontal = 19.dp,
                    vertical = 16.dp,
                ),
                text = buildAnnotationStringForList(
                    index = 5,
                    text = stringResource(R.string.FAVORITES_DOWNLOAD_BOOKS_5),
                ),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4BoldComp,
            )
            Text(
                modifier = Modifier.padding(
                    horizontal = 19.dp,
                    vertical = 16.dp,
                ),
                text = buildAnnotationStringForList(
                    index = 6,
                    text = stringResource(R.string.FAVORITES_DOWNLOAD_BOOKS_6),
                ),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4BoldComp,
            )
            // Final step. Like the others in this card, it sets no includeInlineContent and passes
            // no inlineContent.
            Text(
                modifier = Modifier.padding(
                    horizontal = 19.dp,
                    vertical = 16.dp,
                ),
                text = buildAnnotationStringForList(
                    index = 7,
                    text = stringResource(R.string.FAVORITES_DOWNLOAD_BOOKS_7),
                ),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4BoldComp,
            )
            }
        }
    }
}

/**
 * Shared map passed as inlineContent to the flagged steps. The placeholder reserves a 20sp by 20sp
 * box centred on the text line, and because it is sized in sp it grows with the font scale. The
 * Icon lambda runs only when Text composes the placeholder, so the tint is read from the theme at
 * that moment, not when this top-level value is created.
 */
val inlineDownloadIcon: Map<String, InlineTextContent> = mapOf(
    INLINE_CONTENT_KEY to InlineTextContent(
        Placeholder(
            width = 20.sp,
            height = 20.sp,
            placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
        ),
    ) {
        // fillMaxSize makes the icon fill the placeholder box, so its drawn size follows the
        // Placeholder width and height above.
        Icon(
            painter = painterResource(id = R.drawable.ic_download_2),
            contentDescription = "",
            tint = LibraryTheme.colors.textPrimary,
            modifier = Modifier.fillMaxSize(),
        )
    },
)

@Composable
internal fun buildAnnotationStringForList(
    index: Int,
    text: String,
    includeInlineContent: Boolean = false,
): AnnotatedString {
    return buildAnnotatedString {
        // Each span copies only the colour, size, weight and family from the typography style. Any
        // other attributes come from the style set on the calling Text, which on this screen is
        // always p4BoldComp.
        withStyle(
            style = SpanStyle(
                color = LibraryTheme.colors.textPrimary,
                fontSize = LibraryTheme.typography.p4BoldComp.fontSize,
                fontWeight = LibraryTheme.typography.p4BoldComp.fontWeight,
                fontFamily = LibraryTheme.typography.p4BoldComp.fontFamily,
            ),
        ) { append("$index. ") }
        // The body span overrides the prefix font with p4RegularComp values, so only the number,
        // its dot and the following space look bold.
        withStyle(
            style = SpanStyle(
                color = LibraryTheme.colors.textPrimary,
                fontSize = LibraryTheme.typography.p4RegularComp.fontSize,
                fontWeight = LibraryTheme.typography.p4RegularComp.fontWeight,
                fontFamily = LibraryTheme.typography.p4RegularComp.fontFamily,
            ),
        ) {
            append(text)
        }
        // When false, nothing follows the body text, so a Text given inlineDownloadIcon still
        // shows no icon.
        if (includeInlineContent) {
            // The 20sp size matches the placeholder height, and the subscript shift lowers this
            // run against the baseline of the text before it.
            withStyle(
                style = SpanStyle(
                    fontSize = 20.sp,
                    baselineShift = BaselineShift.Subscript,
                ),
            ) {
                // The space keeps the icon from touching the last word.
                append(" ")
                // Adds a placeholder tagged with INLINE_CONTENT_KEY, which Text resolves by
                // looking up that key in its inlineContent map.
                appendInlineContent(INLINE_CONTENT_KEY)
            }
        }
    }
}

/**
 * Both appendInlineContent and the inlineDownloadIcon entry use this constant, so changing its
 * value keeps them matched.
 */
private const val INLINE_CONTENT_KEY = "iconId"
