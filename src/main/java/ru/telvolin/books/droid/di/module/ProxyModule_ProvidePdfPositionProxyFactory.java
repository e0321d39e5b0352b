/*
 * Supplies PdfPositionProxy objects to Dagger by passing an Octopus taken from its provider to
 * ProxyModule.providePdfPositionProxy and refusing a null result. Nothing is cached here, so each
 * get() asks the provider and the module anew.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.PdfPositionProxy;
import ru.telvolin.books.octopus.Octopus;

public final class ProxyModule_ProvidePdfPositionProxyFactory implements Factory<PdfPositionProxy> {
  private final ProxyModule module;

  private final Provider<Octopus> octopusProvider;

  public ProxyModule_ProvidePdfPositionProxyFactory(ProxyModule module,
      Provider<Octopus> octopusProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
  }

  @Override
  public PdfPositionProxy get() {
    return providePdfPositionProxy(module, octopusProvider.get());
  }

  public static ProxyModule_ProvidePdfPositionProxyFactory create(ProxyModule module,
      Provider<Octopus> octopusProvider) {
    return new ProxyModule_ProvidePdfPositionProxyFactory(module, octopusProvider);
  }

  public static PdfPositionProxy providePdfPositionProxy(ProxyModule instance, Octopus octopus) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of handing null to the injection site.
    return Preconditions.checkNotNull(instance.providePdfPositionProxy(octopus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
