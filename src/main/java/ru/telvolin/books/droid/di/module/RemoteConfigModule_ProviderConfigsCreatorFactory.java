/*
 * Builds a ConfigsCreator from a WaterBaseConfigCreator via
 * RemoteConfigModule.providerConfigsCreator. The same creator type also feeds the get-API factory.
 * Whether both end up with one creator object depends on the provider passed in, because get()
 * here asks it afresh each time.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.config.ConfigsCreator;
import ru.telvolin.books.config.WaterBaseConfigCreator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteConfigModule_ProviderConfigsCreatorFactory implements Factory<ConfigsCreator> {
  private final RemoteConfigModule module;

  private final Provider<WaterBaseConfigCreator> waterBaseRemoteConfigCreatorProvider;

  public RemoteConfigModule_ProviderConfigsCreatorFactory(RemoteConfigModule module,
      Provider<WaterBaseConfigCreator> waterBaseRemoteConfigCreatorProvider) {
    this.module = module;
    this.waterBaseRemoteConfigCreatorProvider = waterBaseRemoteConfigCreatorProvider;
  }

  @Override
  public ConfigsCreator get() {
    return providerConfigsCreator(module, waterBaseRemoteConfigCreatorProvider.get());
  }

  // Equivalent to the constructor: it only stores its two arguments and resolves nothing.
  public static RemoteConfigModule_ProviderConfigsCreatorFactory create(RemoteConfigModule module,
      Provider<WaterBaseConfigCreator> waterBaseRemoteConfigCreatorProvider) {
    return new RemoteConfigModule_ProviderConfigsCreatorFactory(module, waterBaseRemoteConfigCreatorProvider);
  }

  public static ConfigsCreator providerConfigsCreator(RemoteConfigModule module,
      WaterBaseConfigCreator waterBaseConfigCreator) {
    // A null from the module becomes a NullPointerException here instead of a null ConfigsCreator.
    return Preconditions.checkNotNullFromProvides(module.providerConfigsCreator(waterBaseConfigCreator));
  }
}
