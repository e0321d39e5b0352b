package ru.telvolin.support_chat

import android.content.Context
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.DeeplinkHandler

/** Opens the links of the chat's messages: through the host's [DeeplinkHandler] when it has one. */
class LinkHandler(
    private val context: Context,
    private val deepLinkHandler: DeeplinkHandler?,
    private val logger: ChatLogger?,
)
