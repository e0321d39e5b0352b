/*
 * Reader event screen for a user's book, whose product name is the book's title.
 */
package ru.telvolin.books.core.navigation.events

import ru.telvolin.books.entity.pojo.book.UserBook

//region Подраздел ридера
class UserEpubReaderEventScreen(private val userBook: UserBook) : ProductEventualScreen {
    override val productName: String = userBook.title
    /**
     * The name is fixed, so it is the same for every user book.
     */
    override val eventScreenName: String = "/bookreader/zagruzhennoe"
}
