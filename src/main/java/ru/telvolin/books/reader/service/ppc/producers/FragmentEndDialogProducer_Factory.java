/*
 * Supplies FragmentEndDialogProducer objects with no dependencies; every get() delegates to
 * newInstance(), which calls the constructor, and create() returns one shared factory.
 */
package ru.telvolin.books.reader.service.ppc.producers;

import dagger.internal.Factory;

public final class FragmentEndDialogProducer_Factory implements Factory<FragmentEndDialogProducer> {
  @Override
  public FragmentEndDialogProducer get() {
    return newInstance();
  }

  public static FragmentEndDialogProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentEndDialogProducer newInstance() {
    return new FragmentEndDialogProducer();
  }

  /**
   * Loading this nested class on first access gives lazy, one-time creation of INSTANCE.
   */
  private static final class InstanceHolder {
    private static final FragmentEndDialogProducer_Factory INSTANCE = new FragmentEndDialogProducer_Factory();
  }
}
