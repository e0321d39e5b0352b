/*
 * Declares the subscription and purchase analytics contract on top of AnalyticEvents. Its calls
 * report screens, banners and dialogs being shown, button presses, and the outcome of purchases,
 * subscriptions, unsubscriptions and billing changes. Most methods pair a MediaContent, or a plain
 * name, price and trial flag, with a constant from the public_ package that says where the element
 * was or what kind it is. Show and click methods often come in pairs for the same element, such as
 * banner cards or on-boarding. The interface fixes no call order, and every method returns Unit.
 */
package ru.telvolin.books.metrics.events.common.category.subscription

import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.pay.roadmap.PayRoadmapContentData
import ru.telvolin.books.metrics.events.AnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.constants.OfferNameAnalyticInfo
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyContentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyFromPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyPaymentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyTypeButton
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.ChangeBilling
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.ModalAnalyticType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.OfferAnalyticPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscribeFromPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionBannerCardType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionButtonAnalyticType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionDialogAnalyticType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionEventState
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionPaymentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionsOnBoardingAnalyticPlace

interface SubscriptionAnalyticEvents : AnalyticEvents {

    /**
     * Показали экран "Подписка" (подвал экрана)
     */
    fun onClientOfferScreenShowed(
        content: MediaContent,
        offers: List<OfferNameAnalyticInfo>,
        offerPlace: OfferAnalyticPlace
    )

    /**
     * Takes only the content, unlike onClientOfferScreenShowed, which also gets the listed offers
     * and their place.
     */
    fun onPriorityOfferShowed(content: MediaContent)

    /**
     * The price is a plain Float. clickPlace uses the same OfferAnalyticPlace as the offer-screen
     * show event.
     */
    fun onBuyContentClick(content: MediaContent, clickPlace: OfferAnalyticPlace, price: Float)

    /**
     * Нажимаем на кнопку "подписаться на тариф" на экране "Подписка"
     */
    fun subscribeOnChooseSubscriptionScreenClick(
        content: MediaContent,
        subscriptionName: String,
        subscriptionPrice: Float,
        isTrial: Boolean,
        clickPlace: OfferAnalyticPlace
    )

    /**
     * Coin purchase click; unlike onBuyContentClick, it carries no price.
     */
    fun buyByCoinClick(content: MediaContent, clickPlace: OfferAnalyticPlace)

    /**
     * Нажатие на кнопку приоритетного предложения-модалки подписки
     */
    fun subscribeOnPriorityClick(content: MediaContent, subscriptionName: String, price: Float, isTrial: Boolean)

    /**
     * Нажатие на кнопку получение контента при помощи промокода
     */
    fun onPromoCodeButtonClick(content: MediaContent)

    /**
     * count and isFreeze match the arguments of onShowPaidBooks, the paired show event.
     */
    fun onPaidBooksClick(count: Int, isFreeze: Boolean)

    /**
     * buttonList holds the button texts shown in a modal of the given modalType.
     */
    fun onBuyModalShowed(content: MediaContent, modalType: ModalAnalyticType, buttonList: List<String>)

    /**
     * Результат покупки контента
     */
    fun onBuyContent(
        payAnalyticData: PayRoadmapContentData,
        isSuccess: Boolean,
        buyFromPlace: BuyFromPlace,
        buyContentType: BuyContentType,
        price: Float,
        buyPaymentType: BuyPaymentType?
    )

    /**
     * price is nullable, so a button without a price can still be reported with its text and
     * buyTypeButton.
     */
    fun onFragmentEndButtonClick(buttonText: String, buyTypeButton: BuyTypeButton, price: Float?, content: MediaContent)

    /**
     * Identifies the subscription by name, price and id and takes no content.
     */
    fun onRepeatPayClick(
        subscriptionName: String,
        subscriptionPrice: Float,
        subscriptionsId: Int
    )


    /**
     * Нажатие на кнопку "подписка/отписка/подписка платная/отменить подписку/понятно" в
     * диалогах на карточке контента
     */
    fun onSubscribeOrUnsubscribeClick(buttonType: SubscriptionButtonAnalyticType, subName: String, isTrial: Boolean)

    /**
     * This method and the next three take the same SubscriptionButtonAnalyticType. They differ by
     * screen (profile or subscription management) and by show versus click.
     */
    fun onSubscriptionButtonClick(buttonType: SubscriptionButtonAnalyticType)

    fun onSubscriptionButtonOnProfileShow(buttonType: SubscriptionButtonAnalyticType)

    fun onSubscriptionButtonOnSubscriptionManagementClick(buttonType: SubscriptionButtonAnalyticType)

    fun onSubscriptionButtonOnSubscriptionManagementShow(buttonType: SubscriptionButtonAnalyticType)

    /**
     * The premium banner show and click take no arguments; a button press inside the banner is
     * reported by its text.
     */
    fun onPremiumBannerShowed()

    fun onPremiumBannerClick()

    fun onButtonClickOnPremiumBanner(buttonText: String)

    /**
     * Reports the pressed button by its text only.
     */
    fun onButtonClickOnChooseBillingDialog(buttonText: String)

    /**
     * All on-boarding events share SubscriptionsOnBoardingAnalyticPlace; the button click and
     * onRealsShowed also take realsNumber.
     */
    fun onSubscriptionOnBoardingBannerShowed(place: SubscriptionsOnBoardingAnalyticPlace)

    fun onSubscriptionOnBoardingButtonClick(realsNumber: Int, place: SubscriptionsOnBoardingAnalyticPlace)

    fun onSubscriptionOnBoardingBannerClick(place: SubscriptionsOnBoardingAnalyticPlace)

    fun onRealsShowed(realsNumber: Int, place: SubscriptionsOnBoardingAnalyticPlace)

    /**
     * subscriptionState gives the SubscriptionEventState reported together with the tariff name
     * and price.
     */
    fun subscribeClick(
        subscriptionName: String,
        subscriptionPrice: Float,
        subscriptionState: SubscriptionEventState
    )

    /**
     * Outcome report; a false isSuccess still reports the subscription id and name.
     */
    fun onUnSubscribe(isSuccess: Boolean, subscriptionId: Int, subscriptionName: String)

    /**
     * subscriptionPaymentType is nullable, like buyPaymentType in onBuyContent, so callers may
     * pass no payment type.
     */
    fun onSubscribe(
        isSuccess: Boolean,
        subscribeFromPlace: SubscribeFromPlace,
        subscriptionPrice: Float,
        subscriptionId: Int,
        subscriptionName: String,
        subscriptionPaymentType: SubscriptionPaymentType?
    )

    /**
     * In the billing-change flow, the cancel, card and account clicks take no arguments, while the
     * result call takes a ChangeBilling with isSuccess.
     */
    fun onCancelChangeBillingClick()

    fun onChangeBillingCardClick()

    fun onChangeBillingAccountMtsClick()

    fun onChangeBilling(isSuccess: Boolean, billing: ChangeBilling)

    /**
     * Takes the id of the subscription whose billing is being changed.
     */
    fun onChangeBillingClick(subscriptionsId: Int)

    /**
     * Reports a button in the coin dialog by its text, together with the content.
     */
    fun onModalButtonClickInGetByCoinsDialog(content: MediaContent, buttonText: String)

    /**
     * In the priority offer, the money click carries a price while the coins click does not.
     */
    fun onGetByMoneyClickInPriority(content: MediaContent, price: Float)

    fun onGetByCoinsClickInPriority(content: MediaContent)

    /**
     * timestamp is a Long supplied by the caller, next to the tariff name and trial flag.
     */
    fun testSubscribeEvent(subscriptionName: String, isTrial: Boolean, timestamp: Long)

    /**
     * The show and click of a subscription banner card share SubscriptionBannerCardType.
     */
    fun onSubscriptionBannerCardShow(type: SubscriptionBannerCardType)

    fun onSubscriptionBannerButtonClick(type: SubscriptionBannerCardType)

    /**
     * Reports a button text in a cancel dialog together with its SubscriptionDialogAnalyticType.
     */
    fun onButtonClickOnCancelOnSubscribeDialog(buttonText: String, dialogType: SubscriptionDialogAnalyticType)

    fun onShowPaidBooks(count: Int, isFreeze: Boolean)

    // Название тарифа, статус подписки и признак пробного периода
    fun onOpenSubscriptionManagement(subscriptionName: String?, statusName: String?, isTrial: Boolean?)

    /**
     * Unlike in onOpenSubscriptionManagement, all three values here are non-null.
     */
    fun onSubscriptionCardShow(subName: String, isTrial: Boolean, statusName: String)

    /**
     * Reports a shown dialog with its type, tariff name and trial flag.
     */
    fun onShowDialog(dialogType: SubscriptionDialogAnalyticType, subName: String, isTrial: Boolean)
}
