/*
 * Supplies a ChildWishBooksProxy by handing an Android Context, an Octopus, the app coroutine
 * scope and content analytics to ProxyModule.provideChildWishBooksProxy. The providers are stored
 * at construction and resolved only inside get(). The static provide method makes the same module
 * call for callers that already hold resolved instances.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.ChildWishBooksProxy;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.octopus.Octopus;

public final class ProxyModule_ProvideChildWishBooksProxyFactory implements Factory<ChildWishBooksProxy> {
  private final ProxyModule module;

  /**
   * The only factory among these that needs an Android Context, which it resolves from the graph
   * like any other dependency.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Octopus> octopusProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticsProvider;

  public ProxyModule_ProvideChildWishBooksProxyFactory(ProxyModule module,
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
  public ChildWishBooksProxy get() {
    // Resolves the Context first and the analytics last, then requests a fresh proxy from the
    // module; nothing is memoized at this level.
    return provideChildWishBooksProxy(module, contextProvider.get(), octopusProvider.get(), scopeProvider.get(), contentAnalyticsProvider.get());
  }

  public static ProxyModule_ProvideChildWishBooksProxyFactory create(ProxyModule module,
      Provider<Context> contextProvider, Provider<Octopus> octopusProvider,
      Provider<AppCoroutineScope> scopeProvider,
      Provider<ContentAnalyticEvents> contentAnalyticsProvider) {
    return new ProxyModule_ProvideChildWishBooksProxyFactory(module, contextProvider, octopusProvider, scopeProvider, contentAnalyticsProvider);
  }

  public static ChildWishBooksProxy provideChildWishBooksProxy(ProxyModule instance, Context context,
      Octopus octopus, AppCoroutineScope scope, ContentAnalyticEvents contentAnalytics) {
    // Turns a null returned by the module method into an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideChildWishBooksProxy(context, octopus, scope, contentAnalytics));
  }
}
