/*
 * Registers the callback while the key stays the same, but only if the context implements
 * KeyDownControllerApi; otherwise nothing happens. It clears the callback on dispose or when the
 * key changes.
 */
package ru.telvolin.books.core.navigation

import android.view.KeyEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import ru.telvolin.books.ui.ext.getContext

@Composable
fun KeyDownController(key: Any, block: (keyCode: Int, event: KeyEvent) -> KeyDownResult) {
    val context = getContext()

    DisposableEffect(key) {
        val api = context as? KeyDownControllerApi

        api?.setKeyDownCallback(block)

        onDispose {
            api?.clearKeyDownCallback()
        }
    }
}
