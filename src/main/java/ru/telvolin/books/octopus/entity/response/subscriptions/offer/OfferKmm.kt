package ru.telvolin.books.octopus.entity.response.subscriptions.offer

/**
 * Модель, содержащая в себе все типы предложений.
 */
data class OfferKmm(
    val purchaseByCoinsOffer: PurchaseByCoinsOfferKmm?,
    val purchaseByMoneyOffer: PurchaseByMoneyOfferKmm?,
    val subscriptionOffer: SubscriptionOfferKmm?
)
