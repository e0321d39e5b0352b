/*
 * Pairs a response URL with how long the request took.
 */
package ru.telvolin.books.octopus.network.client

data class ResponseInfoNet(
    val url: String,
    val requestDuration: Long
)
