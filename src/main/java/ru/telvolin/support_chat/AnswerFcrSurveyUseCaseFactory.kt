/*
 * Factory lambda that builds a new AnswerFcrSurveyUseCase on each call, taking its dependencies by
 * type from DefaultsHolder.defaults.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * If a resolved value is not of the requested type, the as cast throws before construction.
 */
public val answerFcrSurveyUseCaseFactory: () -> AnswerFcrSurveyUseCase = {
    val ems = DefaultsHolder.defaults
    (ems.resolve(typeOf<ChatRepository>()) as ChatRepository)
        .let { repository: ChatRepository ->
            (ems.resolve(typeOf<IdGenerator>()) as IdGenerator)
                .let { generator: IdGenerator ->
                    AnswerFcrSurveyUseCase(
                        chatRepository = repository,
                        idGenerator = generator
                    )
                }
        }
}
