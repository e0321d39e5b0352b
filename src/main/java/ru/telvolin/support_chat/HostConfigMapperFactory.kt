/*
 * Returns a new host config mapper on each call.
 */
package ru.telvolin.support_chat

internal object HostConfigMapperFactory : Function0<HostConfigMapper> {
    override fun invoke(): HostConfigMapper = HostConfigMapper()
}
