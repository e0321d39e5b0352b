/*
 * Builds a BroadcastForegroundSignal from the AppStateProvider and ChatApiService that are looked
 * up in the service locator on each call.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object BroadcastForegroundSignalFactory : () -> BroadcastForegroundSignal {

    override fun invoke(): BroadcastForegroundSignal {
        val api = ServiceLocator.resolver
        return BroadcastForegroundSignal(
            api.resolve(typeOf<AppStateProvider>()) as AppStateProvider,
            api.resolve(typeOf<ChatApiService>()) as ChatApiService
        )
    }
}
