/*
 * Screen orientation choices for reading: default, vertical or horizontal.
 */
package ru.telvolin.books.settings

enum class EpubScreenOrientationType {
    DEFAULT, VERTICAL, HORIZONTAL
}
