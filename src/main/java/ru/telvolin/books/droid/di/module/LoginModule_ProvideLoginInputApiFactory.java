/*
 * Wires the LoginInputApi from six dependencies: AuthProxy, Octopus, SettingsRepository,
 * SettingsDataProvider, ProfileRepository and AppCoroutineScope. Each is held as a provider and
 * resolved only when get() runs. The resolved values then pass, in declaration order, through
 * provideLoginInputApi to LoginModule.provideLoginInputApi. The static helper is also usable
 * directly with ready instances.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.ProfileRepository;
import ru.telvolin.books.droid.source.repository.SettingsRepository;
import ru.telvolin.books.login.di.api.LoginInputApi;
import ru.telvolin.books.octopus.Octopus;

public final class LoginModule_ProvideLoginInputApiFactory implements Factory<LoginInputApi> {
  private final LoginModule module;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<Octopus> octopusProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Unlike its neighbours this field name has no Provider suffix, yet it is still a Provider;
   * calling get() on it yields a SettingsDataProvider. SettingsRepository and SettingsDataProvider
   * are separate bindings, both supplied.
   */
  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AppCoroutineScope> appScopeProvider;

  /**
   * Arguments are stored as given. Since every parameter type differs, the compiler catches any
   * mismatch in order.
   */
  public LoginModule_ProvideLoginInputApiFactory(LoginModule module,
      Provider<AuthProxy> authProxyProvider, Provider<Octopus> octopusProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AppCoroutineScope> appScopeProvider) {
    this.module = module;
    this.authProxyProvider = authProxyProvider;
    this.octopusProvider = octopusProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.appScopeProvider = appScopeProvider;
  }

  /**
   * Arguments are evaluated left to right, so AuthProxy is resolved first and the coroutine scope
   * last. An exception from any provider skips the remaining ones and the module call.
   */
  @Override
  public LoginInputApi get() {
    return provideLoginInputApi(module, authProxyProvider.get(), octopusProvider.get(), settingsRepositoryProvider.get(), settingsDataProvider.get(), profileRepositoryProvider.get(), appScopeProvider.get());
  }

  public static LoginModule_ProvideLoginInputApiFactory create(LoginModule module,
      Provider<AuthProxy> authProxyProvider, Provider<Octopus> octopusProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AppCoroutineScope> appScopeProvider) {
    return new LoginModule_ProvideLoginInputApiFactory(module, authProxyProvider, octopusProvider, settingsRepositoryProvider, settingsDataProvider, profileRepositoryProvider, appScopeProvider);
  }

  /**
   * Parameter order matches the module method exactly, so this helper is a direct pass-through
   * plus the null check.
   */
  public static LoginInputApi provideLoginInputApi(LoginModule instance, AuthProxy authProxy,
      Octopus octopus, SettingsRepository settingsRepository,
      SettingsDataProvider settingsDataProvider, ProfileRepository profileRepository,
      AppCoroutineScope appScope) {
    // A null LoginInputApi from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginInputApi(authProxy, octopus, settingsRepository, settingsDataProvider, profileRepository, appScope));
  }
}
