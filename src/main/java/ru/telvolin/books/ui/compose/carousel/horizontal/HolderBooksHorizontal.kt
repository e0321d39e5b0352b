/*
 * Draws a fixed-width card for original content: an optional title, an optional description and a
 * cover at the bottom whose shape and size follow the content type.
 * HolderContentOriginalsHorizontal builds the text column and passes the cover work to
 * ContentCover. ContentCover gives the same loading painter, play state and looping state to
 * VideoCover in each branch. The video-end callback reaches VideoCover wrapped in
 * LoopingState.NotLooping. Audio-like types get both a square cover and a shorter card.
 */
package ru.telvolin.books.ui.compose.carousel.horizontal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.carousel.cover.video.LoopingState
import ru.telvolin.books.ui.compose.carousel.cover.video.PlayCoverState
import ru.telvolin.books.ui.compose.carousel.cover.video.VideoCover
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.IOriginalContentCardUI
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * Card is 248dp wide; its height depends only on contentType, so a change of type recomputes it
 * while other data changes reuse the remembered value.
 */
@Composable
internal fun HolderContentOriginalsHorizontal(
    data: IOriginalContentCardUI,
    loadPainter: LoadingPainter,
    modifier: Modifier = Modifier,
    playCoverState: PlayCoverState,
    onVideoEnded: () -> Unit
) {
    val backgroundColor = data.backgroundColor
    // Audio-like content has a square cover, so the card is shorter
    val cardHeight = remember(data.contentType) {
        // Any type outside the three audio-like ones gets the tall card. For example, BOOK gives
        // 434dp and PODCAST gives 358dp. PRESS and types that get no cover also get 434dp.
        if (data.contentType != ContentTypeUIEntity.AUDIO &&
            data.contentType != ContentTypeUIEntity.PODCAST &&
            data.contentType != ContentTypeUIEntity.PODCAST_EPISODE
        ) {
            434.dp
        } else {
            358.dp
        }
    }
    // Modifier order matters here. The size is fixed first, and the background is clipped to the
    // 20dp rounded shape. Clickable comes before padding, so the whole card, padding included, is
    // the click target.
    Column(
        modifier = modifier
            .size(
                width = 248.dp,
                height = cardHeight
            )
            .clipBackground(backgroundColor, RoundedCornerShape(20.dp))
            .clickable(onClick = data.onClick)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A blank title skips the Text entirely, so its 4dp bottom gap disappears too.
        if (data.title.isNotBlank()) {
            Text(
                text = data.title,
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .align(Alignment.Start),
                color = data.textColor ?: LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.h4Wide
            )
        }
        // The description takes weight 1f, fills the height left above the cover and ellipsizes
        // when it does not fit. When it is blank, a Spacer with the same weight still pushes the
        // cover to the bottom of the card.
        if (data.description.isNotBlank()) {
            Text(
                text = data.description,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.Start),
                color = data.textColor ?: LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4RegularComp,
                overflow = TextOverflow.Ellipsis
            )
        } else {
            Spacer(Modifier.weight(1f))
        }
        ContentCover(data, loadPainter, playCoverState, onVideoEnded)
    }
}

@Composable
private fun ContentCover(
    data: IOriginalContentCardUI,
    loadPainter: LoadingPainter,
    playCoverState: PlayCoverState,
    onVideoEnded: () -> Unit
) {
    // Keyed on onVideoEnded, so the same LoopingState instance survives recompositions as long as
    // the callback instance stays the same; a new lambda each time would create a new state.
    val loopingState = remember(onVideoEnded) {
        LoopingState.NotLooping(onVideoEnded)
    }
    // Each branch uses one shape for the shadow, the clip and the placeholder, so all three
    // outlines match. Only the shape and the size differ between the branches.
    when (data.contentType) {
        ContentTypeUIEntity.BOOK,
        ContentTypeUIEntity.SUMMARY,
        ContentTypeUIEntity.COMICS -> {
            val contentTypeShape = LibraryTheme.shapes.bookCoverShape
            // Book-like covers are portrait, 190 by 282dp.
            VideoCover(
                modifier = Modifier
                    .size(
                        width = 190.dp,
                        height = 282.dp
                    )
                    .mtsShadow(2.dp, contentTypeShape)
                    .clip(contentTypeShape)
                    .defaultPlaceHolder(
                        loadPainter.isNeedPlaceholder(),
                        contentTypeShape
                    ),
                liveImageUrl = data.liveImageUrl,
                loading = loadPainter.painter,
                isAvailable = data.isAvailable,
                isPlaying = playCoverState,
                contentType = data.contentType,
                loopingState = loopingState
            )
        }
        ContentTypeUIEntity.AUDIO,
        ContentTypeUIEntity.PODCAST,
        ContentTypeUIEntity.PODCAST_EPISODE -> {
            val contentTypeShape = LibraryTheme.shapes.audioCoverShape
            // Audio-like covers are a 190dp square, which matches the shorter 358dp card.
            VideoCover(
                modifier = Modifier
                    .size(190.dp)
                    .mtsShadow(2.dp, contentTypeShape)
                    .clip(contentTypeShape)
                    .defaultPlaceHolder(
                        loadPainter.isNeedPlaceholder(),
                        contentTypeShape
                    ),
                liveImageUrl = data.liveImageUrl,
                loading = loadPainter.painter,
                isAvailable = data.isAvailable,
                isPlaying = playCoverState,
                contentType = data.contentType,
                loopingState = loopingState
            )
        }
        ContentTypeUIEntity.PRESS -> {
            val contentTypeShape = LibraryTheme.shapes.pressCoverShape
            // Press covers are the smallest, 156 by 220dp, but they sit in the tall 434dp card.
            VideoCover(
                modifier = Modifier
                    .size(
                        width = 156.dp,
                        height = 220.dp
                    )
                    .mtsShadow(2.dp, contentTypeShape)
                    .clip(contentTypeShape)
                    .defaultPlaceHolder(
                        loadPainter.isNeedPlaceholder(),
                        contentTypeShape
                    ),
                liveImageUrl = data.liveImageUrl,
                loading = loadPainter.painter,
                isAvailable = data.isAvailable,
                isPlaying = playCoverState,
                contentType = data.contentType,
                loopingState = loopingState
            )
        }
        else -> Unit
    }
}
