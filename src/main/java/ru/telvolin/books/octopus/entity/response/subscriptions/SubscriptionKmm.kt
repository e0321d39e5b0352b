/*
 * Immutable data describing one subscription, covering pricing, billing, catalogs, terms, theme,
 * styling and flags.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.styles.StyleOptionsSubscriptionKmm

/**
 * Price, oldPrice, billingPeriod, trialDays, availableCoins and styleOptions may be null; only
 * clientOfferTitle has a default, so every other argument must be passed.
 */
data class SubscriptionKmm(
    val billingPeriod: BillingPeriodKmm?,
    val billingTypes: List<BillingTypeKmm>,
    val description: String,
    val id: Int,
    val catalogs: List<CatalogKmm>,
    val name: String,
    val terms: List<TermsKmm>,
    val price: PriceKmm?,
    val oldPrice: PriceKmm?,
    val shortDescription: String,
    val theme: SubscriptionsThemeKmm,
    val trialDays: TrialDaysKmm?,
    val availableCoins: Int?,
    val isArchive: Boolean,
    val clientOfferTitle: String? = null,
    val restriction: String,
    val styleOptions: StyleOptionsSubscriptionKmm?,
    val isPremium: Boolean
)
