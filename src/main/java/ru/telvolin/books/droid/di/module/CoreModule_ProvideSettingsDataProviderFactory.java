/*
 * Builds a SettingsDataProvider from an Octopus through CoreModule. Each get() resolves the
 * Octopus from its Provider before calling the module, so an exception raised while obtaining the
 * Octopus surfaces before the module method runs. No result is kept.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.octopus.Octopus;

public final class CoreModule_ProvideSettingsDataProviderFactory implements Factory<SettingsDataProvider> {
  private final CoreModule module;

  private final Provider<Octopus> octopusProvider;

  public CoreModule_ProvideSettingsDataProviderFactory(CoreModule module,
      Provider<Octopus> octopusProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
  }

  @Override
  public SettingsDataProvider get() {
    return provideSettingsDataProvider(module, octopusProvider.get());
  }

  public static CoreModule_ProvideSettingsDataProviderFactory create(CoreModule module,
      Provider<Octopus> octopusProvider) {
    return new CoreModule_ProvideSettingsDataProviderFactory(module, octopusProvider);
  }

  /**
   * The Octopus is passed to the module unchanged. A null return raises a NullPointerException.
   */
  public static SettingsDataProvider provideSettingsDataProvider(CoreModule instance,
      Octopus octopus) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsDataProvider(octopus));
  }
}
