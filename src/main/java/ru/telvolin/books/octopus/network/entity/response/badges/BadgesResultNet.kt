/*
 * Wraps a serializable list of badge models; absent items decode to an empty list.
 */
package ru.telvolin.books.octopus.network.entity.response.badges

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.book.BaseBadgeModelNet

@Serializable
class BadgesResultNet(val items: List<BaseBadgeModelNet> = emptyList())
