/*
 * Renders one compilation item as a card with a cover column on the left, a column of text and
 * action buttons on the right, and an optional description or quote across the full width below.
 * The public composable reads everything from a CompilationContentCardUI and picks a cover
 * composable by content type. It sends taps on the cover and the details button to onClickItem and
 * sends save taps to onClickSave, while the private TextWidget draws the bottom text. The
 * isPlaceholder flag reaches most elements, turning them into placeholder shapes and disabling
 * their clicks, so the same layout also works as a loading skeleton.
 */
package ru.telvolin.books.ui.compose.carousel.compilation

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
 * The given modifier applies only to the outer column. The cover's placeholder depends on both
 * contentCoverImage.isNeedPlaceholder() and data.isPlaceholder, so a loaded card still shows a
 * cover placeholder until its image is ready.
 */
@Composable
fun HolderCompilationContentCard(
    data: CompilationContentCardUI,
    contentCoverImage: LoadingPainter,
    modifier: Modifier,
    onClickItem: () -> Unit,
    onClickSave: (wishState: Boolean) -> Unit,
) {
    // The 16dp spacing separates the cover-and-text row from the description or quote block below
    // it.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The left column wraps to the cover's size, and the right column takes the remaining
        // width through weight(1f).
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            //левая сторона
            Column(
                modifier = Modifier.wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This condition must match the one guarding the 24dp spacer in the right column,
                // because that spacer offsets the title by the badge's height so the title lines
                // up with the cover's top edge.
                if (data.contentType != ContentTypeUIEntity.PRESS && data.isExistBadge) {
                    // When the badge has no styles, the colors fall back to theme greys:
                    // greyscale600 for the background and greyscale0 for the text.
                    val badgeBackgroundColor = data.badge.styles?.toFirstColor() ?: LibraryTheme.colors.greyscale600
                    val badgeContentColor = data.badge.styles?.toSecondColor() ?: LibraryTheme.colors.greyscale0
                    // Only the top corners are rounded, so the badge sits flat on the cover below
                    // it. Its width is kept between MIN_BADGE_WIDTH and MAX_BADGE_WIDTH and
                    // centered over the cover.
                    Badge(
                        text = data.badge.name,
                        modifier = Modifier
                            .height(24.dp)
                            .widthIn(MIN_BADGE_WIDTH, MAX_BADGE_WIDTH)
                            .align(Alignment.CenterHorizontally)
                            .background(
                                color = badgeBackgroundColor,
                                shape = RoundedCornerShape(
                                    topStart = 12.dp,
                                    topEnd = 12.dp,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp
                                )
                            )
                            .defaultPlaceHolder(data.isPlaceholder),
                        textColor = badgeContentColor,
                    )
                }
                // Content types not listed here fall to the empty else branch and draw no cover,
                // which leaves only the badge and rating in the left column.
                when (data.contentType){
                    ContentTypeUIEntity.BOOK,
                    ContentTypeUIEntity.COMICS,
                    ContentTypeUIEntity.SUMMARY -> {
                        // Book-like types use a 140x208dp portrait cover. The cover is clickable
                        // only when the card is not a placeholder.
                        BookCover(
                            modifier = Modifier
                                .clickable(enabled = !data.isPlaceholder, onClick = onClickItem)
                                .size(140.dp, 208.dp)
                                .mtsShadow(
                                    elevation = 3.dp,
                                    shape = LibraryTheme.shapes.bookCoverShape
                                )
                                .defaultPlaceHolder(contentCoverImage.isNeedPlaceholder() || data.isPlaceholder, shape = LibraryTheme.shapes.bookCoverShape),
                            painter = contentCoverImage.painter,
                            isAvailable = data.isAvailable
                        )
                    }
                    // Audio-like types use a 140dp square cover with the audio cover shape for
                    // both the placeholder and the shadow.
                    ContentTypeUIEntity.AUDIO,
                    ContentTypeUIEntity.PODCAST,
                    ContentTypeUIEntity.PODCAST_EPISODE -> {
                        AudioCover(
                            modifier = Modifier
                                .clickable(enabled = !data.isPlaceholder, onClick = onClickItem)
                                .size(140.dp)
                                .defaultPlaceHolder(contentCoverImage.isNeedPlaceholder() || data.isPlaceholder, shape = LibraryTheme.shapes.audioCoverShape)
                                .mtsShadow(
                                    elevation = 3.dp,
                                    shape = LibraryTheme.shapes.audioCoverShape
                                ),
                            painter = contentCoverImage.painter,
                            isAvailable = data.isAvailable
                        )
                    }
                    // Press has the same 140x208dp size as books but uses its own shape, and it
                    // never gets a badge because of the PRESS exclusion above.
                    ContentTypeUIEntity.PRESS -> {
                        PressCover(
                            modifier = Modifier
                                .clickable(enabled = !data.isPlaceholder, onClick = onClickItem)
                                .size(140.dp, 208.dp)
                                .defaultPlaceHolder(contentCoverImage.isNeedPlaceholder() || data.isPlaceholder, shape = LibraryTheme.shapes.pressCoverShape)
                                .mtsShadow(
                                    elevation = 3.dp,
                                    shape = LibraryTheme.shapes.pressCoverShape
                                ),
                            painter = contentCoverImage.painter,
                            isAvailable = data.isAvailable
                        )
                    }
                    else -> {}
                }
                // A rating of 0f counts as no rating. Only AUDIO shows its rating under the cover,
                // BOOK shows it in the right column, and every other type shows none.
                if (data.contentType == ContentTypeUIEntity.AUDIO && data.rating != 0f) {
                    Spacer(modifier = Modifier.height(8.dp))
                    RatingCard(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.CenterHorizontally),
                        rating = data.rating,
                    )
                }
            }
            //правая сторона
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This 24dp spacer matches the badge's 24dp height; see the badge condition in the
                // left column.
                if (data.contentType != ContentTypeUIEntity.PRESS && data.isExistBadge) {
                    Spacer(modifier = Modifier.height(24.dp))
                }
                // BOOK and PRESS titles may wrap to two lines, and all other types get one line.
                // For example, a COMICS title is cut to one line with an ellipsis.
                Text(
                    text = data.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp, end = 5.dp, bottom = 2.dp)
                        .defaultPlaceHolder(data.isPlaceholder),
                    color = LibraryTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (data.contentType == ContentTypeUIEntity.BOOK || data.contentType == ContentTypeUIEntity.PRESS) 2 else 1,
                    style = LibraryTheme.typography.p3BoldComp,
                )

                // The 25dp end padding keeps authors narrower than the title, and the placeholder
                // is drawn 40dp wide.
                Text(
                    text = data.authors,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp, end = 25.dp, bottom = 2.dp)
                        .defaultPlaceHolder(data.isPlaceholder, width=40.dp),
                    color = LibraryTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LibraryTheme.typography.p4RegularComp,
                )

                // BOOK ratings appear here under the authors, with the same 0f-means-none rule as
                // the audio rating.
                if (data.contentType == ContentTypeUIEntity.BOOK && data.rating != 0f) {
                    RatingCard(
                        modifier = Modifier
                            .padding(top = 16.dp, end = 25.dp)
                            .defaultPlaceHolder(data.isPlaceholder),
                        rating = data.rating,
                    )
                }

                // When isPlaceholder is true, takeIf returns null and the elvis operator
                // substitutes an empty lambda, so tapping a skeleton button does nothing.
                PrimaryButton(
                    text = stringResource(R.string.ui_more_details),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 18.dp, end = 2.dp),
                    heightState = HeightState.Small,
                    placeholder = data.isPlaceholder,
                    onClick = onClickItem.takeIf { !data.isPlaceholder } ?: {})
                // The same takeIf and elvis pattern swaps onClickSave for a lambda that ignores
                // its Boolean while the card is a placeholder.
                ContentSaveButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, end = 2.dp),
                    wishState = data.wishState,
                    isPlaceHolder = data.isPlaceholder,
                    isFillWidth = true,
                    onWishClick = onClickSave.takeIf { !data.isPlaceholder } ?: {}
                )
            }
        }
        // The description wins over the quote. In placeholder mode the description widget is drawn
        // even when empty, so the skeleton keeps a bottom block. If both strings are empty on a
        // loaded card, nothing is drawn here.
        if (data.description.isNotEmpty() || data.isPlaceholder) {
            TextWidget(
                text = data.description,
                style = LibraryTheme.typography.p4RegularComp,
                isPlaceholder = data.isPlaceholder
            )
        } else if (data.quote.isNotEmpty()) {
            // This branch runs only when isPlaceholder is false, so TextWidget's default of false
            // is correct for the quote.
            TextWidget(
                text = data.quote,
                style = LibraryTheme.typography.playfairDisplayItalic
            )
        }
    }
}

/**
 * Draws full-width text in the primary text color, ellipsized after two lines, with a 40dp-wide
 * placeholder when isPlaceholder is set.
 */
@Composable
private fun TextWidget(text: String, style: TextStyle, isPlaceholder: Boolean = false) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(2.dp)
            .defaultPlaceHolder(isPlaceholder, width = 40.dp),
        color = LibraryTheme.colors.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = style,
    )
}
