package ru.telvolin.books.core.navigation.events

import java.io.Serializable

/**
 * Объект который может предоставить название ивент экрана, на котором показан контент.
 */
interface EventualScreen : Serializable {
    /**
     * Implementations must stay Serializable, since this interface extends Serializable.
     */
    val eventScreenName: String
}
