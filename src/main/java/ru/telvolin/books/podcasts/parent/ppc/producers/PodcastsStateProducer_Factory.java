/*
 * Provides PodcastsStateProducer objects, which have no dependencies. create() returns a lazily
 * built shared factory, and every get() or newInstance() call constructs a new
 * PodcastsStateProducer.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers;

import dagger.internal.Factory;

public final class PodcastsStateProducer_Factory implements Factory<PodcastsStateProducer> {
  @Override
  public PodcastsStateProducer get() {
    return newInstance();
  }

  public static PodcastsStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastsStateProducer newInstance() {
    return new PodcastsStateProducer();
  }

  private static final class InstanceHolder {
    private static final PodcastsStateProducer_Factory INSTANCE = new PodcastsStateProducer_Factory();
  }
}
