/*
 * Supplies a CurrentBookProxy by passing an Octopus from its provider to
 * ProxyModule.provideCurrentBookProxy; create and the static provide method are the entry points a
 * component uses.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.CurrentBookProxy;
import ru.telvolin.books.octopus.Octopus;

public final class ProxyModule_ProvideCurrentBookProxyFactory implements Factory<CurrentBookProxy> {
  private final ProxyModule module;

  private final Provider<Octopus> octopusProvider;

  public ProxyModule_ProvideCurrentBookProxyFactory(ProxyModule module,
      Provider<Octopus> octopusProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
  }

  @Override
  public CurrentBookProxy get() {
    // Resolves the Octopus on each call and asks the module again, so this factory caches nothing.
    return provideCurrentBookProxy(module, octopusProvider.get());
  }

  public static ProxyModule_ProvideCurrentBookProxyFactory create(ProxyModule module,
      Provider<Octopus> octopusProvider) {
    return new ProxyModule_ProvideCurrentBookProxyFactory(module, octopusProvider);
  }

  public static CurrentBookProxy provideCurrentBookProxy(ProxyModule instance, Octopus octopus) {
    // Rejects a null from the module method with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentBookProxy(octopus));
  }
}
