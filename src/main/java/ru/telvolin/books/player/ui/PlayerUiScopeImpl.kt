/*
 * Renders the mini-player by collecting a PlayerUiData StateFlow during composition. It passes
 * that data, with a book-cover painter loader, to MiniPlayerWidgetContent, and composes nothing
 * while hidden.
 */
package ru.telvolin.books.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.player.entity.PlayerUiData
import ru.telvolin.books.player.ui.content.MiniPlayerWidgetContent

internal class PlayerUiScopeImpl(
    private val uiDataFlow: StateFlow<PlayerUiData>,
) : PlayerUiScope {
    @Composable
    override fun MiniPlayerContent(isVisible: Boolean, modifier: Modifier) {
        // Returning before collectAsState means the flow is not collected while the widget is
        // hidden.
        if (!isVisible) return
        // Starts from the StateFlow's current value and triggers recomposition on each new
        // emission.
        val miniPlayerUiData by uiDataFlow.collectAsState()
        MiniPlayerWidgetContent(
            modifier = modifier,
            uiData = miniPlayerUiData,
            loadPainter = { url -> bookCoverPainter(url = url) },
        )
    }
}
