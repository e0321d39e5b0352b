/*
 * Implements EpisodesListContentViewModel.Factory by forwarding each create(bookPosition, albumId)
 * call to the delegate's get with the same two ints in the same order. So create(3, 17) builds a
 * view model for position 3 and album 17.
 */
package ru.telvolin.books.podcasts.commonui.episodes;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EpisodesListContentViewModel_Factory_Impl implements EpisodesListContentViewModel.Factory {
  private final EpisodesListContentViewModel_Factory delegateFactory;

  EpisodesListContentViewModel_Factory_Impl(EpisodesListContentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EpisodesListContentViewModel create(int bookPosition, int albumId) {
    return delegateFactory.get(bookPosition, albumId);
  }

  public static Provider<EpisodesListContentViewModel.Factory> create(
      EpisodesListContentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EpisodesListContentViewModel_Factory_Impl(delegateFactory));
  }
}
