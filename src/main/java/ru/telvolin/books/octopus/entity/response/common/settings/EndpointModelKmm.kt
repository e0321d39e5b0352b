/*
 * Pairs a server and an endpoint string, both empty by default.
 */
package ru.telvolin.books.octopus.entity.response.common.settings

data class EndpointModelKmm(
    val server: String = "",
    val endpoint: String = "",
)
