/*
 * Defines the kinds of book content as a closed set of singleton cases, plus one comics case that
 * carries a subtype.
 */
package ru.telvolin.books.room.entities.settings.current.book

import ru.telvolin.books.room.entities.LocalEntity

sealed class ContentTypeEntity : LocalEntity {
    data object BOOK : ContentTypeEntity()
    data object AUDIO : ContentTypeEntity()
    data object PODCAST : ContentTypeEntity()
    data object PODCAST_EPISODE : ContentTypeEntity()
    data object SUMMARY : ContentTypeEntity()
    /**
     * This is the only case that holds state, so its equality compares comicsSubType; if no
     * subtype is given, it uses ComicsSubTypeEntity.DEFAULT.
     */
    internal data class COMICS(val comicsSubType: ComicsSubTypeEntity = ComicsSubTypeEntity.DEFAULT) : ContentTypeEntity()
    data object PRESS : ContentTypeEntity()
}
