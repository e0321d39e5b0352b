package ru.telvolin.support_chat

/** Checks the images picked in the gallery before they are sent. */
class DraftStateOwner(private val chatFileUtils: ChatFileUtils)
