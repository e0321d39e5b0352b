/*
 * Eight content categories a curtain can show; each maps to strings and an image.
 */
package ru.telvolin.books.curtain

enum class CurtainContentType {
    BOOKS,
    AUDIO,
    PODCASTS,
    FREE,
    ORIGINALS,
    EXCLUSIVE,
    PRESS,
    COMICS
}
