/*
 * Maps a chosen server type to its full host through the getter and stores it as the selected
 * server, replacing the previous value, even a typed host.
 */
package ru.telvolin.books.droid.screen.settings

import androidx.compose.runtime.MutableState
import ru.telvolin.books.entity.pojo.server.ServerHost

private class ServerTypeResolver(
    private val getServer: (ServerHost.Type) -> ServerHost,
    private val selectedServer: MutableState<ServerHost>,
) : (ServerHost.Type) -> Unit {
    override fun invoke(type: ServerHost.Type) {
        selectedServer.value = getServer(type)
    }
}
