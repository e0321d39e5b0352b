/*
 * Content types a stored relation can name, written in JSON by enum name.
 */
package ru.telvolin.books.room.mappers.entities

enum class ContentTypeJson {
    BOOK,
    AUDIO,
    PRESS,
    SUMMARY,
    PODCAST,
    COMICS
}
