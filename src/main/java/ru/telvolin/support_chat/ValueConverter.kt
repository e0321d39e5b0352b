package ru.telvolin.support_chat

/**
 * The value converter that the metrica tracker is built with.
 */
interface ValueConverter
