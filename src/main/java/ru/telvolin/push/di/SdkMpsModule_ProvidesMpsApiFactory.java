/*
 * Supplies MpsApi: each get() takes a Retrofit from the provider and passes it to
 * SdkMpsModule.providesMpsApi.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.telvolin.push.mps.data.network.api.MpsApi;

public final class SdkMpsModule_ProvidesMpsApiFactory implements Factory<MpsApi> {
  private final SdkMpsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SdkMpsModule_ProvidesMpsApiFactory(SdkMpsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MpsApi get() {
    return providesMpsApi(module, retrofitProvider.get());
  }

  /**
   * create() only wraps the module and provider; no Retrofit is requested here.
   */
  public static SdkMpsModule_ProvidesMpsApiFactory create(SdkMpsModule module, Provider<Retrofit> retrofitProvider) {
    return new SdkMpsModule_ProvidesMpsApiFactory(module, retrofitProvider);
  }

  /**
   * Callers that already hold a Retrofit can use this static method directly; a null result from
   * the module throws NullPointerException.
   */
  public static MpsApi providesMpsApi(SdkMpsModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesMpsApi(retrofit));
  }
}
