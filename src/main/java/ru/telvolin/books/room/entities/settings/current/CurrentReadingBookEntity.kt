/*
 * Carries the current reading book with its authors in two nullable fields, one regular and one
 * school, both defaulting to null when not given.
 */
package ru.telvolin.books.room.entities.settings.current

import ru.telvolin.books.room.entities.LocalEntity
import ru.telvolin.books.room.relations.BaseBookWithAuthors
import ru.telvolin.books.room.relations.BaseSchoolBookWithAuthors

class CurrentReadingBookEntity (
    val baseBookWithAuthors: BaseBookWithAuthors? = null,
    val baseSchoolBookWithAuthors: BaseSchoolBookWithAuthors? = null
) : LocalEntity
