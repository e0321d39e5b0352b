/*
 * Holds the SSO scope list, redirect URL and client id, all empty by default.
 */
package ru.telvolin.books.octopus.entity.response.common.settings

data class SSOSettingsModelKmm(
    val scope: List<String> = emptyList(),
    val redirectUrl: String = "",
    val clientId: String = "",
)
