/*
 * Each call builds a fresh use case around the container's ChatRepository; resolve throws when
 * none is registered or its provider yields null.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/** Creates a CloseSurveyLocallyUseCase. */
object CloseSurveyLocallyUseCaseFactory : () -> CloseSurveyLocallyUseCase {
    override fun invoke(): CloseSurveyLocallyUseCase {
        val chatRepository = ChatDependencies.container.resolve(typeOf<ChatRepository>()) as ChatRepository
        return CloseSurveyLocallyUseCase(chatRepository)
    }
}
