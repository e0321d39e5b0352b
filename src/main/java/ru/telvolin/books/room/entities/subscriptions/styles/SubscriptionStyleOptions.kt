/*
 * Holds four nullable logo URLs, one per head position and theme.
 */
package ru.telvolin.books.room.entities.subscriptions.styles

data class SubscriptionStyleOptions(
    val headLogoUrlThemeLight: String?,
    val headLogoUrlThemeDark: String?,
    val headLeftLogoUrlThemeLight: String?,
    val headLeftLogoUrlThemeDark: String?
)
