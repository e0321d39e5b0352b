/*
 * Dagger factory for RootMigrationProvider; get() builds a new instance on every call.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

public final class RootMigrationProvider_Factory implements Factory<RootMigrationProvider> {
  @Override
  public RootMigrationProvider get() {
    return newInstance();
  }

  public static RootMigrationProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RootMigrationProvider newInstance() {
    return new RootMigrationProvider();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this shared factory on the first create() call and never again.
     */
    private static final RootMigrationProvider_Factory INSTANCE = new RootMigrationProvider_Factory();
  }
}
