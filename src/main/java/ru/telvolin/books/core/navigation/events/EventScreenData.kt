/*
 * Result of mapping the open screen: Base holds only a path, Content adds the content id and name,
 * and ProductContent adds a product name.
 */
package ru.telvolin.books.core.navigation.events

sealed class EventScreenData(
    open val screenName: String
) {

    data class Base(
        override val screenName: String
    ) : EventScreenData(screenName)

    data class Content(
        override val screenName: String,
        val id: Int,
        val name: String?
    ) : EventScreenData(screenName)

    data class ProductContent(
        override val screenName: String,
        val name: String
    ) : EventScreenData(screenName)
}
