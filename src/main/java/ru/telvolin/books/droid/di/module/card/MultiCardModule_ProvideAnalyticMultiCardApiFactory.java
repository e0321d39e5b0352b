/*
 * Supplies an AnalyticMultiCardApi to the graph. It collects six analytic event objects (login,
 * subscription, reader, player, AppsFlyer and content) plus an Android Context, and passes them to
 * MultiCardModule.provideAnalyticMultiCardApi. The constructor or create stores the module and the
 * seven providers. get resolves every provider on each call and routes through the static
 * provideAnalyticMultiCardApi. That static method holds the single null check, so the factory path
 * and direct callers share it.
 */
package ru.telvolin.books.droid.di.module.card;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.player.PlayerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents;
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi;

public final class MultiCardModule_ProvideAnalyticMultiCardApiFactory implements Factory<AnalyticMultiCardApi> {
  /**
   * The module that builds each result, shared by every get call on this factory.
   */
  private final MultiCardModule module;

  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  private final Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider;

  private final Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider;

  private final Provider<PlayerAnalyticEvents> playerAnalyticEventsProvider;

  private final Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticEventsProvider;

  private final Provider<Context> contextProvider;

  /**
   * Every provider parameter has a distinct Provider type, so a swapped argument here, in create
   * or in get fails to compile rather than passing the wrong object.
   */
  public MultiCardModule_ProvideAnalyticMultiCardApiFactory(MultiCardModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<PlayerAnalyticEvents> playerAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.subscriptionAnalyticEventsProvider = subscriptionAnalyticEventsProvider;
    this.readerAnalyticEventsProvider = readerAnalyticEventsProvider;
    this.playerAnalyticEventsProvider = playerAnalyticEventsProvider;
    this.appsFlyerAnalyticEventsProvider = appsFlyerAnalyticEventsProvider;
    this.contentAnalyticEventsProvider = contentAnalyticEventsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticMultiCardApi get() {
    // Seven provider lookups run left to right on each call. If one throws, the later providers
    // are not consulted and the module is not called.
    return provideAnalyticMultiCardApi(module, loginAnalyticEventsProvider.get(), subscriptionAnalyticEventsProvider.get(), readerAnalyticEventsProvider.get(), playerAnalyticEventsProvider.get(), appsFlyerAnalyticEventsProvider.get(), contentAnalyticEventsProvider.get(), contextProvider.get());
  }

  /**
   * Static factory with the constructor's eight arguments in the same order.
   */
  public static MultiCardModule_ProvideAnalyticMultiCardApiFactory create(MultiCardModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<PlayerAnalyticEvents> playerAnalyticEventsProvider,
      Provider<AppsFlyerAnalyticEvents> appsFlyerAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<Context> contextProvider) {
    return new MultiCardModule_ProvideAnalyticMultiCardApiFactory(module, loginAnalyticEventsProvider, subscriptionAnalyticEventsProvider, readerAnalyticEventsProvider, playerAnalyticEventsProvider, appsFlyerAnalyticEventsProvider, contentAnalyticEventsProvider, contextProvider);
  }

  public static AnalyticMultiCardApi provideAnalyticMultiCardApi(MultiCardModule instance,
      LoginAnalyticEvents loginAnalyticEvents,
      SubscriptionAnalyticEvents subscriptionAnalyticEvents,
      ReaderAnalyticEvents readerAnalyticEvents, PlayerAnalyticEvents playerAnalyticEvents,
      AppsFlyerAnalyticEvents appsFlyerAnalyticEvents,
      ContentAnalyticEvents contentAnalyticEvents, Context context) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, so a module method
    // that returns null surfaces here.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticMultiCardApi(loginAnalyticEvents, subscriptionAnalyticEvents, readerAnalyticEvents, playerAnalyticEvents, appsFlyerAnalyticEvents, contentAnalyticEvents, context));
  }
}
