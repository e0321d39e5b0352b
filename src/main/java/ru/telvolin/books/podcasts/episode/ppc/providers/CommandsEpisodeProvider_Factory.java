/*
 * Supplies CommandsEpisodeProvider objects through one shared factory: create() always returns
 * that factory, and each get() constructs a fresh provider via newInstance.
 */
package ru.telvolin.books.podcasts.episode.ppc.providers;

import dagger.internal.Factory;

public final class CommandsEpisodeProvider_Factory implements Factory<CommandsEpisodeProvider> {
  @Override
  public CommandsEpisodeProvider get() {
    return newInstance();
  }

  public static CommandsEpisodeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommandsEpisodeProvider newInstance() {
    return new CommandsEpisodeProvider();
  }

  /**
   * Lazy holder: INSTANCE is created once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final CommandsEpisodeProvider_Factory INSTANCE = new CommandsEpisodeProvider_Factory();
  }
}
