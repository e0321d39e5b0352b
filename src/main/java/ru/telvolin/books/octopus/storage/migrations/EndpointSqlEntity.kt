package ru.telvolin.books.octopus.storage.migrations

// Данные Endpoint
data class EndpointSqlEntity(
    val name: String,
    val server: String,
    val path: String
)
