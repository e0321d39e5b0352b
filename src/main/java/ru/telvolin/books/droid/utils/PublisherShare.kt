package ru.telvolin.books.droid.utils

/**
 * The publisher a share message is written for: its id goes into the link, its name into the text and the link.
 */
data class PublisherShare(
    val id: Int,
    val name: String,
)
