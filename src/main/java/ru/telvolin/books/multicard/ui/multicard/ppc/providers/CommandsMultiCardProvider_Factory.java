/*
 * Needs no inputs: newInstance() calls the CommandsMultiCardProvider constructor directly and
 * get() uses it, so every call returns a distinct object. create() returns the same stateless
 * factory each time from a lazy holder.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class CommandsMultiCardProvider_Factory implements Factory<CommandsMultiCardProvider> {
  @Override
  public CommandsMultiCardProvider get() {
    return newInstance();
  }

  public static CommandsMultiCardProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommandsMultiCardProvider newInstance() {
    return new CommandsMultiCardProvider();
  }

  private static final class InstanceHolder {
    private static final CommandsMultiCardProvider_Factory INSTANCE = new CommandsMultiCardProvider_Factory();
  }
}
