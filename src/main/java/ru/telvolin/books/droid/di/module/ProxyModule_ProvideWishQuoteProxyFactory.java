/*
 * Supplies WishQuoteProxy objects from an Octopus, QuotesAnalyticsEvents, a NotificationRepository
 * and an AppCoroutineScope. get() resolves the four providers in that order and forwards the
 * values, with the stored ProxyModule, to provideWishQuoteProxy. The static helper throws a
 * NullPointerException if the module returns null. Here the scope comes last and the analytics are
 * quote events, an argument order that differs from the other wish proxy factories.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.WishQuoteProxy;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.metrics.events.common.category.quotes.QuotesAnalyticsEvents;
import ru.telvolin.books.octopus.Octopus;

public final class ProxyModule_ProvideWishQuoteProxyFactory implements Factory<WishQuoteProxy> {
  private final ProxyModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<QuotesAnalyticsEvents> quotesAnalyticsEventsProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  public ProxyModule_ProvideWishQuoteProxyFactory(ProxyModule module,
      Provider<Octopus> octopusProvider,
      Provider<QuotesAnalyticsEvents> quotesAnalyticsEventsProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AppCoroutineScope> scopeProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.quotesAnalyticsEventsProvider = quotesAnalyticsEventsProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public WishQuoteProxy get() {
    // Each get() pulls fresh values from all four providers, and this class reuses no instance
    // between calls.
    return provideWishQuoteProxy(module, octopusProvider.get(), quotesAnalyticsEventsProvider.get(), notificationRepositoryProvider.get(), scopeProvider.get());
  }

  public static ProxyModule_ProvideWishQuoteProxyFactory create(ProxyModule module,
      Provider<Octopus> octopusProvider,
      Provider<QuotesAnalyticsEvents> quotesAnalyticsEventsProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AppCoroutineScope> scopeProvider) {
    return new ProxyModule_ProvideWishQuoteProxyFactory(module, octopusProvider, quotesAnalyticsEventsProvider, notificationRepositoryProvider, scopeProvider);
  }

  /**
   * Forwards its arguments to the module in the same order, scope last, and then applies the
   * non-null check, so callers never receive null.
   */
  public static WishQuoteProxy provideWishQuoteProxy(ProxyModule instance, Octopus octopus,
      QuotesAnalyticsEvents quotesAnalyticsEvents, NotificationRepository notificationRepository,
      AppCoroutineScope scope) {
    return Preconditions.checkNotNull(instance.provideWishQuoteProxy(octopus, quotesAnalyticsEvents, notificationRepository, scope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
