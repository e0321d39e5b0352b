package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * Builds an AnswerNpcSurveyUseCase from the service locator, casting the registered ChatRepository
 * to ChatStore and taking the registered IdGenerator; a failed cast throws ClassCastException.
 */
private object ChatControllerProvider : () -> AnswerNpcSurveyUseCase {

    override fun invoke(): AnswerNpcSurveyUseCase {
        val locator = ServiceLocator.resolver
        return AnswerNpcSurveyUseCase(
            chatRepository = locator.resolve(typeOf<ChatRepository>()) as ChatStore,
            idGenerator = locator.resolve(typeOf<IdGenerator>()) as IdGenerator
        )
    }
}
