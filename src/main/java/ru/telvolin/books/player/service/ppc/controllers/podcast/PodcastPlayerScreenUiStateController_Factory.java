/*
 * Creates PodcastPlayerScreenUiStateController instances through Dagger's Factory interface from
 * twenty dependencies, each held behind a javax.inject Provider. The constructor and the static
 * create only keep those providers; nothing is resolved until get runs. get asks all twenty
 * providers for an instance in constructor order and forwards the results to newInstance, where
 * the controller constructor is called. Each get resolves the providers again and constructs a new
 * controller, so two get calls give two distinct controllers. newInstance can also be called
 * directly with ready instances, which bypasses the providers.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.di.api.PlayerOutputApi;
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenUiDataEventProducer;
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.CatalogStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.CatalogStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEventProvider;
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.SpeedStateObserveProvider;
import ru.telvolin.books.player.utils.PlayerCoroutineScope;

public final class PodcastPlayerScreenUiStateController_Factory implements Factory<PodcastPlayerScreenUiStateController> {
  /**
   * Despite its name, this field is a javax.inject Provider of SpeedStateObserveProvider, not the
   * speed observer itself. The same gap between field name and wrapped type applies to
   * sleepTimerDataProvider, audioDataProvider and playerInfoProvider below.
   */
  private final Provider<SpeedStateObserveProvider> speedProvider;

  private final Provider<FragmentBtnStateObserveProvider> fragmentBtnStateObserveProvider;

  /**
   * Supplies an Android Context, the only platform type among the dependencies; every other one
   * comes from the player's own packages.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SleepTimerDataObserveProvider> sleepTimerDataProvider;

  /**
   * The observe variant and the event variant of catalog state are injected as separate types, so
   * each has its own provider field and its own argument.
   */
  private final Provider<CatalogStateObserveProvider> catalogStateObserveProvider;

  private final Provider<CatalogStateEventProvider> catalogStateEventProvider;

  private final Provider<AudioDataObserveProvider> audioDataProvider;

  private final Provider<PlayerInfoObserveProvider> playerInfoProvider;

  /**
   * Provider for PlayerCoroutineScope, a class from the player's utils package, which is passed to
   * the controller unchanged.
   */
  private final Provider<PlayerCoroutineScope> playerScopeProvider;

  /**
   * This is the only producer among the twenty dependencies; the other player-specific ones are
   * observe or event providers, APIs or the scope.
   */
  private final Provider<PlayerScreenUiDataEventProducer> playerScreenUiDataEventProducerProvider;

  private final Provider<PlayerAnalyticsApi> analyticsApiProvider;

  private final Provider<PlayerServiceCommandEventProvider> playerServiceCommandEventProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  private final Provider<ActionsSheetStateEventProvider> actionsSheetStateEventProvider;

  private final Provider<CurrentBookEventProvider> currentBookEventProvider;

  private final Provider<PlayerScreenStateEventProvider> playerScreenStateEventProvider;

  private final Provider<PlayerCommandEventProvider> playerCommandEventProvider;

  /**
   * PlayerOutputApi and PlayerInputApi are each held behind their own provider and reach the
   * controller as separate arguments.
   */
  private final Provider<PlayerOutputApi> outputApiProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  private final Provider<CastingAvailableDevicesObserveProvider> castingAvailableDevicesObserveProvider;

  /**
   * Assigns each provider to its field in declaration order. None is called, so a null entry only
   * surfaces as a NullPointerException once get dereferences it.
   */
  public PodcastPlayerScreenUiStateController_Factory(
      Provider<SpeedStateObserveProvider> speedProvider,
      Provider<FragmentBtnStateObserveProvider> fragmentBtnStateObserveProvider,
      Provider<Context> contextProvider,
      Provider<SleepTimerDataObserveProvider> sleepTimerDataProvider,
      Provider<CatalogStateObserveProvider> catalogStateObserveProvider,
      Provider<CatalogStateEventProvider> catalogStateEventProvider,
      Provider<AudioDataObserveProvider> audioDataProvider,
      Provider<PlayerInfoObserveProvider> playerInfoProvider,
      Provider<PlayerCoroutineScope> playerScopeProvider,
      Provider<PlayerScreenUiDataEventProducer> playerScreenUiDataEventProducerProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<PlayerServiceCommandEventProvider> playerServiceCommandEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<ActionsSheetStateEventProvider> actionsSheetStateEventProvider,
      Provider<CurrentBookEventProvider> currentBookEventProvider,
      Provider<PlayerScreenStateEventProvider> playerScreenStateEventProvider,
      Provider<PlayerCommandEventProvider> playerCommandEventProvider,
      Provider<PlayerOutputApi> outputApiProvider, Provider<PlayerInputApi> inputApiProvider,
      Provider<CastingAvailableDevicesObserveProvider> castingAvailableDevicesObserveProvider) {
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
    this.actionsSheetStateEventProvider = actionsSheetStateEventProvider;
    this.currentBookEventProvider = currentBookEventProvider;
    this.playerScreenStateEventProvider = playerScreenStateEventProvider;
    this.playerCommandEventProvider = playerCommandEventProvider;
    this.outputApiProvider = outputApiProvider;
    this.inputApiProvider = inputApiProvider;
    this.castingAvailableDevicesObserveProvider = castingAvailableDevicesObserveProvider;
  }

  @Override
  public PodcastPlayerScreenUiStateController get() {
    // Java evaluates these twenty get calls left to right, so the speed observer is resolved first
    // and the casting device observer last. If any call throws, the rest are skipped and no
    // controller is created. Whether two controllers share a dependency depends only on what each
    // provider returns on each call.
    return newInstance(speedProvider.get(), fragmentBtnStateObserveProvider.get(), contextProvider.get(), sleepTimerDataProvider.get(), catalogStateObserveProvider.get(), catalogStateEventProvider.get(), audioDataProvider.get(), playerInfoProvider.get(), playerScopeProvider.get(), playerScreenUiDataEventProducerProvider.get(), analyticsApiProvider.get(), playerServiceCommandEventProvider.get(), bottomSheetStateEventProvider.get(), actionsSheetStateEventProvider.get(), currentBookEventProvider.get(), playerScreenStateEventProvider.get(), playerCommandEventProvider.get(), outputApiProvider.get(), inputApiProvider.get(), castingAvailableDevicesObserveProvider.get());
  }

  /**
   * Static way to obtain the factory; it takes the same twenty providers in the same order as the
   * constructor and, like it, resolves none of them.
   */
  public static PodcastPlayerScreenUiStateController_Factory create(
      Provider<SpeedStateObserveProvider> speedProvider,
      Provider<FragmentBtnStateObserveProvider> fragmentBtnStateObserveProvider,
      Provider<Context> contextProvider,
      Provider<SleepTimerDataObserveProvider> sleepTimerDataProvider,
      Provider<CatalogStateObserveProvider> catalogStateObserveProvider,
      Provider<CatalogStateEventProvider> catalogStateEventProvider,
      Provider<AudioDataObserveProvider> audioDataProvider,
      Provider<PlayerInfoObserveProvider> playerInfoProvider,
      Provider<PlayerCoroutineScope> playerScopeProvider,
      Provider<PlayerScreenUiDataEventProducer> playerScreenUiDataEventProducerProvider,
      Provider<PlayerAnalyticsApi> analyticsApiProvider,
      Provider<PlayerServiceCommandEventProvider> playerServiceCommandEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<ActionsSheetStateEventProvider> actionsSheetStateEventProvider,
      Provider<CurrentBookEventProvider> currentBookEventProvider,
      Provider<PlayerScreenStateEventProvider> playerScreenStateEventProvider,
      Provider<PlayerCommandEventProvider> playerCommandEventProvider,
      Provider<PlayerOutputApi> outputApiProvider, Provider<PlayerInputApi> inputApiProvider,
      Provider<CastingAvailableDevicesObserveProvider> castingAvailableDevicesObserveProvider) {
    return new PodcastPlayerScreenUiStateController_Factory(speedProvider, fragmentBtnStateObserveProvider, contextProvider, sleepTimerDataProvider, catalogStateObserveProvider, catalogStateEventProvider, audioDataProvider, playerInfoProvider, playerScopeProvider, playerScreenUiDataEventProducerProvider, analyticsApiProvider, playerServiceCommandEventProvider, bottomSheetStateEventProvider, actionsSheetStateEventProvider, currentBookEventProvider, playerScreenStateEventProvider, playerCommandEventProvider, outputApiProvider, inputApiProvider, castingAvailableDevicesObserveProvider);
  }

  /**
   * The parameter names keep the Provider suffix of the fields, but here they are the resolved
   * objects, for example a SpeedStateObserveProvider rather than a javax.inject Provider of one.
   */
  public static PodcastPlayerScreenUiStateController newInstance(
      SpeedStateObserveProvider speedProvider,
      FragmentBtnStateObserveProvider fragmentBtnStateObserveProvider, Context context,
      SleepTimerDataObserveProvider sleepTimerDataProvider,
      CatalogStateObserveProvider catalogStateObserveProvider,
      CatalogStateEventProvider catalogStateEventProvider,
      AudioDataObserveProvider audioDataProvider, PlayerInfoObserveProvider playerInfoProvider,
      PlayerCoroutineScope playerScope, PlayerScreenUiDataEventProducer playerScreenUiDataEventProducer,
      PlayerAnalyticsApi analyticsApi,
      PlayerServiceCommandEventProvider playerServiceCommandEventProvider,
      BottomSheetStateEventProvider bottomSheetStateEventProvider,
      ActionsSheetStateEventProvider actionsSheetStateEventProvider,
      CurrentBookEventProvider currentBookEventProvider,
      PlayerScreenStateEventProvider playerScreenStateEventProvider,
      PlayerCommandEventProvider playerCommandEventProvider, PlayerOutputApi outputApi,
      PlayerInputApi inputApi,
      CastingAvailableDevicesObserveProvider castingAvailableDevicesObserveProvider) {
    // This argument list is the only place that ties the factory to the controller constructor.
    // Adding, removing or reordering a controller dependency requires matching changes in the
    // fields, the constructor, create, get and this call.
    return new PodcastPlayerScreenUiStateController(speedProvider, fragmentBtnStateObserveProvider, context, sleepTimerDataProvider, catalogStateObserveProvider, catalogStateEventProvider, audioDataProvider, playerInfoProvider, playerScope, playerScreenUiDataEventProducer, analyticsApi, playerServiceCommandEventProvider, bottomSheetStateEventProvider, actionsSheetStateEventProvider, currentBookEventProvider, playerScreenStateEventProvider, playerCommandEventProvider, outputApi, inputApi, castingAvailableDevicesObserveProvider);
  }
}
