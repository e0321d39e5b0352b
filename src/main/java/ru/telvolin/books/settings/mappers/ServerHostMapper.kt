/*
 * Converts ServerHost to and from the PrefsServerHost stored in settings.
 */
package ru.telvolin.books.settings.mappers

import ru.telvolin.books.entity.pojo.server.ServerHost
import ru.telvolin.books.settings.PrefsMapper
import ru.telvolin.books.settings.entities.PrefsServerHost

object ServerHostMapper : PrefsMapper<ServerHost, PrefsServerHost>() {
    override val internalClass: Class<PrefsServerHost>
        get() = PrefsServerHost::class.java

    override fun map(value: ServerHost): PrefsServerHost = PrefsServerHost(value)

    /**
     * The stored id is used as an index into ServerHost.Type.values(), so an id outside that range
     * throws ArrayIndexOutOfBoundsException.
     */
    override fun map(value: PrefsServerHost): ServerHost = ServerHost(
        value.url,
        ServerHost.Type.values()[value.id]
    )
}
