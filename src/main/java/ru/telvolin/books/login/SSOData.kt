package ru.telvolin.books.login

/** Параметры для авторизации. */
internal data class SSOData(
    val clientId: String,
    val redirectUrl: String,
    val scopes: List<String>,
    val state: String,
)
