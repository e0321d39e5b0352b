/*
 * Supplies an EpubAnalyticsApi by gathering twelve dependencies from providers and passing them to
 * EpubModule.provideEpubAnalyticsApi: eight analytic event groups (login, reader, quotes, screen,
 * content, subscription, AppsFlyer, parallel reading), an AppCoroutineScope, EPUB style settings,
 * an Android Context and a WishQuoteProxy. The constructor and create only store the module and
 * the providers, and resolution waits until get() runs. The static provideEpubAnalyticsApi is the
 * shared end point: get() feeds it freshly resolved values, and a caller already holding the
 * values can call it directly. A null module result is rejected with NullPointerException.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.WishQuoteProxy;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.parallelReading.ParallelReadingAnalyticsEvents;
import ru.telvolin.books.metrics.events.common.category.quotes.QuotesAnalyticsEvents;
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents;
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents;
import ru.telvolin.books.settings.EpubStylesSettings;

public final class EpubModule_ProvideEpubAnalyticsApiFactory implements Factory<EpubAnalyticsApi> {
  private final EpubModule module;

  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  private final Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider;

  private final Provider<QuotesAnalyticsEvents> quotesAnalyticsEventsProvider;

  private final Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider;

  /**
   * Supplies the AppCoroutineScope given to the module; each get() fetches it from this provider
   * again rather than from a stored copy.
   */
  private final Provider<AppCoroutineScope> appScopeProvider;

  /**
   * EpubStylesSettings also reaches EpubModule_ProvideEpubInputApiFactory, so both EPUB APIs are
   * built with a settings object from the same binding.
   */
  private final Provider<EpubStylesSettings> epubStylesSettingsProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticEventsProvider;

  private final Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider;

  private final Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider;

  /**
   * The Android Context taken from this provider is passed to the module as the tenth argument,
   * after the AppsFlyer events.
   */
  private final Provider<Context> contextProvider;

  /**
   * The field name drops "Analytics", but the type is ParallelReadingAnalyticsEvents; its value
   * becomes the eleventh module argument.
   */
  private final Provider<ParallelReadingAnalyticsEvents> parallelReadingEventsProvider;

  private final Provider<WishQuoteProxy> wishQuoteProxyProvider;

  /**
   * Only stores references and calls none of the providers, so building the factory creates no
   * dependency and cannot fail on one.
   */
  public EpubModule_ProvideEpubAnalyticsApiFactory(EpubModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<QuotesAnalyticsEvents> quotesAnalyticsEventsProvider,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<EpubStylesSettings> epubStylesSettingsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider,
      Provider<Context> contextProvider,
      Provider<ParallelReadingAnalyticsEvents> parallelReadingEventsProvider,
      Provider<WishQuoteProxy> wishQuoteProxyProvider) {
    this.module = module;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.readerAnalyticEventsProvider = readerAnalyticEventsProvider;
    this.quotesAnalyticsEventsProvider = quotesAnalyticsEventsProvider;
    this.screenAnalyticEventsProvider = screenAnalyticEventsProvider;
    this.appScopeProvider = appScopeProvider;
    this.epubStylesSettingsProvider = epubStylesSettingsProvider;
    this.contentAnalyticEventsProvider = contentAnalyticEventsProvider;
    this.subscriptionAnalyticEventsProvider = subscriptionAnalyticEventsProvider;
    this.appsFlyerAnalyticEventsProvider = appsFlyerAnalyticEventsProvider;
    this.contextProvider = contextProvider;
    this.parallelReadingEventsProvider = parallelReadingEventsProvider;
    this.wishQuoteProxyProvider = wishQuoteProxyProvider;
  }

  @Override
  public EpubAnalyticsApi get() {
    // The twelve providers are resolved left to right in the listed order, and the results go
    // positionally into provideEpubAnalyticsApi. If any provider throws, the providers after it
    // are not called and the module method does not run. Because nothing is cached, every call
    // repeats all twelve lookups.
    return provideEpubAnalyticsApi(module, loginAnalyticEventsProvider.get(), readerAnalyticEventsProvider.get(), quotesAnalyticsEventsProvider.get(), screenAnalyticEventsProvider.get(), appScopeProvider.get(), epubStylesSettingsProvider.get(), contentAnalyticEventsProvider.get(), subscriptionAnalyticEventsProvider.get(), appsFlyerAnalyticEventsProvider.get(), contextProvider.get(), parallelReadingEventsProvider.get(), wishQuoteProxyProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order; like the
   * constructor it resolves nothing.
   */
  public static EpubModule_ProvideEpubAnalyticsApiFactory create(EpubModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<QuotesAnalyticsEvents> quotesAnalyticsEventsProvider,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<EpubStylesSettings> epubStylesSettingsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider,
      Provider<Context> contextProvider,
      Provider<ParallelReadingAnalyticsEvents> parallelReadingEventsProvider,
      Provider<WishQuoteProxy> wishQuoteProxyProvider) {
    return new EpubModule_ProvideEpubAnalyticsApiFactory(module, loginAnalyticEventsProvider, readerAnalyticEventsProvider, quotesAnalyticsEventsProvider, screenAnalyticEventsProvider, appScopeProvider, epubStylesSettingsProvider, contentAnalyticEventsProvider, subscriptionAnalyticEventsProvider, appsFlyerAnalyticEventsProvider, contextProvider, parallelReadingEventsProvider, wishQuoteProxyProvider);
  }

  /**
   * Calls the module method with the values in the exact order of this signature and returns the
   * result once it has been checked.
   */
  public static EpubAnalyticsApi provideEpubAnalyticsApi(EpubModule instance,
      LoginAnalyticEvents loginAnalyticEvents, ReaderAnalyticEvents readerAnalyticEvents,
      QuotesAnalyticsEvents quotesAnalyticsEvents, ScreenAnalyticEvents screenAnalyticEvents,
      AppCoroutineScope appScope, EpubStylesSettings epubStylesSettings,
      ContentAnalyticEvents contentAnalyticEvents,
      SubscriptionAnalyticEvents subscriptionAnalyticEvents,
      AppsFlyerAnalyticEvents appsFlyerAnalyticEvents, Context context,
      ParallelReadingAnalyticsEvents parallelReadingEvents, WishQuoteProxy wishQuoteProxy) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so code
    // depending on EpubAnalyticsApi never receives null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideEpubAnalyticsApi(loginAnalyticEvents, readerAnalyticEvents, quotesAnalyticsEvents, screenAnalyticEvents, appScope, epubStylesSettings, contentAnalyticEvents, subscriptionAnalyticEvents, appsFlyerAnalyticEvents, context, parallelReadingEvents, wishQuoteProxy));
  }
}
