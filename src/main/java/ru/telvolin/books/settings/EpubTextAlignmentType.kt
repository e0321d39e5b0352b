/*
 * Text alignment choices, persisted by constant name and parsed back with valueOf.
 */
package ru.telvolin.books.settings

enum class EpubTextAlignmentType {
    LEFT, BY_WIDTH
}
