/*
 * Supplies an AnalyticProfileApi by resolving five Provider inputs and passing them to
 * ProfileModule.provideAnalyticsProfileApi. The constructor or create stores the module and the
 * providers without querying them. get then pulls one value from each provider and routes them
 * through the static provideAnalyticsProfileApi, which rejects a null result. Nothing is cached
 * here, so every get call runs the module method again with newly fetched inputs.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.agent.common.AppMetricaAgent;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.profile.ProfileAnalyticEvent;
import ru.telvolin.books.metrics.events.common.category.subscription.SubscriptionAnalyticEvents;
import ru.telvolin.books.profile.di.api.AnalyticProfileApi;

public final class ProfileModule_ProvideAnalyticsProfileApiFactory implements Factory<AnalyticProfileApi> {
  /**
   * Module whose provideAnalyticsProfileApi builds the result; it is kept so get can call it again
   * on each request.
   */
  private final ProfileModule module;

  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  private final Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider;

  private final Provider<ProfileAnalyticEvent> profileAnalyticEventProvider;

  private final Provider<AppMetricaAgent> appMetricaAgentProvider;

  private final Provider<Context> contextProvider;

  public ProfileModule_ProvideAnalyticsProfileApiFactory(ProfileModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<ProfileAnalyticEvent> profileAnalyticEventProvider,
      Provider<AppMetricaAgent> appMetricaAgentProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.subscriptionAnalyticEventsProvider = subscriptionAnalyticEventsProvider;
    this.profileAnalyticEventProvider = profileAnalyticEventProvider;
    this.appMetricaAgentProvider = appMetricaAgentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticProfileApi get() {
    // Java evaluates arguments left to right, so the providers are queried in order (login,
    // subscription, profile, agent, context) before the module runs; if any of them throws, the
    // module method is never reached.
    return provideAnalyticsProfileApi(module, loginAnalyticEventsProvider.get(), subscriptionAnalyticEventsProvider.get(), profileAnalyticEventProvider.get(), appMetricaAgentProvider.get(), contextProvider.get());
  }

  /**
   * Same as the constructor, offered as a static entry point; the providers must be passed in the
   * same order.
   */
  public static ProfileModule_ProvideAnalyticsProfileApiFactory create(ProfileModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<SubscriptionAnalyticEvents> subscriptionAnalyticEventsProvider,
      Provider<ProfileAnalyticEvent> profileAnalyticEventProvider,
      Provider<AppMetricaAgent> appMetricaAgentProvider, Provider<Context> contextProvider) {
    return new ProfileModule_ProvideAnalyticsProfileApiFactory(module, loginAnalyticEventsProvider, subscriptionAnalyticEventsProvider, profileAnalyticEventProvider, appMetricaAgentProvider, contextProvider);
  }

  public static AnalyticProfileApi provideAnalyticsProfileApi(ProfileModule instance,
      LoginAnalyticEvents loginAnalyticEvents,
      SubscriptionAnalyticEvents subscriptionAnalyticEvents,
      ProfileAnalyticEvent profileAnalyticEvent, AppMetricaAgent appMetricaAgent, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null AnalyticProfileApi never reaches callers of get.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsProfileApi(loginAnalyticEvents, subscriptionAnalyticEvents, profileAnalyticEvent, appMetricaAgent, context));
  }
}
