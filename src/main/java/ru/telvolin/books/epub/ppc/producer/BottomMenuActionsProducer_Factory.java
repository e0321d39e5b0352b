/*
 * Hands Dagger new BottomMenuActionsProducer instances, each made with the no-argument
 * constructor.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class BottomMenuActionsProducer_Factory implements Factory<BottomMenuActionsProducer> {
  @Override
  public BottomMenuActionsProducer get() {
    return newInstance();
  }

  /**
   * Always returns the same factory object held by InstanceHolder; the factory keeps no state, so
   * sharing it across components changes nothing.
   */
  public static BottomMenuActionsProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomMenuActionsProducer newInstance() {
    return new BottomMenuActionsProducer();
  }

  private static final class InstanceHolder {
    private static final BottomMenuActionsProducer_Factory INSTANCE = new BottomMenuActionsProducer_Factory();
  }
}
