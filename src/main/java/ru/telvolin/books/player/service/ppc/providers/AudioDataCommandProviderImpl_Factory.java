/*
 * Builds AudioDataCommandProviderImpl objects for injection. The one factory returned by create()
 * keeps no state, and each get() call makes a fresh provider.
 */
package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

public final class AudioDataCommandProviderImpl_Factory implements Factory<AudioDataCommandProviderImpl> {
  @Override
  public AudioDataCommandProviderImpl get() {
    return newInstance();
  }

  public static AudioDataCommandProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioDataCommandProviderImpl newInstance() {
    return new AudioDataCommandProviderImpl();
  }

  /**
   * Holder class defers building INSTANCE until create() first needs it, and the JVM makes that
   * step thread-safe.
   */
  private static final class InstanceHolder {
    private static final AudioDataCommandProviderImpl_Factory INSTANCE = new AudioDataCommandProviderImpl_Factory();
  }
}
