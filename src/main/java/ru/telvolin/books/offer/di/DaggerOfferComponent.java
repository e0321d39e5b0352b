/*
 * Builds the offer screen's object graph from an OfferDependencies instance and hands out the
 * ClientOfferViewModel.Factory. The static factory() method returns a Factory, whose create method
 * checks the dependencies and builds one OfferComponentImpl. The constructor of that class wires
 * every provider field in a single initialize pass, and no object is built until a provider's get
 * is called. Most shared objects sit behind DoubleCheck, so each component holds one instance of
 * each. Several state holders feed two or more thin wrapper providers, so the controllers and the
 * view model that draw on a holder all reach that same instance. The external services are read
 * back from OfferDependencies on each get and are not cached.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.offer.ClientOfferViewModel;
import ru.telvolin.books.offer.ClientOfferViewModel_Factory;
import ru.telvolin.books.offer.ClientOfferViewModel_Factory_Impl;
import ru.telvolin.books.offer.OfferCoroutineScope;
import ru.telvolin.books.offer.api.OfferAnalyticsApi;
import ru.telvolin.books.offer.api.OfferDependencies;
import ru.telvolin.books.offer.api.OfferInputApi;
import ru.telvolin.books.offer.api.OfferOutputApi;
import ru.telvolin.books.offer.ppc.controllers.ClientOfferController;
import ru.telvolin.books.offer.ppc.controllers.ClientOfferController_Factory;
import ru.telvolin.books.offer.ppc.controllers.ClientOfferStateController;
import ru.telvolin.books.offer.ppc.controllers.ClientOfferStateController_Factory;
import ru.telvolin.books.offer.ppc.controllers.OfferControllerCreator;
import ru.telvolin.books.offer.ppc.controllers.OfferUiStateController;
import ru.telvolin.books.offer.ppc.controllers.OfferUiStateController_Factory;
import ru.telvolin.books.offer.ppc.controllers.PaymentController;
import ru.telvolin.books.offer.ppc.controllers.PaymentController_Factory;
import ru.telvolin.books.offer.ppc.controllers.RoadMapsController;
import ru.telvolin.books.offer.ppc.controllers.RoadMapsController_Factory;
import ru.telvolin.books.offer.ppc.controllers.SubscriptionOnBoardingDialogController;
import ru.telvolin.books.offer.ppc.controllers.SubscriptionOnBoardingDialogController_Factory;
import ru.telvolin.books.offer.ppc.producers.OfferUiStateEventProducer;
import ru.telvolin.books.offer.ppc.producers.OfferUiStateObserveProducer;
import ru.telvolin.books.offer.ppc.producers.OfferUiStateProducer;
import ru.telvolin.books.offer.ppc.producers.OfferUiStateProducer_Factory;
import ru.telvolin.books.offer.ppc.producers.SubscriptionOnBoardingDialogEventProducer;
import ru.telvolin.books.offer.ppc.producers.SubscriptionOnBoardingDialogObserveProducer;
import ru.telvolin.books.offer.ppc.producers.SubscriptionOnBoardingDialogProducer;
import ru.telvolin.books.offer.ppc.producers.SubscriptionOnBoardingDialogProducer_Factory;
import ru.telvolin.books.offer.ppc.producers.roadmaps.PurchaseByCoinsRoadmapEventProducer;
import ru.telvolin.books.offer.ppc.producers.roadmaps.PurchaseByCoinsRoadmapObserveProducer;
import ru.telvolin.books.offer.ppc.producers.roadmaps.PurchaseByCoinsRoadmapProducer;
import ru.telvolin.books.offer.ppc.producers.roadmaps.PurchaseByCoinsRoadmapProducer_Factory;
import ru.telvolin.books.offer.ppc.producers.roadmaps.SubscriptionsRoadMapEventProducer;
import ru.telvolin.books.offer.ppc.producers.roadmaps.SubscriptionsRoadMapObserveProducer;
import ru.telvolin.books.offer.ppc.producers.roadmaps.SubscriptionsRoadMapProducer;
import ru.telvolin.books.offer.ppc.producers.roadmaps.SubscriptionsRoadMapProducer_Factory;
import ru.telvolin.books.offer.ppc.providers.ClientOfferLifeCycleActionProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferLifeCycleObserveProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferLifeCycleProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferLifeCycleProvider_Factory;
import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsActionProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsObserveProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsProvider_Factory;
import ru.telvolin.books.offer.ppc.providers.ClientOfferStateEventProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferStateObserveProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferStateProvider;
import ru.telvolin.books.offer.ppc.providers.ClientOfferStateProvider_Factory;
import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferEventProvider;
import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferObserveProvider;
import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferProvider;
import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferProvider_Factory;
import ru.telvolin.books.offer.ppc.providers.OfferUiStateEventProvider;
import ru.telvolin.books.offer.ppc.providers.OfferUiStateObserveProvider;
import ru.telvolin.books.offer.ppc.providers.OfferUiStateProvider;
import ru.telvolin.books.offer.ppc.providers.OfferUiStateProvider_Factory;
import ru.telvolin.books.offer.ppc.providers.SubscriptionOnBoardingDialogActionProvider;
import ru.telvolin.books.offer.ppc.providers.SubscriptionOnBoardingDialogObserveProvider;
import ru.telvolin.books.offer.ppc.providers.SubscriptionOnBoardingDialogProvider;
import ru.telvolin.books.offer.ppc.providers.SubscriptionOnBoardingDialogProvider_Factory;
import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseByCoinsRoadmapProvider;
import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseByCoinsRoadmapProvider_Factory;
import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseCoinsRoadMapEventProvider;
import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseCoinsRoadMapObserveProvider;
import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapEventProvider;
import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapObserveProvider;
import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapProvider;
import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapProvider_Factory;
import ru.telvolin.books.pay.roadmap.PayRoadmap;
import ru.telvolin.promocode.roadmap.PromoCodeRoadmap;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeEventProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeObserveProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapActionProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapController;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapEventProducer;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapEventProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProducer;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProducer;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapProvider;
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap;

/**
 * Entry point for building the component. It holds no state of its own, so each component it
 * produces is independent of the others.
 */
public final class DaggerOfferComponent {
  /**
   * Returns a new Factory on each call. Factory has no fields, so every instance behaves the same.
   */
  public static OfferComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Turns an OfferDependencies instance into a ready component. Each create call yields a separate
   * graph, with its own memoized instances.
   */
  private static final class Factory implements OfferComponent.Factory {
    @Override
    public OfferComponent create(OfferDependencies offerDependencies) {
      // Fails at once with a NullPointerException if the dependencies are null. Without this
      // check, the failure would only surface later, on the first get of a provider that reads
      // them.
      Preconditions.checkNotNull(offerDependencies);
      // A fresh OfferModule is made for each component. Two components therefore never share the
      // module or any instance memoized from it.
      return new OfferComponentImpl(new OfferModule(), offerDependencies);
    }
  }

  /**
   * Holds one Provider field per binding in the graph. Fields wrapped with DoubleCheck.provider
   * hand back the same object on every get within this component. The other fields just pass each
   * get through to their underlying factory.
   */
  private static final class OfferComponentImpl implements OfferComponent {
    private final OfferComponentImpl offerComponentImpl = this;

    /**
     * Bridge to OfferDependencies. It is not memoized, so each get calls the dependencies again.
     */
    private Provider<ComposeClew> getComposeClewProvider;

    /**
     * The coroutine scope is memoized. Every controller and the view model built by this component
     * therefore receive the one scope instance.
     */
    private Provider<OfferCoroutineScope> provideOfferScope$offer_releaseProvider;

    private Provider<SubscriptionRoadMap.Factory> getSubscriptionRoadMapFactoryProvider;

    private Provider<PurchaseCoinsRoadMap.Factory> getPurchaseCoinsRoadMapFactoryProvider;

    private Provider<PromoCodeRoadmap.Factory> getPromoCodeRoadmapFactoryProvider;

    /**
     * The provider behind getClientOfferViewModelFactory. It is set last in initialize, because it
     * wraps clientOfferViewModelProvider.
     */
    private Provider<ClientOfferViewModel.Factory> factoryProvider;

    private Provider<OfferInputApi> getOfferInputApiProvider;

    private Provider<OfferOutputApi> getOfferOutputApiProvider;

    private Provider<OfferAnalyticsApi> getOfferAnalyticsApiProvider;

    private Provider<PayRoadmap> getPayRoadmapProvider;

    /**
     * Memoized UI-state holder. Both provideOfferUiStateEventProvider and
     * provideOfferUiStateObserveProvider are built on it, so they share one instance.
     */
    private Provider<OfferUiStateProvider> offerUiStateProvider;

    /**
     * Wrapper fields like this one are not memoized themselves. What they share comes from the
     * memoized holder they were built on.
     */
    private Provider<OfferUiStateObserveProducer> provideOfferUiStateObserveProducerProvider;

    private Provider<ClientOfferScreenParamsProvider> clientOfferScreenParamsProvider;

    private Provider<ClientOfferScreenParamsActionProvider> provideClientOfferScreenParamsActionProvider;

    private Provider<SubscriptionsRoadMapProducer> subscriptionsRoadMapProducerProvider;

    private Provider<SubscriptionsRoadMapObserveProducer> provideSubscriptionsRoadMapObserveProducerProvider;

    private Provider<PurchaseByCoinsRoadmapProducer> purchaseByCoinsRoadmapProducerProvider;

    private Provider<PurchaseByCoinsRoadmapObserveProducer> providePurchaseByCoinsRoadmapObserveProducerProvider;

    private Provider<ClientOfferLifeCycleProvider> clientOfferLifeCycleProvider;

    private Provider<ClientOfferLifeCycleActionProvider> provideClientOfferLifeCycleActionProvider;

    private Provider<PromoCodeRoadMapProvider> providePromoCodeRoadMapProvider;

    private Provider<PromoCodeRoadMapProducer> providePromoCodeRoadMapProducerProvider;

    private Provider<PromoCodeRoadMapObserveProducer> providePromoCodeRoadMapObserveProducerProvider;

    private Provider<PromoCodeRoadMapActionProvider> providePromoCodeActionProvider;

    private Provider<ClientOfferScreenParamsObserveProvider> provideClientOfferScreenParamsObserveProvider;

    private Provider<CurrentClientOfferProvider> currentClientOfferProvider;

    private Provider<CurrentClientOfferEventProvider> provideCurrentClientOfferEventProvider;

    private Provider<ClientOfferController> clientOfferControllerProvider;

    private Provider<CurrentClientOfferObserveProvider> provideCurrentClientOfferObserveProvider;

    private Provider<ClientOfferStateProvider> clientOfferStateProvider;

    private Provider<ClientOfferStateObserveProvider> provideClientOfferStateObserveProvider;

    private Provider<ClientOfferStateEventProvider> provideClientOfferStateEventProvider;

    private Provider<OfferUiStateEventProvider> provideOfferUiStateEventProvider;

    private Provider<OfferUiStateObserveProvider> provideOfferUiStateObserveProvider;

    private Provider<SubscriptionsRoadMapProvider> subscriptionsRoadMapProvider;

    private Provider<SubscriptionsRoadMapObserveProvider> provideSubscriptionsRoadMapObserveProvider;

    private Provider<PurchaseByCoinsRoadmapProvider> purchaseByCoinsRoadmapProvider;

    private Provider<PurchaseCoinsRoadMapObserveProvider> providePurchaseCoinsRoadMapObserveProvider;

    private Provider<ClientOfferLifeCycleObserveProvider> provideClientOfferLifeCycleObserveProvider;

    private Provider<PromoCodeProvider> providePromoCodeProvider;

    private Provider<PromoCodeEventProvider> providePromoCodeEventProvider;

    private Provider<ClientOfferStateController> clientOfferStateControllerProvider;

    private Provider<SubscriptionOnBoardingDialogProvider> subscriptionOnBoardingDialogProvider;

    private Provider<SubscriptionOnBoardingDialogObserveProvider> provideSubscriptionOnBoardingDialogObserveProvider;

    private Provider<PromoCodeRoadMapObserveProvider> providePromoCodeRoadMapObserveProvider;

    private Provider<PaymentController> paymentControllerProvider;

    private Provider<PromoCodeObserveProvider> providePromoCodeObserveProvider;

    private Provider<PromoCodeRoadMapEventProvider> providePromoCodeRoadMapEventProvider;

    private Provider<PromoCodeRoadMapEventProducer> providePromoCodeRoadMapEventProducerProvider;

    private Provider<PromoCodeRoadMapController> promoCodeRoadMapControllerProvider;

    private Provider<OfferModule.PromoCodeRoadMapMainController> promoCodeRoadMapMainControllerProvider;

    private Provider<SubscriptionOnBoardingDialogProducer> subscriptionOnBoardingDialogProducerProvider;

    private Provider<SubscriptionOnBoardingDialogEventProducer> provideSubscriptionOnBoardingDialogEventProducerProvider;

    private Provider<SubscriptionOnBoardingDialogController> subscriptionOnBoardingDialogControllerProvider;

    private Provider<OfferUiStateProducer> offerUiStateProducerProvider;

    private Provider<OfferUiStateEventProducer> provideOfferUiStateEventProducerProvider;

    private Provider<OfferUiStateController> offerUiStateControllerProvider;

    private Provider<SubscriptionsRoadMapEventProvider> provideSubscriptionsRoadMapEventProvider;

    private Provider<SubscriptionsRoadMapEventProducer> provideSubscriptionsRoadMapEventProducerProvider;

    private Provider<PurchaseCoinsRoadMapEventProvider> providePurchaseCoinsRoadMapEventProvider;

    private Provider<PurchaseByCoinsRoadmapEventProducer> providePurchaseByCoinsRoadmapEventProducerProvider;

    private Provider<RoadMapsController> roadMapsControllerProvider;

    private Provider<OfferControllerCreator> provideOfferControllerCreatorProvider;

    private Provider<SubscriptionOnBoardingDialogActionProvider> provideSubscriptionOnBoardingDialogActionProvider;

    private Provider<SubscriptionOnBoardingDialogObserveProducer> provideSubscriptionOnBoardingDialogObserveProducerProvider;

    /**
     * Kept as the concrete ClientOfferViewModel_Factory type, not as a Provider, because
     * ClientOfferViewModel_Factory_Impl.create takes it in that form.
     */
    private ClientOfferViewModel_Factory clientOfferViewModelProvider;

    /**
     * Only wires providers through initialize. No object in the graph is created until a get call
     * reaches it.
     */
    private OfferComponentImpl(OfferModule offerModuleParam,
        OfferDependencies offerDependenciesParam) {
      initialize(offerModuleParam, offerDependenciesParam);
    }

    /**
     * Each factory's create call receives a field's current value. A field must therefore be
     * assigned before any later line passes it on, or a null reference would be captured. When
     * reordering these lines, keep every assignment above all of its uses.
     */
    private void initialize(final OfferModule offerModuleParam,
        final OfferDependencies offerDependenciesParam) {
      // The five dependency bridges come first, because controllers further down and the view
      // model factory take them as arguments.
      this.getOfferInputApiProvider = new GetOfferInputApiProvider(offerDependenciesParam);
      this.getOfferOutputApiProvider = new GetOfferOutputApiProvider(offerDependenciesParam);
      this.getOfferAnalyticsApiProvider = new GetOfferAnalyticsApiProvider(offerDependenciesParam);
      this.getPayRoadmapProvider = new GetPayRoadmapProvider(offerDependenciesParam);
      this.getComposeClewProvider = new GetComposeClewProvider(offerDependenciesParam);
      // Memoized once here, then passed to the client offer, state, payment, promo code,
      // onboarding dialog, UI-state and road map controllers, and to the view model factory.
      this.provideOfferScope$offer_releaseProvider = DoubleCheck.provider(OfferModule_ProvideOfferScope$offer_releaseFactory.create(offerModuleParam));
      this.offerUiStateProducerProvider = DoubleCheck.provider(OfferUiStateProducer_Factory.create());
      // An unmemoized wrapper over the shared producer. Only the view model factory consumes it.
      this.provideOfferUiStateObserveProducerProvider = OfferModule_ProvideOfferUiStateObserveProducerFactory.create(offerModuleParam, offerUiStateProducerProvider);
      this.clientOfferScreenParamsProvider = DoubleCheck.provider(ClientOfferScreenParamsProvider_Factory.create());
      this.provideClientOfferScreenParamsActionProvider = OfferModule_ProvideClientOfferScreenParamsActionProviderFactory.create(offerModuleParam, clientOfferScreenParamsProvider);
      this.subscriptionsRoadMapProducerProvider = DoubleCheck.provider(SubscriptionsRoadMapProducer_Factory.create());
      this.provideSubscriptionsRoadMapObserveProducerProvider = OfferModule_ProvideSubscriptionsRoadMapObserveProducerFactory.create(offerModuleParam, subscriptionsRoadMapProducerProvider);
      this.purchaseByCoinsRoadmapProducerProvider = DoubleCheck.provider(PurchaseByCoinsRoadmapProducer_Factory.create());
      this.providePurchaseByCoinsRoadmapObserveProducerProvider = OfferModule_ProvidePurchaseByCoinsRoadmapObserveProducerFactory.create(offerModuleParam, purchaseByCoinsRoadmapProducerProvider);
      this.clientOfferLifeCycleProvider = DoubleCheck.provider(ClientOfferLifeCycleProvider_Factory.create());
      this.provideClientOfferLifeCycleActionProvider = OfferModule_ProvideClientOfferLifeCycleActionProviderFactory.create(offerModuleParam, clientOfferLifeCycleProvider);
      this.providePromoCodeRoadMapProvider = DoubleCheck.provider(OfferModule_ProvidePromoCodeRoadMapProviderFactory.create(offerModuleParam));
      this.providePromoCodeRoadMapProducerProvider = DoubleCheck.provider(OfferModule_ProvidePromoCodeRoadMapProducerFactory.create(offerModuleParam));
      this.providePromoCodeRoadMapObserveProducerProvider = DoubleCheck.provider(OfferModule_ProvidePromoCodeRoadMapObserveProducerFactory.create(offerModuleParam, providePromoCodeRoadMapProducerProvider));
      this.providePromoCodeActionProvider = DoubleCheck.provider(OfferModule_ProvidePromoCodeActionProviderFactory.create(offerModuleParam, providePromoCodeRoadMapProvider));
      this.provideClientOfferScreenParamsObserveProvider = OfferModule_ProvideClientOfferScreenParamsObserveProviderFactory.create(offerModuleParam, clientOfferScreenParamsProvider);
      this.currentClientOfferProvider = DoubleCheck.provider(CurrentClientOfferProvider_Factory.create());
      this.provideCurrentClientOfferEventProvider = OfferModule_ProvideCurrentClientOfferEventProviderFactory.create(offerModuleParam, currentClientOfferProvider);
      // Needs the scope and the screen-params observe wrapper, both assigned above, plus the
      // current-offer event wrapper. Memoized, so the controller creator receives one instance.
      this.clientOfferControllerProvider = DoubleCheck.provider(ClientOfferController_Factory.create(provideOfferScope$offer_releaseProvider, provideClientOfferScreenParamsObserveProvider, provideCurrentClientOfferEventProvider));
      this.provideCurrentClientOfferObserveProvider = OfferModule_ProvideCurrentClientOfferObserveProviderFactory.create(offerModuleParam, currentClientOfferProvider);
      // Shared by the observe and event wrappers on the next two lines.
      this.clientOfferStateProvider = DoubleCheck.provider(ClientOfferStateProvider_Factory.create());
      this.provideClientOfferStateObserveProvider = OfferModule_ProvideClientOfferStateObserveProviderFactory.create(offerModuleParam, clientOfferStateProvider);
      this.provideClientOfferStateEventProvider = OfferModule_ProvideClientOfferStateEventProviderFactory.create(offerModuleParam, clientOfferStateProvider);
      // Shared by the event and observe wrappers on the next two lines. These are later passed to
      // the state, payment and UI-state controllers.
      this.offerUiStateProvider = DoubleCheck.provider(OfferUiStateProvider_Factory.create());
      this.provideOfferUiStateEventProvider = OfferModule_ProvideOfferUiStateEventProviderFactory.create(offerModuleParam, offerUiStateProvider);
      this.provideOfferUiStateObserveProvider = OfferModule_ProvideOfferUiStateObserveProviderFactory.create(offerModuleParam, offerUiStateProvider);
      this.subscriptionsRoadMapProvider = DoubleCheck.provider(SubscriptionsRoadMapProvider_Factory.create());
      this.provideSubscriptionsRoadMapObserveProvider = OfferModule_ProvideSubscriptionsRoadMapObserveProviderFactory.create(offerModuleParam, subscriptionsRoadMapProvider);
      this.purchaseByCoinsRoadmapProvider = DoubleCheck.provider(PurchaseByCoinsRoadmapProvider_Factory.create());
      this.providePurchaseCoinsRoadMapObserveProvider = OfferModule_ProvidePurchaseCoinsRoadMapObserveProviderFactory.create(offerModuleParam, purchaseByCoinsRoadmapProvider);
      this.provideClientOfferLifeCycleObserveProvider = OfferModule_ProvideClientOfferLifeCycleObserveProviderFactory.create(offerModuleParam, clientOfferLifeCycleProvider);
      this.providePromoCodeProvider = DoubleCheck.provider(OfferModule_ProvidePromoCodeProviderFactory.create(offerModuleParam));
      this.providePromoCodeEventProvider = DoubleCheck.provider(OfferModule_ProvidePromoCodeEventProviderFactory.create(offerModuleParam, providePromoCodeProvider));
      // Takes seventeen providers: the scope, the observe and event wrappers for screen params,
      // current offer, client state and UI state, the road map and lifecycle observers, the promo
      // code event provider, and the five external dependencies. Arguments are positional, so
      // their order must match the factory's parameter list.
      this.clientOfferStateControllerProvider = DoubleCheck.provider(ClientOfferStateController_Factory.create(provideOfferScope$offer_releaseProvider, provideClientOfferScreenParamsObserveProvider, provideCurrentClientOfferEventProvider, provideCurrentClientOfferObserveProvider, provideClientOfferStateObserveProvider, provideClientOfferStateEventProvider, provideOfferUiStateEventProvider, provideOfferUiStateObserveProvider, provideSubscriptionsRoadMapObserveProvider, providePurchaseCoinsRoadMapObserveProvider, provideClientOfferLifeCycleObserveProvider, providePromoCodeEventProvider, getPayRoadmapProvider, getOfferInputApiProvider, getOfferOutputApiProvider, getOfferAnalyticsApiProvider, getComposeClewProvider));
      this.subscriptionOnBoardingDialogProvider = DoubleCheck.provider(SubscriptionOnBoardingDialogProvider_Factory.create());
      this.provideSubscriptionOnBoardingDialogObserveProvider = OfferModule_ProvideSubscriptionOnBoardingDialogObserveProviderFactory.create(offerModuleParam, subscriptionOnBoardingDialogProvider);
      this.providePromoCodeRoadMapObserveProvider = DoubleCheck.provider(OfferModule_ProvidePromoCodeRoadMapObserveProviderFactory.create(offerModuleParam, providePromoCodeRoadMapProvider));
      // Takes fourteen providers, mostly observe wrappers, plus the UI-state event wrapper, the
      // pay road map, the compose clew, the analytics API and the input API. All of them are
      // assigned above this line.
      this.paymentControllerProvider = DoubleCheck.provider(PaymentController_Factory.create(provideOfferScope$offer_releaseProvider, provideClientOfferScreenParamsObserveProvider, provideCurrentClientOfferObserveProvider, providePurchaseCoinsRoadMapObserveProvider, provideSubscriptionsRoadMapObserveProvider, provideSubscriptionOnBoardingDialogObserveProvider, provideOfferUiStateObserveProvider, provideOfferUiStateEventProvider, getPayRoadmapProvider, getComposeClewProvider, providePromoCodeRoadMapObserveProvider, provideClientOfferLifeCycleObserveProvider, getOfferAnalyticsApiProvider, getOfferInputApiProvider));
      this.providePromoCodeObserveProvider = DoubleCheck.provider(OfferModule_ProvidePromoCodeObserveProviderFactory.create(offerModuleParam, providePromoCodeProvider));
      this.providePromoCodeRoadMapEventProvider = DoubleCheck.provider(OfferModule_ProvidePromoCodeRoadMapEventProviderFactory.create(offerModuleParam, providePromoCodeRoadMapProvider));
      this.providePromoCodeRoadMapEventProducerProvider = DoubleCheck.provider(OfferModule_ProvidePromoCodeRoadMapEventProducerFactory.create(offerModuleParam, providePromoCodeRoadMapProducerProvider));
      // This bridge is set only here, right before its single consumer on the next line.
      this.getPromoCodeRoadmapFactoryProvider = new GetPromoCodeRoadmapFactoryProvider(offerDependenciesParam);
      // Receives the promo code observe provider, the road map observe and event providers, the
      // road map event producer, the scope and the promo code road map factory bridge.
      this.promoCodeRoadMapControllerProvider = DoubleCheck.provider(OfferModule_PromoCodeRoadMapControllerFactory.create(offerModuleParam, providePromoCodeObserveProvider, providePromoCodeRoadMapObserveProvider, providePromoCodeRoadMapEventProvider, providePromoCodeRoadMapEventProducerProvider, provideOfferScope$offer_releaseProvider, getPromoCodeRoadmapFactoryProvider));
      // Wraps the memoized promo code controller together with the scope. The result is memoized
      // as well, and it is what the controller creator gets.
      this.promoCodeRoadMapMainControllerProvider = DoubleCheck.provider(OfferModule_PromoCodeRoadMapMainControllerFactory.create(offerModuleParam, provideOfferScope$offer_releaseProvider, promoCodeRoadMapControllerProvider));
      this.subscriptionOnBoardingDialogProducerProvider = DoubleCheck.provider(SubscriptionOnBoardingDialogProducer_Factory.create());
      this.provideSubscriptionOnBoardingDialogEventProducerProvider = OfferModule_ProvideSubscriptionOnBoardingDialogEventProducerFactory.create(offerModuleParam, subscriptionOnBoardingDialogProducerProvider);
      this.subscriptionOnBoardingDialogControllerProvider = DoubleCheck.provider(SubscriptionOnBoardingDialogController_Factory.create(provideOfferScope$offer_releaseProvider, provideSubscriptionOnBoardingDialogObserveProvider, provideSubscriptionOnBoardingDialogEventProducerProvider, getOfferInputApiProvider));
      this.provideOfferUiStateEventProducerProvider = OfferModule_ProvideOfferUiStateEventProducerFactory.create(offerModuleParam, offerUiStateProducerProvider);
      // Pairs the UI-state observe wrapper with the event producer, under the shared scope.
      this.offerUiStateControllerProvider = DoubleCheck.provider(OfferUiStateController_Factory.create(provideOfferScope$offer_releaseProvider, provideOfferUiStateObserveProvider, provideOfferUiStateEventProducerProvider));
      // The event-side wrappers for the two road map holders and producers, in the four lines from
      // here. Each is built on the memoized instance assigned earlier.
      this.provideSubscriptionsRoadMapEventProvider = OfferModule_ProvideSubscriptionsRoadMapEventProviderFactory.create(offerModuleParam, subscriptionsRoadMapProvider);
      this.provideSubscriptionsRoadMapEventProducerProvider = OfferModule_ProvideSubscriptionsRoadMapEventProducerFactory.create(offerModuleParam, subscriptionsRoadMapProducerProvider);
      this.providePurchaseCoinsRoadMapEventProvider = OfferModule_ProvidePurchaseCoinsRoadMapEventProviderFactory.create(offerModuleParam, purchaseByCoinsRoadmapProvider);
      this.providePurchaseByCoinsRoadmapEventProducerProvider = OfferModule_ProvidePurchaseByCoinsRoadmapEventProducerFactory.create(offerModuleParam, purchaseByCoinsRoadmapProducerProvider);
      this.getSubscriptionRoadMapFactoryProvider = new GetSubscriptionRoadMapFactoryProvider(offerDependenciesParam);
      this.getPurchaseCoinsRoadMapFactoryProvider = new GetPurchaseCoinsRoadMapFactoryProvider(offerDependenciesParam);
      // Takes nine providers. For the subscription road maps and the coin purchase road maps, it
      // gets the observe, event and event-producer wrappers and the factory bridge, plus the
      // scope.
      this.roadMapsControllerProvider = DoubleCheck.provider(RoadMapsController_Factory.create(provideSubscriptionsRoadMapObserveProvider, provideSubscriptionsRoadMapEventProvider, provideSubscriptionsRoadMapEventProducerProvider, providePurchaseCoinsRoadMapObserveProvider, providePurchaseCoinsRoadMapEventProvider, providePurchaseByCoinsRoadmapEventProducerProvider, getSubscriptionRoadMapFactoryProvider, getPurchaseCoinsRoadMapFactoryProvider, provideOfferScope$offer_releaseProvider));
      // Collects the seven controller providers into one memoized creator. Each of those providers
      // is memoized, so any controller the creator obtains is the single instance for this
      // component.
      this.provideOfferControllerCreatorProvider = DoubleCheck.provider(OfferModule_ProvideOfferControllerCreatorFactory.create(offerModuleParam, clientOfferControllerProvider, clientOfferStateControllerProvider, paymentControllerProvider, promoCodeRoadMapMainControllerProvider, subscriptionOnBoardingDialogControllerProvider, offerUiStateControllerProvider, roadMapsControllerProvider));
      this.provideSubscriptionOnBoardingDialogActionProvider = OfferModule_ProvideSubscriptionOnBoardingDialogActionProviderFactory.create(offerModuleParam, subscriptionOnBoardingDialogProvider);
      this.provideSubscriptionOnBoardingDialogObserveProducerProvider = OfferModule_ProvideSubscriptionOnBoardingDialogObserveProducerFactory.create(offerModuleParam, subscriptionOnBoardingDialogProducerProvider);
      // Receives sixteen providers. These are the five external dependencies, the scope, the
      // controller creator, and the producer or action side of the UI state, screen params, road
      // map, lifecycle, promo code and onboarding dialog holders. The controllers are built on the
      // other sides of those same holders.
      this.clientOfferViewModelProvider = ClientOfferViewModel_Factory.create(getOfferInputApiProvider, getOfferOutputApiProvider, getOfferAnalyticsApiProvider, getPayRoadmapProvider, getComposeClewProvider, provideOfferScope$offer_releaseProvider, provideOfferUiStateObserveProducerProvider, provideClientOfferScreenParamsActionProvider, provideSubscriptionsRoadMapObserveProducerProvider, providePurchaseByCoinsRoadmapObserveProducerProvider, provideClientOfferLifeCycleActionProvider, providePromoCodeRoadMapObserveProducerProvider, providePromoCodeActionProvider, provideOfferControllerCreatorProvider, provideSubscriptionOnBoardingDialogObserveProducerProvider, provideSubscriptionOnBoardingDialogActionProvider);
      // Adapts the view model factory to the ClientOfferViewModel.Factory type. It relies on
      // clientOfferViewModelProvider being assigned on the line before.
      this.factoryProvider = ClientOfferViewModel_Factory_Impl.create(clientOfferViewModelProvider);
    }

    /**
     * The only public accessor. factoryProvider is not wrapped in DoubleCheck here, so whether
     * repeated calls return the same object is decided by ClientOfferViewModel_Factory_Impl.
     */
    @Override
    public ClientOfferViewModel.Factory getClientOfferViewModelFactory() {
      return factoryProvider.get();
    }

    /**
     * The first of eight bridge classes, all following one pattern. Each keeps the
     * OfferDependencies reference and reads one value from it on each get, with no caching.
     */
    private static final class GetOfferInputApiProvider implements Provider<OfferInputApi> {
      private final OfferDependencies offerDependencies;

      GetOfferInputApiProvider(OfferDependencies offerDependenciesParam) {
        this.offerDependencies = offerDependenciesParam;
      }

      @Override
      public OfferInputApi get() {
        // checkNotNullFromComponent throws a NullPointerException if getOfferInputApi returns
        // null. A null dependency therefore fails at the point of use, not at create time.
        return Preconditions.checkNotNullFromComponent(offerDependencies.getOfferInputApi());
      }
    }

    /**
     * Bridge for the output API. Each get calls getOfferOutputApi again, and a null result throws
     * a NullPointerException.
     */
    private static final class GetOfferOutputApiProvider implements Provider<OfferOutputApi> {
      private final OfferDependencies offerDependencies;

      GetOfferOutputApiProvider(OfferDependencies offerDependenciesParam) {
        this.offerDependencies = offerDependenciesParam;
      }

      @Override
      public OfferOutputApi get() {
        return Preconditions.checkNotNullFromComponent(offerDependencies.getOfferOutputApi());
      }
    }

    /**
     * Bridge for the analytics API. It is read on each get and rejects null with a
     * NullPointerException.
     */
    private static final class GetOfferAnalyticsApiProvider implements Provider<OfferAnalyticsApi> {
      private final OfferDependencies offerDependencies;

      GetOfferAnalyticsApiProvider(OfferDependencies offerDependenciesParam) {
        this.offerDependencies = offerDependenciesParam;
      }

      @Override
      public OfferAnalyticsApi get() {
        return Preconditions.checkNotNullFromComponent(offerDependencies.getOfferAnalyticsApi());
      }
    }

    /**
     * Bridge for the pay road map, which the state controller, the payment controller and the view
     * model factory receive.
     */
    private static final class GetPayRoadmapProvider implements Provider<PayRoadmap> {
      private final OfferDependencies offerDependencies;

      GetPayRoadmapProvider(OfferDependencies offerDependenciesParam) {
        this.offerDependencies = offerDependenciesParam;
      }

      @Override
      public PayRoadmap get() {
        return Preconditions.checkNotNullFromComponent(offerDependencies.getPayRoadmap());
      }
    }

    /**
     * Bridge for the compose clew. It is read on each get and rejects null with a
     * NullPointerException.
     */
    private static final class GetComposeClewProvider implements Provider<ComposeClew> {
      private final OfferDependencies offerDependencies;

      GetComposeClewProvider(OfferDependencies offerDependenciesParam) {
        this.offerDependencies = offerDependenciesParam;
      }

      @Override
      public ComposeClew get() {
        return Preconditions.checkNotNullFromComponent(offerDependencies.getComposeClew());
      }
    }

    /**
     * Bridge for the subscription road map factory. Its only consumer is the road maps controller.
     */
    private static final class GetSubscriptionRoadMapFactoryProvider implements Provider<SubscriptionRoadMap.Factory> {
      private final OfferDependencies offerDependencies;

      GetSubscriptionRoadMapFactoryProvider(OfferDependencies offerDependenciesParam) {
        this.offerDependencies = offerDependenciesParam;
      }

      @Override
      public SubscriptionRoadMap.Factory get() {
        return Preconditions.checkNotNullFromComponent(offerDependencies.getSubscriptionRoadMapFactory());
      }
    }

    /**
     * Bridge for the promo code road map factory. Its only consumer is the promo code road map
     * controller.
     */
    private static final class GetPromoCodeRoadmapFactoryProvider implements Provider<PromoCodeRoadmap.Factory> {
      private final OfferDependencies offerDependencies;

      GetPromoCodeRoadmapFactoryProvider(OfferDependencies offerDependenciesParam) {
        this.offerDependencies = offerDependenciesParam;
      }

      @Override
      public PromoCodeRoadmap.Factory get() {
        return Preconditions.checkNotNullFromComponent(offerDependencies.getPromoCodeRoadmapFactory());
      }
    }

    /**
     * Bridge for the coin purchase road map factory. Like the others, it is not memoized, and it
     * throws a NullPointerException if the dependencies return null.
     */
    private static final class GetPurchaseCoinsRoadMapFactoryProvider implements Provider<PurchaseCoinsRoadMap.Factory> {
      private final OfferDependencies offerDependencies;

      GetPurchaseCoinsRoadMapFactoryProvider(OfferDependencies offerDependenciesParam) {
        this.offerDependencies = offerDependenciesParam;
      }

      @Override
      public PurchaseCoinsRoadMap.Factory get() {
        return Preconditions.checkNotNullFromComponent(offerDependencies.getPurchaseCoinsRoadMapFactory());
      }
    }
  }
}
