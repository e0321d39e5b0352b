/*
 * Defines the Room table subscriptions_entity, where each row joins one client subscription with
 * one subscription offer.
 */
package ru.telvolin.books.room.entities.subscriptions

import androidx.room.Embedded
import androidx.room.Entity
import ru.telvolin.books.room.entities.LocalEntity

/**
 * The embed prefixes make the key columns map to clientSubscription.subscriptionId and
 * subscription.id, so each row is unique per that pair.
 */
@Entity(tableName = "subscriptions_entity", primaryKeys = ["clientSubscription_subscriptionId", "subscription_id"])
data class SubscriptionItemEntity(
    @Embedded(prefix = "clientSubscription_")
    val clientSubscription: ClientSubscriptionEntity,

    @Embedded(prefix = "subscription_")
    val subscription: SubscriptionEntity,
) : LocalEntity
