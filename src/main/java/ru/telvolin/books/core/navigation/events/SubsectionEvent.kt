package ru.telvolin.books.core.navigation.events

/**
 * По экрану, имитирующему собой подраздел из навигационного меню.
 */
class SubsectionEvent(override val eventScreenName: String) : ChainEventualScreen
