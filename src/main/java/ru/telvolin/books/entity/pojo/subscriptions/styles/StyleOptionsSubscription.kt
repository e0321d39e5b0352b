/*
 * Holds four optional logo URLs, split by header position and by light or dark theme, as a
 * serializable value object. Equality and hashing cover every URL, and two nulls count as equal.
 */
package ru.telvolin.books.entity.pojo.subscriptions.styles

import java.io.Serializable

class StyleOptionsSubscription(
    val headLogoUrlThemeLight: String?,
    val headLogoUrlThemeDark: String?,
    val headLeftLogoUrlThemeLight: String?,
    val headLeftLogoUrlThemeDark: String?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleOptionsSubscription) return false

        // Kotlin's != on nullable strings is null-aware, so a null on one side and a URL on the
        // other is a mismatch rather than an exception.
        if (headLogoUrlThemeLight != other.headLogoUrlThemeLight) return false
        if (headLogoUrlThemeDark != other.headLogoUrlThemeDark) return false
        if (headLeftLogoUrlThemeLight != other.headLeftLogoUrlThemeLight) return false
        if (headLeftLogoUrlThemeDark != other.headLeftLogoUrlThemeDark) return false

        return true
    }

    override fun hashCode(): Int {
        // A null URL contributes 0, so an object with all four URLs null hashes to 0.
        var result = headLogoUrlThemeLight?.hashCode() ?: 0
        result = 31 * result + (headLogoUrlThemeDark?.hashCode() ?: 0)
        result = 31 * result + (headLeftLogoUrlThemeLight?.hashCode() ?: 0)
        result = 31 * result + (headLeftLogoUrlThemeDark?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StyleOptionsSubscription(headLogoUrlThemeLight=$headLogoUrlThemeLight, headLogoUrlThemeDark=$headLogoUrlThemeDark, headLeftLogoUrlThemeLight=$headLeftLogoUrlThemeLight, headLeftLogoUrlThemeDark=$headLeftLogoUrlThemeDark)"
    }
}
