/*
 * Builds a new SurveyRepository on each call. It uses the chat database delegate and the UserId
 * registered in ChatDependencies.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.id.UserId

internal val surveyRepositoryProvider: () -> SurveyRepository = {
    SurveyRepository(
        database = ChatDependencies.get(typeOf<ChatDatabaseDelegate>()) as ChatDatabaseDelegate,
        userId = ChatDependencies.get(typeOf<UserId>()) as UserId
    )
}
