/*
 * Turns the player off while a Compose screen is shown. On entering composition it walks the
 * ContextWrapper chain to the first PlayerHolder and calls disablePlayer. On disposal it walks the
 * chain again and calls enablePlayer. If the chain has no PlayerHolder, nothing is called.
 */
package ru.telvolin.books.core.utils.player

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

interface PlayerHolder {

    fun disablePlayer()

    fun enablePlayer()

    fun isPlayerEnable(): Boolean
}

@Composable
fun DisablePlayerOnScreen() {
    val context = LocalContext.current

    // The Unit key runs the effect once per entry into composition, so each disable has one
    // matching enable.
    DisposableEffect(Unit) {
        // Отключаем плеер, пока экран показан
        var ctx: Context? = context
        while (ctx != null && ctx is ContextWrapper) {
            // Stop at the first holder, because stepping to its baseContext would pass it.
            if (ctx is PlayerHolder) break
            ctx = ctx.baseContext
        }
        (ctx as? ContextWrapper as? PlayerHolder)?.disablePlayer()

        onDispose {
            var innerCtx: Context? = context
            while (innerCtx != null && innerCtx is ContextWrapper) {
                if (innerCtx is PlayerHolder) break
                innerCtx = innerCtx.baseContext
            }
            (innerCtx as? ContextWrapper as? PlayerHolder)?.enablePlayer()
        }
    }
}
