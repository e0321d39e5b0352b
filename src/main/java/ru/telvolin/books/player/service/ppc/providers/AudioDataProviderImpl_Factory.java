/*
 * Creates AudioDataProviderImpl objects. create() always returns the same factory, while get()
 * builds a new object on every call.
 */
package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

public final class AudioDataProviderImpl_Factory implements Factory<AudioDataProviderImpl> {
  @Override
  public AudioDataProviderImpl get() {
    return newInstance();
  }

  public static AudioDataProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioDataProviderImpl newInstance() {
    return new AudioDataProviderImpl();
  }

  /**
   * Lazily and safely initialized through class loading on the first create().
   */
  private static final class InstanceHolder {
    private static final AudioDataProviderImpl_Factory INSTANCE = new AudioDataProviderImpl_Factory();
  }
}
