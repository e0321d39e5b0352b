/*
 * Creates an HttpSignUseCase over the ChatApiService that is resolved from the service locator on
 * each call.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object HttpSignUseCaseFactory : () -> HttpSignUseCase {

    override fun invoke(): HttpSignUseCase {
        return HttpSignUseCase(ServiceLocator.resolver.resolve(typeOf<ChatApiService>()) as ChatApiService)
    }
}
