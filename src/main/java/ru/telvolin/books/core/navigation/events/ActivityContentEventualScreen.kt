/*
 * Wraps an activity screen so it also carries an event screen name and event content, and hands
 * every other UiActivityScreen member to the wrapped origin. copy, equals and hashCode keep the
 * wrapper, so copies and comparisons include the name and content, while toString shows only the
 * origin.
 */
package ru.telvolin.books.core.navigation.events

import ru.telvolin.books.entity.pojo.common.CommonContent
import ru.telvolin.clew.modo.NavigationState
import ru.telvolin.clew.modo.android.activity.UiActivityScreen

class ActivityContentEventualScreen constructor(
    override val eventScreenName: String,
    override val content: EventContent,
    private val origin: UiActivityScreen
) : UiActivityScreen by origin, ContentEventualScreen {

    /**
     * Builds the event content from the id and title of a CommonContent, with null as the third
     * value.
     */
    constructor(eventScreenName: String, content: CommonContent, origin: UiActivityScreen) :
        this(eventScreenName, EventContent(content.id, content.title, null), origin)

    override fun copy(stack: NavigationState): UiActivityScreen = ActivityContentEventualScreen(
        eventScreenName,
        content,
        origin.copy(stack)
    )

    override fun hashCode(): Int {
        return (eventScreenName.hashCode() * 31 + content.hashCode()) * 31 + origin.hashCode()
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ActivityContentEventualScreen::class.java) return false

        other as ActivityContentEventualScreen
        if (eventScreenName != other.eventScreenName) return false
        if (content != other.content) return false
        if (origin != other.origin) return false
        return true
    }

    override fun toString(): String {
        return origin.toString()
    }
}
