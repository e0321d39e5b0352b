/*
 * Analytics sink that the multi-card screens report user actions to. It extends the rating,
 * subscription roadmap, coin purchase and publisher dialog analytics interfaces, so one
 * implementation serves every screen in the module. No method suspends or returns a value, so
 * callers report and move on without waiting for a result.
 */
package ru.telvolin.books.multicard.di.api

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.multicard.analytic.MultiCardUiEventContent
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsAnalytic
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapAnalyticApi

interface AnalyticMultiCardApi : RateStateAnalyticsApi, SubscriptionRoadMapAnalyticApi, PurchaseByCoinsAnalytic, PublisherDialogAnalyticsApi {

    /**
     * collectionTitle and isFilter default to null, but isAvailableForUser and content have no
     * defaults. A caller that omits the defaulted ones must pass the remaining arguments by name.
     */
    fun onOpenContent(collectionTitle: TextModel? = null, isAvailableForUser: Boolean, isFilter: Boolean? = null, content: MediaContent)

    /**
     * Takes isSuccess, so the same call covers both completed and failed subscription attempts.
     */
    fun onSubscribe(isSuccess: Boolean, subscriptionPrice: Float, subscriptionId: Int, subscriptionName: String, currency: String, billingType: BillingTypeEnum, isTrial: Boolean)

    fun onSuccessFilterContentClick()

    fun onShareClick(content: MediaContent)

    /**
     * contentPrice is nullable, so content without a price can still be reported. isMainButton and
     * floatingButton together say which button copy was tapped.
     */
    fun onMultiButtonClick(content: Content, isFull: Boolean, buttonText: String, action: ButtonAction, isMainButton: Boolean, floatingButton: Boolean, contentPrice: Double?)

    fun onKionRecommendationClick(title: String, id: String)

    /**
     * isBuyByCoins separates coin purchases from money purchases, and currency may be null.
     */
    fun onBuyContent(content: MediaContent, isSuccess: Boolean, price: Float, isBuyByCoins: Boolean, currency: String?)

    fun onDownloadClick(content: MediaContent)

    fun onPriorityOfferShowed(content: MediaContent)

    fun onPriorityBuyByCoinsClick(content: MediaContent)

    fun onSubscribeClickInPriority(content: MediaContent, subscriptionName: String, isTrial: Boolean, price: Float)

    /**
     * eventContent records which action, from MultiCardUiEventContent, prompted the login.
     */
    fun onLoginButtonClick(isFromPopUp: Boolean, eventContent: MultiCardUiEventContent)

    fun onSuccessFullFileDownloaded(content: MediaContent)

    fun onRemoveFilePartClick(content: MediaContent)
    fun onStopDownloadPartClick(content: MediaContent)
    fun onDownloadPartClick(content: MediaContent)
    fun onPurchaseByMoneyOfferClick(content: MediaContent, price: Float)
    fun onDownloadAllClick(content: MediaContent)
    fun onOpenContentToAppsFlyer(content: MediaContent)
    /**
     * Takes the extra buttons as a map to their actions, next to the main button's name and
     * action.
     */
    fun showMultiButtons(
        content: MediaContent,
        additionalButtonData: Map<String, ButtonAction>,
        mainButtonName: String,
        mainButtonAction: ButtonAction,
        contentPrice: Double?
    )
}
