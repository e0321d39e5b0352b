/*
 * Shows one selector item for each server type, in list order, inside a column.
 */
package ru.telvolin.books.droid.screen.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import ru.telvolin.books.entity.pojo.server.ServerHost

private class ServerSelectorMenu(
    private val settings: List<ServerHost.Type>,
    private val screen: DebugSettingsScreen,
    private val onClick: (ServerHost.Type) -> Unit,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    fun ColumnScope.Content() {
        settings.forEach {
            // The wrapper is remembered with onClick as the key, so it is reused until the
            // callback changes. It sets expanded to false before forwarding, so the menu closes on
            // every selection.
            val onItemClick = remember(onClick) {
                { item: ServerHost.Type -> expanded.value = false; onClick(item) }
            }
            with(screen) { ServerSelectorItem(it, onItemClick) }
        }
    }
}
