/*
 * Assembles a ControllerCreator from one MultiCardCoroutineScope and twenty controller objects,
 * all handed by position to MultiCardModule.provideMainController. The factory is built once with
 * a javax.inject Provider for each of the twenty-one dependencies and keeps them unchanged; they
 * are resolved only in get(). Each get() pulls every dependency again and calls the module again,
 * so this class keeps no ControllerCreator between calls. The static provideMainController is the
 * only place in the file that calls the module, and both get() and any caller that already holds
 * the instances go through it.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.AdultContentController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.AnalyticController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.CheckReadButtonAccessController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ClientOfferController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.CommandsMultiCardController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ContentServiceController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ControllerCreator;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.CurrentIndexController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.CurtainCommandsController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.DialogController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.FavoritePublisherController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.KionController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.LoginController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.MultiCardAdditionalDataController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.MultiCardController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.PaymentRoadMapController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.RateController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ReadButtonStateController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ReadWithContentController;
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.SelectedContentIdController;
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope;

/**
 * The class holds no state beyond its constructor arguments, and all twenty-two fields are final
 * and set once. One instance can therefore serve any number of get() calls without further setup.
 */
public final class MultiCardModule_ProvideMainControllerFactory implements Factory<ControllerCreator> {
  /**
   * This is the module object that owns provideMainController. Every get() calls through this same
   * object, so any state kept inside the module is shared across calls.
   */
  private final MultiCardModule module;

  /**
   * Supplies the MultiCardCoroutineScope, which is resolved first in get() because it is the first
   * argument of provideMainController.
   */
  private final Provider<MultiCardCoroutineScope> scopeProvider;

  private final Provider<LoginController> loginControllerProvider;

  private final Provider<AdultContentController> adultContentControllerProvider;

  private final Provider<MultiCardController> multiCardControllerProvider;

  private final Provider<CurrentIndexController> currentIndexControllerProvider;

  private final Provider<CurtainCommandsController> curtainCommandsControllerProvider;

  private final Provider<DialogController> dialogControllerProvider;

  private final Provider<ClientOfferController> clientOfferControllerProvider;

  private final Provider<MultiCardAdditionalDataController> multiCardAdditionalDataControllerProvider;

  private final Provider<KionController> kionControllerProvider;

  private final Provider<RateController> rateControllerProvider;

  private final Provider<ReadWithContentController> readWithContentControllerProvider;

  private final Provider<CommandsMultiCardController> commandsMultiCardControllerProvider;

  private final Provider<ContentServiceController> contentServiceControllerProvider;

  private final Provider<SelectedContentIdController> selectedContentIdControllerProvider;

  private final Provider<ReadButtonStateController> readButtonStateControllerProvider;

  private final Provider<CheckReadButtonAccessController> checkReadButtonAccessControllerProvider;

  private final Provider<AnalyticController> analyticControllerProvider;

  private final Provider<PaymentRoadMapController> paymentRoadMapControllerProvider;

  /**
   * PromoCodeRoadMapMainController is a type nested inside MultiCardModule, while every other
   * controller here is imported from the controllers package.
   */
  private final Provider<MultiCardModule.PromoCodeRoadMapMainController> promoCodeRoadMapMainControllerProvider;

  private final Provider<FavoritePublisherController> favoritePublisherControllerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory does not construct
   * any controller. The parameter order matches create and provideMainController: the scope comes
   * first and FavoritePublisherController comes last.
   */
  public MultiCardModule_ProvideMainControllerFactory(MultiCardModule module,
      Provider<MultiCardCoroutineScope> scopeProvider,
      Provider<LoginController> loginControllerProvider,
      Provider<AdultContentController> adultContentControllerProvider,
      Provider<MultiCardController> multiCardControllerProvider,
      Provider<CurrentIndexController> currentIndexControllerProvider,
      Provider<CurtainCommandsController> curtainCommandsControllerProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<ClientOfferController> clientOfferControllerProvider,
      Provider<MultiCardAdditionalDataController> multiCardAdditionalDataControllerProvider,
      Provider<KionController> kionControllerProvider,
      Provider<RateController> rateControllerProvider,
      Provider<ReadWithContentController> readWithContentControllerProvider,
      Provider<CommandsMultiCardController> commandsMultiCardControllerProvider,
      Provider<ContentServiceController> contentServiceControllerProvider,
      Provider<SelectedContentIdController> selectedContentIdControllerProvider,
      Provider<ReadButtonStateController> readButtonStateControllerProvider,
      Provider<CheckReadButtonAccessController> checkReadButtonAccessControllerProvider,
      Provider<AnalyticController> analyticControllerProvider,
      Provider<PaymentRoadMapController> paymentRoadMapControllerProvider,
      Provider<MultiCardModule.PromoCodeRoadMapMainController> promoCodeRoadMapMainControllerProvider,
      Provider<FavoritePublisherController> favoritePublisherControllerProvider) {
    // These are plain field copies with no null checks, so a null provider does not fail here; it
    // fails later, when get() calls it.
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.loginControllerProvider = loginControllerProvider;
    this.adultContentControllerProvider = adultContentControllerProvider;
    this.multiCardControllerProvider = multiCardControllerProvider;
    this.currentIndexControllerProvider = currentIndexControllerProvider;
    this.curtainCommandsControllerProvider = curtainCommandsControllerProvider;
    this.dialogControllerProvider = dialogControllerProvider;
    this.clientOfferControllerProvider = clientOfferControllerProvider;
    this.multiCardAdditionalDataControllerProvider = multiCardAdditionalDataControllerProvider;
    this.kionControllerProvider = kionControllerProvider;
    this.rateControllerProvider = rateControllerProvider;
    this.readWithContentControllerProvider = readWithContentControllerProvider;
    this.commandsMultiCardControllerProvider = commandsMultiCardControllerProvider;
    this.contentServiceControllerProvider = contentServiceControllerProvider;
    this.selectedContentIdControllerProvider = selectedContentIdControllerProvider;
    this.readButtonStateControllerProvider = readButtonStateControllerProvider;
    this.checkReadButtonAccessControllerProvider = checkReadButtonAccessControllerProvider;
    this.analyticControllerProvider = analyticControllerProvider;
    this.paymentRoadMapControllerProvider = paymentRoadMapControllerProvider;
    this.promoCodeRoadMapMainControllerProvider = promoCodeRoadMapMainControllerProvider;
    this.favoritePublisherControllerProvider = favoritePublisherControllerProvider;
  }

  @Override
  public ControllerCreator get() {
    // Java evaluates arguments left to right, so the providers are queried in declared order, from
    // the scope through FavoritePublisherController. If one of them throws, the providers after it
    // are not queried and the module is never called. Each call repeats all twenty-one lookups, so
    // whether the controllers are new objects or reused ones depends entirely on what those
    // providers return.
    return provideMainController(module, scopeProvider.get(), loginControllerProvider.get(), adultContentControllerProvider.get(), multiCardControllerProvider.get(), currentIndexControllerProvider.get(), curtainCommandsControllerProvider.get(), dialogControllerProvider.get(), clientOfferControllerProvider.get(), multiCardAdditionalDataControllerProvider.get(), kionControllerProvider.get(), rateControllerProvider.get(), readWithContentControllerProvider.get(), commandsMultiCardControllerProvider.get(), contentServiceControllerProvider.get(), selectedContentIdControllerProvider.get(), readButtonStateControllerProvider.get(), checkReadButtonAccessControllerProvider.get(), analyticControllerProvider.get(), paymentRoadMapControllerProvider.get(), promoCodeRoadMapMainControllerProvider.get(), favoritePublisherControllerProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameters in the same order. It lets
   * wiring code obtain the factory with one static call, and like the constructor it resolves none
   * of the providers.
   */
  public static MultiCardModule_ProvideMainControllerFactory create(MultiCardModule module,
      Provider<MultiCardCoroutineScope> scopeProvider,
      Provider<LoginController> loginControllerProvider,
      Provider<AdultContentController> adultContentControllerProvider,
      Provider<MultiCardController> multiCardControllerProvider,
      Provider<CurrentIndexController> currentIndexControllerProvider,
      Provider<CurtainCommandsController> curtainCommandsControllerProvider,
      Provider<DialogController> dialogControllerProvider,
      Provider<ClientOfferController> clientOfferControllerProvider,
      Provider<MultiCardAdditionalDataController> multiCardAdditionalDataControllerProvider,
      Provider<KionController> kionControllerProvider,
      Provider<RateController> rateControllerProvider,
      Provider<ReadWithContentController> readWithContentControllerProvider,
      Provider<CommandsMultiCardController> commandsMultiCardControllerProvider,
      Provider<ContentServiceController> contentServiceControllerProvider,
      Provider<SelectedContentIdController> selectedContentIdControllerProvider,
      Provider<ReadButtonStateController> readButtonStateControllerProvider,
      Provider<CheckReadButtonAccessController> checkReadButtonAccessControllerProvider,
      Provider<AnalyticController> analyticControllerProvider,
      Provider<PaymentRoadMapController> paymentRoadMapControllerProvider,
      Provider<MultiCardModule.PromoCodeRoadMapMainController> promoCodeRoadMapMainControllerProvider,
      Provider<FavoritePublisherController> favoritePublisherControllerProvider) {
    // Each provider is passed through untouched and in constructor order, so this call is
    // equivalent to calling the constructor directly.
    return new MultiCardModule_ProvideMainControllerFactory(module, scopeProvider, loginControllerProvider, adultContentControllerProvider, multiCardControllerProvider, currentIndexControllerProvider, curtainCommandsControllerProvider, dialogControllerProvider, clientOfferControllerProvider, multiCardAdditionalDataControllerProvider, kionControllerProvider, rateControllerProvider, readWithContentControllerProvider, commandsMultiCardControllerProvider, contentServiceControllerProvider, selectedContentIdControllerProvider, readButtonStateControllerProvider, checkReadButtonAccessControllerProvider, analyticControllerProvider, paymentRoadMapControllerProvider, promoCodeRoadMapMainControllerProvider, favoritePublisherControllerProvider);
  }

  /**
   * Builds a ControllerCreator from instances that are already resolved, with no Providers
   * involved. get() routes through here, which makes this the single point where the module is
   * called and its result checked. A caller that already holds all twenty-one objects can call it
   * directly.
   */
  public static ControllerCreator provideMainController(MultiCardModule instance,
      MultiCardCoroutineScope scope, LoginController loginController,
      AdultContentController adultContentController, MultiCardController multiCardController,
      CurrentIndexController currentIndexController,
      CurtainCommandsController curtainCommandsController,
      DialogController dialogController, ClientOfferController clientOfferController,
      MultiCardAdditionalDataController multiCardAdditionalDataController,
      KionController kionController, RateController rateController,
      ReadWithContentController readWithContentController,
      CommandsMultiCardController commandsMultiCardController,
      ContentServiceController contentServiceController,
      SelectedContentIdController selectedContentIdController,
      ReadButtonStateController readButtonStateController,
      CheckReadButtonAccessController checkReadButtonAccessController,
      AnalyticController analyticController, PaymentRoadMapController paymentRoadMapController,
      MultiCardModule.PromoCodeRoadMapMainController promoCodeRoadMapMainController,
      FavoritePublisherController favoritePublisherController) {
    // The arguments go through unchanged and in the same order. checkNotNullFromProvides throws a
    // NullPointerException when the module returns null, so a ControllerCreator from this path is
    // never null. Null arguments, however, are not checked here; they reach the module as they
    // are.
    return Preconditions.checkNotNullFromProvides(instance.provideMainController(scope, loginController, adultContentController, multiCardController, currentIndexController, curtainCommandsController, dialogController, clientOfferController, multiCardAdditionalDataController, kionController, rateController, readWithContentController, commandsMultiCardController, contentServiceController, selectedContentIdController, readButtonStateController, checkReadButtonAccessController, analyticController, paymentRoadMapController, promoCodeRoadMapMainController, favoritePublisherController));
  }
}
