/*
 * Dagger factory for UpdateButtonProvider. create() shares one factory held in a holder class that
 * is initialized on first access, and every get() constructs a new UpdateButtonProvider through
 * newInstance().
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers;

import dagger.internal.Factory;

public final class UpdateButtonProvider_Factory implements Factory<UpdateButtonProvider> {
  @Override
  public UpdateButtonProvider get() {
    return newInstance();
  }

  public static UpdateButtonProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateButtonProvider newInstance() {
    return new UpdateButtonProvider();
  }

  private static final class InstanceHolder {
    private static final UpdateButtonProvider_Factory INSTANCE = new UpdateButtonProvider_Factory();
  }
}
