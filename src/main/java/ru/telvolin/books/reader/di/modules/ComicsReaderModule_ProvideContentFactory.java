/*
 * Supplies the reader's MediaContentWithAuthors for injection. get() reads the current
 * AppComicsReaderData from its provider and passes it to ComicsReaderModule.provideContent. The
 * result is returned only after a null check.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.reader.di.AppComicsReaderData;

public final class ComicsReaderModule_ProvideContentFactory implements Factory<MediaContentWithAuthors> {
  private final ComicsReaderModule module;

  private final Provider<AppComicsReaderData> appComicsReaderDataProvider;

  public ComicsReaderModule_ProvideContentFactory(ComicsReaderModule module, Provider<AppComicsReaderData> appComicsReaderDataProvider) {
    this.module = module;
    this.appComicsReaderDataProvider = appComicsReaderDataProvider;
  }

  @Override
  public MediaContentWithAuthors get() {
    // The data provider is asked again on every call and nothing is kept, so any reuse of the
    // content depends on how that provider is scoped.
    return provideContent(module, appComicsReaderDataProvider.get());
  }

  public static ComicsReaderModule_ProvideContentFactory create(ComicsReaderModule module, Provider<AppComicsReaderData> appComicsReaderDataProvider) {
    return new ComicsReaderModule_ProvideContentFactory(module, appComicsReaderDataProvider);
  }

  /**
   * Static, so it can be called with just a module and data object. A null from the module method
   * throws here instead of being injected.
   */
  public static MediaContentWithAuthors provideContent(ComicsReaderModule instance, AppComicsReaderData appComicsReaderData) {
    return Preconditions.checkNotNullFromProvides(instance.provideContent(appComicsReaderData));
  }
}
