/*
 * Lists highlight styles, each tied to a distinct integer id from 1 to 5.
 */
package ru.telvolin.books.octopus.entity.kmm.quotes

enum class HighlightStyleKmm(val id: Int) {
    GREEN(1),
    ORANGE(2),
    BLUE(3),
    RED(4),
    UNDERLINED(5),
}
