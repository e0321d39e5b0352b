/*
 * Looks up an optional InitialScreenItem in the service locator and returns whatever resolveOrNull
 * gives, null included.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.InitialScreenItem

internal object InitialScreenItemType : () -> InitialScreenItem? {
    override fun invoke(): InitialScreenItem? =
        ServiceLocator.resolver.resolveOrNull(typeOf<InitialScreenItem>()) as InitialScreenItem?
}
