/*
 * Gives Dagger a new DialogUiProducer per get() call through a single stateless factory object.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class DialogUiProducer_Factory implements Factory<DialogUiProducer> {
  @Override
  public DialogUiProducer get() {
    return newInstance();
  }

  public static DialogUiProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DialogUiProducer newInstance() {
    return new DialogUiProducer();
  }

  /**
   * Holds that object; the JVM creates it at most once, on first use of INSTANCE.
   */
  private static final class InstanceHolder {
    private static final DialogUiProducer_Factory INSTANCE = new DialogUiProducer_Factory();
  }
}
