/*
 * Holds nullable light/dark logo URLs defaulting to null; only the left-logo pair is publicly
 * readable.
 */
package ru.telvolin.books.profile.ui.widget.subscription

data class ClientsSubscriptionsStylesUi(
    private val headLogoUrlThemeLight: String? = null,
    private val headLogoUrlThemeDark: String? = null,
    val headLeftLogoUrlThemeLight: String? = null,
    val headLeftLogoUrlThemeDark: String? = null
)
