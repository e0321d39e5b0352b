/*
 * Builds UncRepository for Dagger from an UncApi provider. get() resolves the api first; since
 * that binding is unscoped, each repository gets its own api proxy. The static helper then calls
 * UncModule.providesUncRepository and rejects a null result.
 */
package ru.telvolin.push.unc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.push.data.network.api.UncApi;
import ru.telvolin.push.unc.domain.repository.UncRepository;

public final class UncModule_ProvidesUncRepositoryFactory implements Factory<UncRepository> {
  private final UncModule module;

  private final Provider<UncApi> uncApiProvider;

  public UncModule_ProvidesUncRepositoryFactory(UncModule module, Provider<UncApi> uncApiProvider) {
    this.module = module;
    this.uncApiProvider = uncApiProvider;
  }

  @Override
  public UncRepository get() {
    return providesUncRepository(module, uncApiProvider.get());
  }

  public static UncModule_ProvidesUncRepositoryFactory create(UncModule module, Provider<UncApi> uncApiProvider) {
    return new UncModule_ProvidesUncRepositoryFactory(module, uncApiProvider);
  }

  public static UncRepository providesUncRepository(UncModule instance, UncApi uncApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesUncRepository(uncApi));
  }
}
