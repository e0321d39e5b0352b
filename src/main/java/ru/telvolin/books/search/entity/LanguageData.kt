/*
 * Describes one selectable language by id and name, and whether it is checked.
 */
package ru.telvolin.books.search.entity

interface LanguageData {
    val id: Int
    val name: String
    val checked: Boolean
}
