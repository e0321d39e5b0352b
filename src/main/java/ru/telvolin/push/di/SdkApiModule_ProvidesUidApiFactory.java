/*
 * Supplies UidApi: get() fetches a Retrofit from its provider on each call and passes it to
 * SdkApiModule.providesUidApi, whose null result is turned into a NullPointerException.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.telvolin.push.data.network.api.UidApi;

public final class SdkApiModule_ProvidesUidApiFactory implements Factory<UidApi> {
  private final SdkApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Construction asks for nothing; the Retrofit provider is not touched until get() runs.
   */
  public SdkApiModule_ProvidesUidApiFactory(SdkApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UidApi get() {
    return providesUidApi(module, retrofitProvider.get());
  }

  public static SdkApiModule_ProvidesUidApiFactory create(SdkApiModule module, Provider<Retrofit> retrofitProvider) {
    return new SdkApiModule_ProvidesUidApiFactory(module, retrofitProvider);
  }

  public static UidApi providesUidApi(SdkApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesUidApi(retrofit));
  }
}
