package ru.telvolin.books.core.manager.image

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.bumptech.glide.RequestManager

/**
 * Pauses the requests of [glide] unless they are paused already.
 */
internal fun ifNotPausedPauseRequests(glide: RequestManager) {
    if (!glide.isPaused) {
        glide.pauseRequests()
    }
}

/**
 * Resumes the requests of [glide] if they are paused.
 */
internal fun ifPausedContinueRequests(glide: RequestManager) {
    if (glide.isPaused) {
        glide.resumeRequests()
    }
}

/**
 * Lets [absorber] hold back the image requests of the list this modifies while it is flung fast
 * (see [AbsorbNestedScrollConnection]) and drops the held ones when the list leaves composition.
 */
fun Modifier.absorbGlideRequests(absorber: GlideAbsorbController): Modifier = composed {
    val scope = rememberCoroutineScope()
    val connection = remember(absorber) { AbsorbNestedScrollConnection(absorber, scope) }
    DisposableEffect(absorber) {
        onDispose { absorber.onDispose() }
    }
    nestedScroll(connection)
}
