/*
 * Supplies FileProvider for Dagger: create returns one shared factory, and get builds a new
 * FileProvider on each call.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

public final class FileProvider_Factory implements Factory<FileProvider> {
  @Override
  public FileProvider get() {
    return newInstance();
  }

  public static FileProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileProvider newInstance() {
    return new FileProvider();
  }

  /**
   * The JVM creates INSTANCE only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final FileProvider_Factory INSTANCE = new FileProvider_Factory();
  }
}
