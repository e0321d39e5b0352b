/*
 * Three line spacing levels for book text: small, medium and large.
 */
package ru.telvolin.books.settings

enum class EpubLineSpacingType {
    SMALL, MEDIUM, LARGE
}
