/*
 * Builds FullProviderImpl objects from AppComicsReaderData pulled from an injected Provider; every
 * get() calls dataProvider.get() anew before constructing, so whether instances share data depends
 * on that provider's binding.
 */
package ru.telvolin.books.reader.service.ppc.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.reader.di.AppComicsReaderData;

public final class FullProviderImpl_Factory implements Factory<FullProviderImpl> {
  private final Provider<AppComicsReaderData> dataProvider;

  public FullProviderImpl_Factory(Provider<AppComicsReaderData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public FullProviderImpl get() {
    return newInstance(dataProvider.get());
  }

  /**
   * Each call creates a separate factory around the given provider; nothing here is cached.
   */
  public static FullProviderImpl_Factory create(Provider<AppComicsReaderData> dataProvider) {
    return new FullProviderImpl_Factory(dataProvider);
  }

  public static FullProviderImpl newInstance(AppComicsReaderData data) {
    return new FullProviderImpl(data);
  }
}
