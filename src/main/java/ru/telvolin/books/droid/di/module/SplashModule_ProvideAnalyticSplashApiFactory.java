/*
 * Builds the splash screen's AnalyticSplashApi from login and session analytic event objects.
 * get() resolves both through their providers and passes them to
 * SplashModule.provideAnalyticSplashApi. A null returned by the module is turned into a
 * NullPointerException rather than returned.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.session.SessionAnalyticEvents;
import ru.telvolin.books.splash.di.api.AnalyticSplashApi;

public final class SplashModule_ProvideAnalyticSplashApiFactory implements Factory<AnalyticSplashApi> {
  private final SplashModule module;

  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  private final Provider<SessionAnalyticEvents> sessionAnalyticEventsProvider;

  public SplashModule_ProvideAnalyticSplashApiFactory(SplashModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<SessionAnalyticEvents> sessionAnalyticEventsProvider) {
    this.module = module;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.sessionAnalyticEventsProvider = sessionAnalyticEventsProvider;
  }

  @Override
  public AnalyticSplashApi get() {
    // The login events provider is called before the session events provider, in argument order.
    // Each get() repeats both lookups and the module call.
    return provideAnalyticSplashApi(module, loginAnalyticEventsProvider.get(), sessionAnalyticEventsProvider.get());
  }

  /**
   * Only stores the module and the two providers. Neither provider is touched until get(), so a
   * dependency that fails to build only surfaces when the API is first requested.
   */
  public static SplashModule_ProvideAnalyticSplashApiFactory create(SplashModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<SessionAnalyticEvents> sessionAnalyticEventsProvider) {
    return new SplashModule_ProvideAnalyticSplashApiFactory(module, loginAnalyticEventsProvider, sessionAnalyticEventsProvider);
  }

  public static AnalyticSplashApi provideAnalyticSplashApi(SplashModule instance,
      LoginAnalyticEvents loginAnalyticEvents, SessionAnalyticEvents sessionAnalyticEvents) {
    // Takes already-resolved values, so a caller holding both event objects can build the API
    // without providers. The null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticSplashApi(loginAnalyticEvents, sessionAnalyticEvents));
  }
}
