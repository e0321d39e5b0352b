/*
 * Supplies WishBooksProxy objects from four dependencies: an Android Context, an Octopus, an
 * AppCoroutineScope and ContentAnalyticEvents. Each provider is stored at construction and
 * resolved only inside get(), which forwards the four values with the stored ProxyModule to
 * provideWishBooksProxy. That static helper turns a null from the module into a
 * NullPointerException. Because no result is cached here, every get() resolves all four providers
 * and invokes the module once more.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.WishBooksProxy;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.octopus.Octopus;

public final class ProxyModule_ProvideWishBooksProxyFactory implements Factory<WishBooksProxy> {
  private final ProxyModule module;

  /**
   * The Context also comes through a provider, so which Context arrives depends on the binding
   * that fills this provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Octopus> octopusProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticsProvider;

  public ProxyModule_ProvideWishBooksProxyFactory(ProxyModule module,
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
  public WishBooksProxy get() {
    // Providers are called left to right: context, octopus, scope, analytics. A failure in one
    // skips the rest and the module call.
    return provideWishBooksProxy(module, contextProvider.get(), octopusProvider.get(), scopeProvider.get(), contentAnalyticsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, letting callers build the factory from
   * providers.
   */
  public static ProxyModule_ProvideWishBooksProxyFactory create(ProxyModule module,
      Provider<Context> contextProvider, Provider<Octopus> octopusProvider,
      Provider<AppCoroutineScope> scopeProvider,
      Provider<ContentAnalyticEvents> contentAnalyticsProvider) {
    return new ProxyModule_ProvideWishBooksProxyFactory(module, contextProvider, octopusProvider, scopeProvider, contentAnalyticsProvider);
  }

  public static WishBooksProxy provideWishBooksProxy(ProxyModule instance, Context context,
      Octopus octopus, AppCoroutineScope scope, ContentAnalyticEvents contentAnalytics) {
    return Preconditions.checkNotNull(instance.provideWishBooksProxy(context, octopus, scope, contentAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
