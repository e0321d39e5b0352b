/*
 * Supplies an EpubBookmarksProxy, whose only dependency is an Octopus, by delegating to
 * ProxyModule.provideEpubBookmarksProxy. The constructor stores the provider and get() resolves
 * it.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.EpubBookmarksProxy;
import ru.telvolin.books.octopus.Octopus;

public final class ProxyModule_ProvideEpubBookmarksProxyFactory implements Factory<EpubBookmarksProxy> {
  private final ProxyModule module;

  private final Provider<Octopus> octopusProvider;

  public ProxyModule_ProvideEpubBookmarksProxyFactory(ProxyModule module,
      Provider<Octopus> octopusProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
  }

  @Override
  public EpubBookmarksProxy get() {
    // Each get() makes a new module call, and the Octopus provider decides whether the same
    // Octopus is shared.
    return provideEpubBookmarksProxy(module, octopusProvider.get());
  }

  public static ProxyModule_ProvideEpubBookmarksProxyFactory create(ProxyModule module,
      Provider<Octopus> octopusProvider) {
    return new ProxyModule_ProvideEpubBookmarksProxyFactory(module, octopusProvider);
  }

  public static EpubBookmarksProxy provideEpubBookmarksProxy(ProxyModule instance,
      Octopus octopus) {
    // Can be called directly with a resolved Octopus; a null result throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideEpubBookmarksProxy(octopus));
  }
}
