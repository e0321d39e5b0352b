/*
 * Maps each kind of Offer to the widget's display data. toOfferWidgetData switches over the three
 * Offer variants and fills a MulticardOfferWidgetState.Data. It hands the button label and
 * foreign-offer note to the private helpers below, and the trial text to a further helper for
 * subscriptions. Each helper that takes an Offer matches the same three variants exhaustively.
 * Prices are shown as whole numbers through one shared formatted string resource.
 */
package ru.telvolin.books.multicard.entity

import ru.telvolin.books.entity.pojo.subscriptions.TrialDays
import ru.telvolin.books.entity.pojo.subscriptions.offer.NoteModel
import ru.telvolin.books.entity.pojo.subscriptions.offer.Offer
import ru.telvolin.books.mappersui.mappers.toIconResId
import ru.telvolin.books.mappersui.mappers.toConditionUiData
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.ui.payment.ForeignOfferInforming
import ru.telvolin.books.multicard.ui.payment.ForeignOfferInformingUi
import ru.telvolin.books.multicard.ui.payment.MulticardOfferWidgetState
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText
import ru.telvolin.books.ui.compose.widget.DiscountPriceUiEntity

fun Offer.toOfferWidgetData(): MulticardOfferWidgetState.Data {
    return when (this) {
        is Offer.OfferSubscription -> {
            // With a price, the title uses the formatted price and name resources, and shows an
            // old price only when subscription.oldPrice is set; for example, a value of 299.99
            // becomes 299 because toInt truncates. Without a price, the raw name is shown as
            // dynamic text.
            val topData = subscription.price?.let {
                DiscountPriceUiEntity(
                    discountPriceText = UiText.ResourceText(
                        R.string.multi_card_client_offer_title_price,
                        it.value.toInt(), it.symbol
                    ),
                    oldPriceText = subscription.oldPrice?.let { price ->
                        UiText.ResourceText(
                            R.string.multi_card_client_offer_title_price,
                            price.value.toInt(), price.symbol
                        )
                    },
                    name = UiText.ResourceText(R.string.multi_card_client_offer_title_name, subscription.name)
                )
            } ?: DiscountPriceUiEntity(name = UiText.DynamicText(subscription.name))

            MulticardOfferWidgetState.Data(
                title = topData,
                description = UiText.empty,
                freePeriod = subscription.trialDays?.toUiText() ?: UiText.empty,
                additionalOffer = UiText.empty,
                conditions = subscription.terms.map { it.toConditionUiData() },
                buttonText = toButtonText(),
                additionalInformation = subscription.restriction.toUiText(),
                foreignInforming = toForeignInformation()
            )
        }
        is Offer.PurchaseByCoins -> {
            // Coin purchases put no price in the title and no foreign note; a missing
            // additionalOffer gives an empty-string term.
            MulticardOfferWidgetState.Data(
                title = DiscountPriceUiEntity(name = name.toUiText()),
                description = UiText.DynamicText(shortDescription),
                additionalOffer = UiText.DynamicText(additionalOffer?.term ?: ""),
                conditions = emptyList(),
                buttonText = toButtonText(),
                additionalInformation = UiText.empty
            )
        }
        is Offer.PurchaseByMoney -> {
            // Money purchases always show a formatted price in the title, while freePeriod and
            // additionalOffer are not set here.
            MulticardOfferWidgetState.Data(
                title = DiscountPriceUiEntity(
                    name = UiText.ResourceText(R.string.multi_card_client_offer_title_name, name),
                    discountPriceText = UiText.ResourceText(
                        R.string.multi_card_client_offer_title_price,
                        price.value.toInt(), price.symbol
                    ),
                ),
                description = UiText.DynamicText(shortDescription),
                conditions = emptyList(),
                buttonText = toButtonText(),
                additionalInformation = UiText.empty,
                foreignInforming = toForeignInformation(),
            )
        }
    }
}

/**
 * Only subscription and money offers can carry a note; a null note or a coin offer yields no
 * foreign information.
 */
private fun Offer.toForeignInformation(): ForeignOfferInforming? {
    return when (this) {
        is Offer.PurchaseByCoins -> null
        is Offer.OfferSubscription -> note?.toForeignInformation()
        is Offer.PurchaseByMoney -> note?.toForeignInformation()
    }
}

private fun NoteModel.toForeignInformation(): ForeignOfferInforming? {
    // An empty note text counts as no note, so the widget gets null rather than an entry with
    // blank text.
    return if (text.isEmpty()) {
        null
    } else {
        ForeignOfferInformingUi(text = text.toUiText(),
            iconId = icon.toIconResId())
    }
}

private fun TrialDays.toUiText(): UiText.DynamicText {
    return if (value > 0) UiText.DynamicText(text) else UiText.empty
}

/**
 * Each offer variant maps to its own fixed button label resource.
 */
private fun Offer.toButtonText(): UiText.ResourceText {
    return when (this) {
        is Offer.OfferSubscription -> UiText.ResourceText(R.string.multi_card_client_offer_subscribe)
        is Offer.PurchaseByCoins -> UiText.ResourceText(R.string.multi_card_client_offer_coin)
        is Offer.PurchaseByMoney -> UiText.ResourceText(R.string.multi_card_client_offer_purchase)
    }
}
