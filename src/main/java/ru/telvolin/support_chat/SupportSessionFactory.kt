/*
 * Builds the close-survey use case from the defaults container by resolving the chat store and the
 * id generator and casting each to its type.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object SupportSessionFactory : Function0<CloseSurveyUseCase> {
    override fun invoke(): CloseSurveyUseCase {
        val container = DefaultsHolder.defaults
        return CloseSurveyUseCase(
            chatDaoWrapper = container.resolve(typeOf<ChatStore>()) as ChatStore,
            generator = container.resolve(typeOf<IdGenerator>()) as IdGenerator
        )
    }
}
