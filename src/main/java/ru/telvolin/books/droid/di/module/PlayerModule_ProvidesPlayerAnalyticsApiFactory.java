/*
 * Supplies the player feature's PlayerAnalyticsApi to the Dagger graph. It resolves eight
 * dependencies and hands them to PlayerModule.providesPlayerAnalyticsApi. The factory is built
 * from the module instance plus one Provider per dependency, through either the constructor or the
 * static create method. Each get() call pulls a value from every provider in turn, then forwards
 * them to the static providesPlayerAnalyticsApi, which calls the module and rejects a null result.
 * Nothing is cached in this class, so whether repeated calls share one PlayerAnalyticsApi depends
 * on the module method and on anything wrapped around this factory.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.player.PlayerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents;
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents;
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi;

public final class PlayerModule_ProvidesPlayerAnalyticsApiFactory implements Factory<PlayerAnalyticsApi> {
  /**
   * Module whose providesPlayerAnalyticsApi method builds the result; it is held for the factory's
   * lifetime and called on every get().
   */
  private final PlayerModule module;

  /**
   * One Provider per analytics category; each is asked for a value only when get() runs, not when
   * the factory is constructed.
   */
  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  private final Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider;

  private final Provider<PlayerAnalyticEvents> playerAnalyticEventsProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticEventsProvider;

  private final Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider;

  private final Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider;

  private final Provider<Context> contextProvider;

  /**
   * ComposeClew provider, resolved last, after the analytics providers and the Context, on each
   * get().
   */
  private final Provider<ComposeClew> clewProvider;

  /**
   * Only stores the providers without calling them, so building the factory does not create any
   * dependency.
   */
  public PlayerModule_ProvidesPlayerAnalyticsApiFactory(PlayerModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider,
      Provider<PlayerAnalyticEvents> playerAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider,
      Provider<Context> contextProvider, Provider<ComposeClew> clewProvider) {
    this.module = module;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.screenAnalyticEventsProvider = screenAnalyticEventsProvider;
    this.playerAnalyticEventsProvider = playerAnalyticEventsProvider;
    this.contentAnalyticEventsProvider = contentAnalyticEventsProvider;
    this.subscriptionAnalyticEventsProvider = subscriptionAnalyticEventsProvider;
    this.appsFlyerAnalyticEventsProvider = appsFlyerAnalyticEventsProvider;
    this.contextProvider = contextProvider;
    this.clewProvider = clewProvider;
  }

  @Override
  public PlayerAnalyticsApi get() {
    return providesPlayerAnalyticsApi(module, loginAnalyticEventsProvider.get(), screenAnalyticEventsProvider.get(), playerAnalyticEventsProvider.get(), contentAnalyticEventsProvider.get(), subscriptionAnalyticEventsProvider.get(), appsFlyerAnalyticEventsProvider.get(), contextProvider.get(), clewProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory over the same module and
   * providers.
   */
  public static PlayerModule_ProvidesPlayerAnalyticsApiFactory create(PlayerModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider,
      Provider<PlayerAnalyticEvents> playerAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider,
      Provider<Context> contextProvider, Provider<ComposeClew> clewProvider) {
    return new PlayerModule_ProvidesPlayerAnalyticsApiFactory(module, loginAnalyticEventsProvider, screenAnalyticEventsProvider, playerAnalyticEventsProvider, contentAnalyticEventsProvider, subscriptionAnalyticEventsProvider, appsFlyerAnalyticEventsProvider, contextProvider, clewProvider);
  }

  /**
   * Needs no factory instance, so a caller that already holds the resolved values can build the
   * api without going through providers.
   */
  public static PlayerAnalyticsApi providesPlayerAnalyticsApi(PlayerModule instance,
      LoginAnalyticEvents loginAnalyticEvents, ScreenAnalyticEvents screenAnalyticEvents,
      PlayerAnalyticEvents playerAnalyticEvents, ContentAnalyticEvents contentAnalyticEvents,
      SubscriptionAnalyticEvents subscriptionAnalyticEvents,
      AppsFlyerAnalyticEvents appsFlyerAnalyticEvents, Context context, ComposeClew clew) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this path never hands out a null PlayerAnalyticsApi.
    return Preconditions.checkNotNullFromProvides(instance.providesPlayerAnalyticsApi(loginAnalyticEvents, screenAnalyticEvents, playerAnalyticEvents, contentAnalyticEvents, subscriptionAnalyticEvents, appsFlyerAnalyticEvents, context, clew));
  }
}
