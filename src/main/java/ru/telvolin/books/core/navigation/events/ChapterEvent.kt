package ru.telvolin.books.core.navigation.events

/**
 * Используется для создания событий корневых разделов приложения
 */
class ChapterEvent(
    override val eventScreenName: String
) : RootEventualScreen
