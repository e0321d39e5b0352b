package ru.telvolin.support_chat

/** The message or appeal asked for isn't (or is no longer) in the chat. */
class AppealNotFoundError : ChatException(null, null, 6)
