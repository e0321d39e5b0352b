/*
 * Turns the endpoint-qualified Retrofit into UncApi for Dagger. Each get() asks the provider for
 * Retrofit and calls the module's providesUncApi through the static helper, which throws on a null
 * result. The qualifier does not appear here: the provider handed to create already points at the
 * chosen binding.
 */
package ru.telvolin.push.unc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.telvolin.push.data.network.api.UncApi;

public final class UncModule_ProvidesUncApiFactory implements Factory<UncApi> {
  private final UncModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UncModule_ProvidesUncApiFactory(UncModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UncApi get() {
    return providesUncApi(module, retrofitProvider.get());
  }

  public static UncModule_ProvidesUncApiFactory create(UncModule module, Provider<Retrofit> retrofitProvider) {
    return new UncModule_ProvidesUncApiFactory(module, retrofitProvider);
  }

  public static UncApi providesUncApi(UncModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesUncApi(retrofit));
  }
}
