/*
 * Holds four nullable logo URLs, in light and dark variants for two header logo positions.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions.styles

data class StyleOptionsSubscriptionKmm(
    val headLogoUrlThemeLight: String?,
    val headLogoUrlThemeDark: String?,
    val headLeftLogoUrlThemeLight: String?,
    val headLeftLogoUrlThemeDark: String?,
)
