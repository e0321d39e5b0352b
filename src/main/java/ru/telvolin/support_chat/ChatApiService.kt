package ru.telvolin.support_chat

/**
 * The chat's API service as the DI factories resolve it from the locator.
 */
interface ChatApiService
