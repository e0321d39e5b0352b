/*
 * Creates PodcastEpisodeListProducer objects with no dependencies. create() hands back a single
 * factory built lazily in a holder class, and every get() delegates to newInstance() for a new
 * producer.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers;

import dagger.internal.Factory;

public final class PodcastEpisodeListProducer_Factory implements Factory<PodcastEpisodeListProducer> {
  @Override
  public PodcastEpisodeListProducer get() {
    return newInstance();
  }

  public static PodcastEpisodeListProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastEpisodeListProducer newInstance() {
    return new PodcastEpisodeListProducer();
  }

  private static final class InstanceHolder {
    private static final PodcastEpisodeListProducer_Factory INSTANCE = new PodcastEpisodeListProducer_Factory();
  }
}
