/*
 * Five highlight styles for quotes: four colours and one underline style.
 */
package ru.telvolin.books.entity.pojo.quotes

enum class HighlightStyle {
    GREEN,
    ORANGE,
    BLUE,
    RED,
    UNDERLINED,
}
