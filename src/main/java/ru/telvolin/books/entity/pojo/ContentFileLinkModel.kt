/*
 * Pairs a content file URL with a private expiration date-time string.
 */
package ru.telvolin.books.entity.pojo

class ContentFileLinkModel(
    val url: String,
    private val expirationDateTime: String
)
