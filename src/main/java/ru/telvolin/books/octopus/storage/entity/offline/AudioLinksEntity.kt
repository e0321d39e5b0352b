/*
 * Pairs an integer id with a LinksList holding its links.
 */
package ru.telvolin.books.octopus.storage.entity.offline

data class AudioLinksEntity(
    val id: Int,
    val links: LinksList
)
