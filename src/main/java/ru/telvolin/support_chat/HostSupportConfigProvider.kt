/*
 * Looks up an optional HostSupportConfig in the shared DefaultsHolder registry by its reified type
 * and returns whatever resolveOrNull gives, which may be null.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

import ru.telvolin.support_chat.publicapi.HostSupportConfig

internal object HostSupportConfigProvider : Function0<HostSupportConfig?> {

    override fun invoke(): HostSupportConfig? {
        val defaults = DefaultsHolder.defaults
        return defaults.resolveOrNull(typeOf<HostSupportConfig>()) as HostSupportConfig?
    }
}
