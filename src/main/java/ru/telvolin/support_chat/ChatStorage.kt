package ru.telvolin.support_chat

/**
 * The chat's storage as the container holds it.
 */
interface ChatStorage
