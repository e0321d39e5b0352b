/*
 * Builds an InputSchoolApi by pulling nine dependencies from javax.inject providers and handing
 * them to SchoolModule.provideInputSchoolApi. The constructor and create only store the module and
 * the providers, and nothing is resolved until get is called. Each get call asks every provider
 * for a value in parameter order. It then delegates to the static provideInputSchoolApi, which
 * calls the module and rejects a null result. Code that already holds the nine instances can call
 * that static method directly and skip the providers.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.SchoolCatalogRepository;
import ru.telvolin.books.droid.source.repository.SchoolRepository;
import ru.telvolin.books.droid.source.repository.WalletRepository;
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.network.NetworkSettings;
import ru.telvolin.books.school.di.api.InputSchoolApi;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.ui.utils.LoadBookImage;

/**
 * Implements Dagger's Factory, so it can be passed wherever a Provider<InputSchoolApi> is
 * expected.
 */
public final class SchoolModule_ProvideInputSchoolApiFactory implements Factory<InputSchoolApi> {
  /**
   * Module whose provideInputSchoolApi method does the actual construction; it is reused by every
   * get call for the factory's whole lifetime.
   */
  private final SchoolModule module;

  /**
   * There is one provider per argument of the module method, stored unresolved so that each lookup
   * happens inside get rather than at construction.
   */
  private final Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<NetworkSettings> networkSettingsProvider;

  private final Provider<LoadBookImage> loadBookImageProvider;

  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  private final Provider<SchoolCatalogRepository> schoolCatalogRepositoryProvider;

  private final Provider<AuthProxy> authProxyProvider;

  /**
   * Stores its arguments without checking them, so a null module or provider only fails later,
   * when get dereferences it.
   */
  public SchoolModule_ProvideInputSchoolApiFactory(
      SchoolModule module,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<NetworkSettings> networkSettingsProvider,
      Provider<LoadBookImage> loadBookImageProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<SchoolCatalogRepository> schoolCatalogRepositoryProvider,
      Provider<AuthProxy> authProxyProvider) {
    this.module = module;
    this.appsFlyerAnalyticEventsProvider = appsFlyerAnalyticEventsProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.networkSettingsProvider = networkSettingsProvider;
    this.loadBookImageProvider = loadBookImageProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
    this.schoolCatalogRepositoryProvider = schoolCatalogRepositoryProvider;
    this.authProxyProvider = authProxyProvider;
  }

  @Override
  public InputSchoolApi get() {
    // Java evaluates arguments left to right, so the providers are queried in the listed order
    // before the module runs, and an exception from any of them stops the call before the module
    // method is reached. The factory keeps no result, so every get call reruns all nine providers
    // and the module method.
    return provideInputSchoolApi(
        module,
        appsFlyerAnalyticEventsProvider.get(),
        schoolRepositoryProvider.get(),
        appCommonSettingsProvider.get(),
        walletRepositoryProvider.get(),
        networkSettingsProvider.get(),
        loadBookImageProvider.get(),
        contentAccessManagerProvider.get(),
        schoolCatalogRepositoryProvider.get(),
        authProxyProvider.get());
  }

  /**
   * Static counterpart to the constructor: it takes the same ten arguments in the same order and
   * returns a new factory on each call.
   */
  public static SchoolModule_ProvideInputSchoolApiFactory create(
      SchoolModule module,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<NetworkSettings> networkSettingsProvider,
      Provider<LoadBookImage> loadBookImageProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<SchoolCatalogRepository> schoolCatalogRepositoryProvider,
      Provider<AuthProxy> authProxyProvider) {
    return new SchoolModule_ProvideInputSchoolApiFactory(
        module,
        appsFlyerAnalyticEventsProvider,
        schoolRepositoryProvider,
        appCommonSettingsProvider,
        walletRepositoryProvider,
        networkSettingsProvider,
        loadBookImageProvider,
        contentAccessManagerProvider,
        schoolCatalogRepositoryProvider,
        authProxyProvider);
  }

  /**
   * Passes its arguments to the module in the order they arrive and adds only the null check
   * below.
   */
  public static InputSchoolApi provideInputSchoolApi(
      SchoolModule module,
      AppsFlyerAnalyticEvents appsFlyerAnalyticEvents,
      SchoolRepository schoolRepository,
      AppCommonSettings appCommonSettings,
      WalletRepository walletRepository,
      NetworkSettings networkSettings,
      LoadBookImage loadBookImage,
      ContentAccessManager contentAccessManager,
      SchoolCatalogRepository schoolCatalogRepository,
      AuthProxy authProxy) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null. It throws
    // NullPointerException when the module method returns null, so callers of get never receive
    // null.
    return Preconditions.checkNotNullFromProvides(
        module.provideInputSchoolApi(
            appsFlyerAnalyticEvents,
            schoolRepository,
            appCommonSettings,
            walletRepository,
            networkSettings,
            loadBookImage,
            contentAccessManager,
            schoolCatalogRepository,
            authProxy));
  }
}
