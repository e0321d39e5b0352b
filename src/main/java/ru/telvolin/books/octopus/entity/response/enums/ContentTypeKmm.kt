/*
 * Enumerates content kinds, each paired with a fixed integer id.
 */
package ru.telvolin.books.octopus.entity.response.enums

enum class ContentTypeKmm(val id: Int) {
    BOOK(1),

    AUDIO(2),

    PRESS(3),

    SUMMARY(4),

    PODCAST(5),

    EPISODE(6),

    /**
     * The ids are not contiguous: they run from 1 to 6, then COMICS jumps to 9.
     */
    COMICS(9)
}
