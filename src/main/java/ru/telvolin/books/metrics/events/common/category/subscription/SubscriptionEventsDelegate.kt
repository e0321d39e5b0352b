/*
 * Turns subscription, purchase, billing, profile, offer and onboarding moments into analytics
 * events. Each override of SubscriptionAnalyticEvents builds one AnalyticEventBuilder and fills in
 * the category, action, label and action group, plus any content, context, value, filter and
 * product fields the event needs. It then hands the builder to send. Categories are fields built
 * once per instance, and the private extension functions at the end turn the public enum types
 * into labels, contexts, button locations and filter names. A successful subscription, and a
 * successful content purchase not paid with coins, also send a RevenueEventsBuilder after the
 * regular event. The class keeps no mutable state, so its methods can be called in any order.
 */
package ru.telvolin.books.metrics.events.common.category.subscription

import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.pay.roadmap.PayRoadmapContentData
import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.actionGroup
import ru.telvolin.books.metrics.events.common.buttonLocation
import ru.telvolin.books.metrics.events.common.eventAction
import ru.telvolin.books.metrics.events.common.eventCategory
import ru.telvolin.books.metrics.events.common.eventContent
import ru.telvolin.books.metrics.events.common.eventContext
import ru.telvolin.books.metrics.events.common.eventLabel
import ru.telvolin.books.metrics.events.common.eventValue
import ru.telvolin.books.metrics.events.common.filterName
import ru.telvolin.books.metrics.events.common.paymentType
import ru.telvolin.books.metrics.events.common.productCatalog
import ru.telvolin.books.metrics.events.common.productId
import ru.telvolin.books.metrics.events.common.productName
import ru.telvolin.books.metrics.events.common.category.pokupka
import ru.telvolin.books.metrics.events.common.category.subscription.constants.CustomEventLabel
import ru.telvolin.books.metrics.events.common.category.subscription.constants.ListEventValue
import ru.telvolin.books.metrics.events.common.category.subscription.constants.OfferNameAnalyticInfo
import ru.telvolin.books.metrics.events.common.category.subscription.constants.OffersListEventValue
import ru.telvolin.books.metrics.events.common.category.subscription.constants.SubscriptionButtonLocation
import ru.telvolin.books.metrics.events.common.category.subscription.constants.SubscriptionComplexEventContent
import ru.telvolin.books.metrics.events.common.category.subscription.constants.SubscriptionEventContent
import ru.telvolin.books.metrics.events.common.category.subscription.constants.SubscriptionEventContext
import ru.telvolin.books.metrics.events.common.category.subscription.constants.SubscriptionEventLabel
import ru.telvolin.books.metrics.events.common.category.subscription.constants.SubscriptionFilterName
import ru.telvolin.books.metrics.events.common.category.subscription.constants.SubscriptionsPaymentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.toEventLabel
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyContentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyFromPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyPaymentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.BuyTypeButton
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.ChangeBilling
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.ModalAnalyticType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.OfferAnalyticPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscribeButtonAnalyticPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscribeFromPlace
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionBannerCardType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionButtonAnalyticType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionDialogAnalyticType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionEventState
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionPaymentType
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.SubscriptionsOnBoardingAnalyticPlace
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.ButtonLocation
import ru.telvolin.books.metrics.events.common.constants.CommonEventAction
import ru.telvolin.books.metrics.events.common.constants.EventCategoryImpl
import ru.telvolin.books.metrics.events.common.constants.EventLabel
import ru.telvolin.books.metrics.events.common.constants.FilterName
import ru.telvolin.books.metrics.events.common.constants.StringEventValue
import ru.telvolin.books.metrics.events.common.constants.toEventContent
import ru.telvolin.books.metrics.events.common.constants.toEventContext
import ru.telvolin.books.metrics.events.common.constants.toEventValue
import ru.telvolin.books.metrics.events.common.constants.toProductCatalog
import ru.telvolin.books.metrics.events.common.constants.toProductId
import ru.telvolin.books.metrics.events.common.constants.toProductName
import ru.telvolin.books.metrics.utils.RevenueEventsBuilder

/**
 * The class body never reads agents. The property is declared only to satisfy the overridden
 * member of SubscriptionAnalyticEvents.
 */
class SubscriptionEventsDelegate(
    override val agents: List<AnalyticAgent>,
) : SubscriptionAnalyticEvents {

    /**
     * Each category is created once per delegate and reused by every method that reports under it.
     * The string passed in is the category name that goes out, so editing one changes what every
     * method using that field reports. pokupka is not declared here: it is imported from the
     * category package and shared by the purchase and unsubscribe outcomes.
     */
    private val profil = EventCategoryImpl("profil")
    private val podpiska = EventCategoryImpl("podpiska")
    private val clientoffer = EventCategoryImpl("client_offer")
    private val upravleniePodpiskoy = EventCategoryImpl("upravlenie_podpiskoy")
    private val banner = EventCategoryImpl("banner")
    private val oplata = EventCategoryImpl("oplata")
    private val vKonceFragmenta = EventCategoryImpl("v_konce_fragmenta")
    private val modal = EventCategoryImpl("modal")
    private val vyborSposobaOplati = EventCategoryImpl("vybor_sposoba_oplati")
    private val otmenitPodpisku = EventCategoryImpl("otmenit_podpisku")
    private val otmenitPodpiskuSeichas = EventCategoryImpl("otmenit_podpisku_seichas")
    private val welcomeBanner = EventCategoryImpl("welcome_banner")
    private val priorityOffer = EventCategoryImpl("priority_offer")
    private val poluchitKnigu = EventCategoryImpl("poluchit_knigu")
    private val onboarding = EventCategoryImpl("onboarding")
    /**
     * Used only by testSubscribeEvent.
     */
    private val test = EventCategoryImpl("test")

    /**
     * Subscribe tap in the podpiska category. The label comes from the state, the value is the
     * price and the content is the plain subscription name. The price goes through Float.toString,
     * so 299f arrives as "299.0" and 149.5f as "149.5".
     */
    override fun subscribeClick(
        subscriptionName: String,
        subscriptionPrice: Float,
        subscriptionState: SubscriptionEventState
    ) {
        send(
            AnalyticEventBuilder()
                .eventCategory(podpiska)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(
                    when (subscriptionState) {
                        // The when has no else branch. A new SubscriptionEventState constant will
                        // stop compilation here until it is given a label. The label that
                        // RESUBSCRIBE produces is also the one the VosobnovitPodpisku button type
                        // produces in the mapping below.
                        SubscriptionEventState.SUBSCRIBE -> SubscriptionEventLabel.Podpisatsya
                        SubscriptionEventState.RESUBSCRIBE -> SubscriptionEventLabel.Vozobnovit
                        SubscriptionEventState.REPEAT -> SubscriptionEventLabel.Povtorit
                    }
                )
                .eventValue(subscriptionPrice.toString().toEventValue())
                .eventContent(subscriptionName.toEventContent())
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Subscribe tap on the priority offer. The content is SubscriptionComplexEventContent built
     * from the name and the trial flag, not the plain name. The product fields describe the media
     * item on screen rather than the subscription, and the filter name comes from toFilterName, so
     * a COMICS item with the MANGA subtype reports Manga.
     */
    override fun subscribeOnPriorityClick(
        content: MediaContent,
        subscriptionName: String,
        price: Float,
        isTrial: Boolean
    ) {
        send(
            AnalyticEventBuilder()
                .eventCategory(priorityOffer)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(SubscriptionEventLabel.Podpisatsya)
                .eventValue(price.toString().toEventValue())
                .eventContent(
                    SubscriptionComplexEventContent(
                        subscriptionName,
                        isTrial
                    )
                )
                .filterName(content.contentType.toFilterName())
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Carries the same subscription payload as the priority tap, but under clientoffer. Both
     * eventContext and buttonLocation are derived from clickPlace. The two are sent together
     * because several places share one context value, and only the button location tells those
     * places apart.
     */
    override fun subscribeOnChooseSubscriptionScreenClick(
        content: MediaContent,
        subscriptionName: String,
        subscriptionPrice: Float,
        isTrial: Boolean,
        clickPlace: OfferAnalyticPlace
    ) {
        send(
            AnalyticEventBuilder()
                .eventCategory(clientoffer)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(SubscriptionEventLabel.Podpisatsya)
                .eventValue(subscriptionPrice.toString().toEventValue())
                .eventContent(
                    SubscriptionComplexEventContent(
                        subscriptionName,
                        isTrial
                    )
                )
                .productCatalog(content.catalogId.toProductCatalog())
                .eventContext(clickPlace.toEventContext())
                .buttonLocation(clickPlace.toButtonLocation())
                .filterName(content.contentType.toFilterName())
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Banner tap that carries only the category, action, label and group. No product or price is
     * attached.
     */
    override fun onPremiumBannerClick() {
        send(
            AnalyticEventBuilder()
                .eventCategory(banner)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(SubscriptionEventLabel.Podkluchit)
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Coin tap on the offer screen. The value is the fixed string "1" whatever the item, and the
     * content is Monety. onGetByCoinsClickInPriority sends the same label, content and value under
     * priorityOffer, but without context or button location.
     */
    override fun buyByCoinClick(content: MediaContent, clickPlace: OfferAnalyticPlace) {
        send(
            AnalyticEventBuilder()
                .eventCategory(clientoffer)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(SubscriptionEventLabel.PoluchitZaMonetu)
                .eventContent(SubscriptionEventContent.Monety)
                .eventValue(StringEventValue("1"))
                .eventContext(clickPlace.toEventContext())
                .buttonLocation(clickPlace.toButtonLocation())
                .filterName(content.contentType.toFilterName())
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .actionGroup(ActionGroup.Interactions)
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Outcome of a subscription attempt, reported under pokupka with the Conversions group. On
     * success it makes two sends, the event and then a revenue record. On failure it makes one
     * send.
     */
    override fun onSubscribe(
        isSuccess: Boolean,
        subscribeFromPlace: SubscribeFromPlace,
        subscriptionPrice: Float,
        subscriptionId: Int,
        subscriptionName: String,
        subscriptionPaymentType: SubscriptionPaymentType?
    ) {
        // Confirmed or Rejected is the only thing that tells success from failure in the event
        // itself; the label stays Podpiska in both cases.
        val action = if (isSuccess) CommonEventAction.Confirmed else CommonEventAction.Rejected
        // The place where the user started subscribing becomes eventContent. Every
        // SubscribeFromPlace constant is listed, so a new constant must be mapped here before the
        // code compiles.
        val place = when (subscribeFromPlace) {
            SubscribeFromPlace.Card -> SubscriptionEventContent.Kartochka
            SubscribeFromPlace.ReadFragment -> SubscriptionEventContent.OznakomitelnyiFragment
            SubscribeFromPlace.SubscriptionsScreen -> SubscriptionEventContent.RazdelPodpiski
            SubscribeFromPlace.FeedBanner -> SubscriptionEventContent.Banner
            SubscribeFromPlace.ParallelReading -> SubscriptionEventContent.ParallelnoeChtenie
        }
        // The payment type is nullable, and the else branch catches null along with any constant
        // not listed. In those cases null is passed on to paymentType.
        val paymentType = when (subscriptionPaymentType) {
            SubscriptionPaymentType.Card -> SubscriptionsPaymentType.BankovskayaKarta
            SubscriptionPaymentType.Account -> SubscriptionsPaymentType.LicevoiShcet
            else -> null
        }
        // The value is attached only on success. A rejected attempt at 299f goes out with no
        // eventValue, while a confirmed one carries "299.0". The product id is the numeric
        // subscriptionId.
        send(
            AnalyticEventBuilder()
                .eventCategory(pokupka)
                .eventAction(action)
                .eventLabel(SubscriptionEventLabel.Podpiska)
                .apply { if (isSuccess) eventValue(subscriptionPrice.toString().toEventValue()) }
                .eventContent(place)
                .productName(subscriptionName.toProductName())
                .productId(subscriptionId.toProductId())
                .actionGroup(ActionGroup.Conversions)
                .paymentType(paymentType)
        )

        // The revenue record is keyed by subscriptionName rather than subscriptionId. This differs
        // from the content purchase, which keys revenue by the content id, so reports must not
        // expect one key format for both.
        if (isSuccess) {
            send(
                RevenueEventsBuilder(subscriptionPrice)
                    .setProductId(subscriptionName)
            )
        }
    }

    /**
     * Outcome of a single-item purchase under pokupka. Where the purchase started becomes
     * eventContent, and what kind of item it was becomes eventContext. The tap events below do it
     * differently: they put the item kind in filterName via toFilterName.
     */
    override fun onBuyContent(
        payAnalyticData: PayRoadmapContentData,
        isSuccess: Boolean,
        buyFromPlace: BuyFromPlace,
        buyContentType: BuyContentType,
        price: Float,
        buyPaymentType: BuyPaymentType?
    ) {
        // As in onSubscribe, the action is the only success marker; the label Proizvedenie is the
        // same for both outcomes.
        val action = if (isSuccess) CommonEventAction.Confirmed else CommonEventAction.Rejected
        // PromoCodeRoadmap is a place that only purchases have. Both place enums map Card,
        // ReadFragment and ParallelReading to the same content values.
        val place = when (buyFromPlace) {
            BuyFromPlace.Card -> SubscriptionEventContent.Kartochka
            BuyFromPlace.ReadFragment -> SubscriptionEventContent.OznakomitelnyiFragment
            BuyFromPlace.ParallelReading -> SubscriptionEventContent.ParallelnoeChtenie
            BuyFromPlace.PromoCodeRoadmap -> SubscriptionEventContent.Promokod
        }

        // BuyContentType arrives already split into Manga, Webtoon and Comics, so there is no
        // comics subtype check like the one in toFilterName. The when is exhaustive with no else
        // branch.
        val contentType = when (buyContentType) {
            BuyContentType.Book -> SubscriptionEventContext.Kniga
            BuyContentType.Press -> SubscriptionEventContext.Pressa
            BuyContentType.Audio -> SubscriptionEventContext.Audio
            BuyContentType.School -> SubscriptionEventContext.Uchebnik
            BuyContentType.Manga -> SubscriptionEventContext.Manga
            BuyContentType.Webtoon -> SubscriptionEventContext.Webtoon
            BuyContentType.Comics -> SubscriptionEventContext.Comics
            BuyContentType.Podcast -> SubscriptionEventContext.Podcast
            BuyContentType.VypuskPodkasta -> SubscriptionEventContext.VypuskPodkasta
            BuyContentType.Summary -> SubscriptionEventContext.Summary
        }

        // Unlike the subscription mapping, Coins is a valid choice here and maps to Monety. Null,
        // or any constant not listed, becomes null.
        val paymentType = when (buyPaymentType) {
            BuyPaymentType.Card -> SubscriptionsPaymentType.BankovskayaKarta
            BuyPaymentType.Account -> SubscriptionsPaymentType.LicevoiShcet
            BuyPaymentType.Coins -> SubscriptionsPaymentType.Monety
            else -> null
        }

        // The value is attached only when isSuccess is true, and the product name, id and catalog
        // all come from payAnalyticData.
        send(
            AnalyticEventBuilder()
                .eventCategory(pokupka)
                .eventAction(action)
                .eventLabel(SubscriptionEventLabel.Proizvedenie)
                .apply { if (isSuccess) eventValue(price.toString().toEventValue()) }
                .eventContent(place)
                .eventContext(contentType)
                .productName(payAnalyticData.title.toProductName())
                .productId(payAnalyticData.id.toProductId())
                .actionGroup(ActionGroup.Conversions)
                .paymentType(paymentType)
                .productCatalog(payAnalyticData.catalogId.toProductCatalog())
        )

        // Purchases paid with coins bring no revenue
        if (isSuccess && buyPaymentType != BuyPaymentType.Coins) {
            // Revenue uses the price as given, with the toString form of payAnalyticData.id as the
            // product id. A null buyPaymentType is not equal to Coins, so a successful purchase
            // with no known payment type still records revenue.
            send(
                RevenueEventsBuilder(price)
                    .setProductId(payAnalyticData.id.toString())
            )
        }
    }

    /**
     * Unsubscribe outcome under pokupka. Even a confirmed cancellation goes in NonInteractions
     * rather than Conversions, and it carries no value, no content and no revenue record.
     */
    override fun onUnSubscribe(isSuccess: Boolean, subscriptionId: Int, subscriptionName: String) {
        val action = if (isSuccess) CommonEventAction.Confirmed else CommonEventAction.Rejected
        send(
            AnalyticEventBuilder()
                .eventCategory(pokupka)
                .eventAction(action)
                .eventLabel(SubscriptionEventLabel.OtmenaPodpiski)
                .productName(subscriptionName.toProductName())
                .productId(subscriptionId.toProductId())
                .actionGroup(ActionGroup.NonInteractions)
        )
    }

    /**
     * Repeat-charge tap. The product id comes from subscriptionsId and the value is the price in
     * Float.toString form.
     */
    override fun onRepeatPayClick(subscriptionName: String, subscriptionPrice: Float, subscriptionsId: Int) {
        send(
            AnalyticEventBuilder()
                .eventCategory(podpiska)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(SubscriptionEventLabel.PovtornoeSpisanie)
                .productName(subscriptionName.toProductName())
                .productId(subscriptionsId.toProductId())
                .eventValue(subscriptionPrice.toString().toEventValue())
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Of the oplata button taps, this is the only one that includes a product id, which is taken
     * from the subscription id.
     */
    override fun onChangeBillingClick(subscriptionsId: Int) {
        send(
            AnalyticEventBuilder()
                .eventCategory(oplata)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(SubscriptionEventLabel.SmenitSposobOplati)
                .actionGroup(ActionGroup.Interactions)
                .productId(subscriptionsId.toProductId())
        )
    }

    /**
     * Tap on the account option in the payment-method flow. Like the card and cancel taps below,
     * it sends no product data or value.
     */
    override fun onChangeBillingAccountMtsClick() {
        send(
            AnalyticEventBuilder()
                .eventCategory(oplata)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(SubscriptionEventLabel.LicevoySchetMts)
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Tap on the option to add or change a card, under oplata.
     */
    override fun onChangeBillingCardClick() {
        send(
            AnalyticEventBuilder()
                .eventCategory(oplata)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(SubscriptionEventLabel.DobavitIzmenitKartu)
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Tap that leaves the payment-method change, under oplata with the Otmena label.
     */
    override fun onCancelChangeBillingClick() {
        send(
            AnalyticEventBuilder()
                .eventCategory(oplata)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(SubscriptionEventLabel.Otmena)
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Result of a payment-method change. The chosen method goes to eventContent and isSuccess
     * decides the action. The label Izmenenie and the NonInteractions group are the same for both
     * results.
     */
    override fun onChangeBilling(isSuccess: Boolean, billing: ChangeBilling) {
        val action = if (isSuccess) CommonEventAction.Confirmed else CommonEventAction.Rejected
        // ChangeBilling.Card maps to Karta and the account option maps to LicevoySchet. The when
        // is exhaustive, so a new billing kind must be added here.
        val place = when (billing) {
            ChangeBilling.Card -> SubscriptionEventContent.Karta
            ChangeBilling.AccountMts -> SubscriptionEventContent.LicevoySchet
        }
        send(
            AnalyticEventBuilder()
                .eventCategory(oplata)
                .actionGroup(ActionGroup.NonInteractions)
                .eventLabel(SubscriptionEventLabel.Izmenenie)
                .eventAction(action)
                .eventContent(place)
        )
    }

    /**
     * Tap to buy with money on the offer screen, with content Ppd. Context and button location
     * come from clickPlace. onGetByMoneyClickInPriority sends the same label, value and content
     * under priorityOffer, but without context or location.
     */
    override fun onBuyContentClick(content: MediaContent, clickPlace: OfferAnalyticPlace, price: Float) {
        send(
            AnalyticEventBuilder()
                .eventCategory(clientoffer)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(SubscriptionEventLabel.Kupit)
                .eventValue(
                    price.toString().toEventValue()
                )
                .eventContent(SubscriptionEventContent.Ppd)
                .eventContext(clickPlace.toEventContext())
                .buttonLocation(clickPlace.toButtonLocation())
                .filterName(content.contentType.toFilterName())
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Tap on a button at the end of a fragment. The context is fixed to CtaPolnyiDostup and the
     * product fields describe the fragment's content.
     */
    override fun onFragmentEndButtonClick(
        buttonText: String,
        buyTypeButton: BuyTypeButton,
        price: Float?,
        content: MediaContent
    ) {
        send(
            AnalyticEventBuilder()
                .eventCategory(vKonceFragmenta)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(
                    when (buyTypeButton) {
                        // Only a money purchase gets a fixed label. For NotBuy, the on-screen
                        // buttonText itself becomes the label through CustomEventLabel, so
                        // renaming that button in the UI changes the reported label.
                        BuyTypeButton.PurchaseForMoney -> SubscriptionEventLabel.KupitZaRubli
                        // Because this text is free-form, two different NotBuy buttons are told
                        // apart only by their wording.
                        BuyTypeButton.NotBuy -> CustomEventLabel(buttonText)
                    }
                )
                .apply { if (price != null) this.eventValue(price.toString().toEventValue()) }
                .eventContext(SubscriptionEventContext.CtaPolnyiDostup)
                .filterName(content.contentType.toFilterName())
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Promo-code tap on the offer screen. It sends product name, id and catalog, but no filter
     * name, value or content.
     */
    override fun onPromoCodeButtonClick(content: MediaContent) {
        send(
            AnalyticEventBuilder()
                .eventCategory(clientoffer)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(
                    SubscriptionEventLabel.PrimenitPromoCode
                )
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Shows the subscription card in the profile. The status name is sent as free text in
     * eventContext, and the content combines the name with the trial flag.
     */
    override fun onSubscriptionCardShow(subName: String, isTrial: Boolean, statusName: String) {
        send(
            AnalyticEventBuilder()
                .eventCategory(profil)
                .eventAction(CommonEventAction.Show)
                .actionGroup(ActionGroup.NonInteractions)
                .eventLabel(SubscriptionEventLabel.Podpiska)
                .eventContent(SubscriptionComplexEventContent(subName, isTrial))
                .eventContext(statusName.toEventContext())
        )
    }

    /**
     * The show event and the tap event below share toEventLabel, so Trial reports
     * PodkluchitBesplatno and Regular reports PudkluchitPodpisku in both.
     */
    override fun onSubscriptionBannerCardShow(type: SubscriptionBannerCardType) {
        send(
            AnalyticEventBuilder()
                .eventCategory(profil)
                .eventAction(CommonEventAction.Show)
                .eventLabel(type.toEventLabel())
                .actionGroup(ActionGroup.NonInteractions)
        )
    }

    /**
     * Differs from the show event only in the ButtonTap action and the Interactions group.
     */
    override fun onSubscriptionBannerButtonClick(type: SubscriptionBannerCardType) {
        send(
            AnalyticEventBuilder()
                .eventCategory(profil)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(type.toEventLabel())
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * The label depends on the freeze flag: true gives UVasZamorozheni and false gives
     * VamDostupno. The count goes out as its decimal text, so 5 becomes "5". A count of 0 is still
     * sent, as "0".
     */
    override fun onShowPaidBooks(count: Int, isFreeze: Boolean) {
        send(
            AnalyticEventBuilder()
                .eventCategory(profil)
                .eventAction(CommonEventAction.Show)
                .eventLabel(isFreeze.toPaidBooksSubscriptionEventLabel())
                .eventValue(count.toString().toEventValue())
                .actionGroup(ActionGroup.NonInteractions)
        )
    }

    /**
     * Tap counterpart of onShowPaidBooks. It uses the same label rule and value.
     */
    override fun onPaidBooksClick(count: Int, isFreeze: Boolean) {
        send(
            AnalyticEventBuilder()
                .eventCategory(profil)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(isFreeze.toPaidBooksSubscriptionEventLabel())
                .eventValue(count.toString().toEventValue())
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Button shown in the profile. The label comes from the SubscriptionButtonAnalyticType mapping
     * near the end of the class.
     */
    override fun onSubscriptionButtonOnProfileShow(buttonType: SubscriptionButtonAnalyticType) {
        send(
            AnalyticEventBuilder()
                .eventCategory(profil)
                .eventAction(CommonEventAction.Show)
                .eventLabel(buttonType.toEventLabel())
                .actionGroup(ActionGroup.NonInteractions)
        )
    }

    /**
     * Tap counterpart of the profile button show, using the same label mapping.
     */
    override fun onSubscriptionButtonClick(buttonType: SubscriptionButtonAnalyticType) {
        send(
            AnalyticEventBuilder()
                .eventCategory(profil)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(buttonType.toEventLabel())
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Opening of the subscription management screen. Every argument is nullable, and each one only
     * adds its field when it is present.
     */
    override fun onOpenSubscriptionManagement(subscriptionName: String?, statusName: String?, isTrial: Boolean?) {
        send(
            AnalyticEventBuilder()
                .eventCategory(upravleniePodpiskoy)
                .eventAction(CommonEventAction.Show)
                .eventLabel(SubscriptionEventLabel.UpravleniePodpiskoy)
                .apply {
                    // Content needs both the name and the trial flag. A name with a null isTrial
                    // sends no content at all, rather than a partial one.
                    if (subscriptionName != null && isTrial != null) {
                        eventContent(SubscriptionComplexEventContent(subscriptionName, isTrial))
                    }
                }
                .apply {
                    // The status is attached on its own, so it can be sent even when the content
                    // was left out.
                    if (statusName != null) {
                        eventContext(statusName.toEventContext())
                    }
                }
                .actionGroup(ActionGroup.NonInteractions)
        )
    }

    /**
     * Button shown on the management screen. It uses the same label mapping as the profile button
     * events.
     */
    override fun onSubscriptionButtonOnSubscriptionManagementShow(buttonType: SubscriptionButtonAnalyticType) {
        send(
            AnalyticEventBuilder()
                .eventCategory(upravleniePodpiskoy)
                .eventAction(CommonEventAction.Show)
                .actionGroup(ActionGroup.NonInteractions)
                .eventLabel(buttonType.toEventLabel())
        )
    }

    /**
     * Tap counterpart of onSubscriptionButtonOnSubscriptionManagementShow.
     */
    override fun onSubscriptionButtonOnSubscriptionManagementClick(buttonType: SubscriptionButtonAnalyticType) {
        send(
            AnalyticEventBuilder()
                .eventCategory(upravleniePodpiskoy)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(buttonType.toEventLabel())
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Tap on the management screen that also sends the combined name-and-trial content. The other
     * management taps send no content.
     */
    override fun onSubscribeOrUnsubscribeClick(
        buttonType: SubscriptionButtonAnalyticType,
        subName: String,
        isTrial: Boolean
    ) {
        send(
            AnalyticEventBuilder()
                .eventCategory(upravleniePodpiskoy)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(buttonType.toEventLabel())
                .eventContent(SubscriptionComplexEventContent(subName, isTrial))
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Dialog shown under the modal category. The label comes from the dialog type: CancelDialog
     * reports OtmenitPodpisku, CancelOnSubscribe reports OtmenitPodpiskuSeichas and
     * ChooseBillingOnSubscribe reports VyborSposobaOplati.
     */
    override fun onShowDialog(dialogType: SubscriptionDialogAnalyticType, subName: String, isTrial: Boolean) {
        send(
            AnalyticEventBuilder()
                .eventCategory(modal)
                .eventAction(CommonEventAction.Show)
                .eventLabel(dialogType.toEventLabel())
                .eventContent(SubscriptionComplexEventContent(subName, isTrial))
                .actionGroup(ActionGroup.NonInteractions)
        )
    }

    /**
     * The category is always vyborSposobaOplati, and the label is the raw button text turned into
     * a label by the imported String extension.
     */
    override fun onButtonClickOnChooseBillingDialog(buttonText: String) {
        send(
            AnalyticEventBuilder()
                .eventCategory(vyborSposobaOplati)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(buttonText.toEventLabel())
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Unlike onShowDialog, the dialog type chooses the category here, not the label. The label is
     * the pressed button's text.
     */
    override fun onButtonClickOnCancelOnSubscribeDialog(
        buttonText: String,
        dialogType: SubscriptionDialogAnalyticType
    ) {
        send(
            AnalyticEventBuilder()
                .eventCategory(dialogType.toEventCategory())
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(buttonText.toEventLabel())
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Show event for the welcome banner, with the fixed Premium label.
     */
    override fun onPremiumBannerShowed() {
        send(
            AnalyticEventBuilder()
                .eventCategory(welcomeBanner)
                .eventAction(CommonEventAction.Show)
                .eventLabel(SubscriptionEventLabel.Premium)
                .actionGroup(ActionGroup.NonInteractions)
        )
    }

    /**
     * Tap on the welcome banner. The label is the button text, so each button is reported by its
     * wording.
     */
    override fun onButtonClickOnPremiumBanner(buttonText: String) {
        send(
            AnalyticEventBuilder()
                .eventCategory(welcomeBanner)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(buttonText.toEventLabel())
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Shows the offer screen. The value holds the offered options wrapped in OffersListEventValue
     * rather than a price. An empty offers list is still wrapped and sent.
     */
    override fun onClientOfferScreenShowed(
        content: MediaContent,
        offers: List<OfferNameAnalyticInfo>,
        offerPlace: OfferAnalyticPlace
    ) {
        send(
            AnalyticEventBuilder()
                .eventCategory(clientoffer)
                .eventLabel(SubscriptionEventLabel.ClientOffer)
                .eventAction(CommonEventAction.Show)
                .actionGroup(ActionGroup.NonInteractions)
                .eventValue(
                    OffersListEventValue(offers)
                )
                .eventContext(offerPlace.toEventContext())
                .buttonLocation(offerPlace.toButtonLocation())
                .filterName(content.contentType.toFilterName())
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Shows a purchase modal. The label comes from the modal type and the value holds the button
     * captions.
     */
    override fun onBuyModalShowed(content: MediaContent, modalType: ModalAnalyticType, buttonList: List<String>) {
        val buttonListWithoutRuble = buttonList.map { it.replace(" \u20BD", "") }
        send(
            AnalyticEventBuilder()
                .eventCategory(modal)
                .eventAction(CommonEventAction.Show)
                .eventLabel(modalType.toEventLabel())
                .filterName(content.contentType.toFilterName())
                .actionGroup(ActionGroup.NonInteractions)
                .productName(content.title.toProductName())
                .productCatalog(content.catalogId.toProductCatalog())
                .productId(content.id.toProductId())
                .eventValue(
                    ListEventValue(buttonListWithoutRuble)
                )
        )
    }

    /**
     * Shows the priority offer, with the PriorityOffer label and the item's filter and product
     * fields.
     */
    override fun onPriorityOfferShowed(content: MediaContent) {
        send(
            AnalyticEventBuilder()
                .eventCategory(priorityOffer)
                .eventAction(CommonEventAction.Show)
                .eventLabel(SubscriptionEventLabel.PriorityOffer)
                .filterName(content.contentType.toFilterName())
                .actionGroup(ActionGroup.NonInteractions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Coin tap inside the priority offer. The value is the fixed "1" and the content is Monety,
     * the same as buyByCoinClick.
     */
    override fun onGetByCoinsClickInPriority(content: MediaContent) {
        send(
            AnalyticEventBuilder()
                .eventCategory(priorityOffer)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(SubscriptionEventLabel.PoluchitZaMonetu)
                .eventValue(StringEventValue("1"))
                .eventContent(SubscriptionEventContent.Monety)
                .filterName(content.contentType.toFilterName())
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Money tap inside the priority offer. The value is the price in Float.toString form and the
     * content is Ppd.
     */
    override fun onGetByMoneyClickInPriority(content: MediaContent, price: Float) {
        send(
            AnalyticEventBuilder()
                .eventCategory(priorityOffer)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(SubscriptionEventLabel.Kupit)
                .eventValue(price.toString().toEventValue())
                .eventContent(SubscriptionEventContent.Ppd)
                .filterName(content.contentType.toFilterName())
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productId(content.id.toProductId())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Button tap in the dialog for getting an item with coins. The label is the button text and
     * the context is fixed to PoluchitKnigu.
     */
    override fun onModalButtonClickInGetByCoinsDialog(content: MediaContent, buttonText: String) {
        send(
            AnalyticEventBuilder()
                .eventCategory(poluchitKnigu)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(buttonText.toEventLabel())
                .eventContext(SubscriptionEventContext.PoluchitKnigu)
                .filterName(content.contentType.toFilterName())
                .productId(content.id.toProductId())
                .actionGroup(ActionGroup.Interactions)
                .productName(content.title.toProductName())
                .productCatalog(content.catalogId.toProductCatalog())
        )
    }

    /**
     * Shows onboarding reels. The reel number goes out as text in eventContent, so 2 becomes "2".
     * The place maps to a context through the onboarding mapping at the end of the class.
     */
    override fun onRealsShowed(realsNumber: Int, place: SubscriptionsOnBoardingAnalyticPlace) {
        send(
            AnalyticEventBuilder()
                .eventCategory(onboarding)
                .eventAction(CommonEventAction.Show)
                .eventLabel(SubscriptionEventLabel.Reels)
                .eventContent(realsNumber.toString().toEventContent())
                .eventContext(place.toEventContext())
                .actionGroup(ActionGroup.NonInteractions)
        )
    }

    /**
     * Onboarding button tap with the Knopka label. It uses the same reel number and place fields
     * as onRealsShowed.
     */
    override fun onSubscriptionOnBoardingButtonClick(realsNumber: Int, place: SubscriptionsOnBoardingAnalyticPlace) {
        send(
            AnalyticEventBuilder()
                .eventCategory(onboarding)
                .eventAction(CommonEventAction.ButtonTap)
                .eventLabel(SubscriptionEventLabel.Knopka)
                .eventContent(realsNumber.toString().toEventContent())
                .eventContext(place.toEventContext())
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * Shows the onboarding tile, with the Plitka label and no reel number.
     */
    override fun onSubscriptionOnBoardingBannerShowed(place: SubscriptionsOnBoardingAnalyticPlace) {
        send(
            AnalyticEventBuilder()
                .eventCategory(onboarding)
                .eventAction(CommonEventAction.Show)
                .eventLabel(SubscriptionEventLabel.Plitka)
                .eventContext(place.toEventContext())
                .actionGroup(ActionGroup.NonInteractions)
        )
    }

    /**
     * Tap on the onboarding tile. It uses ElementTap rather than the ButtonTap action that every
     * other tap in this class uses.
     */
    override fun onSubscriptionOnBoardingBannerClick(place: SubscriptionsOnBoardingAnalyticPlace) {
        send(
            AnalyticEventBuilder()
                .eventCategory(onboarding)
                .eventAction(CommonEventAction.ElementTap)
                .eventLabel(SubscriptionEventLabel.Plitka)
                .eventContext(place.toEventContext())
                .actionGroup(ActionGroup.Interactions)
        )
    }

    /**
     * The only method that calls sendWithSinhronisedTimeStamp instead of send. The caller's
     * timestamp is passed along with the builder, and the action is CommonEventAction.Podpiska
     * rather than a show or tap.
     */
    override fun testSubscribeEvent(subscriptionName: String, isTrial: Boolean, timestamp: Long) {
        sendWithSinhronisedTimeStamp(
            AnalyticEventBuilder()
                .eventCategory(test)
                .eventAction(CommonEventAction.Podpiska)
                .eventLabel(SubscriptionEventLabel.Test)
                .eventContent(SubscriptionComplexEventContent(subscriptionName, isTrial))
                .actionGroup(ActionGroup.NonInteractions),
            timestamp
        )
    }

    /**
     * Shared by the banner card show and tap events. The when is exhaustive over both card types.
     */
    private fun SubscriptionBannerCardType.toEventLabel(): SubscriptionEventLabel {
        return when (this) {
            SubscriptionBannerCardType.Trial -> SubscriptionEventLabel.PodkluchitBesplatno
            SubscriptionBannerCardType.Regular -> SubscriptionEventLabel.PudkluchitPodpisku
        }
    }

    /**
     * Maps the freeze flag to one of two labels for both paid-book events: true gives
     * UVasZamorozheni, false gives VamDostupno.
     */
    private fun Boolean.toPaidBooksSubscriptionEventLabel(): SubscriptionEventLabel {
        return when (this) {
            true -> SubscriptionEventLabel.UVasZamorozheni
            false -> SubscriptionEventLabel.VamDostupno
        }
    }

    /**
     * Maps eight button types to labels, for the profile and management events. Several labels are
     * shared with other methods: Vozobnovit is also a subscribeClick label, SmenitSposobOplati is
     * also the billing tap's label, and Podpisatsya is also the subscribe taps' label.
     */
    private fun SubscriptionButtonAnalyticType.toEventLabel(): SubscriptionEventLabel {
        return when (this) {
            SubscriptionButtonAnalyticType.UpravleniePodpiskoy -> SubscriptionEventLabel.UpravleniePodpiskoy
            SubscriptionButtonAnalyticType.PovtoritOplatu -> SubscriptionEventLabel.PovtoritOplatu
            SubscriptionButtonAnalyticType.VosobnovitPodpisku -> SubscriptionEventLabel.Vozobnovit
            SubscriptionButtonAnalyticType.RasshiritPodpisku -> SubscriptionEventLabel.RasshitiPudpusku
            SubscriptionButtonAnalyticType.PrivyzatCartu -> SubscriptionEventLabel.PrivayzatCartu
            SubscriptionButtonAnalyticType.SmenitSposobOplati -> SubscriptionEventLabel.SmenitSposobOplati
            SubscriptionButtonAnalyticType.Podpisatisya -> SubscriptionEventLabel.Podpisatsya
            SubscriptionButtonAnalyticType.OtmenitPodpusku -> SubscriptionEventLabel.OtmenitPodpisku
        }
    }

    /**
     * Gives the label used when a dialog is shown. toEventCategory below gives the category used
     * when a button inside it is tapped.
     */
    private fun SubscriptionDialogAnalyticType.toEventLabel(): SubscriptionEventLabel {
        return when (this) {
            SubscriptionDialogAnalyticType.CancelDialog -> SubscriptionEventLabel.OtmenitPodpisku
            SubscriptionDialogAnalyticType.CancelOnSubscribe -> SubscriptionEventLabel.OtmenitPodpiskuSeichas
            SubscriptionDialogAnalyticType.ChooseBillingOnSubscribe -> SubscriptionEventLabel.VyborSposobaOplati
        }
    }

    /**
     * The two cancel dialog types return the shared category fields. ChooseBillingOnSubscribe
     * builds a new EventCategoryImpl on every call instead of using a field.
     */
    private fun SubscriptionDialogAnalyticType.toEventCategory(): EventCategoryImpl {
        return when (this) {
            SubscriptionDialogAnalyticType.CancelDialog -> otmenitPodpisku
            SubscriptionDialogAnalyticType.CancelOnSubscribe -> otmenitPodpiskuSeichas
            SubscriptionDialogAnalyticType.ChooseBillingOnSubscribe -> EventCategoryImpl("")
        }
    }

    /**
     * Reads only subscribeButtonPlace from the OfferAnalyticPlace. Every constant is listed with
     * no else branch, so a new place must be mapped here and in toButtonLocation.
     */
    private fun OfferAnalyticPlace.toEventContext(): SubscriptionEventContext {
        return when (this.subscribeButtonPlace) {
            SubscribeButtonAnalyticPlace.AllOffersFromPriority -> SubscriptionEventContext.Prioryti
            // MultiButtonFromMultiCard, GetFullAccessFromMultiCardDownloadDialog and MifDialog all
            // report Kartochka. Only the button location, which gives PoPodpiske,
            // SkachatPoluchitPolnyDostup and Mif, tells them apart.
            SubscribeButtonAnalyticPlace.MultiButtonFromMultiCard -> SubscriptionEventContext.Kartochka
            SubscribeButtonAnalyticPlace.SubscribeFromEndFragmentDialog -> SubscriptionEventContext.VKonceFragmenta
            SubscribeButtonAnalyticPlace.GetFullAccessFromFragment -> SubscriptionEventContext.Fragment
            SubscribeButtonAnalyticPlace.GetFullAccessFromParallelReading -> SubscriptionEventContext.ParallelnoeChtenie
            SubscribeButtonAnalyticPlace.GetFullAccessFromMultiCardDownloadDialog -> SubscriptionEventContext.Kartochka
            SubscribeButtonAnalyticPlace.MifDialog -> SubscriptionEventContext.Kartochka
        }
    }

    /**
     * Gives each of the seven places its own button location. That is why callers send this
     * together with the context, which merges three of the places.
     */
    private fun OfferAnalyticPlace.toButtonLocation(): ButtonLocation {
        return when (this.subscribeButtonPlace) {
            SubscribeButtonAnalyticPlace.AllOffersFromPriority -> SubscriptionButtonLocation.VseVariantiPriobreteniya
            SubscribeButtonAnalyticPlace.MultiButtonFromMultiCard -> SubscriptionButtonLocation.PoPodpiske
            SubscribeButtonAnalyticPlace.SubscribeFromEndFragmentDialog -> SubscriptionButtonLocation.OformitPodpisku
            SubscribeButtonAnalyticPlace.GetFullAccessFromFragment -> SubscriptionButtonLocation.PoluchitPolnyDostup
            SubscribeButtonAnalyticPlace.GetFullAccessFromParallelReading -> SubscriptionButtonLocation.PoluchitDostup
            SubscribeButtonAnalyticPlace.GetFullAccessFromMultiCardDownloadDialog ->
                SubscriptionButtonLocation.SkachatPoluchitPolnyDostup

            SubscribeButtonAnalyticPlace.MifDialog -> SubscriptionButtonLocation.Mif
        }
    }

    /**
     * Matches on ContentType subtypes with no else branch, so adding a subtype breaks compilation
     * here until it is mapped. The result feeds filterName in every event built from a
     * MediaContent.
     */
    private fun ContentType.toFilterName(): FilterName = when (this) {
        is ContentType.AUDIO -> SubscriptionFilterName.Audio
        is ContentType.BOOK -> SubscriptionFilterName.Knigi
        is ContentType.COMICS -> when (this.comicsSubType) {
            // Only COMICS looks one level deeper, at its comicsSubType, so manga and webtoon items
            // are reported apart from plain comics.
            ComicsSubType.MANGA -> SubscriptionFilterName.Manga
            ComicsSubType.WEBTOON -> SubscriptionFilterName.Webtoon
            ComicsSubType.COMICS -> SubscriptionFilterName.Comics
            // DEFAULT is reported the same as COMICS.
            ComicsSubType.DEFAULT -> SubscriptionFilterName.Comics
        }

        is ContentType.PODCAST -> SubscriptionFilterName.Podkast
        is ContentType.PRESS -> SubscriptionFilterName.Pressa
        is ContentType.SUMMARY -> SubscriptionFilterName.Summary
        is ContentType.PODCAST_EPISODE -> SubscriptionFilterName.VypuskPodkasta
    }

    /**
     * Declared to return the wider EventLabel type, though both branches return
     * SubscriptionEventLabel values. The result feeds the label of onBuyModalShowed.
     */
    private fun ModalAnalyticType.toEventLabel(): EventLabel {
        return when (this) {
            ModalAnalyticType.PoluchitKnigu -> SubscriptionEventLabel.PoluchitKnigu
            ModalAnalyticType.VKonceFragmenta -> SubscriptionEventLabel.VKonceFragmenta
        }
    }

    /**
     * Maps the three onboarding places to contexts for the reels, button and tile events. Feed
     * gives Lenta, ClientOffer gives ClientOffer, and SubscriptionManagement gives
     * UpravleniePodpiskami.
     */
    private fun SubscriptionsOnBoardingAnalyticPlace.toEventContext(): SubscriptionEventContext {
        return when (this) {
            SubscriptionsOnBoardingAnalyticPlace.Feed -> SubscriptionEventContext.Lenta
            SubscriptionsOnBoardingAnalyticPlace.ClientOffer -> SubscriptionEventContext.ClientOffer
            SubscriptionsOnBoardingAnalyticPlace.SubscriptionManagement ->
                SubscriptionEventContext.UpravleniePodpiskami
        }
    }
}
