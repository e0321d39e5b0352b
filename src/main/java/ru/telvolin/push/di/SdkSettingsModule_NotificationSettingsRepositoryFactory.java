/*
 * Builds a NotificationSettingsRepository from eight dependencies: the notification manager, the
 * token and uid repositories, the settings API, a one-shot worker, app info, preferences and
 * WorkManager. get() resolves each provider and passes the values to
 * SdkSettingsModule.notificationSettingsRepository. A null result is rejected through
 * Preconditions.checkNotNullFromProvides. Nothing is cached, so every get() call resolves all
 * eight providers again and calls the module method again.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;
import ru.telvolin.push.data.network.api.NotificationSettingsApi;
import ru.telvolin.push.repository.AppInfoUseCase;
import ru.telvolin.push.repository.settings.NotificationSettingsRepository;
import ru.telvolin.push.repository.token.TokensRepository;
import ru.telvolin.push.repository.uid.UidRepository;
import ru.telvolin.push.utils.OneShotWorker;
import ru.telvolin.push.utils.PreferencesHelper;

public final class SdkSettingsModule_NotificationSettingsRepositoryFactory implements Factory<NotificationSettingsRepository> {
  private final SdkSettingsModule module;

  /**
   * These fields match the module method's parameters one to one, and the constructor and create()
   * take them in the same order. Adding a dependency therefore means changing the fields, the
   * constructor, create(), get() and the static method together.
   */
  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<TokensRepository> tokensRepositoryProvider;

  private final Provider<NotificationSettingsApi> apiProvider;

  private final Provider<OneShotWorker> workerProvider;

  private final Provider<AppInfoUseCase> appInfoUseCaseProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<UidRepository> uidRepositoryProvider;

  /**
   * The constructor only stores the providers. None of them is resolved until get() runs, so
   * building the factory does no dependency lookups.
   */
  public SdkSettingsModule_NotificationSettingsRepositoryFactory(SdkSettingsModule module, Provider<NotificationManagerCompat> notificationManagerProvider, Provider<TokensRepository> tokensRepositoryProvider, Provider<NotificationSettingsApi> apiProvider, Provider<OneShotWorker> workerProvider, Provider<AppInfoUseCase> appInfoUseCaseProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<WorkManager> workManagerProvider, Provider<UidRepository> uidRepositoryProvider) {
    this.module = module;
    this.notificationManagerProvider = notificationManagerProvider;
    this.tokensRepositoryProvider = tokensRepositoryProvider;
    this.apiProvider = apiProvider;
    this.workerProvider = workerProvider;
    this.appInfoUseCaseProvider = appInfoUseCaseProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.workManagerProvider = workManagerProvider;
    this.uidRepositoryProvider = uidRepositoryProvider;
  }

  @Override
  public NotificationSettingsRepository get() {
    // Java evaluates arguments left to right, so if one provider throws, the providers after it
    // are never called.
    return notificationSettingsRepository(module, notificationManagerProvider.get(), tokensRepositoryProvider.get(), apiProvider.get(), workerProvider.get(), appInfoUseCaseProvider.get(), preferencesHelperProvider.get(), workManagerProvider.get(), uidRepositoryProvider.get());
  }

  public static SdkSettingsModule_NotificationSettingsRepositoryFactory create(SdkSettingsModule module, Provider<NotificationManagerCompat> notificationManagerProvider, Provider<TokensRepository> tokensRepositoryProvider, Provider<NotificationSettingsApi> apiProvider, Provider<OneShotWorker> workerProvider, Provider<AppInfoUseCase> appInfoUseCaseProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<WorkManager> workManagerProvider, Provider<UidRepository> uidRepositoryProvider) {
    return new SdkSettingsModule_NotificationSettingsRepositoryFactory(module, notificationManagerProvider, tokensRepositoryProvider, apiProvider, workerProvider, appInfoUseCaseProvider, preferencesHelperProvider, workManagerProvider, uidRepositoryProvider);
  }

  /**
   * This method takes values that are already resolved, so callers that hold them skip the
   * providers. The null check is the same as on the get() path.
   */
  public static NotificationSettingsRepository notificationSettingsRepository(SdkSettingsModule instance, NotificationManagerCompat notificationManager, TokensRepository tokensRepository, NotificationSettingsApi api, OneShotWorker worker, AppInfoUseCase appInfoUseCase, PreferencesHelper preferencesHelper, WorkManager workManager, UidRepository uidRepository) {
    return Preconditions.checkNotNullFromProvides(instance.notificationSettingsRepository(notificationManager, tokensRepository, api, worker, appInfoUseCase, preferencesHelper, workManager, uidRepository));
  }
}
