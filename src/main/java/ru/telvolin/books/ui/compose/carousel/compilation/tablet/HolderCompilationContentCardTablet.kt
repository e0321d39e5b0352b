/*
 * Renders one tablet card of a compilation. A left column holds an optional badge strip, a cover
 * picked by content type and, for audio, a rating. A right column holds the title, the authors, a
 * book rating, a details button and a save button. Below that row sits either the description or
 * the quote. When data.isPlaceholder is set, each element is drawn as a placeholder through
 * defaultPlaceHolder, and neither callback can fire: onClickItem is shared by the cover and the
 * details button, and onClickSave is used only by the save button.
 */
package ru.telvolin.books.ui.compose.carousel.compilation.tablet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.Badge
import ru.telvolin.books.ui.compose.carousel.ContentSaveButton
import ru.telvolin.books.ui.compose.carousel.MAX_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.MIN_BADGE_WIDTH
import ru.telvolin.books.ui.compose.carousel.cover.audio.AudioCover
import ru.telvolin.books.ui.compose.carousel.cover.book.BookCover
import ru.telvolin.books.ui.compose.carousel.cover.press.PressCover
import ru.telvolin.books.ui.compose.carousel.vertical.RatingCard
import ru.telvolin.books.ui.compose.common.HeightState
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.entity.CompilationContentCardUI
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.skins.toFirstColor
import ru.telvolin.books.ui.compose.entity.skins.toSecondColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * Элемент подборки.
 */
@Composable
internal fun HolderCompilationContentCardTablet(
    data: CompilationContentCardUI,
    contentCoverImage: LoadingPainter,
    modifier: Modifier,
    onClickItem: () -> Unit,
    onClickSave: (Boolean) -> Unit,
) {
    // The 16dp spacing applies only between the cover/info row and the description or quote text
    // below it.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The cover column wraps its content (140dp covers), and the info column takes the rest of
        // the width through weight(1f).
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // первая колонка
            Column(
                modifier = Modifier
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // бэдж
                if (data.contentType != ContentTypeUIEntity.PRESS && data.isExistBadge) {
                    // Colours fall back to greyscale600 and greyscale0 when the badge has no
                    // styles. Only the top corners are rounded, so the flat bottom edge meets the
                    // cover directly below, because this column has no spacing.
                    Badge(
                        text = data.badge.name,
                        modifier = Modifier
                            .height(24.dp)
                            .widthIn(min = MIN_BADGE_WIDTH, max = MAX_BADGE_WIDTH)
                            .align(alignment = Alignment.CenterHorizontally)
                            .background(
                                color = (data.badge.styles?.toFirstColor() ?: LibraryTheme.colors.greyscale600),
                                shape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp)
                            )
                            .defaultPlaceHolder(visible = data.isPlaceholder),
                        textColor = data.badge.styles?.toSecondColor() ?: LibraryTheme.colors.greyscale0
                    )
                } else if (data.contentType != ContentTypeUIEntity.PRESS) {
                    // When a non-press item has no badge, this keeps the 24dp slot so its cover
                    // starts at the same height as covers that do have a badge. Press items have
                    // neither, so their cover starts at the top of the column.
                    Spacer(Modifier.height(24.dp))
                }

                // Any content type not listed here draws no cover, but the title, buttons and text
                // still render.
                when (data.contentType) {
                    ContentTypeUIEntity.BOOK,
                    ContentTypeUIEntity.SUMMARY,
                    ContentTypeUIEntity.COMICS -> {
                        // BOOK, SUMMARY and COMICS use a 140x208dp portrait cover. The placeholder
                        // shows while the image still needs one or while the whole card is a
                        // placeholder, and clicks are disabled in placeholder mode.
                        val shape = LibraryTheme.shapes.bookCoverShape
                        BookCover(
                            painter = contentCoverImage.painter,
                            modifier = Modifier
                                .clickable(
                                    enabled = data.isPlaceholder.not(),
                                    onClick = onClickItem,
                                )
                                .size(140.dp, 208.dp)
                                .defaultPlaceHolder(visible = contentCoverImage.isNeedPlaceholder() || data.isPlaceholder, shape = shape)
                                .mtsShadow(3.dp, shape),
                            isAvailable = data.isAvailable,
                        )
                    }
                    // Audio-like types get a square 140dp cover with their own shape. Otherwise
                    // they use the same click and placeholder rules as books.
                    ContentTypeUIEntity.AUDIO,
                    ContentTypeUIEntity.PODCAST,
                    ContentTypeUIEntity.PODCAST_EPISODE -> {
                        val shape = LibraryTheme.shapes.audioCoverShape
                        AudioCover(
                            painter = contentCoverImage.painter,
                            modifier = Modifier
                                .clickable(
                                    enabled = data.isPlaceholder.not(),
                                    onClick = onClickItem,
                                )
                                .size(140.dp)
                                .defaultPlaceHolder(visible = contentCoverImage.isNeedPlaceholder() || data.isPlaceholder, shape = shape)
                                .mtsShadow(3.dp, shape),
                            isAvailable = data.isAvailable,
                        )
                    }

                    // Press covers have the same 140x208dp size as books but use the press shape.
                    ContentTypeUIEntity.PRESS -> {
                        val shape = LibraryTheme.shapes.pressCoverShape
                        PressCover(
                            painter = contentCoverImage.painter,
                            modifier = Modifier
                                .clickable(
                                    enabled = data.isPlaceholder.not(),
                                    onClick = onClickItem,
                                )
                                .size(width = 140.dp, height = 208.dp)
                                .defaultPlaceHolder(visible = contentCoverImage.isNeedPlaceholder() || data.isPlaceholder, shape = shape)
                                .mtsShadow(3.dp, shape),
                            isAvailable = data.isAvailable,
                        )
                    }
                    else -> {}
                }

                // рейтинг под обложкой для аудио
                if (data.contentType == ContentTypeUIEntity.AUDIO && data.rating != 0f) {
                    // The rating appears under the cover only for AUDIO, not for podcasts, and
                    // only when it is non-zero. The 8dp gap is added by hand because this column
                    // has no built-in spacing.
                    Spacer(Modifier.height(8.dp))
                    RatingCard(
                        rating = data.rating,
                        modifier = Modifier
                            .wrapContentSize()
                            .align(alignment = Alignment.CenterHorizontally),
                    )
                }
            }

            // вторая колонка
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This mirrors the 24dp badge slot in the left column so the title lines up with
                // the top of the cover. For press items, both columns start at the top.
                if (data.contentType != ContentTypeUIEntity.PRESS) {
                    Spacer(Modifier.height(24.dp))
                }

                // BOOK and PRESS titles may wrap to two lines; every other type, such as SUMMARY
                // or AUDIO, is cut to one line with an ellipsis.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp, end = 5.dp, bottom = 2.dp)
                        .defaultPlaceHolder(visible = data.isPlaceholder),
                    text = data.title,
                    style = LibraryTheme.typography.p3BoldComp,
                    color = LibraryTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (data.contentType == ContentTypeUIEntity.BOOK || data.contentType == ContentTypeUIEntity.PRESS) 2 else 1
                )
                // The authors line has a larger end padding (25dp), and its placeholder is drawn
                // with width 40.dp rather than at its default size.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp, end = 25.dp, bottom = 2.dp)
                        .defaultPlaceHolder(visible = data.isPlaceholder, width = 40.dp),
                    text = data.authors,
                    style = LibraryTheme.typography.p4RegularComp,
                    color = LibraryTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // рейтинг под авторами для книг
                if (data.contentType == ContentTypeUIEntity.BOOK && data.rating != 0f) {
                    // The rating under the authors is shown only for BOOK, so SUMMARY and COMICS
                    // never show a rating. A rating of 0f is treated as "no rating".
                    RatingCard(
                        rating = data.rating,
                        modifier = Modifier
                            .padding(start = 0.dp, top = 16.dp, end = 25.dp, bottom = 0.dp)
                            .defaultPlaceHolder(visible = data.isPlaceholder)
                    )
                }
                // takeIf returns null in placeholder mode, so the elvis operator swaps in a no-op
                // lambda and the button cannot open the item while loading.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 18.dp, end = 2.dp, bottom = 0.dp),
                    text = stringResource(R.string.ui_more_details),
                    heightState = HeightState.Small,
                    onClick = onClickItem.takeIf { data.isPlaceholder.not() } ?: {},
                    placeholder = data.isPlaceholder,
                )
                // The same takeIf-or-no-op pattern applies here. The Boolean that
                // ContentSaveButton produces is passed on to onClickSave only when the card is not
                // a placeholder.
                ContentSaveButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 12.dp, end = 2.dp, bottom = 0.dp),
                    wishState = data.wishState,
                    isPlaceHolder = data.isPlaceholder,
                    isFillWidth = true,
                    onWishClick = onClickSave.takeIf { data.isPlaceholder.not() } ?: {},
                )
            }
        }
        // The description takes priority over the quote. A placeholder card always takes this
        // branch, even with an empty description, so a placeholder text block reserves the space.
        // The quote is shown only when the description is empty and the card is not a placeholder;
        // if both are empty, nothing is drawn.
        if (data.description.isNotEmpty() || data.isPlaceholder) {
            TextWidget(data.description, LibraryTheme.typography.p4RegularComp, data.isPlaceholder)
        } else if (data.quote.isNotEmpty()) {
            // The quote uses the italic display style and never shows a placeholder, because this
            // branch is unreachable while data.isPlaceholder is true.
            TextWidget(data.quote, LibraryTheme.typography.playfairDisplayItalic)
        }
    }
}

/**
 * Draws full-width text with 2dp padding, cut to two lines with an ellipsis. When isPlaceholder is
 * set, the placeholder is drawn with width 40.dp.
 */
@Composable
private fun TextWidget(text: String, textStyle: TextStyle, isPlaceholder: Boolean = false) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(2.dp)
            .defaultPlaceHolder(visible = isPlaceholder, width = 40.dp),
        text = text,
        style = textStyle,
        color = LibraryTheme.colors.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}
