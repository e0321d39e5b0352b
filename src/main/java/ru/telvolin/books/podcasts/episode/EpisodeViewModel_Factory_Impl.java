/*
 * Adapts EpisodeViewModel_Factory to the EpisodeViewModel.Factory interface, so callers pass only
 * the isbn and the delegate supplies everything else.
 */
package ru.telvolin.books.podcasts.episode;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EpisodeViewModel_Factory_Impl implements EpisodeViewModel.Factory {
  private final EpisodeViewModel_Factory delegateFactory;

  EpisodeViewModel_Factory_Impl(EpisodeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EpisodeViewModel create(int isbn) {
    return delegateFactory.get(isbn);
  }

  public static Provider<EpisodeViewModel.Factory> create(EpisodeViewModel_Factory delegateFactory) {
    // InstanceFactory returns this one adapter on every request.
    return InstanceFactory.create(new EpisodeViewModel_Factory_Impl(delegateFactory));
  }
}
