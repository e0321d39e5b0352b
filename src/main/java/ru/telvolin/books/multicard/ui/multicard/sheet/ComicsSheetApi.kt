/*
 * Declares the callbacks that a comics sheet raises for book sequences. They cover opening one
 * sequence entry with its section title, opening the whole search result, and toggling an item's
 * wish flag.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.book.SearchSequenceOutputModel
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.multicard.SequenceContentModel

interface ComicsSheetApi {

    fun onBookSequenceClick(
        sequence: SequenceContentModel,
        collectionTitle: TextModel
    )

    /**
     * Receives the wrapped search output rather than a plain list.
     */
    fun onAllSequenceClick(sequence: SearchSequenceOutputModel<SequenceContentModel>)

    fun onSequenceContentWishClick(
        feedCollectionTitle: TextModel,
        content: Content,
        isWish: Boolean
    )
}
