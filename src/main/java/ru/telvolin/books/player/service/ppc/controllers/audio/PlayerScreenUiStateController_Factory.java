/*
 * Builds PlayerScreenUiStateController objects for Dagger by holding one javax.inject Provider per
 * constructor dependency, twenty in all, and resolving them only when an instance is asked for.
 * Control runs from create or the constructor, which just store the providers, to get, which pulls
 * one value from each provider and hands them to newInstance, which calls the controller's
 * constructor. No state is shared beyond the final provider fields, which never change after
 * construction. The parameter order is the same in the constructor, create, get and newInstance,
 * and must stay the same in all four whenever the controller's constructor changes.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.di.api.PlayerOutputApi;
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenUiDataEventProducer;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.CatalogStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.CatalogStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEventProvider;
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.SpeedStateObserveProvider;
import ru.telvolin.books.player.utils.PlayerCoroutineScope;

/**
 * Implements Dagger's Factory contract, so a component can hold this object wherever a Provider of
 * the controller is expected and call get on demand.
 */
public final class PlayerScreenUiStateController_Factory implements Factory<PlayerScreenUiStateController> {
  /**
   * Supplies the value passed as the controller's first argument; the field is named speedProvider
   * although its type is SpeedStateObserveProvider, so match arguments by position, not by name,
   * when editing.
   */
  private final Provider<SpeedStateObserveProvider> speedProvider;

  private final Provider<FragmentBtnStateObserveProvider> fragmentBtnStateObserveProvider;

  /**
   * Supplies the Android Context that newInstance receives under the parameter name context; it is
   * fetched again each time get runs rather than captured once.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SleepTimerDataObserveProvider> sleepTimerDataProvider;

  private final Provider<CatalogStateObserveProvider> catalogStateObserveProvider;

  private final Provider<CatalogStateEventProvider> catalogStateEventProvider;

  private final Provider<AudioDataObserveProvider> audioDataProvider;

  private final Provider<PlayerInfoObserveProvider> playerInfoProvider;

  /**
   * Supplies the PlayerCoroutineScope; whether each get call yields the same scope object or a
   * fresh one is decided by how this provider was bound, not here.
   */
  private final Provider<PlayerCoroutineScope> playerScopeProvider;

  private final Provider<PlayerScreenUiDataEventProducer> playerScreenUiDataEventProducerProvider;

  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  private final Provider<PlayerServiceCommandEventProvider> playerServiceCommandEventProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  private final Provider<CurrentBookEventProvider> currentBookEventProvider;

  private final Provider<PlayerScreenStateEventProvider> playerScreenStateEventProvider;

  private final Provider<PlayerCommandEventProvider> playerCommandEventProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  private final Provider<PlayerOutputApi> outputApiProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  private final Provider<CastingAvailableDevicesObserveProvider> castingAvailableDevicesObserveProvider;

  /**
   * Only stores the twenty providers and calls none of them, so building the factory triggers no
   * dependency work; a null provider is not rejected here and surfaces as a NullPointerException
   * only when get dereferences it.
   */
  public PlayerScreenUiStateController_Factory(Provider<SpeedStateObserveProvider> speedProvider,
      Provider<FragmentBtnStateObserveProvider> fragmentBtnStateObserveProvider,
      Provider<Context> contextProvider, Provider<SleepTimerDataObserveProvider> sleepTimerDataProvider,
      Provider<CatalogStateObserveProvider> catalogStateObserveProvider,
      Provider<CatalogStateEventProvider> catalogStateEventProvider,
      Provider<AudioDataObserveProvider> audioDataProvider,
      Provider<PlayerInfoObserveProvider> playerInfoProvider,
      Provider<PlayerCoroutineScope> playerScopeProvider,
      Provider<PlayerScreenUiDataEventProducer> playerScreenUiDataEventProducerProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<PlayerServiceCommandEventProvider> playerServiceCommandEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<CurrentBookEventProvider> currentBookEventProvider,
      Provider<PlayerScreenStateEventProvider> playerScreenStateEventProvider,
      Provider<PlayerCommandEventProvider> playerCommandEventProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<PlayerOutputApi> outputApiProvider, Provider<PlayerInputApi> inputApiProvider,
      Provider<CastingAvailableDevicesObserveProvider> castingAvailableDevicesObserveProvider) {
    // Each assignment pairs a parameter with the field of the same name; because all fields are
    // final, these references are fixed for the factory's whole life.
    this.speedProvider = speedProvider;
    this.fragmentBtnStateObserveProvider = fragmentBtnStateObserveProvider;
    this.contextProvider = contextProvider;
    this.sleepTimerDataProvider = sleepTimerDataProvider;
    this.catalogStateObserveProvider = catalogStateObserveProvider;
    this.catalogStateEventProvider = catalogStateEventProvider;
    this.audioDataProvider = audioDataProvider;
    this.playerInfoProvider = playerInfoProvider;
    this.playerScopeProvider = playerScopeProvider;
    this.playerScreenUiDataEventProducerProvider = playerScreenUiDataEventProducerProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.playerServiceCommandEventProvider = playerServiceCommandEventProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
    this.currentBookEventProvider = currentBookEventProvider;
    this.playerScreenStateEventProvider = playerScreenStateEventProvider;
    this.playerCommandEventProvider = playerCommandEventProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.outputApiProvider = outputApiProvider;
    this.inputApiProvider = inputApiProvider;
    this.castingAvailableDevicesObserveProvider = castingAvailableDevicesObserveProvider;
  }

  /**
   * Resolves every dependency and builds a new controller on each call, so two calls give two
   * distinct controllers even when the providers return shared objects.
   */
  @Override
  public PlayerScreenUiStateController get() {
    // Arguments are evaluated left to right, so providers are asked in declaration order from
    // speedProvider to castingAvailableDevicesObserveProvider; if one throws, the later ones are
    // never asked and no controller is built. Values, including any null a provider returns, go to
    // newInstance unchecked.
    return newInstance(speedProvider.get(), fragmentBtnStateObserveProvider.get(), contextProvider.get(), sleepTimerDataProvider.get(), catalogStateObserveProvider.get(), catalogStateEventProvider.get(), audioDataProvider.get(), playerInfoProvider.get(), playerScopeProvider.get(), playerScreenUiDataEventProducerProvider.get(), analyticsApiProvider.get(), playerServiceCommandEventProvider.get(), bottomSheetStateEventProvider.get(), currentBookEventProvider.get(), playerScreenStateEventProvider.get(), playerCommandEventProvider.get(), loginObserveProvider.get(), outputApiProvider.get(), inputApiProvider.get(), castingAvailableDevicesObserveProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order; it
   * does the same storing and nothing else.
   */
  public static PlayerScreenUiStateController_Factory create(
      Provider<SpeedStateObserveProvider> speedProvider,
      Provider<FragmentBtnStateObserveProvider> fragmentBtnStateObserveProvider,
      Provider<Context> contextProvider, Provider<SleepTimerDataObserveProvider> sleepTimerDataProvider,
      Provider<CatalogStateObserveProvider> catalogStateObserveProvider,
      Provider<CatalogStateEventProvider> catalogStateEventProvider,
      Provider<AudioDataObserveProvider> audioDataProvider,
      Provider<PlayerInfoObserveProvider> playerInfoProvider,
      Provider<PlayerCoroutineScope> playerScopeProvider,
      Provider<PlayerScreenUiDataEventProducer> playerScreenUiDataEventProducerProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<PlayerServiceCommandEventProvider> playerServiceCommandEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<CurrentBookEventProvider> currentBookEventProvider,
      Provider<PlayerScreenStateEventProvider> playerScreenStateEventProvider,
      Provider<PlayerCommandEventProvider> playerCommandEventProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<PlayerOutputApi> outputApiProvider, Provider<PlayerInputApi> inputApiProvider,
      Provider<CastingAvailableDevicesObserveProvider> castingAvailableDevicesObserveProvider) {
    // Passes the providers through positionally, so this argument list must match the
    // constructor's parameter list exactly.
    return new PlayerScreenUiStateController_Factory(speedProvider, fragmentBtnStateObserveProvider, contextProvider, sleepTimerDataProvider, catalogStateObserveProvider, catalogStateEventProvider, audioDataProvider, playerInfoProvider, playerScopeProvider, playerScreenUiDataEventProducerProvider, analyticsApiProvider, playerServiceCommandEventProvider, bottomSheetStateEventProvider, currentBookEventProvider, playerScreenStateEventProvider, playerCommandEventProvider, loginObserveProvider, outputApiProvider, inputApiProvider, castingAvailableDevicesObserveProvider);
  }

  /**
   * Builds a controller directly from already-resolved values, letting a caller that holds the
   * objects themselves skip the Provider wrappers; get funnels through here so both paths
   * construct the controller the same way.
   */
  public static PlayerScreenUiStateController newInstance(
      SpeedStateObserveProvider speedProvider,
      FragmentBtnStateObserveProvider fragmentBtnStateObserveProvider, Context context,
      SleepTimerDataObserveProvider sleepTimerDataProvider,
      CatalogStateObserveProvider catalogStateObserveProvider,
      CatalogStateEventProvider catalogStateEventProvider,
      AudioDataObserveProvider audioDataProvider, PlayerInfoObserveProvider playerInfoProvider,
      PlayerCoroutineScope playerScope,
      PlayerScreenUiDataEventProducer playerScreenUiDataEventProducer,
      PlayerAnalyticsApi analyticsApi,
      PlayerServiceCommandEventProvider playerServiceCommandEventProvider,
      BottomSheetStateEventProvider bottomSheetStateEventProvider,
      CurrentBookEventProvider currentBookEventProvider,
      PlayerScreenStateEventProvider playerScreenStateEventProvider,
      PlayerCommandEventProvider playerCommandEventProvider,
      LoginObserveProvider loginObserveProvider, PlayerOutputApi outputApi, PlayerInputApi inputApi,
      CastingAvailableDevicesObserveProvider castingAvailableDevicesObserveProvider) {
    // The argument order here defines the mapping to the controller's constructor; for example the
    // ninth value, playerScope, lands in that constructor's ninth parameter, so inserting a
    // dependency means shifting every later position in create, get and this call together.
    return new PlayerScreenUiStateController(speedProvider, fragmentBtnStateObserveProvider, context, sleepTimerDataProvider, catalogStateObserveProvider, catalogStateEventProvider, audioDataProvider, playerInfoProvider, playerScope, playerScreenUiDataEventProducer, analyticsApi, playerServiceCommandEventProvider, bottomSheetStateEventProvider, currentBookEventProvider, playerScreenStateEventProvider, playerCommandEventProvider, loginObserveProvider, outputApi, inputApi, castingAvailableDevicesObserveProvider);
  }
}
