/*
 * Builds a GetAppealsUseCase on each call, passing the ChatCallbacks instance as its appeals
 * repository along with the registered AppealsMapper.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object GetAppealsUseCaseProvider : () -> GetAppealsUseCase {

    override operator fun invoke(): GetAppealsUseCase {
        val scope = DefaultsHolder.defaults
        return GetAppealsUseCase(
            appealsRepository = scope.get(typeOf<ChatCallbacks>()) as ChatCallbacks,
            appealsMapper = scope.get(typeOf<AppealsMapper>()) as AppealsMapper
        )
    }

}
