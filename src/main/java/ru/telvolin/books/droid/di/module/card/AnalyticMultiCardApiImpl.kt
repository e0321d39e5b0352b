/*
 * Forwards multi-card screen events to separate analytics trackers for login, subscription,
 * content, player, reader and AppsFlyer. Most methods pass their arguments straight through. A few
 * convert card-level values into analytics enums (billing type, read content type, dialog type),
 * or resolve TextModel labels to strings with the held Context. Some send one event to several
 * trackers. Nothing is stored between calls, since each method only reads the constructor
 * dependencies.
 */
package ru.telvolin.books.droid.di.module.card

import android.content.Context
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.pay.roadmap.toPayAnalyticData
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.content.AnalyticData
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.player.PlayerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.player.constants.public_.ReadContentType
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyFromPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyPaymentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.DownloadFromPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.ModalAnalyticType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscribeFromPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionDialogAnalyticType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionPaymentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.toBuyContentType
import ru.telvolin.books.multicard.analytic.MultiCardUiEventContent
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi
import ru.telvolin.subscription.roadmap.SubscriptionManagementDialogType

/**
 * Context is used only to turn TextModel labels into plain strings, and module is used only to
 * convert MultiCardUiEventContent for the login event.
 */
class AnalyticMultiCardApiImpl(
    private val loginAnalyticEvents: LoginAnalyticEvents,
    private val module: MultiCardModule,
    private val subscriptionAnalyticEvents: SubscriptionAnalyticEvents,
    private val contentAnalyticEvents: ContentAnalyticEvents,
    private val appsFlyerAnalyticEvents: AppsFlyerAnalyticEvents,
    private val playerAnalyticEvents: PlayerAnalyticEvents,
    private val readerAnalyticEvents: ReaderAnalyticEvents,
    private val context: Context
) : AnalyticMultiCardApi {

    override fun onLoginButtonClick(
        isFromPopUp: Boolean,
        eventContent: MultiCardUiEventContent
    ) {
        // Runs the conversion with module as the implicit receiver, so a toAnalyticEvent declared
        // as a member extension inside MultiCardModule can be called on eventContent.
        loginAnalyticEvents.onLoginButtonClick(isFromPopUp, with(module) { eventContent.toAnalyticEvent() })
    }

    override fun onSubscribeClickInPriority(
        content: MediaContent,
        subscriptionName: String,
        isTrial: Boolean,
        price: Float
    ) {
        subscriptionAnalyticEvents.subscribeOnPriorityClick(
            content = content,
            subscriptionName = subscriptionName,
            price = price,
            isTrial = isTrial
        )
    }

    override fun showMultiButtons(
        content: MediaContent,
        additionalButtonData: Map<String, ButtonAction>,
        mainButtonName: String,
        mainButtonAction: ButtonAction,
        contentPrice: Double?
    ) {
        // contentPrice may be null and is forwarded unchanged, as are the additional button map
        // and the main button action.
        contentAnalyticEvents.showMultiButtons(
            content = content,
            additionalButtonData = additionalButtonData,
            mainButtonName = mainButtonName,
            mainButtonAction = mainButtonAction,
            contentPrice = contentPrice
        )
    }

    /**
     * A coins purchase tap is reported twice: to the subscription tracker with the whole content,
     * and to AppsFlyer with only the name of the buy content type.
     */
    override fun onPriorityBuyByCoinsClick(content: MediaContent) {
        subscriptionAnalyticEvents.onGetByCoinsClickInPriority(content)
        appsFlyerAnalyticEvents.onPurchaseByCoins(content.contentType.toBuyContentType().name)
    }

    /**
     * Records a purchase attempt from the card, whether or not it succeeded; isSuccess is passed
     * only to the subscription event.
     */
    override fun onBuyContent(
        content: MediaContent,
        isSuccess: Boolean,
        price: Float,
        isBuyByCoins: Boolean,
        currency: String?
    ) {
        // Computed once because both trackers need it: the subscription event takes the enum
        // itself, and AppsFlyer takes its name.
        val buyContentType = content.contentType.toBuyContentType()
        // Coin purchases are tagged BuyPaymentType.Coins; any other purchase is sent with a null
        // payment type rather than a money value.
        val paymentType = if (isBuyByCoins) {
            BuyPaymentType.Coins
        } else {
            null
        }
        // The place is fixed to BuyFromPlace.Card, and the content is reduced to pay analytic data
        // through toPayAnalyticData.
        subscriptionAnalyticEvents.onBuyContent(
            payAnalyticData = content.toPayAnalyticData(),
            isSuccess = isSuccess,
            buyFromPlace = BuyFromPlace.Card,
            buyContentType = buyContentType,
            price = price,
            buyPaymentType = paymentType
        )

        // The AppsFlyer event is split by payment kind: coins log only the content type, while
        // money also logs price and currency. Both branches run regardless of isSuccess.
        if (isBuyByCoins) {
            appsFlyerAnalyticEvents.onPurchaseByCoins(contentType = buyContentType.name)
        } else {
            // The price is truncated, not rounded, before becoming text, so 199.9 becomes 199 and
            // then "199". A null currency is sent as an empty string.
            appsFlyerAnalyticEvents.onPurchaseByMoney(
                price = price.toInt().toString(),
                currency = currency.orEmpty(),
                contentType = buyContentType.name
            )
        }
    }

    /**
     * Records a subscription attempt. A failure sends only the first subscription event, and the
     * four further events fire only on success.
     */
    override fun onSubscribe(
        isSuccess: Boolean,
        subscriptionPrice: Float,
        subscriptionId: Int,
        subscriptionName: String,
        currency: String,
        billingType: BillingTypeEnum,
        isTrial: Boolean,
    ) {
        // Only ACCOUNT and CARD have analytics counterparts. Any other billing type is reported
        // with a null subscription payment type.
        val analyticsBillingType = when (billingType) {
            BillingTypeEnum.ACCOUNT -> SubscriptionPaymentType.Account
            BillingTypeEnum.CARD -> SubscriptionPaymentType.Card
            else -> null
        }

        // Sent for both success and failure, always with SubscribeFromPlace.Card as the place.
        subscriptionAnalyticEvents.onSubscribe(
            isSuccess = isSuccess,
            subscribeFromPlace = SubscribeFromPlace.Card,
            subscriptionPrice = subscriptionPrice,
            subscriptionId = subscriptionId,
            subscriptionName = subscriptionName,
            subscriptionPaymentType = analyticsBillingType
        )

        if (isSuccess) {
            // The time is read once and shared, so the AppsFlyer and internal test events carry
            // the same timestamp value.
            val timestamp = System.currentTimeMillis()
            appsFlyerAnalyticEvents.testSubscribe(
                subscriptionName = subscriptionName,
                isTrial = isTrial,
                timeStamp = timestamp
            )

            subscriptionAnalyticEvents.testSubscribeEvent(
                subscriptionName = subscriptionName,
                isTrial = isTrial,
                timestamp = timestamp
            )

            // Both AppsFlyer subscribe calls get identical arguments. The price again goes through
            // toInt, so 149.99 is reported as "149".
            appsFlyerAnalyticEvents.onSubscribe(
                name = subscriptionName,
                currency = currency,
                price = subscriptionPrice.toInt().toString()
            )

            appsFlyerAnalyticEvents.onSubscribeSpecific(
                name = subscriptionName,
                currency = currency,
                price = subscriptionPrice.toInt().toString()
            )
        }
    }

    /**
     * Routes a content button tap to one of four events, chosen by whether the content is listened
     * to and whether isFull is set. For example, a PODCAST with isFull false goes to
     * playAudioFragmentClick, and a BOOK with isFull true goes to readClick.
     */
    override fun onMultiButtonClick(
        content: Content,
        isFull: Boolean,
        buttonText: String,
        action: ButtonAction,
        isMainButton: Boolean,
        floatingButton: Boolean,
        contentPrice: Double?
    ) {
        // Only AUDIO and PODCAST count as audio here. PODCAST_EPISODE therefore falls into the
        // reader branches, where getReadContentType returns null for it.
        val isAudio = content.contentType == ContentType.AUDIO || content.contentType == ContentType.PODCAST
        when {
            isAudio && isFull -> {
                playerAnalyticEvents.playAudioClick(
                    content = content,
                    buttonText = buttonText,
                    action = action,
                    isMainButton = isMainButton,
                    floatingButton = floatingButton,
                    contentPrice = contentPrice
                )
            }
            isAudio && !isFull -> {
                playerAnalyticEvents.playAudioFragmentClick(
                    content = content,
                    buttonText = buttonText,
                    action = action,
                    isMainButton = isMainButton,
                    floatingButton = floatingButton,
                    contentPrice = contentPrice
                )
            }
            !isAudio && isFull -> {
                readerAnalyticEvents.readClick(
                    content = content,
                    contentType = getReadContentType(content.contentType),
                    buttonText = buttonText,
                    action = action,
                    isMainButton = isMainButton,
                    floatingButton = floatingButton,
                    contentPrice = contentPrice
                )
            }
            else -> {
                // The remaining case is non-audio content with isFull false, which is reported as
                // a fragment read.
                readerAnalyticEvents.readFragmentClick(
                    content = content,
                    contentType = getReadContentType(content.contentType),
                    buttonText = buttonText,
                    action = action,
                    isMainButton = isMainButton,
                    floatingButton = floatingButton,
                    contentPrice = contentPrice
                )
            }
        }
    }

    /**
     * Maps a content type to the reader's analytics type. The when has no else, so every
     * ContentType subtype must be listed; the listened types return null, which makes the result
     * nullable.
     */
    private fun getReadContentType(type: ContentType) =
        when (type) {
            is ContentType.BOOK -> ReadContentType.Book
            is ContentType.PRESS -> ReadContentType.Press
            is ContentType.SUMMARY -> ReadContentType.Summary
            is ContentType.COMICS -> ReadContentType.Comics
            is ContentType.AUDIO -> null
            is ContentType.PODCAST -> null
            is ContentType.PODCAST_EPISODE -> null
        }

    /**
     * Reports a tap on a content item. The collection title is resolved to a string through the
     * held Context, and a null title stays null.
     */
    override fun onOpenContent(
        collectionTitle: TextModel?,
        isAvailableForUser: Boolean,
        isFilter: Boolean?,
        content: MediaContent
    ) {
        contentAnalyticEvents.onContentTap(
            AnalyticData(
                collectionTitle?.asString(context),
                isAvailableForUser
            ),
            isFilter,
            content
        )
    }

    /**
     * Kept apart from onOpenContent, so a caller that wants both the content tap and the AppsFlyer
     * open event must call both methods.
     */
    override fun onOpenContentToAppsFlyer(content: MediaContent) {
        appsFlyerAnalyticEvents.onOpenContent(content)
    }

    override fun onKionRecommendationClick(title: String, id: String) {
        contentAnalyticEvents.onKionRecommendationClick(title, id)
    }

    override fun onDownloadClick(content: MediaContent) {
        contentAnalyticEvents.onDownloadContent(content)
    }

    override fun onDownloadAllClick(content: MediaContent) {
        contentAnalyticEvents.onDownloadAllAudioParts(content)
    }

    /**
     * The three per-part download events tag the place as DownloadFromPlace.Kartochka.
     * onDownloadClick and onDownloadAllClick pass no place.
     */
    override fun onDownloadPartClick(content: MediaContent) {
        contentAnalyticEvents.onDownloadAudioPartClick(content, DownloadFromPlace.Kartochka)
    }

    override fun onStopDownloadPartClick(content: MediaContent) {
        contentAnalyticEvents.onStopDownloadAudioPartClick(content, DownloadFromPlace.Kartochka)
    }

    override fun onRemoveFilePartClick(content: MediaContent) {
        contentAnalyticEvents.onDeleteAudioPartClick(content, DownloadFromPlace.Kartochka)
    }

    override fun onPurchaseByMoneyOfferClick(content: MediaContent, price: Float) {
        subscriptionAnalyticEvents.onGetByMoneyClickInPriority(content, price)
    }

    override fun onSuccessFullFileDownloaded(content: MediaContent) {
        contentAnalyticEvents.onSuccessFullFileDownloaded(content)
    }

    override fun onContentRate(content: MediaContent, rate: Int) {
        contentAnalyticEvents.rateContent(content, rate)
    }

    override fun onShareClick(content: MediaContent) {
        contentAnalyticEvents.onShareClick(content)
    }

    override fun onSuccessFilterContentClick() {
        contentAnalyticEvents.onSuccessFilterClick()
    }

    override fun onPriorityOfferShowed(content: MediaContent) {
        subscriptionAnalyticEvents.onPriorityOfferShowed(content)
    }

    override fun onShowDialog(
        dialogType: SubscriptionManagementDialogType,
        subscriptionName: String,
        isTrial: Boolean
    ) {
        // The card dialog type is converted through toAnalyticType before sending, together with
        // the subscription name and trial flag.
        subscriptionAnalyticEvents.onShowDialog(dialogType.toAnalyticType(), subscriptionName, isTrial)
    }

    override fun onClickButtonInCancelOnSubscribeDialog(buttonText: TextModel, dialogType: SubscriptionManagementDialogType) {
        // The pressed button's label is resolved to a string, and the dialog type is converted,
        // before the event is sent.
        subscriptionAnalyticEvents.onButtonClickOnCancelOnSubscribeDialog(buttonText.asString(context), dialogType.toAnalyticType())
    }

    override fun onClickButtonInChooseBillingDialog(buttonText: TextModel) {
        subscriptionAnalyticEvents.onButtonClickOnChooseBillingDialog(buttonText.asString(context))
    }

    /**
     * Each button label is resolved to a string, keeping list order. The modal is always reported
     * as ModalAnalyticType.PoluchitKnigu, whatever the content.
     */
    override fun onPurchaseByCoinsModalShowed(buttonsList: List<TextModel>, content: MediaContent) {
        subscriptionAnalyticEvents.onBuyModalShowed(
            content = content,
            modalType = ModalAnalyticType.PoluchitKnigu,
            buttonList = buttonsList.map { it.asString(context) }
        )
    }

    override fun onDialogButtonCLick(content: MediaContent, buttonText: TextModel) {
        subscriptionAnalyticEvents.onModalButtonClickInGetByCoinsDialog(content, buttonText.asString(context))
    }

    /**
     * In the Mif events, the show events send only the content, and the tap events add the button
     * label resolved through Context.
     */
    override fun onMifShowWithoutSubscription(content: MediaContent) {
        contentAnalyticEvents.onMifShowWithoutSubscription(content)
    }

    override fun onMifWithoutSubscriptionButtonsTap(content: MediaContent, buttonText: TextModel) {
        contentAnalyticEvents.onMifWithoutSubscriptionButtonsTap(
            content = content,
            buttonText = buttonText.asString(context)
        )
    }

    override fun onMifShowWithSubscription(content: MediaContent) {
        contentAnalyticEvents.onMifShowWithSubscription(content)
    }

    override fun onMifWithSubscriptionButtonsTap(content: MediaContent, buttonText: TextModel) {
        contentAnalyticEvents.onMifWithSubscriptionButtonsTap(
            content = content,
            buttonText = buttonText.asString(context)
        )
    }

    /**
     * This is an exhaustive when with no else, so adding a SubscriptionManagementDialogType value
     * needs a matching analytics type here or the code will not compile.
     */
    private fun SubscriptionManagementDialogType.toAnalyticType(): SubscriptionDialogAnalyticType {
        return when(this) {
            SubscriptionManagementDialogType.Cancel -> SubscriptionDialogAnalyticType.CancelDialog
            SubscriptionManagementDialogType.ChooseBilling -> SubscriptionDialogAnalyticType.ChooseBillingOnSubscribe
            SubscriptionManagementDialogType.CancelOnSubscribe -> SubscriptionDialogAnalyticType.CancelOnSubscribe
        }
    }

}
