/*
 * Enumerates three content subtypes; unlike most enums here, the entries carry no id.
 */
package ru.telvolin.books.octopus.entity.response.enums

enum class ContentSubTypeKmm() {
    WEBTOON,

    MANGA,

    COMICS
}
