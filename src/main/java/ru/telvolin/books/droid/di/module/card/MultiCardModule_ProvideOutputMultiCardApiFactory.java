/*
 * Supplies an OutputMultiCardApi by passing five dependencies to
 * MultiCardModule.provideOutputMultiCardApi. The constructor or create stores the module and five
 * providers without querying them. Each get() then resolves every provider and hands the values to
 * the static provideOutputMultiCardApi, which calls the module and rejects a null result. Nothing
 * is cached here, so every get() reaches the module again and pulls a fresh value from each
 * provider.
 */
package ru.telvolin.books.droid.di.module.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi;
import ru.telvolin.books.player.service.PlayerServiceStateManager;

public final class MultiCardModule_ProvideOutputMultiCardApiFactory implements Factory<OutputMultiCardApi> {
  /**
   * Module whose provideOutputMultiCardApi builds the result; it is kept as given and used on
   * every get().
   */
  private final MultiCardModule module;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  private final Provider<PlayerServiceStateManager> playerServiceStateManagerProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Provider of SettingsDataProvider, passed last to the module, so its get() runs after the other
   * four providers.
   */
  private final Provider<SettingsDataProvider> settingsDataProvider;

  public MultiCardModule_ProvideOutputMultiCardApiFactory(MultiCardModule module,
      Provider<ComposeClew> clewProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SettingsDataProvider> settingsDataProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
    this.playerServiceStateManagerProvider = playerServiceStateManagerProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.settingsDataProvider = settingsDataProvider;
  }

  @Override
  public OutputMultiCardApi get() {
    // Java evaluates arguments left to right, so providers are resolved in field order; if one
    // throws, the later ones are never queried and no API object is built.
    return provideOutputMultiCardApi(module, clewProvider.get(), contentAccessManagerProvider.get(), playerServiceStateManagerProvider.get(), notificationRepositoryProvider.get(), settingsDataProvider.get());
  }

  /**
   * Static creation path equivalent to the constructor; it does no null checks on the module or
   * the providers, so a null one fails with a NullPointerException only later inside get().
   */
  public static MultiCardModule_ProvideOutputMultiCardApiFactory create(
      MultiCardModule module, Provider<ComposeClew> clewProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SettingsDataProvider> settingsDataProvider) {
    return new MultiCardModule_ProvideOutputMultiCardApiFactory(module, clewProvider, contentAccessManagerProvider, playerServiceStateManagerProvider, notificationRepositoryProvider, settingsDataProvider);
  }

  public static OutputMultiCardApi provideOutputMultiCardApi(MultiCardModule instance,
      ComposeClew clew, ContentAccessManager contentAccessManager,
      PlayerServiceStateManager playerServiceStateManager,
      NotificationRepository notificationRepository, SettingsDataProvider settingsDataProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideOutputMultiCardApi(clew, contentAccessManager, playerServiceStateManager, notificationRepository, settingsDataProvider));
  }
}
