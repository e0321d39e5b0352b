/*
 * Supplies a Retrofit instance by passing the module's pushSdkEndPoint method three things: an
 * OkHttpClient wrapped as a Lazy, a converter factory and a Context. The constructor only stores
 * providers. Each get() resolves the dependencies again and routes the call through the static
 * pushSdkEndPoint, which rejects a null result.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import dagger.Lazy;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SdkNetworkModule_PushSdkEndPointFactory implements Factory<Retrofit> {
  private final SdkNetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<Context> contextProvider;

  public SdkNetworkModule_PushSdkEndPointFactory(SdkNetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    // The client is wrapped with DoubleCheck.lazy instead of being fetched, so
    // okHttpClientProvider is not called until the module calls get() on the Lazy, and then at
    // most once for that Lazy. The converter factory and Context are fetched eagerly, in that
    // order.
    return pushSdkEndPoint(module, dagger.internal.DoubleCheck.lazy(okHttpClientProvider), gsonConverterFactoryProvider.get(), contextProvider.get());
  }

  public static SdkNetworkModule_PushSdkEndPointFactory create(SdkNetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<Context> contextProvider) {
    return new SdkNetworkModule_PushSdkEndPointFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, contextProvider);
  }

  public static Retrofit pushSdkEndPoint(SdkNetworkModule instance, dagger.Lazy<OkHttpClient> okHttpClient, GsonConverterFactory gsonConverterFactory, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.pushSdkEndPoint(okHttpClient, gsonConverterFactory, context));
  }
}
