/*
 * Builds PlayerConnector instances by holding one javax.inject.Provider per constructor dependency
 * and resolving them only when an instance is requested. The constructor and the static create
 * method only store the twenty-four providers. get pulls one value from each provider and passes
 * the values to newInstance, which calls the PlayerConnector constructor in the same positional
 * order. The final provider references are the only state kept, so the factory can be asked for
 * connectors repeatedly. Whether those connectors share dependencies depends entirely on what each
 * provider returns.
 */
package ru.telvolin.books.player.service.connector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.bottomsheetapi.PodcastActionSheetApi;
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;
import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.PlayerServiceStateManager;
import ru.telvolin.books.player.service.ppc.controllers.ControllerCreator;
import ru.telvolin.books.player.service.ppc.producers.ActionsSheetStateObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.BottomSheetStateObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.ChaptersObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.DialogStateObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.NotificationObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayStateObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenStateObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenUiDataObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommandObserveProducer;
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateActionProvider;
import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandActionProvider;
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateActionProvider;
import ru.telvolin.books.player.service.ppc.providers.ExternalCommandEventProvider;
import ru.telvolin.books.player.service.ppc.providers.ExternalDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LifecycleActionProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandActionProvider;
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateActionProvider;
import ru.telvolin.books.player.service.ppc.providers.PodcastNextPageActionProvider;
import ru.telvolin.books.player.utils.PlayerCoroutineScope;

/**
 * Holding providers rather than ready objects defers construction of every dependency until get is
 * called. Until then, none of the observe producers, action providers or shared services are
 * touched.
 */
public final class PlayerConnector_Factory implements Factory<PlayerConnector> {
  /**
   * Each field holds a source for a dependency, not the dependency itself. The fields are final
   * and assigned once in the constructor, so the set of sources is fixed for the life of the
   * factory. Some names differ from their types: playerInfoProducerProvider supplies
   * PlayStateObserveProducer, and externalDataObserveProvider supplies
   * ExternalDataObserveProvider. The type, not the name, decides which argument slot each value
   * fills.
   */
  private final Provider<NotificationObserveProducer> notificationProducerProvider;

  private final Provider<PlayerServiceCommandObserveProducer> playerServiceCommandProducerProvider;

  private final Provider<PlayerScreenStateObserveProducer> playerScreenStateObserveProducerProvider;

  private final Provider<ChaptersObserveProducer> chaptersObserveProducerProvider;

  private final Provider<BottomSheetStateObserveProducer> bottomSheetStateObserveProducerProvider;

  private final Provider<PlayerScreenUiDataObserveProducer> playerScreenUiDataObserveProducerProvider;

  private final Provider<DialogStateObserveProducer> dialogStateObserveProducerProvider;

  private final Provider<ExternalDataObserveProvider> externalDataObserveProvider;

  private final Provider<ActionsSheetStateObserveProducer> actionsSheetStateObserveProducerProvider;

  private final Provider<PlayStateObserveProducer> playerInfoProducerProvider;

  private final Provider<PlayerServiceStateManager> playerServiceStateManagerProvider;

  private final Provider<ControllerCreator> controllerCreatorProvider;

  private final Provider<LifecycleActionProvider> lifecycleActionProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  private final Provider<PlayerCoroutineScope> scopeProvider;

  private final Provider<AudioDataCommandActionProvider> audioDataCommandActionProvider;

  private final Provider<ExternalCommandEventProvider> playerExternalCommandEventProvider;

  private final Provider<PlayerScreenStateActionProvider> playerScreenStateActionProvider;

  private final Provider<BottomSheetStateActionProvider> bottomSheetStateActionProvider;

  private final Provider<PodcastActionSheetApi> podcastActionSheetApiProvider;

  private final Provider<PodcastNextPageActionProvider> podcastNextPageActionProvider;

  private final Provider<ActionsSheetStateActionProvider> actionsSheetStateActionProvider;

  private final Provider<PlayerAnalyticsApi> playerAnalyticsApiProvider;

  private final Provider<PlayerCommandActionProvider> playerCommandActionProvider;

  /**
   * Stores the providers without calling get on any of them, so creating the factory resolves
   * nothing. A provider that would fail only fails later, inside get.
   */
  public PlayerConnector_Factory(
      Provider<NotificationObserveProducer> notificationProducerProvider,
      Provider<PlayerServiceCommandObserveProducer> playerServiceCommandProducerProvider,
      Provider<PlayerScreenStateObserveProducer> playerScreenStateObserveProducerProvider,
      Provider<ChaptersObserveProducer> chaptersObserveProducerProvider,
      Provider<BottomSheetStateObserveProducer> bottomSheetStateObserveProducerProvider,
      Provider<PlayerScreenUiDataObserveProducer> playerScreenUiDataObserveProducerProvider,
      Provider<DialogStateObserveProducer> dialogStateObserveProducerProvider,
      Provider<ExternalDataObserveProvider> externalDataObserveProvider,
      Provider<ActionsSheetStateObserveProducer> actionsSheetStateObserveProducerProvider,
      Provider<PlayStateObserveProducer> playerInfoProducerProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider,
      Provider<ControllerCreator> controllerCreatorProvider,
      Provider<LifecycleActionProvider> lifecycleActionProvider,
      Provider<PlayerInputApi> inputApiProvider, Provider<PlayerCoroutineScope> scopeProvider,
      Provider<AudioDataCommandActionProvider> audioDataCommandActionProvider,
      Provider<ExternalCommandEventProvider> playerExternalCommandEventProvider,
      Provider<PlayerScreenStateActionProvider> playerScreenStateActionProvider,
      Provider<BottomSheetStateActionProvider> bottomSheetStateActionProvider,
      Provider<PodcastActionSheetApi> podcastActionSheetApiProvider,
      Provider<PodcastNextPageActionProvider> podcastNextPageActionProvider,
      Provider<ActionsSheetStateActionProvider> actionsSheetStateActionProvider,
      Provider<PlayerAnalyticsApi> playerAnalyticsApiProvider,
      Provider<PlayerCommandActionProvider> playerCommandActionProvider) {
    // The assignment order has no effect on behaviour, since nothing is resolved here. Only the
    // argument order in get and newInstance has to match the PlayerConnector constructor.
    this.notificationProducerProvider = notificationProducerProvider;
    this.playerServiceCommandProducerProvider = playerServiceCommandProducerProvider;
    this.playerScreenStateObserveProducerProvider = playerScreenStateObserveProducerProvider;
    this.chaptersObserveProducerProvider = chaptersObserveProducerProvider;
    this.bottomSheetStateObserveProducerProvider = bottomSheetStateObserveProducerProvider;
    this.playerScreenUiDataObserveProducerProvider = playerScreenUiDataObserveProducerProvider;
    this.dialogStateObserveProducerProvider = dialogStateObserveProducerProvider;
    this.externalDataObserveProvider = externalDataObserveProvider;
    this.actionsSheetStateObserveProducerProvider = actionsSheetStateObserveProducerProvider;
    this.playerInfoProducerProvider = playerInfoProducerProvider;
    this.playerServiceStateManagerProvider = playerServiceStateManagerProvider;
    this.controllerCreatorProvider = controllerCreatorProvider;
    this.lifecycleActionProvider = lifecycleActionProvider;
    this.inputApiProvider = inputApiProvider;
    this.scopeProvider = scopeProvider;
    this.audioDataCommandActionProvider = audioDataCommandActionProvider;
    this.playerExternalCommandEventProvider = playerExternalCommandEventProvider;
    this.playerScreenStateActionProvider = playerScreenStateActionProvider;
    this.bottomSheetStateActionProvider = bottomSheetStateActionProvider;
    this.podcastActionSheetApiProvider = podcastActionSheetApiProvider;
    this.podcastNextPageActionProvider = podcastNextPageActionProvider;
    this.actionsSheetStateActionProvider = actionsSheetStateActionProvider;
    this.playerAnalyticsApiProvider = playerAnalyticsApiProvider;
    this.playerCommandActionProvider = playerCommandActionProvider;
  }

  @Override
  public PlayerConnector get() {
    // Resolves all twenty-four providers on every call and builds a new PlayerConnector through
    // newInstance. Java evaluates arguments left to right, so the notification producer is fetched
    // first and the player command action provider last. If, say, the scope provider throws, the
    // nine providers after it are never called and no connector is produced.
    return newInstance(notificationProducerProvider.get(), playerServiceCommandProducerProvider.get(), playerScreenStateObserveProducerProvider.get(), chaptersObserveProducerProvider.get(), bottomSheetStateObserveProducerProvider.get(), playerScreenUiDataObserveProducerProvider.get(), dialogStateObserveProducerProvider.get(), externalDataObserveProvider.get(), actionsSheetStateObserveProducerProvider.get(), playerInfoProducerProvider.get(), playerServiceStateManagerProvider.get(), controllerCreatorProvider.get(), lifecycleActionProvider.get(), inputApiProvider.get(), scopeProvider.get(), audioDataCommandActionProvider.get(), playerExternalCommandEventProvider.get(), playerScreenStateActionProvider.get(), bottomSheetStateActionProvider.get(), podcastActionSheetApiProvider.get(), podcastNextPageActionProvider.get(), actionsSheetStateActionProvider.get(), playerAnalyticsApiProvider.get(), playerCommandActionProvider.get());
  }

  /**
   * Static counterpart of the constructor that forwards its arguments unchanged. To add a
   * dependency to PlayerConnector, extend the fields, the constructor, create, get and newInstance
   * together. Their parameter orders must stay aligned with one another and with the
   * PlayerConnector constructor.
   */
  public static PlayerConnector_Factory create(
      Provider<NotificationObserveProducer> notificationProducerProvider,
      Provider<PlayerServiceCommandObserveProducer> playerServiceCommandProducerProvider,
      Provider<PlayerScreenStateObserveProducer> playerScreenStateObserveProducerProvider,
      Provider<ChaptersObserveProducer> chaptersObserveProducerProvider,
      Provider<BottomSheetStateObserveProducer> bottomSheetStateObserveProducerProvider,
      Provider<PlayerScreenUiDataObserveProducer> playerScreenUiDataObserveProducerProvider,
      Provider<DialogStateObserveProducer> dialogStateObserveProducerProvider,
      Provider<ExternalDataObserveProvider> externalDataObserveProvider,
      Provider<ActionsSheetStateObserveProducer> actionsSheetStateObserveProducerProvider,
      Provider<PlayStateObserveProducer> playerInfoProducerProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider,
      Provider<ControllerCreator> controllerCreatorProvider,
      Provider<LifecycleActionProvider> lifecycleActionProvider,
      Provider<PlayerInputApi> inputApiProvider, Provider<PlayerCoroutineScope> scopeProvider,
      Provider<AudioDataCommandActionProvider> audioDataCommandActionProvider,
      Provider<ExternalCommandEventProvider> playerExternalCommandEventProvider,
      Provider<PlayerScreenStateActionProvider> playerScreenStateActionProvider,
      Provider<BottomSheetStateActionProvider> bottomSheetStateActionProvider,
      Provider<PodcastActionSheetApi> podcastActionSheetApiProvider,
      Provider<PodcastNextPageActionProvider> podcastNextPageActionProvider,
      Provider<ActionsSheetStateActionProvider> actionsSheetStateActionProvider,
      Provider<PlayerAnalyticsApi> playerAnalyticsApiProvider,
      Provider<PlayerCommandActionProvider> playerCommandActionProvider) {
    // Returns a new factory on each call; two factories built from the same providers are separate
    // objects that share those providers.
    return new PlayerConnector_Factory(notificationProducerProvider, playerServiceCommandProducerProvider, playerScreenStateObserveProducerProvider, chaptersObserveProducerProvider, bottomSheetStateObserveProducerProvider, playerScreenUiDataObserveProducerProvider, dialogStateObserveProducerProvider, externalDataObserveProvider, actionsSheetStateObserveProducerProvider, playerInfoProducerProvider, playerServiceStateManagerProvider, controllerCreatorProvider, lifecycleActionProvider, inputApiProvider, scopeProvider, audioDataCommandActionProvider, playerExternalCommandEventProvider, playerScreenStateActionProvider, bottomSheetStateActionProvider, podcastActionSheetApiProvider, podcastNextPageActionProvider, actionsSheetStateActionProvider, playerAnalyticsApiProvider, playerCommandActionProvider);
  }

  /**
   * Builds a PlayerConnector directly from already-resolved values, bypassing providers, so a
   * caller holding the dependencies can use it without wrapping them. All twenty-four parameters
   * have distinct types. A swapped pair in the call below would therefore fail to compile rather
   * than silently mix up dependencies.
   */
  public static PlayerConnector newInstance(NotificationObserveProducer notificationProducer,
      PlayerServiceCommandObserveProducer playerServiceCommandProducer,
      PlayerScreenStateObserveProducer playerScreenStateObserveProducer,
      ChaptersObserveProducer chaptersObserveProducer,
      BottomSheetStateObserveProducer bottomSheetStateObserveProducer,
      PlayerScreenUiDataObserveProducer playerScreenUiDataObserveProducer,
      DialogStateObserveProducer dialogStateObserveProducer,
      ExternalDataObserveProvider externalDataObserveProvider,
      ActionsSheetStateObserveProducer actionsSheetStateObserveProducer,
      PlayStateObserveProducer playerInfoProducer,
      PlayerServiceStateManager playerServiceStateManager, ControllerCreator controllerCreator,
      LifecycleActionProvider lifecycleActionProvider, PlayerInputApi inputApi,
      PlayerCoroutineScope scope, AudioDataCommandActionProvider audioDataCommandActionProvider,
      ExternalCommandEventProvider playerExternalCommandEventProvider,
      PlayerScreenStateActionProvider playerScreenStateActionProvider,
      BottomSheetStateActionProvider bottomSheetStateActionProvider,
      PodcastActionSheetApi podcastActionSheetApi,
      PodcastNextPageActionProvider podcastNextPageActionProvider,
      ActionsSheetStateActionProvider actionsSheetStateActionProvider,
      PlayerAnalyticsApi playerAnalyticsApi,
      PlayerCommandActionProvider playerCommandActionProvider) {
    // The connector receives exactly the objects passed in; nothing is wrapped or resolved here.
    return new PlayerConnector(notificationProducer, playerServiceCommandProducer, playerScreenStateObserveProducer, chaptersObserveProducer, bottomSheetStateObserveProducer, playerScreenUiDataObserveProducer, dialogStateObserveProducer, externalDataObserveProvider, actionsSheetStateObserveProducer, playerInfoProducer, playerServiceStateManager, controllerCreator, lifecycleActionProvider, inputApi, scope, audioDataCommandActionProvider, playerExternalCommandEventProvider, playerScreenStateActionProvider, bottomSheetStateActionProvider, podcastActionSheetApi, podcastNextPageActionProvider, actionsSheetStateActionProvider, playerAnalyticsApi, playerCommandActionProvider);
  }
}
