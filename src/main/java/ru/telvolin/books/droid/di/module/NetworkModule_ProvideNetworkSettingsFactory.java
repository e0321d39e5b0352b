/*
 * Provides NetworkSettings derived by NetworkModule.provideNetworkSettings from a
 * SettingsRepository. get() fetches the repository from its provider, and the static helper
 * rejects a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.SettingsRepository;
import ru.telvolin.books.network.NetworkSettings;

public final class NetworkModule_ProvideNetworkSettingsFactory implements Factory<NetworkSettings> {
  private final NetworkModule module;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public NetworkModule_ProvideNetworkSettingsFactory(NetworkModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * The repository is fetched anew on every call, so the result reflects whatever instance the
   * provider returns then.
   */
  @Override
  public NetworkSettings get() {
    return provideNetworkSettings(module, settingsRepositoryProvider.get());
  }

  public static NetworkModule_ProvideNetworkSettingsFactory create(NetworkModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new NetworkModule_ProvideNetworkSettingsFactory(module, settingsRepositoryProvider);
  }

  public static NetworkSettings provideNetworkSettings(NetworkModule instance,
      SettingsRepository settingsRepository) {
    // NullPointerException results here if the module returns null NetworkSettings.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkSettings(settingsRepository));
  }
}
