package ru.telvolin.books.octopus.entity.response.subscriptions.offer

/**
 * Модель, содержащая в себе всю информацию о возможности приобрести книгу за коины.
 */
class PurchaseByCoinsOfferKmm(
    val purchaseByCoins: PurchaseByCoinsKmm,
    val additionalOffer: AdditionalOfferKmm? = null
)
