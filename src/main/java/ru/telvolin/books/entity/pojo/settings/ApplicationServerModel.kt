/*
 * Holds a server address split into scheme, host and path parts.
 */
package ru.telvolin.books.entity.pojo.settings

data class ApplicationServerModel(
    val scheme: String,
    val server: String,
    val path: String
)
