/*
 * Supplies the PodcastsCoroutineScope from PodcastsModule.providePodcastsScope, which takes no
 * inputs, so the factory holds only the module. Each get() calls that method again and throws
 * NullPointerException if it returns null.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.podcasts.parent.ui.utils.PodcastsCoroutineScope;

public final class PodcastsModule_ProvidePodcastsScopeFactory implements Factory<PodcastsCoroutineScope> {
  /**
   * Sole state of the factory; a null module fails only when get() runs.
   */
  private final PodcastsModule module;

  public PodcastsModule_ProvidePodcastsScopeFactory(PodcastsModule module) {
    this.module = module;
  }

  @Override
  public PodcastsCoroutineScope get() {
    return providePodcastsScope(module);
  }

  public static PodcastsModule_ProvidePodcastsScopeFactory create(PodcastsModule module) {
    return new PodcastsModule_ProvidePodcastsScopeFactory(module);
  }

  public static PodcastsCoroutineScope providePodcastsScope(PodcastsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastsScope());
  }
}
