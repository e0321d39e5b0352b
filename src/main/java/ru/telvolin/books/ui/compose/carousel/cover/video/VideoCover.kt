/*
 * Stacks an Android VideoView and a still image in one Box, with isPrepared as the state they
 * share. The player's prepared callback sets isPrepared, and the image drops out once it is true.
 * The view is created once per URL, and its update block starts or pauses playback to follow
 * isPlaying on each recomposition.
 */
package ru.telvolin.books.ui.compose.carousel.cover.video

import android.net.Uri
import android.widget.VideoView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity

/**
 * A cover that plays the short video at [liveImageUrl] muted over the still [loading] image.
 * The image stays until the first frame is ready, and is all that is shown when the content is
 * not available or there is no video.
 */
@Composable
fun VideoCover(
    liveImageUrl: String,
    loading: Painter,
    modifier: Modifier = Modifier,
    contentType: ContentTypeUIEntity = ContentTypeUIEntity.BOOK,
    isAvailable: Boolean = true,
    isPlaying: PlayCoverState = PlayCoverState.Play,
    loopingState: LoopingState = LoopingState.Looping,
) {
    // Keyed on the URL, so a new video resets isPrepared to false and the still image returns
    // until that video is ready.
    var isPrepared by remember(liveImageUrl) { mutableStateOf(false) }
    Box(modifier = modifier) {
        if (isAvailable && liveImageUrl.isNotEmpty()) {
            // key(liveImageUrl) discards the old VideoView when the URL changes. factory runs only
            // once per view and would otherwise keep the old URI.
            key(liveImageUrl) {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    VideoView(context).apply {
                        setOnPreparedListener { player ->
                            player.setVolume(0f, 0f)
                            // loopingState is read once here, when the player prepares.
                            player.isLooping = loopingState.isLooping()
                            isPrepared = true
                        }
                        // Fires only when the video is not looping. The onVideoEnded of a
                        // NotLooping state, if set, is the caller's hook for the end of the video.
                        setOnCompletionListener {
                            (loopingState as? LoopingState.NotLooping)?.onVideoEnded?.invoke()
                        }
                        setVideoURI(Uri.parse(liveImageUrl))
                    }
                },
                update = { view ->
                    when (isPlaying) {
                        // These guards keep repeated recompositions from restarting or re-pausing
                        // a view that is already in that state.
                        PlayCoverState.Play -> if (!view.isPlaying) view.start()
                        PlayCoverState.Pause -> if (view.isPlaying) view.pause()
                    }
                },
            )
            }
        }
        // !isAvailable covers a video that had already prepared: isPrepared stays true, but the
        // image must still show. With an empty URL, isPrepared never turns true, so the image
        // stays.
        if (!isPrepared || !isAvailable) {
            Image(
                painter = loading,
                contentDescription = contentType.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
