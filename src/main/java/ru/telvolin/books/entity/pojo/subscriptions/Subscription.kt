/*
 * Serializable subscription offer that holds pricing, billing, trial, catalog and styling data.
 * Fields such as price, oldPrice, billingPeriod and trialDays are nullable. Subscription.isTrial
 * treats the offer as a trial only when trialDays is present and positive.
 */
package ru.telvolin.books.entity.pojo.subscriptions

import java.io.Serializable

import ru.telvolin.books.entity.pojo.subscriptions.styles.StyleOptionsSubscription

/**
 * Both price and oldPrice may be null, so callers must handle a missing price.
 */
data class Subscription(
    val billingPeriod: BillingPeriod?,
    val billingTypes: List<BillingType>,
    val description: String,
    val id: Int,
    val catalogs: List<Catalog>,
    val name: String,
    val terms: List<Terms>,
    val price: Price?,
    val oldPrice: Price?,
    val shortDescription: String,
    val trialDays: TrialDays?,
    val availableCoins: Int?,
    val isArchive: Boolean,
    val clientOfferTitle: String?,
    val styleOptions: StyleOptionsSubscription?,
    val restriction: String,
    val isPremium: Boolean
) : Serializable
