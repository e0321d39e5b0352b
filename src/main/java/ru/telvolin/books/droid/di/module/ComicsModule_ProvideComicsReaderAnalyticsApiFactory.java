/*
 * Supplies the comics reader's analytics API by taking nine dependencies from their providers and
 * passing them to ComicsModule.provideComicsReaderAnalyticsApi. The call path starts at get(),
 * which resolves every provider at call time and forwards to the static provide method. create()
 * builds a factory from the module and the providers. The static provide method can also be called
 * directly with instances that already exist. The module object is shared by all calls. This class
 * caches nothing, so each get() returns whatever the module hands back on that call.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents;
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents;
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi;
import ru.telvolin.books.settings.PdfStylesSettings;

/**
 * Implements Dagger's Factory, so it can be used anywhere a javax.inject Provider of
 * ComicsReaderAnalyticsApi is expected.
 */
public final class ComicsModule_ProvideComicsReaderAnalyticsApiFactory implements Factory<ComicsReaderAnalyticsApi> {
  /**
   * Holds the module for the factory's lifetime; its provide method does the actual construction
   * and receives every call.
   */
  private final ComicsModule module;

  private final Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider;

  private final Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider;

  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  private final Provider<AppCoroutineScope> appScopeProvider;

  private final Provider<PdfStylesSettings> pdfStylesSettingsProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticsApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider;

  private final Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider;

  /**
   * Stores the providers without resolving them, so no dependency is created until get() runs.
   * Nothing is null-checked here, so a null provider only fails, with a NullPointerException, when
   * get() dereferences it.
   */
  public ComicsModule_ProvideComicsReaderAnalyticsApiFactory(ComicsModule module,
      Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<PdfStylesSettings> pdfStylesSettingsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticsApiProvider,
      Provider<Context> contextProvider,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider) {
    this.module = module;
    this.readerAnalyticEventsProvider = readerAnalyticEventsProvider;
    this.screenAnalyticEventsProvider = screenAnalyticEventsProvider;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.appScopeProvider = appScopeProvider;
    this.pdfStylesSettingsProvider = pdfStylesSettingsProvider;
    this.contentAnalyticsApiProvider = contentAnalyticsApiProvider;
    this.contextProvider = contextProvider;
    this.subscriptionAnalyticEventsProvider = subscriptionAnalyticEventsProvider;
    this.appsFlyerAnalyticEventsProvider = appsFlyerAnalyticEventsProvider;
  }

  /**
   * Calls get() on all nine providers in argument order before the module runs: reader, screen,
   * login, app scope, PDF styles, content, context, subscription, AppsFlyer. If one throws, the
   * later providers are never asked. One call here means nine provider lookups and one module
   * call.
   */
  @Override
  public ComicsReaderAnalyticsApi get() {
    return provideComicsReaderAnalyticsApi(module, readerAnalyticEventsProvider.get(), screenAnalyticEventsProvider.get(), loginAnalyticEventsProvider.get(), appScopeProvider.get(), pdfStylesSettingsProvider.get(), contentAnalyticsApiProvider.get(), contextProvider.get(), subscriptionAnalyticEventsProvider.get(), appsFlyerAnalyticEventsProvider.get());
  }

  /**
   * Static construction entry that passes its arguments straight to the constructor in the same
   * order.
   */
  public static ComicsModule_ProvideComicsReaderAnalyticsApiFactory create(ComicsModule module,
      Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<PdfStylesSettings> pdfStylesSettingsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticsApiProvider,
      Provider<Context> contextProvider,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider) {
    return new ComicsModule_ProvideComicsReaderAnalyticsApiFactory(module, readerAnalyticEventsProvider, screenAnalyticEventsProvider, loginAnalyticEventsProvider, appScopeProvider, pdfStylesSettingsProvider, contentAnalyticsApiProvider, contextProvider, subscriptionAnalyticEventsProvider, appsFlyerAnalyticEventsProvider);
  }

  /**
   * Usable without a factory instance when all nine values are already at hand. The Android
   * Context is passed through to the module unchanged.
   */
  public static ComicsReaderAnalyticsApi provideComicsReaderAnalyticsApi(
      ComicsModule module, ReaderAnalyticEvents readerAnalyticEvents,
      ScreenAnalyticEvents screenAnalyticEvents, LoginAnalyticEvents loginAnalyticEvents,
      AppCoroutineScope appScope, PdfStylesSettings pdfStylesSettings,
      ContentAnalyticEvents contentAnalyticsApi, Context context,
      SubscriptionAnalyticEvents subscriptionAnalyticEvents,
      AppsFlyerAnalyticEvents appsFlyerAnalyticEvents) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so callers
    // of get() never receive null for this binding.
    return Preconditions.checkNotNullFromProvides(module.provideComicsReaderAnalyticsApi(readerAnalyticEvents, screenAnalyticEvents, loginAnalyticEvents, appScope, pdfStylesSettings, contentAnalyticsApi, context, subscriptionAnalyticEvents, appsFlyerAnalyticEvents));
  }
}
