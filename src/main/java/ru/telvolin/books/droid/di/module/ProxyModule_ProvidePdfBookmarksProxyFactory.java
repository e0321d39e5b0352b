/*
 * Supplies PdfBookmarksProxy objects to Dagger. get() takes an Octopus from its provider, hands it
 * to ProxyModule.providePdfBookmarksProxy through the static helper, and rejects a null result.
 * The factory holds no cached instance, so each get() calls the module method again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.PdfBookmarksProxy;
import ru.telvolin.books.octopus.Octopus;

public final class ProxyModule_ProvidePdfBookmarksProxyFactory implements Factory<PdfBookmarksProxy> {
  private final ProxyModule module;

  private final Provider<Octopus> octopusProvider;

  public ProxyModule_ProvidePdfBookmarksProxyFactory(ProxyModule module,
      Provider<Octopus> octopusProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
  }

  @Override
  public PdfBookmarksProxy get() {
    // The Octopus provider is queried on every call, not once at construction.
    return providePdfBookmarksProxy(module, octopusProvider.get());
  }

  public static ProxyModule_ProvidePdfBookmarksProxyFactory create(ProxyModule module,
      Provider<Octopus> octopusProvider) {
    return new ProxyModule_ProvidePdfBookmarksProxyFactory(module, octopusProvider);
  }

  public static PdfBookmarksProxy providePdfBookmarksProxy(ProxyModule instance, Octopus octopus) {
    return Preconditions.checkNotNull(instance.providePdfBookmarksProxy(octopus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
