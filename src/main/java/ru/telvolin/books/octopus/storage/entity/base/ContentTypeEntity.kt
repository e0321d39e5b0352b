/*
 * Closed set of content kinds, so a when over them can be exhaustive without an else branch.
 */
package ru.telvolin.books.octopus.storage.entity.base

sealed class ContentTypeEntity {

    object AUDIO : ContentTypeEntity()

    object BOOK : ContentTypeEntity()

    /**
     * Only comics carry data: a subtype that falls back to DEFAULT when omitted.
     */
    data class COMICS(
        val comicsSubType: ComicsSubTypeEntity = ComicsSubTypeEntity.DEFAULT
    ) : ContentTypeEntity()

    object EPISODE : ContentTypeEntity()

    object PODCAST : ContentTypeEntity()

    object PRESS : ContentTypeEntity()

    object SUMMARY : ContentTypeEntity()
}
