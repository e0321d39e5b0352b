/*
 * Three keys, each naming a different kind of current book.
 */
package ru.telvolin.books.entity.pojo

enum class CurrentBookKey {
    LAST_BOOK_FOR_WIDGET,
    READING_BOOK,
    LAST_BOOK,
}
