/*
 * Composable toolbar slot that draws a 32 dp IconButton in the toolbar's RowScope. A click reaches
 * feedApi.onExitClick through a method reference, and the icon comes from the shared lambda1
 * content.
 */
package ru.telvolin.books.childmode.screens.feed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class FeedToolbarExitButton(
    private val feedApi: ChildFeedApi,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(toolbar: RowScope) {
        IconButton(
            onClick = feedApi::onExitClick,
            modifier = Modifier.size(32.dp),
            content = ComposableSingletonsChildFeedScreen.lambda1,
        )
    }
}
