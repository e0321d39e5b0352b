package ru.telvolin.support_chat

/** What the panel under the chat's messages shows instead of the input (ChatInputStateFunction). */
abstract class ChatInputPanelState(@Suppress("UNUSED_PARAMETER") marker: Int = 0)
