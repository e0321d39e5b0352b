package ru.telvolin.support_chat

/**
 * The HTTP signing use case, built over the chat's API service.
 */
class HttpSignUseCase(private val apiService: ChatApiService)
