/*
 * Assembles an OfferControllerCreator from seven offer controllers by passing them to
 * OfferModule.provideOfferControllerCreator. The graph builds the factory through create, which
 * keeps the module and one Provider per controller; get resolves all seven and delegates to the
 * static provideOfferControllerCreator, which rejects a null module result. One input is
 * OfferModule.PromoCodeRoadMapMainController, the type supplied by the promo code main controller
 * factory, so requesting a creator also pulls in that controller's scope and road map controller.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.controllers.ClientOfferController;
import ru.telvolin.books.offer.ppc.controllers.ClientOfferStateController;
import ru.telvolin.books.offer.ppc.controllers.OfferControllerCreator;
import ru.telvolin.books.offer.ppc.controllers.OfferUiStateController;
import ru.telvolin.books.offer.ppc.controllers.PaymentController;
import ru.telvolin.books.offer.ppc.controllers.RoadMapsController;
import ru.telvolin.books.offer.ppc.controllers.SubscriptionOnBoardingDialogController;

public final class OfferModule_ProvideOfferControllerCreatorFactory implements Factory<OfferControllerCreator> {
  private final OfferModule module;

  private final Provider<ClientOfferController> clientOfferControllerProvider;

  private final Provider<ClientOfferStateController> clientOfferStateControllerProvider;

  private final Provider<PaymentController> paymentControllerProvider;

  /**
   * Typed as the module's nested PromoCodeRoadMapMainController rather than
   * PromoCodeRoadMapController, so this slot is filled by what
   * OfferModule.promoCodeRoadMapMainController supplies, not by a plain road map controller.
   */
  private final Provider<OfferModule.PromoCodeRoadMapMainController> promoCodeRoadMapMainControllerProvider;

  private final Provider<SubscriptionOnBoardingDialogController> subscriptionOnBoardingDialogControllerProvider;

  private final Provider<OfferUiStateController> offerUiStateControllerProvider;

  private final Provider<RoadMapsController> roadMapsControllerProvider;

  /**
   * Only stores references; no controller is created until get is called, so building this factory
   * cannot fail because of any controller's dependencies.
   */
  public OfferModule_ProvideOfferControllerCreatorFactory(OfferModule module,
      Provider<ClientOfferController> clientOfferControllerProvider,
      Provider<ClientOfferStateController> clientOfferStateControllerProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<OfferModule.PromoCodeRoadMapMainController> promoCodeRoadMapMainControllerProvider,
      Provider<SubscriptionOnBoardingDialogController> subscriptionOnBoardingDialogControllerProvider,
      Provider<OfferUiStateController> offerUiStateControllerProvider,
      Provider<RoadMapsController> roadMapsControllerProvider) {
    this.module = module;
    this.clientOfferControllerProvider = clientOfferControllerProvider;
    this.clientOfferStateControllerProvider = clientOfferStateControllerProvider;
    this.paymentControllerProvider = paymentControllerProvider;
    this.promoCodeRoadMapMainControllerProvider = promoCodeRoadMapMainControllerProvider;
    this.subscriptionOnBoardingDialogControllerProvider = subscriptionOnBoardingDialogControllerProvider;
    this.offerUiStateControllerProvider = offerUiStateControllerProvider;
    this.roadMapsControllerProvider = roadMapsControllerProvider;
  }

  @Override
  public OfferControllerCreator get() {
    // The seven Providers are queried left to right in the order the module method expects; if one
    // throws, the later ones are not queried and the module method is not called.
    return provideOfferControllerCreator(module, clientOfferControllerProvider.get(), clientOfferStateControllerProvider.get(), paymentControllerProvider.get(), promoCodeRoadMapMainControllerProvider.get(), subscriptionOnBoardingDialogControllerProvider.get(), offerUiStateControllerProvider.get(), roadMapsControllerProvider.get());
  }

  public static OfferModule_ProvideOfferControllerCreatorFactory create(OfferModule module,
      Provider<ClientOfferController> clientOfferControllerProvider,
      Provider<ClientOfferStateController> clientOfferStateControllerProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<OfferModule.PromoCodeRoadMapMainController> promoCodeRoadMapMainControllerProvider,
      Provider<SubscriptionOnBoardingDialogController> subscriptionOnBoardingDialogControllerProvider,
      Provider<OfferUiStateController> offerUiStateControllerProvider,
      Provider<RoadMapsController> roadMapsControllerProvider) {
    return new OfferModule_ProvideOfferControllerCreatorFactory(module, clientOfferControllerProvider, clientOfferStateControllerProvider, paymentControllerProvider, promoCodeRoadMapMainControllerProvider, subscriptionOnBoardingDialogControllerProvider, offerUiStateControllerProvider, roadMapsControllerProvider);
  }

  /**
   * Parameter order must stay in step with the module method's signature; checkNotNullFromProvides
   * throws NullPointerException if that method returns null instead of a creator.
   */
  public static OfferControllerCreator provideOfferControllerCreator(OfferModule instance,
      ClientOfferController clientOfferController,
      ClientOfferStateController clientOfferStateController, PaymentController paymentController,
      OfferModule.PromoCodeRoadMapMainController promoCodeRoadMapMainController,
      SubscriptionOnBoardingDialogController subscriptionOnBoardingDialogController,
      OfferUiStateController offerUiStateController, RoadMapsController roadMapsController) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfferControllerCreator(clientOfferController, clientOfferStateController, paymentController, promoCodeRoadMapMainController, subscriptionOnBoardingDialogController, offerUiStateController, roadMapsController));
  }
}
