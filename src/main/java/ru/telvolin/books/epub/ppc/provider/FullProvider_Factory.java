/*
 * Dagger factory that builds a FullProvider from AppEpubData, which get() takes from the injected
 * provider on each call.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.di.AppEpubData;

public final class FullProvider_Factory implements Factory<FullProvider> {
  private final Provider<AppEpubData> dataProvider;

  public FullProvider_Factory(Provider<AppEpubData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public FullProvider get() {
    return newInstance(dataProvider.get());
  }

  /**
   * A new factory per call, since it wraps the caller's data provider rather than being shared.
   */
  public static FullProvider_Factory create(Provider<AppEpubData> dataProvider) {
    return new FullProvider_Factory(dataProvider);
  }

  public static FullProvider newInstance(AppEpubData data) {
    return new FullProvider(data);
  }
}
