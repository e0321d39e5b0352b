/*
 * Supplies WishCollectionProxy objects from an Android Context, an Octopus, an AppCoroutineScope
 * and ContentAnalyticEvents. get() resolves those four providers in that order and passes the
 * values, with the stored ProxyModule, to provideWishCollectionProxy. Its null check turns a null
 * module result into a NullPointerException. The factory keeps only the module and providers, so
 * every get() reruns the providers and the module method.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.WishCollectionProxy;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.octopus.Octopus;

public final class ProxyModule_ProvideWishCollectionProxyFactory implements Factory<WishCollectionProxy> {
  /**
   * The same module object is called on each get(), so any state it keeps is shared across all
   * proxies this factory returns.
   */
  private final ProxyModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Octopus> octopusProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticsProvider;

  public ProxyModule_ProvideWishCollectionProxyFactory(ProxyModule module,
      Provider<Context> contextProvider, Provider<Octopus> octopusProvider,
      Provider<AppCoroutineScope> scopeProvider,
      Provider<ContentAnalyticEvents> contentAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.octopusProvider = octopusProvider;
    this.scopeProvider = scopeProvider;
    this.contentAnalyticsProvider = contentAnalyticsProvider;
  }

  @Override
  public WishCollectionProxy get() {
    // A provider that throws ends the call before later providers run. For example, a failing
    // scope provider leaves the analytics provider uncalled.
    return provideWishCollectionProxy(module, contextProvider.get(), octopusProvider.get(), scopeProvider.get(), contentAnalyticsProvider.get());
  }

  public static ProxyModule_ProvideWishCollectionProxyFactory create(ProxyModule module,
      Provider<Context> contextProvider, Provider<Octopus> octopusProvider,
      Provider<AppCoroutineScope> scopeProvider,
      Provider<ContentAnalyticEvents> contentAnalyticsProvider) {
    return new ProxyModule_ProvideWishCollectionProxyFactory(module, contextProvider, octopusProvider, scopeProvider, contentAnalyticsProvider);
  }

  /**
   * Static so that code holding the four resolved values can build the proxy without a factory. It
   * adds only the non-null check.
   */
  public static WishCollectionProxy provideWishCollectionProxy(ProxyModule instance,
      Context context, Octopus octopus, AppCoroutineScope scope,
      ContentAnalyticEvents contentAnalytics) {
    return Preconditions.checkNotNull(instance.provideWishCollectionProxy(context, octopus, scope, contentAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
