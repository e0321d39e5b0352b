/*
 * Factory lambda that returns a new SendNewMessageUseCase on each call, with ChatRepository,
 * DateTimeHelper and IdGenerator taken by type from DefaultsHolder.defaults.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * Dependencies are resolved in order: repository, date helper, id generator. The nested let calls
 * only name each one for the constructor.
 */
public val appFactory9: () -> SendNewMessageUseCase = {
    val ems = DefaultsHolder.defaults
    (ems.resolve(typeOf<ChatRepository>()) as ChatRepository)
        .let { repository: ChatRepository ->
            (ems.resolve(typeOf<DateTimeHelper>()) as DateTimeHelper)
                .let { dateTimeHelper: DateTimeHelper ->
                    (ems.resolve(typeOf<IdGenerator>()) as IdGenerator)
                        .let { generator: IdGenerator ->
                            SendNewMessageUseCase(
                                chatRepository = repository,
                                dateTimeHelper = dateTimeHelper,
                                idGenerator = generator
                            )
                        }
                }
        }
}
