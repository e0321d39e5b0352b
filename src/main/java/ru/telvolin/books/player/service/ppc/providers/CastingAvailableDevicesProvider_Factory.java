/*
 * Hands out CastingAvailableDevicesProvider objects. A single stateless factory is shared through
 * create(), and get() delegates to newInstance(), producing a separate object on every call.
 */
package ru.telvolin.books.player.service.ppc.providers;

import dagger.internal.Factory;

public final class CastingAvailableDevicesProvider_Factory implements Factory<CastingAvailableDevicesProvider> {
  @Override
  public CastingAvailableDevicesProvider get() {
    return newInstance();
  }

  public static CastingAvailableDevicesProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CastingAvailableDevicesProvider newInstance() {
    return new CastingAvailableDevicesProvider();
  }

  /**
   * The JVM runs this initializer once, on first create(), so exactly one factory exists.
   */
  private static final class InstanceHolder {
    private static final CastingAvailableDevicesProvider_Factory INSTANCE = new CastingAvailableDevicesProvider_Factory();
  }
}
