/*
 * Wires BottomSheetStateController from fourteen dependencies. These are observe providers for
 * audio data, bottom sheet state, sleep timer data, playback speed and casting devices, plus event
 * providers and a producer for bottom sheet, sleep timer command and screen state events. The rest
 * are the player coroutine scope, the analytics, input and output APIs, and the book wish service.
 * The factory keeps one Provider per dependency and resolves all of them on each get(). It
 * forwards them in a fixed order to newInstance, the only code here that calls the controller
 * constructor.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.di.api.PlayerOutputApi;
import ru.telvolin.books.player.service.ppc.producers.BottomSheetStateEventProducer;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.SpeedStateObserveProvider;
import ru.telvolin.books.player.utils.PlayerCoroutineScope;

public final class BottomSheetStateController_Factory implements Factory<BottomSheetStateController> {
  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  private final Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider;

  /**
   * The only producer among the dependencies. It is passed third, between the bottom sheet observe
   * provider and the bottom sheet event provider.
   */
  private final Provider<BottomSheetStateEventProducer> bottomSheetStateEventProducerProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  private final Provider<SleepTimerCommandEventProvider> sleepTimerCommandEventProvider;

  private final Provider<SleepTimerDataObserveProvider> sleepTimerDataObserveProvider;

  private final Provider<SpeedStateObserveProvider> speedStateObserveProvider;

  /**
   * Supplies the coroutine scope that the controller receives. How long that scope lives is set by
   * whatever binds PlayerCoroutineScope, not by this factory.
   */
  private final Provider<PlayerCoroutineScope> playerScopeProvider;

  /**
   * The analytics, input and output APIs each have their own provider, and newInstance receives
   * them at positions nine, ten and thirteen.
   */
  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  private final Provider<PlayerScreenStateEventProvider> playerScreenStateEventProvider;

  /**
   * The book wish service is imported from the core manager package, the only dependency here that
   * does not come from the player package.
   */
  private final Provider<BookWishService> wishServiceProvider;

  private final Provider<PlayerOutputApi> outputApiProvider;

  /**
   * Named castingDevicesProvider but typed as the casting available devices observe provider. It
   * is forwarded last.
   */
  private final Provider<CastingAvailableDevicesObserveProvider> castingDevicesProvider;

  /**
   * Stores all fourteen providers without checking or resolving them, so building the factory
   * never touches the dependency graph. A null provider only shows up as a NullPointerException in
   * get().
   */
  public BottomSheetStateController_Factory(
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<BottomSheetStateEventProducer> bottomSheetStateEventProducerProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<SleepTimerCommandEventProvider> sleepTimerCommandEventProvider,
      Provider<SleepTimerDataObserveProvider> sleepTimerDataObserveProvider,
      Provider<SpeedStateObserveProvider> speedStateObserveProvider,
      Provider<PlayerCoroutineScope> playerScopeProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<PlayerInputApi> inputApiProvider,
      Provider<PlayerScreenStateEventProvider> playerScreenStateEventProvider,
      Provider<BookWishService> wishServiceProvider,
      Provider<PlayerOutputApi> outputApiProvider,
      Provider<CastingAvailableDevicesObserveProvider> castingDevicesProvider) {
    this.audioDataObserveProvider = audioDataObserveProvider;
    this.bottomSheetStateObserveProvider = bottomSheetStateObserveProvider;
    this.bottomSheetStateEventProducerProvider = bottomSheetStateEventProducerProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
    this.sleepTimerCommandEventProvider = sleepTimerCommandEventProvider;
    this.sleepTimerDataObserveProvider = sleepTimerDataObserveProvider;
    this.speedStateObserveProvider = speedStateObserveProvider;
    this.playerScopeProvider = playerScopeProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.inputApiProvider = inputApiProvider;
    this.playerScreenStateEventProvider = playerScreenStateEventProvider;
    this.wishServiceProvider = wishServiceProvider;
    this.outputApiProvider = outputApiProvider;
    this.castingDevicesProvider = castingDevicesProvider;
  }

  @Override
  public BottomSheetStateController get() {
    // Resolves the fourteen providers left to right, in the constructor's order, and builds a new
    // controller on each call. If one provider throws, the rest are not asked and no controller is
    // created. Nothing is cached, so two calls to get() yield two controllers.
    return newInstance(audioDataObserveProvider.get(), bottomSheetStateObserveProvider.get(), bottomSheetStateEventProducerProvider.get(), bottomSheetStateEventProvider.get(), sleepTimerCommandEventProvider.get(), sleepTimerDataObserveProvider.get(), speedStateObserveProvider.get(), playerScopeProvider.get(), analyticsApiProvider.get(), inputApiProvider.get(), playerScreenStateEventProvider.get(), wishServiceProvider.get(), outputApiProvider.get(), castingDevicesProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static BottomSheetStateController_Factory create(
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<BottomSheetStateEventProducer> bottomSheetStateEventProducerProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<SleepTimerCommandEventProvider> sleepTimerCommandEventProvider,
      Provider<SleepTimerDataObserveProvider> sleepTimerDataObserveProvider,
      Provider<SpeedStateObserveProvider> speedStateObserveProvider,
      Provider<PlayerCoroutineScope> playerScopeProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<PlayerInputApi> inputApiProvider,
      Provider<PlayerScreenStateEventProvider> playerScreenStateEventProvider,
      Provider<BookWishService> wishServiceProvider,
      Provider<PlayerOutputApi> outputApiProvider,
      Provider<CastingAvailableDevicesObserveProvider> castingDevicesProvider) {
    return new BottomSheetStateController_Factory(audioDataObserveProvider, bottomSheetStateObserveProvider, bottomSheetStateEventProducerProvider, bottomSheetStateEventProvider, sleepTimerCommandEventProvider, sleepTimerDataObserveProvider, speedStateObserveProvider, playerScopeProvider, analyticsApiProvider, inputApiProvider, playerScreenStateEventProvider, wishServiceProvider, outputApiProvider, castingDevicesProvider);
  }

  /**
   * Builds the controller from resolved objects. Values are passed by position, so the parameter
   * order here must match both the get() call above and the BottomSheetStateController
   * constructor.
   */
  public static BottomSheetStateController newInstance(
      AudioDataObserveProvider audioDataObserveProvider,
      BottomSheetStateObserveProvider bottomSheetStateObserveProvider,
      BottomSheetStateEventProducer bottomSheetStateEventProducer,
      BottomSheetStateEventProvider bottomSheetStateEventProvider,
      SleepTimerCommandEventProvider sleepTimerCommandEventProvider,
      SleepTimerDataObserveProvider sleepTimerDataObserveProvider,
      SpeedStateObserveProvider speedStateObserveProvider, PlayerCoroutineScope playerScope,
      PlayerAnalyticsApi analyticsApi, PlayerInputApi inputApi,
      PlayerScreenStateEventProvider playerScreenStateEventProvider, BookWishService wishService,
      PlayerOutputApi outputApi, CastingAvailableDevicesObserveProvider castingDevicesProvider) {
    // All fourteen arguments go straight through with no defaults or wrapping, so a null argument
    // reaches the controller unchanged.
    return new BottomSheetStateController(audioDataObserveProvider, bottomSheetStateObserveProvider, bottomSheetStateEventProducer, bottomSheetStateEventProvider, sleepTimerCommandEventProvider, sleepTimerDataObserveProvider, speedStateObserveProvider, playerScope, analyticsApi, inputApi, playerScreenStateEventProvider, wishService, outputApi, castingDevicesProvider);
  }
}
