/*
 * Builds a ChildAnalyticsApi from five analytics event sources (login, reader, player, content and
 * session) by passing them to ChildModule.provideChildAnalyticsApi. The constructor only stores
 * the module and the five providers, and nothing is resolved until get runs. get asks each
 * provider for its value in a fixed order and forwards the results to the static provide method,
 * which rejects a null result from the module.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi;
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.player.PlayerAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.session.SessionAnalyticEvents;

public final class ChildModule_ProvideChildAnalyticsApiFactory implements Factory<ChildAnalyticsApi> {
  /**
   * The module whose provideChildAnalyticsApi method does the actual construction; beyond the null
   * check, this factory adds no logic of its own.
   */
  private final ChildModule module;

  private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

  private final Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider;

  private final Provider<PlayerAnalyticEvents> playerAnalyticEventsProvider;

  private final Provider<ContentAnalyticEvents> contentAnalyticEventsProvider;

  private final Provider<SessionAnalyticEvents> sessionAnalyticEventsProvider;

  public ChildModule_ProvideChildAnalyticsApiFactory(ChildModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<PlayerAnalyticEvents> playerAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<SessionAnalyticEvents> sessionAnalyticEventsProvider) {
    this.module = module;
    this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
    this.readerAnalyticEventsProvider = readerAnalyticEventsProvider;
    this.playerAnalyticEventsProvider = playerAnalyticEventsProvider;
    this.contentAnalyticEventsProvider = contentAnalyticEventsProvider;
    this.sessionAnalyticEventsProvider = sessionAnalyticEventsProvider;
  }

  @Override
  public ChildAnalyticsApi get() {
    // Providers are resolved left to right in parameter order, with login first and session last,
    // so if one throws, the later ones are never asked and the module is never called. No result
    // is kept between calls.
    return provideChildAnalyticsApi(module, loginAnalyticEventsProvider.get(), readerAnalyticEventsProvider.get(), playerAnalyticEventsProvider.get(), contentAnalyticEventsProvider.get(), sessionAnalyticEventsProvider.get());
  }

  public static ChildModule_ProvideChildAnalyticsApiFactory create(ChildModule module,
      Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
      Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<PlayerAnalyticEvents> playerAnalyticEventsProvider,
      Provider<ContentAnalyticEvents> contentAnalyticEventsProvider,
      Provider<SessionAnalyticEvents> sessionAnalyticEventsProvider) {
    // All five provider types differ, so a swapped argument fails to compile. The order still has
    // to mirror the constructor, which mirrors the module method.
    return new ChildModule_ProvideChildAnalyticsApiFactory(module, loginAnalyticEventsProvider, readerAnalyticEventsProvider, playerAnalyticEventsProvider, contentAnalyticEventsProvider, sessionAnalyticEventsProvider);
  }

  public static ChildAnalyticsApi provideChildAnalyticsApi(ChildModule module,
      LoginAnalyticEvents loginAnalyticEvents, ReaderAnalyticEvents readerAnalyticEvents,
      PlayerAnalyticEvents playerAnalyticEvents, ContentAnalyticEvents contentAnalyticEvents,
      SessionAnalyticEvents sessionAnalyticEvents) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // caller of get never receives a null ChildAnalyticsApi.
    return Preconditions.checkNotNullFromProvides(module.provideChildAnalyticsApi(loginAnalyticEvents, readerAnalyticEvents, playerAnalyticEvents, contentAnalyticEvents, sessionAnalyticEvents));
  }
}
