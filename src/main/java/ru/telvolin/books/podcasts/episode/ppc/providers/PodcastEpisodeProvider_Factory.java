/*
 * Makes PodcastEpisodeProvider objects through one shared factory instance, but the objects
 * returned from get() are never reused.
 */
package ru.telvolin.books.podcasts.episode.ppc.providers;

import dagger.internal.Factory;

public final class PodcastEpisodeProvider_Factory implements Factory<PodcastEpisodeProvider> {
  @Override
  public PodcastEpisodeProvider get() {
    return newInstance();
  }

  public static PodcastEpisodeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastEpisodeProvider newInstance() {
    return new PodcastEpisodeProvider();
  }

  /**
   * Class initialization runs once, so concurrent first calls to create() still see one factory.
   */
  private static final class InstanceHolder {
    private static final PodcastEpisodeProvider_Factory INSTANCE = new PodcastEpisodeProvider_Factory();
  }
}
