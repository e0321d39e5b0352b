/*
 * Copies the four logo URL fields from the network subscription style options into the shared
 * model, covering the head and head-left logos for light and dark themes.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions.styles

import ru.telvolin.books.octopus.entity.response.subscriptions.styles.StyleOptionsSubscriptionKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.styles.StyleOptionsSubscriptionNet

fun StyleOptionsSubscriptionNet.toKmm(): StyleOptionsSubscriptionKmm {
    // Values pass through unchanged, so a missing URL stays null rather than becoming an empty
    // string.
    return StyleOptionsSubscriptionKmm(
        headLogoUrlThemeLight = this.headLogoUrlThemeLight,
        headLogoUrlThemeDark = this.headLogoUrlThemeDark,
        headLeftLogoUrlThemeLight = this.headLeftLogoUrlThemeLight,
        headLeftLogoUrlThemeDark = this.headLeftLogoUrlThemeDark,
    )
}
