/*
 * Supplies a ContentReadProxy from an Octopus, a ContentAccessManager, the app coroutine scope and
 * content analytics via ProxyModule.provideContentReadProxy. get() resolves the four providers and
 * delegates to the static provideContentReadProxy, which also serves callers that already hold the
 * instances. create mirrors the constructor.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.ContentReadProxy;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.octopus.Octopus;

public final class ProxyModule_ProvideContentReadProxyFactory implements Factory<ContentReadProxy> {
  private final ProxyModule module;

  private final Provider<Octopus> octopusProvider;

  /**
   * Resolved directly on every get(), so the ContentAccessManager must be constructible whenever
   * this proxy is requested.
   */
  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticsProvider;

  public ProxyModule_ProvideContentReadProxyFactory(ProxyModule module,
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
  public ContentReadProxy get() {
    // Arguments are evaluated left to right: Octopus, access manager, scope, then analytics. An
    // exception from any provider stops the call before the module is reached.
    return provideContentReadProxy(module, octopusProvider.get(), contentAccessManagerProvider.get(), scopeProvider.get(), contentAnalyticsProvider.get());
  }

  public static ProxyModule_ProvideContentReadProxyFactory create(ProxyModule module,
      Provider<Octopus> octopusProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<AppCoroutineScope> scopeProvider,
      Provider<ContentAnalyticEvents> contentAnalyticsProvider) {
    return new ProxyModule_ProvideContentReadProxyFactory(module, octopusProvider, contentAccessManagerProvider, scopeProvider, contentAnalyticsProvider);
  }

  public static ContentReadProxy provideContentReadProxy(ProxyModule instance, Octopus octopus,
      ContentAccessManager contentAccessManager, AppCoroutineScope scope,
      ContentAnalyticEvents contentAnalytics) {
    // Wraps the module result in a non-null check, so a null binding fails when it is provided
    // rather than later at the call site.
    return Preconditions.checkNotNullFromProvides(instance.provideContentReadProxy(octopus, contentAccessManager, scope, contentAnalytics));
  }
}
