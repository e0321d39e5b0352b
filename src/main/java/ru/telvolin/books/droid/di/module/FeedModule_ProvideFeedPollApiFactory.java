/*
 * Supplies a FeedPollApi built by FeedModule.provideFeedPollApi from a PollApi. Each get() fetches
 * the PollApi from its provider and calls the module again, with no caching in between.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.feed.di.api.FeedPollApi;
import ru.telvolin.books.poll.di.PollApi;

public final class FeedModule_ProvideFeedPollApiFactory implements Factory<FeedPollApi> {
  private final FeedModule module;

  private final Provider<PollApi> pollApiProvider;

  public FeedModule_ProvideFeedPollApiFactory(FeedModule module,
      Provider<PollApi> pollApiProvider) {
    this.module = module;
    this.pollApiProvider = pollApiProvider;
  }

  @Override
  public FeedPollApi get() {
    return provideFeedPollApi(module, pollApiProvider.get());
  }

  public static FeedModule_ProvideFeedPollApiFactory create(FeedModule module,
      Provider<PollApi> pollApiProvider) {
    return new FeedModule_ProvideFeedPollApiFactory(module, pollApiProvider);
  }

  public static FeedPollApi provideFeedPollApi(FeedModule instance, PollApi pollApi) {
    // checkNotNullFromProvides turns a null FeedPollApi from the module into a
    // NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedPollApi(pollApi));
  }
}
