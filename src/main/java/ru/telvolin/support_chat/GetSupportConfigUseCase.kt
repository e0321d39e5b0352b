package ru.telvolin.support_chat

/** The support configuration the chat screen is shown with. */
class GetSupportConfigUseCase
