/*
 * Supplies the ParallelReadingRoadMapApi from a NetworkChecker, the notification repository and
 * user settings through ParallelReadingModule.provideParallelReadingRoadMapApi. The providers are
 * stored untouched at construction and resolved only inside get, in this order: network checker,
 * notification repository, user settings. The static helper then calls the module and rejects a
 * null result with a NullPointerException.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.parallel.reading.ParallelReadingRoadMapApi;
import ru.telvolin.books.settings.AppUserSettings;

public final class ParallelReadingModule_ProvideParallelReadingRoadMapApiFactory implements Factory<ParallelReadingRoadMapApi> {
  private final ParallelReadingModule module;

  private final Provider<NetworkChecker> networkCheckerProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<AppUserSettings> appUserSettingsProvider;

  public ParallelReadingModule_ProvideParallelReadingRoadMapApiFactory(ParallelReadingModule module,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AppUserSettings> appUserSettingsProvider) {
    this.module = module;
    this.networkCheckerProvider = networkCheckerProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.appUserSettingsProvider = appUserSettingsProvider;
  }

  @Override
  public ParallelReadingRoadMapApi get() {
    // Each call fetches all three dependencies again and asks the module once, so this factory
    // itself shares no ParallelReadingRoadMapApi between calls.
    return provideParallelReadingRoadMapApi(module, networkCheckerProvider.get(), notificationRepositoryProvider.get(), appUserSettingsProvider.get());
  }

  public static ParallelReadingModule_ProvideParallelReadingRoadMapApiFactory create(
      ParallelReadingModule module, Provider<NetworkChecker> networkCheckerProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AppUserSettings> appUserSettingsProvider) {
    // create is equivalent to the constructor and calls none of the providers.
    return new ParallelReadingModule_ProvideParallelReadingRoadMapApiFactory(module, networkCheckerProvider, notificationRepositoryProvider, appUserSettingsProvider);
  }

  public static ParallelReadingRoadMapApi provideParallelReadingRoadMapApi(ParallelReadingModule instance,
      NetworkChecker networkChecker, NotificationRepository notificationRepository,
      AppUserSettings appUserSettings) {
    // Usable directly when the three objects are already at hand, bypassing the providers.
    return Preconditions.checkNotNullFromProvides(instance.provideParallelReadingRoadMapApi(networkChecker, notificationRepository, appUserSettings));
  }
}
