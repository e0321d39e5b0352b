/*
 * Quote marking styles: four highlight colors plus underlining.
 */
package ru.telvolin.books.octopus.storage.entity.quotes

enum class HighlightStyleEntity {
    GREEN,
    ORANGE,
    BLUE,
    RED,
    UNDERLINED,
}
