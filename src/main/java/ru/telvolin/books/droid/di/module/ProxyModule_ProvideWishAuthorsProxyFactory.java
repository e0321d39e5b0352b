/*
 * Supplies WishAuthorProxy objects built from an Octopus, an AppCoroutineScope and
 * ContentAnalyticEvents. get() resolves the three providers in that order and hands the values,
 * with the stored ProxyModule, to provideWishAuthorsProxy. The static helper throws a
 * NullPointerException if the module returns null. Nothing is cached, so each get() queries all
 * three providers and the module again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.WishAuthorProxy;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.octopus.Octopus;

public final class ProxyModule_ProvideWishAuthorsProxyFactory implements Factory<WishAuthorProxy> {
  private final ProxyModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticsProvider;

  public ProxyModule_ProvideWishAuthorsProxyFactory(ProxyModule module,
      Provider<Octopus> octopusProvider, Provider<AppCoroutineScope> scopeProvider,
      Provider<ContentAnalyticEvents> contentAnalyticsProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.scopeProvider = scopeProvider;
    this.contentAnalyticsProvider = contentAnalyticsProvider;
  }

  @Override
  public WishAuthorProxy get() {
    // Java evaluates arguments left to right, so the Octopus provider runs first, then the scope,
    // then the analytics provider. An exception from any provider ends the call before the module
    // is reached.
    return provideWishAuthorsProxy(module, octopusProvider.get(), scopeProvider.get(), contentAnalyticsProvider.get());
  }

  public static ProxyModule_ProvideWishAuthorsProxyFactory create(ProxyModule module,
      Provider<Octopus> octopusProvider, Provider<AppCoroutineScope> scopeProvider,
      Provider<ContentAnalyticEvents> contentAnalyticsProvider) {
    return new ProxyModule_ProvideWishAuthorsProxyFactory(module, octopusProvider, scopeProvider, contentAnalyticsProvider);
  }

  /**
   * Forwards its three arguments unchanged and in the same order to the module method, with the
   * scope between octopus and analytics, then applies the non-null check.
   */
  public static WishAuthorProxy provideWishAuthorsProxy(ProxyModule instance, Octopus octopus,
      AppCoroutineScope scope, ContentAnalyticEvents contentAnalytics) {
    return Preconditions.checkNotNull(instance.provideWishAuthorsProxy(octopus, scope, contentAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
