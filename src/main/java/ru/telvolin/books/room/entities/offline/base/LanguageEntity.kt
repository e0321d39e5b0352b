package ru.telvolin.books.room.entities.offline.base

import ru.telvolin.books.room.entities.LocalEntity

/**
 * The language of an offline card, embedded with prefix language_ as the columns language_id and
 * language_name.
 */
class LanguageEntity(
    val id: Int,
    val name: String,
) : LocalEntity
