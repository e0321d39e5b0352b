/*
 * Builds ActionsBottomSheetProvider objects with no dependencies; every get() call constructs a
 * fresh provider, and create() returns the one shared factory object.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class ActionsBottomSheetProvider_Factory implements Factory<ActionsBottomSheetProvider> {
  @Override
  public ActionsBottomSheetProvider get() {
    return newInstance();
  }

  public static ActionsBottomSheetProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionsBottomSheetProvider newInstance() {
    return new ActionsBottomSheetProvider();
  }

  /**
   * The JVM initializes this holder on first use, so the factory is created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ActionsBottomSheetProvider_Factory INSTANCE = new ActionsBottomSheetProvider_Factory();
  }
}
