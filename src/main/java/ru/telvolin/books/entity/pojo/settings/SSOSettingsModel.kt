/*
 * Single sign-on client settings: the requested scopes, redirect URL and client id.
 */
package ru.telvolin.books.entity.pojo.settings

data class SSOSettingsModel(
    val scope: List<String>,
    val redirectUrl: String,
    val clientId: String
)
