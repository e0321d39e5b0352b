package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/** The host's logger as the chat's config holds it; every call goes to [logger] unchanged. */
class ChatLoggerWrapper(private val logger: ChatLogger) : ChatLogger by logger
