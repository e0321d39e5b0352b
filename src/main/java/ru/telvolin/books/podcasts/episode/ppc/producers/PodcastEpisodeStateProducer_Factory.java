/*
 * Supplies PodcastEpisodeStateProducer objects through a single shared factory whose get() builds
 * a new producer on each call via newInstance.
 */
package ru.telvolin.books.podcasts.episode.ppc.producers;

import dagger.internal.Factory;

public final class PodcastEpisodeStateProducer_Factory implements Factory<PodcastEpisodeStateProducer> {
  @Override
  public PodcastEpisodeStateProducer get() {
    return newInstance();
  }

  public static PodcastEpisodeStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastEpisodeStateProducer newInstance() {
    return new PodcastEpisodeStateProducer();
  }

  /**
   * INSTANCE is built only when create() first reads it, and only once, under the JVM's
   * class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final PodcastEpisodeStateProducer_Factory INSTANCE = new PodcastEpisodeStateProducer_Factory();
  }
}
