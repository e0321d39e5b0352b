/*
 * Supplies AnalyticsCompilationApi by combining login and content analytics events through
 * CompilationModule.provideAnalyticsCompilationEvents. The factory stores the module and two
 * providers and resolves both in get(). It then routes through the static provide method, which
 * enforces a non-null result. No instance is kept between calls.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compilation.di.api.AnalyticsCompilationApi;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;

public final class CompilationModule_ProvideAnalyticsCompilationEventsFactory implements Factory<AnalyticsCompilationApi> {
  private final CompilationModule module;

  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticEventsProvider;

  public CompilationModule_ProvideAnalyticsCompilationEventsFactory(CompilationModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider) {
    this.module = module;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.contentAnalyticEventsProvider = contentAnalyticEventsProvider;
  }

  /**
   * Login events are requested before content events. If the login provider throws, the content
   * provider is never called.
   */
  @Override
  public AnalyticsCompilationApi get() {
    return provideAnalyticsCompilationEvents(module, loginAnalyticEventsProvider.get(), contentAnalyticEventsProvider.get());
  }

  public static CompilationModule_ProvideAnalyticsCompilationEventsFactory create(
      CompilationModule module, Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider) {
    return new CompilationModule_ProvideAnalyticsCompilationEventsFactory(module, loginAnalyticEventsProvider, contentAnalyticEventsProvider);
  }

  /**
   * Can be called directly with both event objects already resolved, without building a factory.
   */
  public static AnalyticsCompilationApi provideAnalyticsCompilationEvents(
      CompilationModule module, LoginAnalyticEvents loginAnalyticEvents,
      ContentAnalyticEvents contentAnalyticEvents) {
    // A null from the module ends in a NullPointerException, so this binding never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsCompilationEvents(loginAnalyticEvents, contentAnalyticEvents));
  }
}
