/*
 * Supplies an OutputPodcastsApi by passing a NotificationRepository, a ComposeClew, a
 * SettingsDataProvider and a PlayerServiceStateManager to PodcastsModule.provideOutputPodcastsApi.
 * The factory stores the module and four providers. get() resolves them in that order and forwards
 * them through the static helper, which calls the module and throws a NullPointerException on a
 * null result. Each get() repeats this, so no instance is kept here.
 */
package ru.telvolin.books.droid.di.module.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.player.service.PlayerServiceStateManager;
import ru.telvolin.books.podcasts.di.api.OutputPodcastsApi;

public final class PodcastsModule_ProvideOutputPodcastsApiFactory implements Factory<OutputPodcastsApi> {
  private final PodcastsModule module;

  /**
   * Here the notification repository comes first and the clew second, unlike MultiCardModule's
   * output factory, matching the parameter order of PodcastsModule.provideOutputPodcastsApi.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<PlayerServiceStateManager> playerServiceStateManagerProvider;

  public PodcastsModule_ProvideOutputPodcastsApiFactory(PodcastsModule module,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ComposeClew> clewProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider) {
    this.module = module;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.clewProvider = clewProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.playerServiceStateManagerProvider = playerServiceStateManagerProvider;
  }

  @Override
  public OutputPodcastsApi get() {
    // An exception from any provider stops the chain before later providers are asked and before
    // the module runs.
    return provideOutputPodcastsApi(module, notificationRepositoryProvider.get(), clewProvider.get(), settingsDataProvider.get(), playerServiceStateManagerProvider.get());
  }

  public static PodcastsModule_ProvideOutputPodcastsApiFactory create(PodcastsModule module,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ComposeClew> clewProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider) {
    return new PodcastsModule_ProvideOutputPodcastsApiFactory(module, notificationRepositoryProvider, clewProvider, settingsDataProvider, playerServiceStateManagerProvider);
  }

  /**
   * Static module call with the null check, shared by get() and by callers holding resolved
   * arguments.
   */
  public static OutputPodcastsApi provideOutputPodcastsApi(PodcastsModule instance,
      NotificationRepository notificationRepository, ComposeClew clew,
      SettingsDataProvider settingsDataProvider,
      PlayerServiceStateManager playerServiceStateManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideOutputPodcastsApi(notificationRepository, clew, settingsDataProvider, playerServiceStateManager));
  }
}
