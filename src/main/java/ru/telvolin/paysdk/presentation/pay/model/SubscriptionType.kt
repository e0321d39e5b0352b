package ru.telvolin.paysdk.presentation.pay.model

/**
 * Types of subscription on the service
 */
internal enum class SubscriptionType {
    /**
     * Subscription without trial and discount.
     */
    PLAIN,

    /**
     * Subscription WITH discount.
     */
    PLAIN_DISCOUNT,

    /**
     * Subscription with a trial period.
     */
    TRIAL,

    /**
     * Subscription with a promo period.
     */
    PROMO_PERIOD,

    /**
     * Subscription with a promo period until a date.
     */
    PROMO_DATE
}
