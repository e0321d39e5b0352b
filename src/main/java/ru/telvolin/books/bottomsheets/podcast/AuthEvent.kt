package ru.telvolin.books.bottomsheets.podcast

/**
 * Authorisation event: wish, done, download.
 */
enum class AuthEvent {
    WISH,
    DONE,
    DOWNLOAD
}
