/*
 * Produces ToolbarActionsProducer objects for Dagger, each new, from a factory that holds no
 * state.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class ToolbarActionsProducer_Factory implements Factory<ToolbarActionsProducer> {
  @Override
  public ToolbarActionsProducer get() {
    return newInstance();
  }

  /**
   * Returns one shared factory, created lazily by the holder on first call.
   */
  public static ToolbarActionsProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToolbarActionsProducer newInstance() {
    return new ToolbarActionsProducer();
  }

  private static final class InstanceHolder {
    private static final ToolbarActionsProducer_Factory INSTANCE = new ToolbarActionsProducer_Factory();
  }
}
