/*
 * Supplies a WaterBaseConfigCreator on demand. It asks its ConfigInputApi provider for an input
 * and passes that input to RemoteConfigModule.provideWaterBaseRemoteConfigCreator. The instance
 * method get() and the static helper share one path: resolve the dependency, call the module, then
 * reject a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.config.WaterBaseConfigCreator;
import ru.telvolin.books.config.api.ConfigInputApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteConfigModule_ProvideWaterBaseRemoteConfigCreatorFactory implements Factory<WaterBaseConfigCreator> {
  private final RemoteConfigModule module;

  private final Provider<ConfigInputApi> configInputApiProvider;

  public RemoteConfigModule_ProvideWaterBaseRemoteConfigCreatorFactory(RemoteConfigModule module,
      Provider<ConfigInputApi> configInputApiProvider) {
    this.module = module;
    this.configInputApiProvider = configInputApiProvider;
  }

  @Override
  public WaterBaseConfigCreator get() {
    // Nothing is cached here: every call resolves the provider again and re-invokes the module. A
    // single shared creator therefore needs a caching Provider wrapped around this factory.
    return provideWaterBaseRemoteConfigCreator(module, configInputApiProvider.get());
  }

  public static RemoteConfigModule_ProvideWaterBaseRemoteConfigCreatorFactory create(
      RemoteConfigModule module, Provider<ConfigInputApi> configInputApiProvider) {
    return new RemoteConfigModule_ProvideWaterBaseRemoteConfigCreatorFactory(module, configInputApiProvider);
  }

  public static WaterBaseConfigCreator provideWaterBaseRemoteConfigCreator(
      RemoteConfigModule module, ConfigInputApi configInputApi) {
    return Preconditions.checkNotNullFromProvides(module.provideWaterBaseRemoteConfigCreator(configInputApi));
  }
}
