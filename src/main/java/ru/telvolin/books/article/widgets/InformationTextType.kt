/*
 * Tells InformationWidget whether to draw an entry as plain text or with a dot before it.
 */
package ru.telvolin.books.article.widgets

enum class InformationTextType {
    ONLY_TEXT, DOT_TEXT
}
