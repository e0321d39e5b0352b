/*
 * Supplies a ProfileRepository. It resolves a Context, the app coroutine scope, a
 * DispatcherProvider, the profile interactor and the user settings, then passes them with the
 * RepositoryModule instance to provideProfileRepository. The constructor and create only store the
 * five providers. get resolves them left to right and delegates to the static method, which throws
 * if the module returns null.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.dispatcher.DispatcherProvider;
import ru.telvolin.books.droid.source.repository.ProfileRepository;
import ru.telvolin.books.interactors.ProfileInteractor;
import ru.telvolin.books.settings.AppUserSettings;

public final class RepositoryModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  /**
   * Holds the same AppCoroutineScope type that the multi-card factory calls appCoroutineScope.
   * Here it is named appScope.
   */
  private final Provider<AppCoroutineScope> appScopeProvider;

  /**
   * The field is named dispatcherProvider, but it holds a Provider of DispatcherProvider. Its get
   * yields a DispatcherProvider, which the module receives under the name dispatcher.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AppUserSettings> appUserSettingsProvider;

  public RepositoryModule_ProvideProfileRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AppCoroutineScope> appScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AppUserSettings> appUserSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appScopeProvider = appScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.appUserSettingsProvider = appUserSettingsProvider;
  }

  @Override
  public ProfileRepository get() {
    // The five values are resolved in this order on every call. A provider that throws stops the
    // later ones and the module call.
    return provideProfileRepository(module, contextProvider.get(), appScopeProvider.get(), dispatcherProvider.get(), profileInteractorProvider.get(), appUserSettingsProvider.get());
  }

  /**
   * Static creation hook with the constructor's parameter order. It adds no checks.
   */
  public static RepositoryModule_ProvideProfileRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AppCoroutineScope> appScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AppUserSettings> appUserSettingsProvider) {
    return new RepositoryModule_ProvideProfileRepositoryFactory(module, contextProvider, appScopeProvider, dispatcherProvider, profileInteractorProvider, appUserSettingsProvider);
  }

  /**
   * Direct entry point for callers holding all five values. It applies the same null check as get.
   */
  public static ProfileRepository provideProfileRepository(RepositoryModule instance,
      Context context, AppCoroutineScope appScope, DispatcherProvider dispatcher,
      ProfileInteractor profileInteractor, AppUserSettings appUserSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(context, appScope, dispatcher, profileInteractor, appUserSettings));
  }
}
