/*
 * Supplies an AnalyticFavoriteApi by feeding login, quotes and content analytic event objects into
 * FavoriteModule.provideAnalyticFavoriteApi. Construction only captures the module and the three
 * providers. The event objects are fetched from their providers on each get() and passed to the
 * static provideAnalyticFavoriteApi, which makes the module call and the null check. The factory
 * keeps no result, so repeated get() calls invoke the module each time.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.quotes.QuotesAnalyticsEvents;

public final class FavoriteModule_ProvideAnalyticFavoriteApiFactory implements Factory<AnalyticFavoriteApi> {
  private final FavoriteModule module;

  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  private final Provider<QuotesAnalyticsEvents> quotesAnalyticsEventsProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticEventsProvider;

  /**
   * Stores the references as given without checking them; a null provider would only fail later,
   * inside get().
   */
  public FavoriteModule_ProvideAnalyticFavoriteApiFactory(FavoriteModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<QuotesAnalyticsEvents> quotesAnalyticsEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider) {
    this.module = module;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.quotesAnalyticsEventsProvider = quotesAnalyticsEventsProvider;
    this.contentAnalyticEventsProvider = contentAnalyticEventsProvider;
  }

  @Override
  public AnalyticFavoriteApi get() {
    // Providers are queried left to right: login, quotes, then content; an exception from one
    // stops the rest and skips the module call.
    return provideAnalyticFavoriteApi(module, loginAnalyticEventsProvider.get(), quotesAnalyticsEventsProvider.get(), contentAnalyticEventsProvider.get());
  }

  public static FavoriteModule_ProvideAnalyticFavoriteApiFactory create(FavoriteModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<QuotesAnalyticsEvents> quotesAnalyticsEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider) {
    return new FavoriteModule_ProvideAnalyticFavoriteApiFactory(module, loginAnalyticEventsProvider, quotesAnalyticsEventsProvider, contentAnalyticEventsProvider);
  }

  /**
   * Usable without providers when the caller already holds the three event objects; a null from
   * the module raises NullPointerException.
   */
  public static AnalyticFavoriteApi provideAnalyticFavoriteApi(FavoriteModule instance,
      LoginAnalyticEvents loginAnalyticEvents, QuotesAnalyticsEvents quotesAnalyticsEvents,
      ContentAnalyticEvents contentAnalyticEvents) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticFavoriteApi(loginAnalyticEvents, quotesAnalyticsEvents, contentAnalyticEvents));
  }
}
