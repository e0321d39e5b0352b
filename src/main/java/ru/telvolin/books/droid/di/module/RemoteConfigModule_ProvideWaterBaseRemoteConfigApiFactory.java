/*
 * Supplies WaterBaseRemoteConfigApi from RemoteConfigModule, built from a WaterBaseConfigGetApi
 * obtained through a provider. get() resolves that provider and passes its value to
 * provideWaterBaseRemoteConfigApi via the static helper, which rejects a null result. The
 * WaterBaseConfigGetApi is looked up on each get(), not at construction.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.config.api.WaterBaseConfigGetApi;
import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi;

public final class RemoteConfigModule_ProvideWaterBaseRemoteConfigApiFactory implements Factory<WaterBaseRemoteConfigApi> {
  private final RemoteConfigModule module;

  private final Provider<WaterBaseConfigGetApi> waterbaseRemoteConfigProvider;

  public RemoteConfigModule_ProvideWaterBaseRemoteConfigApiFactory(RemoteConfigModule module,
      Provider<WaterBaseConfigGetApi> waterbaseRemoteConfigProvider) {
    this.module = module;
    this.waterbaseRemoteConfigProvider = waterbaseRemoteConfigProvider;
  }

  @Override
  public WaterBaseRemoteConfigApi get() {
    return provideWaterBaseRemoteConfigApi(module, waterbaseRemoteConfigProvider.get());
  }

  public static RemoteConfigModule_ProvideWaterBaseRemoteConfigApiFactory create(
      RemoteConfigModule module,
      Provider<WaterBaseConfigGetApi> waterbaseRemoteConfigProvider) {
    return new RemoteConfigModule_ProvideWaterBaseRemoteConfigApiFactory(module, waterbaseRemoteConfigProvider);
  }

  public static WaterBaseRemoteConfigApi provideWaterBaseRemoteConfigApi(
      RemoteConfigModule instance, WaterBaseConfigGetApi waterbaseRemoteConfig) {
    // A null returned by the module surfaces as a NullPointerException with this message rather
    // than reaching the injection site.
    return Preconditions.checkNotNull(instance.provideWaterBaseRemoteConfigApi(waterbaseRemoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
