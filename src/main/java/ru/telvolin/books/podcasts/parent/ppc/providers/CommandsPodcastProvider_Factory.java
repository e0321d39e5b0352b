/*
 * Creates CommandsPodcastProvider objects that take no arguments. create() hands out one shared
 * factory held in a lazily loaded holder class, and each get() returns a new instance.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers;

import dagger.internal.Factory;

public final class CommandsPodcastProvider_Factory implements Factory<CommandsPodcastProvider> {
  @Override
  public CommandsPodcastProvider get() {
    return newInstance();
  }

  public static CommandsPodcastProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommandsPodcastProvider newInstance() {
    return new CommandsPodcastProvider();
  }

  private static final class InstanceHolder {
    private static final CommandsPodcastProvider_Factory INSTANCE = new CommandsPodcastProvider_Factory();
  }
}
