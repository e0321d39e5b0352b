/*
 * Supplies UpdateOfflineProxy objects. get() fetches an Octopus from its provider and forwards it,
 * with the stored ProxyModule, to provideUpdateOfflineProxy, which rejects a null result. No value
 * is kept between calls, so every get() reaches the module again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.UpdateOfflineProxy;
import ru.telvolin.books.octopus.Octopus;

public final class ProxyModule_ProvideUpdateOfflineProxyFactory implements Factory<UpdateOfflineProxy> {
  private final ProxyModule module;

  private final Provider<Octopus> octopusProvider;

  public ProxyModule_ProvideUpdateOfflineProxyFactory(ProxyModule module,
      Provider<Octopus> octopusProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
  }

  @Override
  public UpdateOfflineProxy get() {
    return provideUpdateOfflineProxy(module, octopusProvider.get());
  }

  public static ProxyModule_ProvideUpdateOfflineProxyFactory create(ProxyModule module,
      Provider<Octopus> octopusProvider) {
    return new ProxyModule_ProvideUpdateOfflineProxyFactory(module, octopusProvider);
  }

  /**
   * Static so that a caller already holding a module and an Octopus can build the proxy without a
   * factory object, with the same null check applied.
   */
  public static UpdateOfflineProxy provideUpdateOfflineProxy(ProxyModule instance,
      Octopus octopus) {
    return Preconditions.checkNotNull(instance.provideUpdateOfflineProxy(octopus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
