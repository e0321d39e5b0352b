/*
 * Holds optional light- and dark-theme logo URLs, all null by default; only the left-logo pair is
 * publicly readable.
 */
package ru.telvolin.books.payment.subscription.ui.widget

import androidx.compose.runtime.Immutable

@Immutable
data class GeneralStyles(
    private val headLogoUrlThemeLight: String? = null,
    private val headLogoUrlThemeDark: String? = null,
    val headLeftLogoUrlThemeLight: String? = null,
    val headLeftLogoUrlThemeDark: String? = null,
)
