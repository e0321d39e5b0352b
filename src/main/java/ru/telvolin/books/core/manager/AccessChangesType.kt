/*
 * Marks an access change as coming from a purchase or a subscription, each carrying a
 * ContentAccessType; isFullAvailable defers to that type's isAvailable.
 */
package ru.telvolin.books.core.manager

sealed class AccessChangesType(open val contentAccessType: ContentAccessType) {
    data class Purchased(override val contentAccessType: ContentAccessType) :
            AccessChangesType(contentAccessType)

    data class Subscription(override val contentAccessType: ContentAccessType) :
            AccessChangesType(contentAccessType)

    fun isFullAvailable(): Boolean {
        return contentAccessType.isAvailable()
    }
}
