/*
 * Turns a Retrofit instance into an NspkApi through the module's providesNspkApi method. get()
 * fetches the Retrofit each time, and the static helper rejects null.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.telvolin.push.data.network.api.NspkApi;

public final class SdkNspkModule_ProvidesNspkApiFactory implements Factory<NspkApi> {
  private final SdkNspkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SdkNspkModule_ProvidesNspkApiFactory(SdkNspkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NspkApi get() {
    // The API is created from whatever Retrofit this provider returns, so its base URL and
    // converters come from that instance.
    return providesNspkApi(module, retrofitProvider.get());
  }

  public static SdkNspkModule_ProvidesNspkApiFactory create(SdkNspkModule module, Provider<Retrofit> retrofitProvider) {
    return new SdkNspkModule_ProvidesNspkApiFactory(module, retrofitProvider);
  }

  public static NspkApi providesNspkApi(SdkNspkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesNspkApi(retrofit));
  }
}
