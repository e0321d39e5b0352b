package ru.telvolin.books.core.utils.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent

@Composable
fun RepeatOnLifecycleObserver(
    onLifecycleEvent: (ViewModelScreenLifeCycleEvent) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Fires STARTED on entering composition or on an owner change, and STOPPED on leaving or
    // before re-keying.
    DisposableEffect(key1 = lifecycleOwner) {
        onLifecycleEvent(ViewModelScreenLifeCycleEvent.STARTED)
        onDispose {
            onLifecycleEvent(ViewModelScreenLifeCycleEvent.STOPPED)
        }
    }
}
