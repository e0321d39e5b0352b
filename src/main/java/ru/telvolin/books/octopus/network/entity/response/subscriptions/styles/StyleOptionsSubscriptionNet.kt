/*
 * Carries four nullable header logo URLs, as light and dark theme pairs, for
 * kotlinx.serialization.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions.styles

import kotlinx.serialization.Serializable

@Serializable
data class StyleOptionsSubscriptionNet(
    val headLogoUrlThemeLight: String?,
    val headLogoUrlThemeDark: String?,
    val headLeftLogoUrlThemeLight: String?,
    val headLeftLogoUrlThemeDark: String?,
)
