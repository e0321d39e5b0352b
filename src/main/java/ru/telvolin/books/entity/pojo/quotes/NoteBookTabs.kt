/*
 * Three Serializable notebook tab values: All, Notes and Quotes.
 */
package ru.telvolin.books.entity.pojo.quotes

import java.io.Serializable

enum class NoteBookTabs : Serializable {
    All,
    Notes,
    Quotes,
}
