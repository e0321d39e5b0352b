package ru.telvolin.books.ui.notification.base

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

/**
 * The snackbar being shown by a [SnackbarHost].
 */
@Stable
interface SnackbarData {
    val visualData: SnackbarHostState.SnackBarVisualData

    /**
     * Hides the snackbar before its time is up.
     */
    fun dismiss()
}

/**
 * Queue of snackbars of one [SnackbarHost]: [showSnackbar] suspends until its snackbar has been
 * shown and hidden, so snackbars never overlap.
 */
@Stable
class SnackbarHostState {

    /**
     * What a snackbar shows and for how long.
     */
    data class SnackBarVisualData(
        val uiNotification: UiNotification,
        val duration: NotificationDuration = NotificationDuration.LONG,
    )

    private val mutex = Mutex()

    var currentSnackbarData: SnackbarData? by mutableStateOf(null)
        private set

    suspend fun showSnackbar(visualData: SnackBarVisualData): Unit = mutex.withLock {
        try {
            suspendCancellableCoroutine { continuation ->
                currentSnackbarData = SnackbarDataImpl(visualData, continuation)
            }
        } finally {
            currentSnackbarData = null
        }
    }

    private class SnackbarDataImpl(
        override val visualData: SnackBarVisualData,
        private val continuation: CancellableContinuation<Unit>,
    ) : SnackbarData {
        override fun dismiss() {
            if (continuation.isActive) continuation.resume(Unit)
        }
    }
}

/**
 * Shows the snackbars of [hostState] one by one, each for its duration.
 */
@Composable
fun SnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (SnackbarData) -> Unit = { BaseSnackBarWithAction(it) },
) {
    val data = hostState.currentSnackbarData
    LaunchedEffect(data) {
        if (data != null) {
            delay(data.visualData.duration.value)
            data.dismiss()
        }
    }
    AnimatedVisibility(
        visible = data != null,
        modifier = modifier,
        enter = fadeIn() + slideInVertically { it },
        exit = fadeOut() + slideOutVertically { it },
    ) {
        data?.let { snackbar(it) }
    }
}

/**
 * The standard snackbar for [data], with side and bottom margins.
 */
@Composable
fun BaseSnackBarWithAction(data: SnackbarData) {
    Box(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
        CustomSnackbar(data.visualData.uiNotification)
    }
}
