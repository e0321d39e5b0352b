/*
 * Three horizontal margin sizes for book pages: small, medium and large.
 */
package ru.telvolin.books.settings

enum class EpubHorizontalMarginsType {
    SMALL, MEDIUM, LARGE
}
