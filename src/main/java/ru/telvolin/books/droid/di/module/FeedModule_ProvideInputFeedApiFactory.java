/*
 * Supplies an InputFeedApi to the Dagger graph by passing eight dependencies to
 * FeedModule.provideInputFeedApi. Each dependency is held as a javax.inject Provider and is only
 * resolved when get() runs, so building the factory does no work on its own. The instance path
 * (get) and the static path (provideInputFeedApi) both go through the same null check. create is a
 * static twin of the constructor.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.CollectionRepository;
import ru.telvolin.books.droid.source.repository.FeedRepository;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.usecase.RefreshUseCase;
import ru.telvolin.books.feed.di.api.InputFeedApi;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.settings.AppUserSettings;

public final class FeedModule_ProvideInputFeedApiFactory implements Factory<InputFeedApi> {
  /**
   * The module whose provideInputFeedApi method builds the result; the field is final, so every
   * get() call goes to the same module object.
   */
  private final FeedModule module;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<RefreshUseCase> refreshUseCaseProvider;

  private final Provider<AppUserSettings> appUserSettingsProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<WaterBaseRemoteConfigApi> waterBaseProvider;

  /**
   * Only stores the module and the eight providers and calls none of them; nothing is null-checked
   * here, so a null provider shows up as a NullPointerException on the first get().
   */
  public FeedModule_ProvideInputFeedApiFactory(FeedModule module,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RefreshUseCase> refreshUseCaseProvider,
      Provider<AppUserSettings> appUserSettingsProvider,
      Provider<AuthProxy> authProxyProvider,
      Provider<WaterBaseRemoteConfigApi> waterBaseProvider) {
    this.module = module;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.appUserSettingsProvider = appUserSettingsProvider;
    this.authProxyProvider = authProxyProvider;
    this.waterBaseProvider = waterBaseProvider;
  }

  @Override
  public InputFeedApi get() {
    // Each call asks all eight providers again, from appCommonSettings through waterBase in
    // argument order, and calls into the module again; whether callers share one InputFeedApi
    // depends on the module and on any scoping around this factory.
    return provideInputFeedApi(module, appCommonSettingsProvider.get(), feedRepositoryProvider.get(), collectionRepositoryProvider.get(), notificationRepositoryProvider.get(), refreshUseCaseProvider.get(), appUserSettingsProvider.get(), authProxyProvider.get(), waterBaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, letting a component wire this factory without naming the
   * constructor.
   */
  public static FeedModule_ProvideInputFeedApiFactory create(FeedModule module,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RefreshUseCase> refreshUseCaseProvider,
      Provider<AppUserSettings> appUserSettingsProvider,
      Provider<AuthProxy> authProxyProvider,
      Provider<WaterBaseRemoteConfigApi> waterBaseProvider) {
    return new FeedModule_ProvideInputFeedApiFactory(module, appCommonSettingsProvider, feedRepositoryProvider, collectionRepositoryProvider, notificationRepositoryProvider, refreshUseCaseProvider, appUserSettingsProvider, authProxyProvider, waterBaseProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds resolved dependencies;
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
   * InputFeedApi never leaves this method.
   */
  public static InputFeedApi provideInputFeedApi(FeedModule instance,
      AppCommonSettings appCommonSettings, FeedRepository feedRepository,
      CollectionRepository collectionRepository,
      NotificationRepository notificationRepository, RefreshUseCase refreshUseCase,
      AppUserSettings appUserSettings, AuthProxy authProxy,
      WaterBaseRemoteConfigApi waterBaseRemoteConfigApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideInputFeedApi(appCommonSettings, feedRepository, collectionRepository, notificationRepository, refreshUseCase, appUserSettings, authProxy, waterBaseRemoteConfigApi));
  }
}
