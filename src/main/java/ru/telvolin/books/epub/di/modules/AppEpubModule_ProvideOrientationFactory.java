/*
 * Supplies an OrientationScreen to the Dagger graph by passing the resolved AppEpubData into
 * AppEpubModule.provideOrientation; create() builds the factory and get() resolves the value.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.OrientationScreen;
import ru.telvolin.books.epub.di.AppEpubData;

public final class AppEpubModule_ProvideOrientationFactory implements Factory<OrientationScreen> {
  private final AppEpubModule module;

  private final Provider<AppEpubData> appEpubDataProvider;

  public AppEpubModule_ProvideOrientationFactory(AppEpubModule module,
      Provider<AppEpubData> appEpubDataProvider) {
    this.module = module;
    this.appEpubDataProvider = appEpubDataProvider;
  }

  @Override
  public OrientationScreen get() {
    // Both the AppEpubData lookup and provideOrientation run again on every get(); no value is
    // kept between calls.
    return provideOrientation(module, appEpubDataProvider.get());
  }

  public static AppEpubModule_ProvideOrientationFactory create(AppEpubModule module,
      Provider<AppEpubData> appEpubDataProvider) {
    return new AppEpubModule_ProvideOrientationFactory(module, appEpubDataProvider);
  }

  public static OrientationScreen provideOrientation(AppEpubModule instance,
      AppEpubData appEpubData) {
    // checkNotNullFromProvides turns a null from provideOrientation into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOrientation(appEpubData));
  }
}
