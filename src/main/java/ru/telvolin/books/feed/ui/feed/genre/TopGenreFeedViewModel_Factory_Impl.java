/*
 * Adapts TopGenreFeedViewModel_Factory to the TopGenreFeedViewModel.Factory interface, so callers
 * supply only a genre id and the delegate resolves every other service.
 */
package ru.telvolin.books.feed.ui.feed.genre;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TopGenreFeedViewModel_Factory_Impl implements TopGenreFeedViewModel.Factory {
  private final TopGenreFeedViewModel_Factory delegateFactory;

  TopGenreFeedViewModel_Factory_Impl(TopGenreFeedViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TopGenreFeedViewModel create(int genreId) {
    return delegateFactory.get(genreId);
  }

  /**
   * Wraps one adapter instance in a provider that returns that same instance on every get.
   */
  public static Provider<TopGenreFeedViewModel.Factory> create(
      TopGenreFeedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TopGenreFeedViewModel_Factory_Impl(delegateFactory));
  }
}
