/*
 * Tells a translator entry apart from any other information entry.
 */
package ru.telvolin.books.multicard.entity

enum class InformationItemType {
    TRANSLATOR,
    OTHER
}
