/*
 * Builds the NetworkClient from an Android Context, a DefaultHeaderMapGenerator and a
 * CertificateManager through NetworkModule.provideNetworkClient. The three providers are held
 * without being called until get(), which resolves them in that order. The static helper performs
 * the module call and rejects a null client.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.network.DefaultHeaderMapGenerator;
import ru.telvolin.books.network.NetworkClient;
import ru.telvolin.certificates.CertificateManager;

public final class NetworkModule_ProvideNetworkClientFactory implements Factory<NetworkClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved only inside get(), so the header generator it supplies is whatever the graph provides
   * at that moment. The factory adds no headers itself.
   */
  private final Provider<DefaultHeaderMapGenerator> defaultHeaderMapGeneratorProvider;

  private final Provider<CertificateManager> certificateManagerProvider;

  public NetworkModule_ProvideNetworkClientFactory(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<DefaultHeaderMapGenerator> defaultHeaderMapGeneratorProvider,
      Provider<CertificateManager> certificateManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.defaultHeaderMapGeneratorProvider = defaultHeaderMapGeneratorProvider;
    this.certificateManagerProvider = certificateManagerProvider;
  }

  /**
   * No client is stored, so each call creates another one through the module unless the provider
   * calling this factory is scoped.
   */
  @Override
  public NetworkClient get() {
    return provideNetworkClient(module, contextProvider.get(), defaultHeaderMapGeneratorProvider.get(), certificateManagerProvider.get());
  }

  public static NetworkModule_ProvideNetworkClientFactory create(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<DefaultHeaderMapGenerator> defaultHeaderMapGeneratorProvider,
      Provider<CertificateManager> certificateManagerProvider) {
    return new NetworkModule_ProvideNetworkClientFactory(module, contextProvider, defaultHeaderMapGeneratorProvider, certificateManagerProvider);
  }

  /**
   * Lets callers pass context, header generator and certificate manager directly, in the module's
   * parameter order.
   */
  public static NetworkClient provideNetworkClient(NetworkModule instance, Context context,
      DefaultHeaderMapGenerator defaultHeaderMapGenerator,
      CertificateManager certificateManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns no client.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkClient(context, defaultHeaderMapGenerator, certificateManager));
  }
}
