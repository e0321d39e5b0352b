/*
 * Supplies TokensBundleApi by asking the module's providesTokensBundleApi for one built from the
 * Retrofit that the provider returns at each get(); nothing is cached in this class.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.telvolin.push.data.network.api.TokensBundleApi;

public final class SdkApiModule_ProvidesTokensBundleApiFactory implements Factory<TokensBundleApi> {
  private final SdkApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SdkApiModule_ProvidesTokensBundleApiFactory(SdkApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TokensBundleApi get() {
    return providesTokensBundleApi(module, retrofitProvider.get());
  }

  /**
   * create() and the constructor only store the module and provider; no Retrofit is requested
   * until get() runs.
   */
  public static SdkApiModule_ProvidesTokensBundleApiFactory create(SdkApiModule module, Provider<Retrofit> retrofitProvider) {
    return new SdkApiModule_ProvidesTokensBundleApiFactory(module, retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so callers
   * of get() never receive null.
   */
  public static TokensBundleApi providesTokensBundleApi(SdkApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesTokensBundleApi(retrofit));
  }
}
