package ru.telvolin.support_chat

/**
 * The appeals kept for the current session.
 */
interface AppealsCache
