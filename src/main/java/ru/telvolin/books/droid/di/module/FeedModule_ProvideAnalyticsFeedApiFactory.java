/*
 * Supplies an AnalyticsFeedApi by passing login, subscription, content and session analytic event
 * objects to FeedModule.provideAnalyticsFeedApi. The factory keeps the module and one provider per
 * event type and touches none of them until get(). get() then resolves the four providers in that
 * order and delegates to the static provideAnalyticsFeedApi. That method makes the module call and
 * turns a null result into a NullPointerException, so each get() either returns a non-null API or
 * throws.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.feed.di.api.AnalyticsFeedApi;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.session.SessionAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents;

public final class FeedModule_ProvideAnalyticsFeedApiFactory implements Factory<AnalyticsFeedApi> {
  private final FeedModule module;

  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  private final Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticEventsProvider;

  private final Provider<SessionAnalyticEvents> sessionAnalyticEventsProvider;

  /**
   * Only assigns the fields; providers are neither called nor checked for null here.
   */
  public FeedModule_ProvideAnalyticsFeedApiFactory(FeedModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<SessionAnalyticEvents> sessionAnalyticEventsProvider) {
    this.module = module;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.subscriptionAnalyticEventsProvider = subscriptionAnalyticEventsProvider;
    this.contentAnalyticEventsProvider = contentAnalyticEventsProvider;
    this.sessionAnalyticEventsProvider = sessionAnalyticEventsProvider;
  }

  @Override
  public AnalyticsFeedApi get() {
    // Makes one call to each provider per get(), left to right. An exception from, say, the
    // subscription provider leaves the content and session providers and the module untouched.
    return provideAnalyticsFeedApi(module, loginAnalyticEventsProvider.get(), subscriptionAnalyticEventsProvider.get(), contentAnalyticEventsProvider.get(), sessionAnalyticEventsProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same module and four providers.
   */
  public static FeedModule_ProvideAnalyticsFeedApiFactory create(FeedModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<SessionAnalyticEvents> sessionAnalyticEventsProvider) {
    return new FeedModule_ProvideAnalyticsFeedApiFactory(module, loginAnalyticEventsProvider, subscriptionAnalyticEventsProvider, contentAnalyticEventsProvider, sessionAnalyticEventsProvider);
  }

  /**
   * Accepts already resolved event objects, so it can be used without any provider.
   */
  public static AnalyticsFeedApi provideAnalyticsFeedApi(FeedModule instance,
      LoginAnalyticEvents loginAnalyticEvents,
      SubscriptionAnalyticEvents subscriptionAnalyticEvents,
      ContentAnalyticEvents contentAnalyticEvents,
      SessionAnalyticEvents sessionAnalyticEvents) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsFeedApi(loginAnalyticEvents, subscriptionAnalyticEvents, contentAnalyticEvents, sessionAnalyticEvents));
  }
}
