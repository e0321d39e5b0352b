/*
 * Supplies WishLoginDialogProducer objects: each get() builds a new one through newInstance(), and
 * create() returns a single factory that carries no state.
 */
package ru.telvolin.books.reader.service.ppc.producers;

import dagger.internal.Factory;

public final class WishLoginDialogProducer_Factory implements Factory<WishLoginDialogProducer> {
  @Override
  public WishLoginDialogProducer get() {
    return newInstance();
  }

  public static WishLoginDialogProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WishLoginDialogProducer newInstance() {
    return new WishLoginDialogProducer();
  }

  /**
   * INSTANCE is built once, lazily, when the JVM first initializes this nested class.
   */
  private static final class InstanceHolder {
    private static final WishLoginDialogProducer_Factory INSTANCE = new WishLoginDialogProducer_Factory();
  }
}
