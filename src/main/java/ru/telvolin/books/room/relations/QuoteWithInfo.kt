/*
 * Room relation result that pairs a saved quote with its book and that book's authors, both
 * reached through the quote's bookId column.
 */
package ru.telvolin.books.room.relations

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import ru.telvolin.books.room.entities.LocalEntity
import ru.telvolin.books.room.entities.favorites.WishQuoteAuthorEntity
import ru.telvolin.books.room.entities.favorites.WishQuoteBookEntity
import ru.telvolin.books.room.entities.favorites.WishQuoteBookWithAuthorsCrossRef
import ru.telvolin.books.room.entities.favorites.WishQuoteEntity

/**
 * Authors come through the WishQuoteBookWithAuthorsCrossRef join table: the quote's bookId selects
 * cross-ref rows, and each author whose id equals one of their authorId values is loaded.
 * quoteBook is declared non-null.
 */
data class QuoteWithInfo(
    @Embedded val quote: WishQuoteEntity,
    @Relation(
        parentColumn = "bookId",
        entityColumn = "id",
        associateBy = Junction(
            value = WishQuoteBookWithAuthorsCrossRef::class,
            parentColumn = "bookId",
            entityColumn = "authorId"
        )
    )
    val authors: List<WishQuoteAuthorEntity>,
    @Relation(
        parentColumn = "bookId",
        entityColumn = "bookId",
    )
    val quoteBook: WishQuoteBookEntity
): LocalEntity
