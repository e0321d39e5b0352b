/*
 * Wraps the typed text as a server host of type LOCAL and makes it the selected server, whatever
 * the text is.
 */
package ru.telvolin.books.droid.screen.settings

import androidx.compose.runtime.MutableState
import ru.telvolin.books.entity.pojo.server.ServerHost

private class ServerHostStringSetter(
    private val selectedServer: MutableState<ServerHost>,
) : (String) -> Unit {
    override fun invoke(typedHost: String) {
        selectedServer.value = ServerHost(typedHost, ServerHost.Type.LOCAL)
    }
}
