/*
 * Routes volume-key presses to a callback while a flag is on. A remembered key handler maps volume
 * down and volume up to VolumeEvent values, returns OnlyResult(true) for them and passes the
 * result to KeyDownController. Any other key, or any key while the flag is off, yields
 * KeyDownResult.WithSuperCall.
 */
package ru.telvolin.books.epub.ui.ppc

import android.view.KeyEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import ru.telvolin.books.core.navigation.KeyDownController
import ru.telvolin.books.core.navigation.KeyDownResult
import ru.telvolin.books.epub.ppc.producer.VolumeEvent

@Composable
public fun VolumeScrollEnabledObserver(
    isVolumeScrollEnabled: Boolean,
    onVolumeEvent: (VolumeEvent) -> Unit,
) {
    // Because the flag is read through this state, the handler sees the newest value on each press
    // and is not rebuilt when the flag changes.
    val scrollEnabledState = rememberUpdatedState(isVolumeScrollEnabled)
    val onKeyDown = remember(scrollEnabledState, onVolumeEvent) {
        { keyCode: Int, _: KeyEvent ->
            if (scrollEnabledState.value) {
                when (keyCode) {
                    KeyEvent.KEYCODE_VOLUME_DOWN -> {
                        onVolumeEvent(VolumeEvent.VOLUME_BTN_DOWN_CLICK)
                        KeyDownResult.OnlyResult(true)
                    }

                    KeyEvent.KEYCODE_VOLUME_UP -> {
                        onVolumeEvent(VolumeEvent.VOLUME_BTN_UP_CLICK)
                        KeyDownResult.OnlyResult(true)
                    }

                    else -> KeyDownResult.WithSuperCall
                }
            } else {
                KeyDownResult.WithSuperCall
            }
        }
    }
    KeyDownController(
        key = Unit,
        block = onKeyDown,
    )
}
