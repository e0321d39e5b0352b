/*
 * Immutable sign-on settings that hold scopes as a single string, alongside clientId and
 * redirectUrl.
 */
package ru.telvolin.books.octopus.storage.entity.settings

data class SsoDataEntity(
    val scopes: String,
    val clientId: String,
    val redirectUrl: String
)
