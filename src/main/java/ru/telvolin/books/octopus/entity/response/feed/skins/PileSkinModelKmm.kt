/*
 * One colour scheme entry, in which the id and both colour strings may be null.
 */
package ru.telvolin.books.octopus.entity.response.feed.skins

data class PileSkinModelKmm(
    val id: Int?,
    val textColor: String?,
    val backgroundColor: String?
)
