/*
 * Describes a subscription offer as Room stores it, with four nested objects flattened into
 * prefixed columns. isArchive is the only property that can be reassigned after creation.
 */
package ru.telvolin.books.room.entities.subscriptions

import androidx.room.Embedded
import ru.telvolin.books.room.entities.subscriptions.styles.SubscriptionStyleOptions

/**
 * billingPeriod, price, trialDays and styleOptions are nullable embedded objects, so Room reads
 * each one back as null when all of its prefixed columns are null.
 */
data class SubscriptionEntity(
    val id: Int,
    val catalogs: String,
    @Embedded(prefix = "billingPeriod_")
    val billingPeriod: BillingPeriodEntity?,
    val billingTypes: String,
    val description: String,
    val name: String,
    val terms: String,
    @Embedded(prefix = "price_")
    val price: PriceEntity?,
    val shortDescription: String,
    @Embedded(prefix = "trialDays_")
    val trialDays: TrialDaysEntity?,
    val availableCoins: Int?,
    var isArchive: Boolean,
    val clientOfferTitle: String?,
    val restriction: String,
    val isPremium: Boolean,
    @Embedded(prefix = "styleOptions_")
    val styleOptions: SubscriptionStyleOptions?,
)
