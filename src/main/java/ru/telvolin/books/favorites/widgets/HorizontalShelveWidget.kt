/*
 * Draws one favourites shelf: a header with the title, an optional item count and an optional
 * "All" link, then either a horizontally scrolling row of covers or an empty-state icon when the
 * list is empty. For each item, the cover painter comes from one of the two supplied loaders or
 * from errorLoadingPainter, and BookItem draws it with a shape and height chosen by content type.
 * heightOfContentHorizontalShelve sets one row height from the tallest item, so mixed covers line
 * up at the bottom. The isPlaceholder flag puts skeleton placeholders over the header and covers
 * and turns off their clicks.
 */
package ru.telvolin.books.favorites.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.entity.pojo.book.ImageState
import ru.telvolin.books.favorites.entity.ui.HorizontalShelve
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.carousel.cover.audio.AudioCover
import ru.telvolin.books.ui.compose.carousel.cover.book.BookCover
import ru.telvolin.books.ui.compose.carousel.cover.press.PressCover
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.errorLoadingPainter
import ru.telvolin.books.ui.compose.utils.circleBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.widget.BaseWidgetContainer

/**
 * Cover height for book, summary, comics and press items; both BookItem and
 * heightOfContentHorizontalShelve read it, so the drawn size and the row height stay equal.
 */
private val BOOK_HEIGHT = 100.dp

/**
 * Cover height for audio, podcast and podcast-episode items, shared in the same way as
 * BOOK_HEIGHT.
 */
private val AUDIO_HEIGHT = 68.dp

/**
 * Composable функция горизонтальной полки
 *
 * @param modifier модификатор Compose
 * @param title название полки
 * @param uiData данные для отрисовки полки
 * @param onAllClick клик на текст "Все"
 * @param localImageLoader загрузчик обложки из локальной папки
 * @param uriImageLoader загрузчик обложки из сети
 */
@Composable
fun HorizontalShelveWidget(
    modifier: Modifier = Modifier,
    title: String,
    uiData: HorizontalShelve,
    onAllClick: () -> Unit,
    localImageLoader: @Composable (String) -> LoadingPainter,
    uriImageLoader: @Composable (String) -> LoadingPainter
) {
    // The whole widget is 180dp tall and is clickable only when it has finished loading and has no
    // items, so an empty shelf acts as the "All" button; once items exist, taps go to the covers
    // and the "All" link instead.
    BaseWidgetContainer(
        modifier = modifier
            .fillMaxWidth()
            .height(180.dp),
        Modifier
            .clickable(
                enabled = !uiData.isPlaceholder && uiData.list.isEmpty(),
                onClick = onAllClick
            )
            .padding(top = 20.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The weight(1f) on this inner row takes the width the "All" link leaves free,
                // keeping the link at the end; the title's weight(1f, fill = false) lets it shrink
                // and ellipsize only when it is too long.
                Row(
                    modifier = Modifier.weight(1f).alignByBaseline(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .alignByBaseline()
                            .defaultPlaceHolder(uiData.isPlaceholder),
                        text = title,
                        style = LibraryTheme.typography.h4Wide,
                        color = LibraryTheme.colors.textHeadline,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // The count shows while loading, with an empty string under a skeleton because
                    // quantity is null, or when bookCount is positive; a count of 0 hides it.
                    if (uiData.isPlaceholder || uiData.bookCount > 0) {
                        val quantity = if (!uiData.isPlaceholder) uiData.bookCount else null
                        Text(
                            modifier = Modifier
                                .alignByBaseline()
                                .defaultPlaceHolder(
                                    uiData.isPlaceholder
                                ),
                            text = quantity?.toString().orEmpty(),
                            style = LibraryTheme.typography.p4RegularComp,
                            color = LibraryTheme.colors.textSecondary
                        )
                    }
                }

                // The link appears only in the placeholder state or with more than three books,
                // e.g. bookCount 3 hides it and 4 shows it; it cannot be clicked while loading.
                if (uiData.isPlaceholder || uiData.bookCount > 3) {
                    Text(
                        modifier = Modifier
                            .alignByBaseline()
                            .defaultPlaceHolder(uiData.isPlaceholder)
                            .clickable(
                                enabled = !uiData.isPlaceholder,
                                onClick = onAllClick
                            ),
                        text = stringResource(id = R.string.common_all_button_text),
                        color = LibraryTheme.colors.textPrimaryLink,
                        style = LibraryTheme.typography.p3RegularComp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            // An empty list becomes null here, so the else branch shows the empty-state image
            // instead of an empty LazyRow.
            val list = uiData.list.takeIf { it.isNotEmpty() }
            if (list != null) {
                // The row height is the largest item height, recomputed only when the list
                // changes: one book plus two audio items give max(100, 68) = 100dp, and only audio
                // items give 68dp. The non-empty check above keeps maxOf from throwing on an empty
                // collection.
                val rowHeight = remember(list) {
                    list.map { heightOfContentHorizontalShelve(it.contentType) }.maxOf { it.value }.dp
                }
                LazyRow(
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        end = 16.dp,
                        top = 12.dp,
                        bottom = 20.dp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    items(
                        count = list.size,
                    ) { index ->
                        val book = list[index]

                        val coverState = book.coverState
                        // The order decides the source: purchased or wished items always load
                        // imageUrl through uriImageLoader, even when a local cover exists. Other
                        // items use the local file only when coverState is Success. In every other
                        // case the error painter is used, and a skeleton shows if that painter
                        // asks for one or the cover is still loading.
                        val (painter, isNeedPlaceholder) = when {
                            book.isPurchased || book.isWished -> {
                                uriImageLoader(book.imageUrl).let {
                                    it.painter to it.isNeedPlaceholder()
                                }
                            }

                            coverState is ImageState.Success -> {
                                localImageLoader(coverState.path).let {
                                    it.painter to it.isNeedPlaceholder()
                                }
                            }

                            else -> {
                                errorLoadingPainter.let {
                                    it.painter to (it.isNeedPlaceholder() || coverState.isLoading())
                                }
                            }
                        }

                        // Every item gets the same rowHeight, so shorter audio covers sit on the
                        // bottom edge next to taller book covers. The skeleton shows if either the
                        // whole shelf or this single cover is not ready.
                        BookItem(
                            modifier = Modifier.height(rowHeight),
                            contentType = book.contentType,
                            isPlaceholder = uiData.isPlaceholder || isNeedPlaceholder,
                            isAvailable = book.isAvailable,
                            painter = painter,
                            onItemClick = book.onItemClick
                        )
                    }
                }
            } else {
                // Empty state: 20dp of space, a centred icon on a circular background tinted with
                // iconPrimary, then 36dp of space.
                Spacer(modifier = Modifier.height(20.dp))
                Image(
                    uiData.painter.asPainter(),
                    contentDescription = null,
                    modifier = Modifier
                        .circleBackground(padding = 28.dp)
                        .align(Alignment.CenterHorizontally),
                    colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
                )
                Spacer(modifier = Modifier.height(36.dp))
            }
        }
    }
}

/**
 * Draws one cover inside a Box that aligns it to the bottom centre of the height the caller gives.
 * The content type picks the shape and the cover composable. Each branch clips to the shape before
 * drawing the placeholder, so the skeleton takes the cover's outline, and turns off clicks while
 * the placeholder is visible.
 */
@Composable
internal fun BookItem(
    modifier: Modifier = Modifier,
    contentType: ContentTypeUIEntity,
    isPlaceholder: Boolean,
    isAvailable: Boolean,
    painter: Painter,
    onItemClick: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // All cover types share this 68dp width; only the height changes with the type.
        val coverSize = 68.dp
        when (contentType) {
            ContentTypeUIEntity.BOOK,
            ContentTypeUIEntity.SUMMARY,
            ContentTypeUIEntity.COMICS -> {
                val shape = LibraryTheme.shapes.bookCoverShape
                BookCover(
                    painter = painter,
                    modifier = Modifier
                        .size(coverSize, BOOK_HEIGHT)
                        .clip(shape)
                        .defaultPlaceHolder(
                            visible = isPlaceholder, shape = shape
                        )
                        .clickable(
                            enabled = !isPlaceholder,
                            onClick = onItemClick
                        ),
                    isAvailable = isAvailable
                )
            }

            ContentTypeUIEntity.AUDIO,
            ContentTypeUIEntity.PODCAST,
            ContentTypeUIEntity.PODCAST_EPISODE -> {
                val shape = LibraryTheme.shapes.audioCoverShape
                Spacer(modifier = Modifier.height(33.dp))
                AudioCover(
                    painter = painter,
                    modifier = Modifier
                        .size(coverSize, AUDIO_HEIGHT)
                        .clip(shape)
                        .defaultPlaceHolder(
                            visible = isPlaceholder, shape = shape
                        )
                        .clickable(
                            enabled = !isPlaceholder,
                            onClick = onItemClick
                        ),
                    isAvailable = isAvailable
                )
            }

            // Press covers use BOOK_HEIGHT, as heightOfContentHorizontalShelve also assumes, but
            // they get their own shape and cover composable.
            ContentTypeUIEntity.PRESS -> {
                val shape = LibraryTheme.shapes.pressCoverShape
                PressCover(
                    painter = painter,
                    modifier = Modifier
                        .size(coverSize, BOOK_HEIGHT)
                        .clip(shape)
                        .defaultPlaceHolder(
                            visible = isPlaceholder, shape = shape
                        )
                        .clickable(
                            enabled = !isPlaceholder,
                            onClick = onItemClick
                        ),
                    isAvailable = isAvailable
                )
            }
        }
    }
}

/**
 * Maps a content type to the cover height BookItem uses for it. As an exhaustive when over the
 * enum, it stops compiling if a new ContentTypeUIEntity value is added without a height, and
 * BookItem's when also needs that value handled.
 */
private fun heightOfContentHorizontalShelve(contentType: ContentTypeUIEntity) =
    when (contentType) {
        ContentTypeUIEntity.BOOK,
        ContentTypeUIEntity.SUMMARY,
        ContentTypeUIEntity.COMICS,
        ContentTypeUIEntity.PRESS -> BOOK_HEIGHT

        ContentTypeUIEntity.AUDIO,
        ContentTypeUIEntity.PODCAST,
        ContentTypeUIEntity.PODCAST_EPISODE -> AUDIO_HEIGHT
    }
