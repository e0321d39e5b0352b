/*
 * Pairs a server value with an endpoint string.
 */
package ru.telvolin.books.entity.pojo.settings

data class EndpointModel(
    val server: String,
    val endpoint: String
)
