/*
 * Room result type that pairs one BaseContentEntity with its authors, resolved many-to-many
 * through BookAuthorCrossRef.
 */
package ru.telvolin.books.room.relations

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import ru.telvolin.books.room.entities.LocalEntity
import ru.telvolin.books.room.entities.settings.current.book.BaseContentEntity
import ru.telvolin.books.room.entities.settings.current.book.BookAuthorCrossRef
import ru.telvolin.books.room.entities.settings.current.book.BookAuthorEntity

/**
 * The book's id is matched to the junction's bookId, then each junction authorId to a
 * BookAuthorEntity id. A book without junction rows gets an empty list.
 */
data class BaseBookWithAuthors(
    @Embedded val baseContentEntity: BaseContentEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = BookAuthorCrossRef::class,
            parentColumn = "bookId",
            entityColumn = "authorId"
        )
    )
    val authors: List<BookAuthorEntity>
) : LocalEntity
