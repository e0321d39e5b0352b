/*
 * Four icon kinds that a NoteModel pairs with its text.
 */
package ru.telvolin.books.entity.pojo.subscriptions.offer

enum class IconNameEnum {
    DONE,
    INFO,
    ERROR,
    WARNING
}
