/*
 * Holds a list of badges, which is empty when none is given.
 */
package ru.telvolin.books.octopus.entity.response.badges

import ru.telvolin.books.octopus.entity.response.common.book.BaseBadgeModelKmm

class BadgesResultKmm(
    val items: List<BaseBadgeModelKmm> = emptyList()
)
