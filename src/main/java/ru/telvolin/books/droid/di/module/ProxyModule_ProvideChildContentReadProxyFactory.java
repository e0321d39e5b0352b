/*
 * Supplies a ChildContentReadProxy by resolving an Octopus, a ContentAccessManager, the app
 * coroutine scope and content analytics, then passing them to
 * ProxyModule.provideChildContentReadProxy. Its dependency list and order match the
 * ContentReadProxy factory, but it calls a different module method, so the two bindings stay
 * separate.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.ChildContentReadProxy;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.octopus.Octopus;

public final class ProxyModule_ProvideChildContentReadProxyFactory implements Factory<ChildContentReadProxy> {
  private final ProxyModule module;

  private final Provider<Octopus> octopusProvider;

  /**
   * Resolved directly on each get(), unlike the Lazy wrapping that the offline-content factory
   * uses for the same type.
   */
  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticsProvider;

  public ProxyModule_ProvideChildContentReadProxyFactory(ProxyModule module,
      Provider<Octopus> octopusProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<AppCoroutineScope> scopeProvider,
      Provider<ContentAnalyticEvents> contentAnalyticsProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
    this.scopeProvider = scopeProvider;
    this.contentAnalyticsProvider = contentAnalyticsProvider;
  }

  @Override
  public ChildContentReadProxy get() {
    // Each call resolves all four providers in argument order and asks the module for a new proxy;
    // the factory keeps nothing between calls.
    return provideChildContentReadProxy(module, octopusProvider.get(), contentAccessManagerProvider.get(), scopeProvider.get(), contentAnalyticsProvider.get());
  }

  /**
   * Does the same as the constructor and gives components a static entry point.
   */
  public static ProxyModule_ProvideChildContentReadProxyFactory create(ProxyModule module,
      Provider<Octopus> octopusProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<AppCoroutineScope> scopeProvider,
      Provider<ContentAnalyticEvents> contentAnalyticsProvider) {
    return new ProxyModule_ProvideChildContentReadProxyFactory(module, octopusProvider, contentAccessManagerProvider, scopeProvider, contentAnalyticsProvider);
  }

  public static ChildContentReadProxy provideChildContentReadProxy(ProxyModule instance,
      Octopus octopus, ContentAccessManager contentAccessManager, AppCoroutineScope scope,
      ContentAnalyticEvents contentAnalytics) {
    // Used by get() and also callable directly with instances already resolved; a null from the
    // module method raises an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideChildContentReadProxy(octopus, contentAccessManager, scope, contentAnalytics));
  }
}
