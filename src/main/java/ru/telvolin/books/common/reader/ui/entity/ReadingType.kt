/*
 * The two reading orientations the reader supports, horizontal or vertical.
 */
package ru.telvolin.books.common.reader.ui.entity

enum class ReadingType {
    HORIZONTAL, VERTICAL
}
