/*
 * Adapts PodcastsViewModel_Factory to the PodcastsViewModel.Factory interface, so
 * create(podcastId) simply forwards to the delegate's get.
 */
package ru.telvolin.books.podcasts.parent.ui;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PodcastsViewModel_Factory_Impl implements PodcastsViewModel.Factory {
  private final PodcastsViewModel_Factory delegateFactory;

  PodcastsViewModel_Factory_Impl(PodcastsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PodcastsViewModel create(int podcastId) {
    return delegateFactory.get(podcastId);
  }

  /**
   * Wraps one new adapter in a Dagger InstanceFactory, whose get returns that same adapter each
   * time.
   */
  public static Provider<PodcastsViewModel.Factory> create(PodcastsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PodcastsViewModel_Factory_Impl(delegateFactory));
  }
}
