/*
 * Binds one server type to a click callback, so each menu item reports its own type when tapped.
 */
package ru.telvolin.books.droid.screen.settings

import ru.telvolin.books.entity.pojo.server.ServerHost

private class ServerSelectorItemClick(
    private val onClick: (ServerHost.Type) -> Unit,
    private val serverHost: ServerHost.Type,
) : () -> Unit {
    override fun invoke() {
        onClick(serverHost)
    }
}
