/*
 * Supplies a ReaderLocation to the Dagger graph by passing the resolved AppEpubData into
 * AppEpubModule.provideLocation; create() builds the factory and get() resolves the value.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.ReaderLocation;
import ru.telvolin.books.epub.di.AppEpubData;

public final class AppEpubModule_ProvideLocationFactory implements Factory<ReaderLocation> {
  private final AppEpubModule module;

  private final Provider<AppEpubData> appEpubDataProvider;

  public AppEpubModule_ProvideLocationFactory(AppEpubModule module,
      Provider<AppEpubData> appEpubDataProvider) {
    this.module = module;
    this.appEpubDataProvider = appEpubDataProvider;
  }

  @Override
  public ReaderLocation get() {
    // AppEpubData is resolved and provideLocation is invoked again on every get(); this class
    // keeps no result between calls.
    return provideLocation(module, appEpubDataProvider.get());
  }

  public static AppEpubModule_ProvideLocationFactory create(AppEpubModule module,
      Provider<AppEpubData> appEpubDataProvider) {
    return new AppEpubModule_ProvideLocationFactory(module, appEpubDataProvider);
  }

  public static ReaderLocation provideLocation(AppEpubModule instance, AppEpubData appEpubData) {
    // A null from provideLocation becomes an immediate NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideLocation(appEpubData));
  }
}
