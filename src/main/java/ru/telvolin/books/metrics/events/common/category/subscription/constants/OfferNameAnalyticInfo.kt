/*
 * Models an offer as a subscription, a money purchase or a coin purchase; toAnalyticString turns
 * each into the name that gets reported.
 */
package ru.telvolin.books.metrics.events.common.category.subscription.constants

sealed class OfferNameAnalyticInfo(
    private val offerName: String
) {
    class Subscription(
        offerName: String, val isTrial: Boolean
    ) : OfferNameAnalyticInfo(offerName)

    class PurchaseByMoney(offerName: String) : OfferNameAnalyticInfo(offerName)
    class PurchaseByCoins(offerName: String) : OfferNameAnalyticInfo(offerName)

    fun toAnalyticString(): String {
        return when (this) {
            is Subscription -> {
                // Only trial subscriptions get a suffix: Subscription("premium", true) gives
                // "premium_trial", while a non-trial subscription or either purchase gives the
                // bare name.
                if (isTrial) "${offerName}_trial" else offerName
            }
            else -> { offerName }
        }
    }
}
