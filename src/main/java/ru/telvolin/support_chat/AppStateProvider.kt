package ru.telvolin.support_chat

/**
 * The app state provider that the foreground signal is built with.
 */
interface AppStateProvider
