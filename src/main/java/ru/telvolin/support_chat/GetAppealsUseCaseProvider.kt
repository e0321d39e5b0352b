package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object GetAppealsUseCaseProvider : () -> GetAppealsUseCase {

    override operator fun invoke(): GetAppealsUseCase {
        val scope = DefaultsHolder.defaults
        // The repository is resolved by the ChatCallbacks type. Both values are required.
        return GetAppealsUseCase(
            repository = scope.get(typeOf<ChatCallbacks>()),
            mapper = scope.get(typeOf<AppealsMapper>())
        )
    }

}
