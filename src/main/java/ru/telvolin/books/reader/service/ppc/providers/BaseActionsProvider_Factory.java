/*
 * Supplies BaseActionsProvider objects: get() delegates to newInstance(), which calls the
 * no-argument constructor, and create() shares one factory.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class BaseActionsProvider_Factory implements Factory<BaseActionsProvider> {
  @Override
  public BaseActionsProvider get() {
    return newInstance();
  }

  public static BaseActionsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseActionsProvider newInstance() {
    return new BaseActionsProvider();
  }

  /**
   * Built lazily, once, when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final BaseActionsProvider_Factory INSTANCE = new BaseActionsProvider_Factory();
  }
}
