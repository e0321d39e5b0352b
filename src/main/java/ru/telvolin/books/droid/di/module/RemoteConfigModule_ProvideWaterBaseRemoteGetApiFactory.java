/*
 * Turns a WaterBaseConfigCreator into a WaterBaseConfigGetApi through
 * RemoteConfigModule.provideWaterBaseRemoteGetApi. The creator comes from a Provider at request
 * time rather than at construction. Construction only stores the module and the provider, so no
 * dependency is touched until get() runs.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.config.WaterBaseConfigCreator;
import ru.telvolin.books.config.api.WaterBaseConfigGetApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteConfigModule_ProvideWaterBaseRemoteGetApiFactory implements Factory<WaterBaseConfigGetApi> {
  private final RemoteConfigModule module;

  // Read on every get(), so the creator handed to the module is whatever this provider returns at
  // that moment.
  private final Provider<WaterBaseConfigCreator> waterBaseRemoteConfigCreatorProvider;

  public RemoteConfigModule_ProvideWaterBaseRemoteGetApiFactory(RemoteConfigModule module,
      Provider<WaterBaseConfigCreator> waterBaseRemoteConfigCreatorProvider) {
    this.module = module;
    this.waterBaseRemoteConfigCreatorProvider = waterBaseRemoteConfigCreatorProvider;
  }

  @Override
  public WaterBaseConfigGetApi get() {
    return provideWaterBaseRemoteGetApi(module, waterBaseRemoteConfigCreatorProvider.get());
  }

  public static RemoteConfigModule_ProvideWaterBaseRemoteGetApiFactory create(
      RemoteConfigModule module,
      Provider<WaterBaseConfigCreator> waterBaseRemoteConfigCreatorProvider) {
    return new RemoteConfigModule_ProvideWaterBaseRemoteGetApiFactory(module, waterBaseRemoteConfigCreatorProvider);
  }

  public static WaterBaseConfigGetApi provideWaterBaseRemoteGetApi(
      RemoteConfigModule module, WaterBaseConfigCreator waterBaseConfigCreator) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null. Callers of
    // this static method, which bypasses get(), therefore still never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideWaterBaseRemoteGetApi(waterBaseConfigCreator));
  }
}
