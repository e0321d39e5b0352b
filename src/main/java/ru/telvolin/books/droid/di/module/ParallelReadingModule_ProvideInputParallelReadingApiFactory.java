/*
 * Supplies the InputParallelReadingApi, which ParallelReadingModule builds from user settings, the
 * auth proxy, book storage, the parallel-reading repository and the notification repository. The
 * constructor and create store the five providers without calling them, so no dependency is
 * created until get runs. get resolves all five in parameter order and hands them to the static
 * provideInputParallelReadingApi. That method passes them to the module and raises a
 * NullPointerException if the module returns null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.mediastorage.BookStorage;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.ParallelReadingRepository;
import ru.telvolin.books.parallel.reading.di.api.InputParallelReadingApi;
import ru.telvolin.books.settings.AppUserSettings;

public final class ParallelReadingModule_ProvideInputParallelReadingApiFactory implements Factory<InputParallelReadingApi> {
  private final ParallelReadingModule module;

  private final Provider<AppUserSettings> appUserSettingsProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<BookStorage> bookStorageProvider;

  private final Provider<ParallelReadingRepository> parallelReadingRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public ParallelReadingModule_ProvideInputParallelReadingApiFactory(ParallelReadingModule module,
      Provider<AppUserSettings> appUserSettingsProvider, Provider<AuthProxy> authProxyProvider,
      Provider<BookStorage> bookStorageProvider,
      Provider<ParallelReadingRepository> parallelReadingRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.appUserSettingsProvider = appUserSettingsProvider;
    this.authProxyProvider = authProxyProvider;
    this.bookStorageProvider = bookStorageProvider;
    this.parallelReadingRepositoryProvider = parallelReadingRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public InputParallelReadingApi get() {
    // All five dependencies are resolved eagerly on each call, before the module runs. None is
    // cached here, so repeated calls rebuild the API unless the module or the providers return
    // shared instances.
    return provideInputParallelReadingApi(module, appUserSettingsProvider.get(), authProxyProvider.get(), bookStorageProvider.get(), parallelReadingRepositoryProvider.get(), notificationRepositoryProvider.get());
  }

  public static ParallelReadingModule_ProvideInputParallelReadingApiFactory create(
      ParallelReadingModule module,
      Provider<AppUserSettings> appUserSettingsProvider, Provider<AuthProxy> authProxyProvider,
      Provider<BookStorage> bookStorageProvider,
      Provider<ParallelReadingRepository> parallelReadingRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    // Gives the same result as the constructor, and the argument order matches it exactly.
    return new ParallelReadingModule_ProvideInputParallelReadingApiFactory(module, appUserSettingsProvider, authProxyProvider, bookStorageProvider, parallelReadingRepositoryProvider, notificationRepositoryProvider);
  }

  public static InputParallelReadingApi provideInputParallelReadingApi(ParallelReadingModule instance,
      AppUserSettings appUserSettings, AuthProxy authProxy, BookStorage bookStorage,
      ParallelReadingRepository parallelReadingRepository,
      NotificationRepository notificationRepository) {
    // The module receives the objects in the same order in which get resolves them.
    return Preconditions.checkNotNullFromProvides(instance.provideInputParallelReadingApi(appUserSettings, authProxy, bookStorage, parallelReadingRepository, notificationRepository));
  }
}
