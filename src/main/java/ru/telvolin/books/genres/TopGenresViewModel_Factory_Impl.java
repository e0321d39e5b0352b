/*
 * Adapts TopGenresViewModel_Factory to the TopGenresViewModel.Factory interface; create takes no
 * arguments and simply delegates to get.
 */
package ru.telvolin.books.genres;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TopGenresViewModel_Factory_Impl implements TopGenresViewModel.Factory {
  private final TopGenresViewModel_Factory delegateFactory;

  TopGenresViewModel_Factory_Impl(TopGenresViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TopGenresViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps one adapter instance in a provider that returns that same instance each time.
   */
  public static Provider<TopGenresViewModel.Factory> create(
      TopGenresViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TopGenresViewModel_Factory_Impl(delegateFactory));
  }
}
