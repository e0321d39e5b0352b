/*
 * Builds PurchaseController objects for Dagger from eleven javax.inject Providers covering audio
 * data, purchase and login observation, player input and output, three UI-side APIs and analytics.
 * Construction and create only keep the providers; get resolves all eleven in declaration order
 * each time it runs and passes the values to newInstance, which calls the controller constructor
 * positionally. The order of the eleven parameters is repeated in four places and must change in
 * all of them together.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.di.api.PlayerOutputApi;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PurchaseObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PurchaseProcessEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PurchaseProcessObserveProvider;
import ru.telvolin.books.player.ui.EndDialogPlayerApi;
import ru.telvolin.books.player.ui.PaymentRoadMapApi;
import ru.telvolin.books.player.ui.PurchaseByCoinsRoadMapPlayerApi;

/**
 * Serves as Dagger's Factory for PurchaseController, so a component can request controllers
 * through get without knowing the dependency list.
 */
public final class PurchaseController_Factory implements Factory<PurchaseController> {
  private final Provider<AudioDataObserveProvider> audioDataProvider;

  private final Provider<PurchaseObserveProvider> purchaseObserveProvider;

  private final Provider<PlayerOutputApi> outputApiProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  private final Provider<PurchaseProcessEventProvider> purchaseProcessEventProvider;

  private final Provider<LoginObserveProvider> loginProvider;

  /**
   * Supplies the PaymentRoadMapApi; the field name payRoadMapPlayerApiProvider differs from the
   * type's name, so rely on its seventh position rather than the name when matching arguments.
   */
  private final Provider<PaymentRoadMapApi> payRoadMapPlayerApiProvider;

  private final Provider<PurchaseByCoinsRoadMapPlayerApi> purchaseByCoinsRoadMapPlayerApiProvider;

  /**
   * Supplies PurchaseProcessObserveProvider, the ninth argument, which is a separate type from the
   * PurchaseProcessEventProvider held fifth; each must stay at its own position.
   */
  private final Provider<PurchaseProcessObserveProvider> purchaseProcessObserveProvider;

  private final Provider<EndDialogPlayerApi> endDialogPlayerApiProvider;

  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  /**
   * Keeps references only; no provider is invoked, so any cost or failure of resolving
   * dependencies is deferred to get, and a null provider is reported there as a
   * NullPointerException.
   */
  public PurchaseController_Factory(Provider<AudioDataObserveProvider> audioDataProvider,
      Provider<PurchaseObserveProvider> purchaseObserveProvider,
      Provider<PlayerOutputApi> outputApiProvider, Provider<PlayerInputApi> inputApiProvider,
      Provider<PurchaseProcessEventProvider> purchaseProcessEventProvider,
      Provider<LoginObserveProvider> loginProvider,
      Provider<PaymentRoadMapApi> payRoadMapPlayerApiProvider,
      Provider<PurchaseByCoinsRoadMapPlayerApi> purchaseByCoinsRoadMapPlayerApiProvider,
      Provider<PurchaseProcessObserveProvider> purchaseProcessObserveProvider,
      Provider<EndDialogPlayerApi> endDialogPlayerApiProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider) {
    this.audioDataProvider = audioDataProvider;
    this.purchaseObserveProvider = purchaseObserveProvider;
    this.outputApiProvider = outputApiProvider;
    this.inputApiProvider = inputApiProvider;
    this.purchaseProcessEventProvider = purchaseProcessEventProvider;
    this.loginProvider = loginProvider;
    this.payRoadMapPlayerApiProvider = payRoadMapPlayerApiProvider;
    this.purchaseByCoinsRoadMapPlayerApiProvider = purchaseByCoinsRoadMapPlayerApiProvider;
    this.purchaseProcessObserveProvider = purchaseProcessObserveProvider;
    this.endDialogPlayerApiProvider = endDialogPlayerApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
  }

  @Override
  public PurchaseController get() {
    // Builds a fresh PurchaseController per call; providers are asked left to right, so if, say,
    // the fourth one throws, the fifth through eleventh are never asked and nothing is returned.
    return newInstance(audioDataProvider.get(), purchaseObserveProvider.get(), outputApiProvider.get(), inputApiProvider.get(), purchaseProcessEventProvider.get(), loginProvider.get(), payRoadMapPlayerApiProvider.get(), purchaseByCoinsRoadMapPlayerApiProvider.get(), purchaseProcessObserveProvider.get(), endDialogPlayerApiProvider.get(), analyticsApiProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same eleven parameters in the same order.
   */
  public static PurchaseController_Factory create(
      Provider<AudioDataObserveProvider> audioDataProvider,
      Provider<PurchaseObserveProvider> purchaseObserveProvider,
      Provider<PlayerOutputApi> outputApiProvider, Provider<PlayerInputApi> inputApiProvider,
      Provider<PurchaseProcessEventProvider> purchaseProcessEventProvider,
      Provider<LoginObserveProvider> loginProvider,
      Provider<PaymentRoadMapApi> payRoadMapPlayerApiProvider,
      Provider<PurchaseByCoinsRoadMapPlayerApi> purchaseByCoinsRoadMapPlayerApiProvider,
      Provider<PurchaseProcessObserveProvider> purchaseProcessObserveProvider,
      Provider<EndDialogPlayerApi> endDialogPlayerApiProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider) {
    return new PurchaseController_Factory(audioDataProvider, purchaseObserveProvider, outputApiProvider, inputApiProvider, purchaseProcessEventProvider, loginProvider, payRoadMapPlayerApiProvider, purchaseByCoinsRoadMapPlayerApiProvider, purchaseProcessObserveProvider, endDialogPlayerApiProvider, analyticsApiProvider);
  }

  /**
   * Lets a caller with already-resolved dependencies build the controller without Providers; get
   * routes through here, so both paths produce identically wired controllers.
   */
  public static PurchaseController newInstance(AudioDataObserveProvider audioDataProvider,
      PurchaseObserveProvider purchaseObserveProvider, PlayerOutputApi outputApi,
      PlayerInputApi inputApi, PurchaseProcessEventProvider purchaseProcessEventProvider,
      LoginObserveProvider loginProvider, PaymentRoadMapApi payRoadMapPlayerApi,
      PurchaseByCoinsRoadMapPlayerApi purchaseByCoinsRoadMapPlayerApi,
      PurchaseProcessObserveProvider purchaseProcessObserveProvider,
      EndDialogPlayerApi endDialogPlayerApi, PlayerAnalyticsApi analyticsApi) {
    // Argument order fixes the wiring: endDialogPlayerApi is tenth and analyticsApi eleventh,
    // matching the controller constructor's last two parameters.
    return new PurchaseController(audioDataProvider, purchaseObserveProvider, outputApi, inputApi, purchaseProcessEventProvider, loginProvider, payRoadMapPlayerApi, purchaseByCoinsRoadMapPlayerApi, purchaseProcessObserveProvider, endDialogPlayerApi, analyticsApi);
  }
}
