/*
 * Pairs note text with one IconNameEnum icon to show beside it.
 */
package ru.telvolin.books.entity.pojo.subscriptions.offer

data class NoteModel(
    val text: String,
    val icon: IconNameEnum,
)
