/*
 * Wires the offer feature's objects for a dependency-injection container. It builds one coroutine
 * scope on the Default dispatcher with a SupervisorJob, constructs the promo code road map parts,
 * and collects seven controllers into an OfferControllerCreator. Most methods take one concrete
 * provider or producer and hand it back as a narrower action, event or observe interface, so code
 * that writes a stream and code that reads it depend on different types. The promo code road map
 * controller is wrapped in PromoCodeRoadMapMainController so that its create call runs as a
 * coroutine launched in the offer scope.
 */
package ru.telvolin.books.offer.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.PromoCodeLocation
import ru.telvolin.books.offer.OfferCoroutineScope
import ru.telvolin.books.offer.ppc.controllers.ClientOfferController
import ru.telvolin.books.offer.ppc.controllers.ClientOfferStateController
import ru.telvolin.books.offer.ppc.controllers.Controller
import ru.telvolin.books.offer.ppc.controllers.OfferControllerCreator
import ru.telvolin.books.offer.ppc.controllers.OfferUiStateController
import ru.telvolin.books.offer.ppc.controllers.PaymentController
import ru.telvolin.books.offer.ppc.controllers.RoadMapsController
import ru.telvolin.books.offer.ppc.controllers.SubscriptionOnBoardingDialogController
import ru.telvolin.books.offer.ppc.producers.OfferUiStateEventProducer
import ru.telvolin.books.offer.ppc.producers.OfferUiStateObserveProducer
import ru.telvolin.books.offer.ppc.producers.OfferUiStateProducer
import ru.telvolin.books.offer.ppc.producers.SubscriptionOnBoardingDialogEventProducer
import ru.telvolin.books.offer.ppc.producers.SubscriptionOnBoardingDialogObserveProducer
import ru.telvolin.books.offer.ppc.producers.SubscriptionOnBoardingDialogProducer
import ru.telvolin.books.offer.ppc.producers.roadmaps.PurchaseByCoinsRoadmapEventProducer
import ru.telvolin.books.offer.ppc.producers.roadmaps.PurchaseByCoinsRoadmapObserveProducer
import ru.telvolin.books.offer.ppc.producers.roadmaps.PurchaseByCoinsRoadmapProducer
import ru.telvolin.books.offer.ppc.producers.roadmaps.SubscriptionsRoadMapEventProducer
import ru.telvolin.books.offer.ppc.producers.roadmaps.SubscriptionsRoadMapObserveProducer
import ru.telvolin.books.offer.ppc.producers.roadmaps.SubscriptionsRoadMapProducer
import ru.telvolin.books.offer.ppc.providers.ClientOfferLifeCycleActionProvider
import ru.telvolin.books.offer.ppc.providers.ClientOfferLifeCycleObserveProvider
import ru.telvolin.books.offer.ppc.providers.ClientOfferLifeCycleProvider
import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsActionProvider
import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsObserveProvider
import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsProvider
import ru.telvolin.books.offer.ppc.providers.ClientOfferStateEventProvider
import ru.telvolin.books.offer.ppc.providers.ClientOfferStateObserveProvider
import ru.telvolin.books.offer.ppc.providers.ClientOfferStateProvider
import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferEventProvider
import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferObserveProvider
import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferProvider
import ru.telvolin.books.offer.ppc.providers.OfferUiStateEventProvider
import ru.telvolin.books.offer.ppc.providers.OfferUiStateObserveProvider
import ru.telvolin.books.offer.ppc.providers.OfferUiStateProvider
import ru.telvolin.books.offer.ppc.providers.SubscriptionOnBoardingDialogActionProvider
import ru.telvolin.books.offer.ppc.providers.SubscriptionOnBoardingDialogObserveProvider
import ru.telvolin.books.offer.ppc.providers.SubscriptionOnBoardingDialogProvider
import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseByCoinsRoadmapProvider
import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseCoinsRoadMapEventProvider
import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseCoinsRoadMapObserveProvider
import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapEventProvider
import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapObserveProvider
import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapProvider
import ru.telvolin.promocode.roadmap.PromoCodeRoadmap
import ru.telvolin.promocode.roadmap.ppc.PromoCodeEventProvider
import ru.telvolin.promocode.roadmap.ppc.PromoCodeObserveProvider
import ru.telvolin.promocode.roadmap.ppc.PromoCodeProvider
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapActionProvider
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapController
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapEventProducer
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapEventProvider
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProducer
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProvider
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProducer
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProvider

/**
 * Holds no state of its own. Every method either builds a new object or returns an argument under
 * another type, so the container decides how often each runs and whether instances are shared.
 */
internal class OfferModule {

    /**
     * The annotation fixes the method's name on the JVM, so any caller that reaches it by that
     * name must use this exact string.
     */
    @JvmName("provideOfferScope\$offer_release")
    internal fun provideOfferScope(): OfferCoroutineScope {
        // A new scope is built on every call. The SupervisorJob keeps one failed child coroutine
        // from cancelling the scope and its other children. Dispatchers.Default runs the work on
        // the shared background pool rather than the main thread.
        return OfferCoroutineScope(
            CoroutineScope(
                SupervisorJob() +
                    Dispatchers.Default
            )
        )
    }

    /**
     * Pairs the scope with the promo code controller. The wrapper's create then returns at once
     * and leaves the real work to a launched coroutine.
     */
    fun promoCodeRoadMapMainController(
        offerCoroutineScope: OfferCoroutineScope,
        promoCodeRoadMapController: PromoCodeRoadMapController
    ): PromoCodeRoadMapMainController =
        PromoCodeRoadMapMainController(
            offerCoroutineScope,
            promoCodeRoadMapController
        )

    /**
     * Takes every controller the offer screen uses as a separate argument, so adding a controller
     * means adding a parameter here and an entry in the list below.
     */
    fun provideOfferControllerCreator(
        clientOfferController: ClientOfferController,
        clientOfferStateController: ClientOfferStateController,
        paymentController: PaymentController,
        promoCodeRoadMapMainController: PromoCodeRoadMapMainController,
        subscriptionOnBoardingDialogController: SubscriptionOnBoardingDialogController,
        offerUiStateController: OfferUiStateController,
        roadMapsController: RoadMapsController
    ): OfferControllerCreator {
        // The list keeps the order written here. The promo code entry is the wrapper, not
        // PromoCodeRoadMapController itself, so the creator sees only its asynchronous create.
        return OfferControllerCreator(
            listOf<Controller>(
                clientOfferController,
                clientOfferStateController,
                paymentController,
                promoCodeRoadMapMainController,
                subscriptionOnBoardingDialogController,
                offerUiStateController,
                roadMapsController
            )
        )
    }

    /**
     * The location is not injected. It is fixed here, so every controller built by this method
     * reports PromoCodeLocation.ClientOffer.
     */
    fun promoCodeRoadMapController(
        promoCodeObserveProvider: PromoCodeObserveProvider,
        promoCodeRoadMapObserveProvider: PromoCodeRoadMapObserveProvider,
        promoCodeRoadMapEventProvider: PromoCodeRoadMapEventProvider,
        promoCodeRoadMapEventProducer: PromoCodeRoadMapEventProducer,
        coroutineScope: OfferCoroutineScope,
        promoCodeRoadmapFactory: PromoCodeRoadmap.Factory,
    ): PromoCodeRoadMapController {
        // Arguments are passed by position in the constructor's order, so reordering the
        // parameters of either side must be done in both places.
        return PromoCodeRoadMapController(
            promoCodeObserveProvider,
            promoCodeRoadMapObserveProvider,
            promoCodeRoadMapEventProvider,
            promoCodeRoadMapEventProducer,
            coroutineScope,
            promoCodeRoadmapFactory,
            PromoCodeLocation.ClientOffer
        )
    }

    /**
     * Each call constructs a fresh instance with no arguments. Sharing one instance between the
     * event, observe and action views below depends on the container passing the same object back
     * in.
     */
    fun providePromoCodeRoadMapProvider(): PromoCodeRoadMapProvider {
        return PromoCodeRoadMapProvider()
    }

    /**
     * Same as above: a new PromoCodeProvider per call. It is later exposed as both
     * PromoCodeEventProvider and PromoCodeObserveProvider.
     */
    fun providePromoCodeProvider(): PromoCodeProvider {
        return PromoCodeProvider()
    }

    /**
     * A new producer per call. It is exposed below as both the event and the observe producer for
     * the promo code road map.
     */
    fun providePromoCodeRoadMapProducer(): PromoCodeRoadMapProducer {
        return PromoCodeRoadMapProducer()
    }

    /**
     * Returns its argument unchanged. The action view and the observe view of the life cycle are
     * one object when the container passes the same provider to both methods.
     */
    fun provideClientOfferLifeCycleActionProvider(lifeCycleProvider: ClientOfferLifeCycleProvider): ClientOfferLifeCycleActionProvider {
        return lifeCycleProvider
    }

    /**
     * The observe side of the same life cycle provider, given only the reading interface.
     */
    fun provideClientOfferLifeCycleObserveProvider(lifeCycleProvider: ClientOfferLifeCycleProvider): ClientOfferLifeCycleObserveProvider {
        return lifeCycleProvider
    }

    /**
     * Screen parameters follow the same split: the action interface for code that sets them, the
     * observe interface for code that reads them.
     */
    fun provideClientOfferScreenParamsActionProvider(clientOfferScreenParamsProvider: ClientOfferScreenParamsProvider): ClientOfferScreenParamsActionProvider {
        return clientOfferScreenParamsProvider
    }

    fun provideClientOfferScreenParamsObserveProvider(clientOfferScreenParamsProvider: ClientOfferScreenParamsProvider): ClientOfferScreenParamsObserveProvider {
        return clientOfferScreenParamsProvider
    }

    /**
     * The state provider is split into an event view and an observe view, with no action view in
     * this module.
     */
    fun provideClientOfferStateEventProvider(clientOfferStateProvider: ClientOfferStateProvider): ClientOfferStateEventProvider {
        return clientOfferStateProvider
    }

    fun provideClientOfferStateObserveProvider(clientOfferStateProvider: ClientOfferStateProvider): ClientOfferStateObserveProvider {
        return clientOfferStateProvider
    }

    /**
     * The current client offer also gets only event and observe views.
     */
    fun provideCurrentClientOfferEventProvider(currentClientOfferProvider: CurrentClientOfferProvider): CurrentClientOfferEventProvider {
        return currentClientOfferProvider
    }

    fun provideCurrentClientOfferObserveProvider(currentClientOfferProvider: CurrentClientOfferProvider): CurrentClientOfferObserveProvider {
        return currentClientOfferProvider
    }

    /**
     * The UI state has both a producer and a provider. Each is split into event and observe views
     * by the four methods here.
     */
    fun provideOfferUiStateEventProducer(offerUiStateProducer: OfferUiStateProducer): OfferUiStateEventProducer {
        return offerUiStateProducer
    }

    fun provideOfferUiStateEventProvider(offerUiStateProvider: OfferUiStateProvider): OfferUiStateEventProvider {
        return offerUiStateProvider
    }

    fun provideOfferUiStateObserveProducer(offerUiStateProducer: OfferUiStateProducer): OfferUiStateObserveProducer {
        return offerUiStateProducer
    }

    fun provideOfferUiStateObserveProvider(offerUiStateProvider: OfferUiStateProvider): OfferUiStateObserveProvider {
        return offerUiStateProvider
    }

    /**
     * PromoCodeRoadMapProvider is exposed three ways: as the action provider here, and as the
     * event and observe providers further below.
     */
    fun providePromoCodeActionProvider(provider: PromoCodeRoadMapProvider): PromoCodeRoadMapActionProvider {
        return provider
    }

    fun providePromoCodeEventProvider(provider: PromoCodeProvider): PromoCodeEventProvider {
        return provider
    }

    fun providePromoCodeObserveProvider(provider: PromoCodeProvider): PromoCodeObserveProvider {
        return provider
    }

    /**
     * The road map producer's event view. It is one of the arguments promoCodeRoadMapController
     * takes.
     */
    fun providePromoCodeRoadMapEventProducer(promoCodeRoadMapProducer: PromoCodeRoadMapProducer): PromoCodeRoadMapEventProducer {
        return promoCodeRoadMapProducer
    }

    fun providePromoCodeRoadMapEventProvider(promoCodeRoadMapProvider: PromoCodeRoadMapProvider): PromoCodeRoadMapEventProvider {
        return promoCodeRoadMapProvider
    }

    /**
     * The observe view of the same producer. No method in this module consumes it.
     */
    fun providePromoCodeRoadMapObserveProducer(promoCodeRoadMapProducer: PromoCodeRoadMapProducer): PromoCodeRoadMapObserveProducer {
        return promoCodeRoadMapProducer
    }

    fun providePromoCodeRoadMapObserveProvider(promoCodeRoadMapProvider: PromoCodeRoadMapProvider): PromoCodeRoadMapObserveProvider {
        return promoCodeRoadMapProvider
    }

    /**
     * The purchase-by-coins producer is split into event and observe views the same way as the
     * other road maps.
     */
    fun providePurchaseByCoinsRoadmapEventProducer(purchaseByCoinsRoadmapProducer: PurchaseByCoinsRoadmapProducer): PurchaseByCoinsRoadmapEventProducer {
        return purchaseByCoinsRoadmapProducer
    }

    fun providePurchaseByCoinsRoadmapObserveProducer(purchaseByCoinsRoadmapProducer: PurchaseByCoinsRoadmapProducer): PurchaseByCoinsRoadmapObserveProducer {
        return purchaseByCoinsRoadmapProducer
    }

    /**
     * The provider type and the interfaces it is returned as have different names. The interfaces
     * are the PurchaseCoinsRoadMap ones, while the argument is PurchaseByCoinsRoadmapProvider.
     */
    fun providePurchaseCoinsRoadMapEventProvider(purchaseByCoinsRoadmapProvider: PurchaseByCoinsRoadmapProvider): PurchaseCoinsRoadMapEventProvider {
        return purchaseByCoinsRoadmapProvider
    }

    fun providePurchaseCoinsRoadMapObserveProvider(purchaseByCoinsRoadmapProvider: PurchaseByCoinsRoadmapProvider): PurchaseCoinsRoadMapObserveProvider {
        return purchaseByCoinsRoadmapProvider
    }

    /**
     * The onboarding dialog provider gives action and observe views, while its producer below
     * gives event and observe views.
     */
    fun provideSubscriptionOnBoardingDialogActionProvider(subscriptionOnBoardingDialogProvider: SubscriptionOnBoardingDialogProvider): SubscriptionOnBoardingDialogActionProvider {
        return subscriptionOnBoardingDialogProvider
    }

    fun provideSubscriptionOnBoardingDialogEventProducer(subscriptionOnBoardingDialogProducer: SubscriptionOnBoardingDialogProducer): SubscriptionOnBoardingDialogEventProducer {
        return subscriptionOnBoardingDialogProducer
    }

    fun provideSubscriptionOnBoardingDialogObserveProducer(subscriptionOnBoardingDialogProducer: SubscriptionOnBoardingDialogProducer): SubscriptionOnBoardingDialogObserveProducer {
        return subscriptionOnBoardingDialogProducer
    }

    fun provideSubscriptionOnBoardingDialogObserveProvider(subscriptionOnBoardingDialogProvider: SubscriptionOnBoardingDialogProvider): SubscriptionOnBoardingDialogObserveProvider {
        return subscriptionOnBoardingDialogProvider
    }

    /**
     * The subscriptions road map uses a producer and a provider, each with event and observe
     * views, through the last four methods.
     */
    fun provideSubscriptionsRoadMapEventProducer(subscriptionsRoadMapProducer: SubscriptionsRoadMapProducer): SubscriptionsRoadMapEventProducer {
        return subscriptionsRoadMapProducer
    }

    fun provideSubscriptionsRoadMapEventProvider(subscriptionRoadMapProvider: SubscriptionsRoadMapProvider): SubscriptionsRoadMapEventProvider {
        return subscriptionRoadMapProvider
    }

    fun provideSubscriptionsRoadMapObserveProducer(subscriptionsRoadMapProducer: SubscriptionsRoadMapProducer): SubscriptionsRoadMapObserveProducer {
        return subscriptionsRoadMapProducer
    }

    fun provideSubscriptionsRoadMapObserveProvider(subscriptionRoadMapProvider: SubscriptionsRoadMapProvider): SubscriptionsRoadMapObserveProvider {
        return subscriptionRoadMapProvider
    }

    /**
     * Adapts PromoCodeRoadMapController to the Controller interface so it can sit in the creator's
     * list. Its create starts the real controller asynchronously.
     */
    class PromoCodeRoadMapMainController(
        private val offerCoroutineScope: OfferCoroutineScope,
        private val promoCodeRoadMapController: PromoCodeRoadMapController
    ) : Controller {

        /**
         * Returns without waiting. Anything that runs right after this call cannot assume the
         * promo code controller has finished creating.
         */
        override fun create() {
            // The coroutine runs in the injected offer scope, so cancelling that scope also
            // cancels a create that is still running.
            offerCoroutineScope.launch {
                promoCodeRoadMapController.create()
            }
        }
    }
}
