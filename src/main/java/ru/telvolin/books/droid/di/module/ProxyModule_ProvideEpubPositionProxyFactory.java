/*
 * Supplies an EpubPositionProxy from ProxyModule.provideEpubPositionProxy, feeding it an Octopus
 * resolved at each get(). The static create and provide methods give components a path that skips
 * the constructor and a way to call the module directly.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.EpubPositionProxy;
import ru.telvolin.books.octopus.Octopus;

public final class ProxyModule_ProvideEpubPositionProxyFactory implements Factory<EpubPositionProxy> {
  private final ProxyModule module;

  private final Provider<Octopus> octopusProvider;

  public ProxyModule_ProvideEpubPositionProxyFactory(ProxyModule module,
      Provider<Octopus> octopusProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
  }

  @Override
  public EpubPositionProxy get() {
    // The factory keeps no state beyond its two fields, so each call returns whatever the module
    // method produces anew.
    return provideEpubPositionProxy(module, octopusProvider.get());
  }

  public static ProxyModule_ProvideEpubPositionProxyFactory create(ProxyModule module,
      Provider<Octopus> octopusProvider) {
    return new ProxyModule_ProvideEpubPositionProxyFactory(module, octopusProvider);
  }

  public static EpubPositionProxy provideEpubPositionProxy(ProxyModule instance, Octopus octopus) {
    // Rejects a null module result with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideEpubPositionProxy(octopus));
  }
}
