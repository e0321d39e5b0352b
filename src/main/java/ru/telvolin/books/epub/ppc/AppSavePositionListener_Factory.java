/*
 * Builds AppSavePositionListener objects for Dagger from two providers: one supplies the book's
 * MediaContentWithAuthors and the other supplies the EpubInputApi. Each call to get() pulls a
 * fresh value from both providers and passes them to newInstance in constructor order, so every
 * call returns a new listener. create() only wraps the providers and resolves nothing.
 */
package ru.telvolin.books.epub.ppc;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.di.api.EpubInputApi;

public final class AppSavePositionListener_Factory implements Factory<AppSavePositionListener> {
  private final Provider<MediaContentWithAuthors> contentProvider;

  private final Provider<EpubInputApi> inputApiProvider;

  public AppSavePositionListener_Factory(Provider<MediaContentWithAuthors> contentProvider,
      Provider<EpubInputApi> inputApiProvider) {
    this.contentProvider = contentProvider;
    this.inputApiProvider = inputApiProvider;
  }

  @Override
  public AppSavePositionListener get() {
    // contentProvider is asked before inputApiProvider, because Java evaluates arguments left to
    // right. If either provider throws, no listener is built, and no null check is made on what
    // the providers return.
    return newInstance(contentProvider.get(), inputApiProvider.get());
  }

  public static AppSavePositionListener_Factory create(
      Provider<MediaContentWithAuthors> contentProvider, Provider<EpubInputApi> inputApiProvider) {
    return new AppSavePositionListener_Factory(contentProvider, inputApiProvider);
  }

  public static AppSavePositionListener newInstance(MediaContentWithAuthors content,
      EpubInputApi inputApi) {
    return new AppSavePositionListener(content, inputApi);
  }
}
