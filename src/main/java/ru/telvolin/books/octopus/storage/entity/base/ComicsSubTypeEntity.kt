/*
 * Fixed comics formats; DEFAULT is what COMICS uses when none is given.
 */
package ru.telvolin.books.octopus.storage.entity.base

enum class ComicsSubTypeEntity {
    MANGA,
    WEBTOON,
    COMICS,
    DEFAULT
}
