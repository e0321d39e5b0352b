/*
 * Hands Dagger new UiLoadingStateProducer instances via a stateless factory that exists once per
 * class loader.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

public final class UiLoadingStateProducer_Factory implements Factory<UiLoadingStateProducer> {
  @Override
  public UiLoadingStateProducer get() {
    return newInstance();
  }

  public static UiLoadingStateProducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UiLoadingStateProducer newInstance() {
    return new UiLoadingStateProducer();
  }

  private static final class InstanceHolder {
    /**
     * Created when create() first accesses it, and reused for the life of the class.
     */
    private static final UiLoadingStateProducer_Factory INSTANCE = new UiLoadingStateProducer_Factory();
  }
}
