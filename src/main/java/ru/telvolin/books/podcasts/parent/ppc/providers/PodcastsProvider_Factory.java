/*
 * Supplies PodcastsProvider without inputs. create() always returns the same factory, and each
 * get() or newInstance() call constructs a new PodcastsProvider.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers;

import dagger.internal.Factory;

public final class PodcastsProvider_Factory implements Factory<PodcastsProvider> {
  @Override
  public PodcastsProvider get() {
    return newInstance();
  }

  public static PodcastsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastsProvider newInstance() {
    return new PodcastsProvider();
  }

  private static final class InstanceHolder {
    private static final PodcastsProvider_Factory INSTANCE = new PodcastsProvider_Factory();
  }
}
