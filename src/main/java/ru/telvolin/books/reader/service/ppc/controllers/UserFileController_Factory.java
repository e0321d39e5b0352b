/*
 * Builds UserFileController objects under Dagger's Factory contract from five injected Provider
 * handles. The constructor or the static create stores the providers. Each get() asks every
 * provider for a value and hands the five results to newInstance, which calls the controller's
 * constructor. newInstance can also be called directly with ready objects, which skips the
 * providers entirely.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.book.UserBook;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.service.ppc.providers.FileEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.StartPositionEventProvider;

/**
 * Its only state is the five final provider fields. They are set once, so one factory can serve
 * any number of get() calls.
 */
public final class UserFileController_Factory implements Factory<UserFileController> {
  private final Provider<ComicsReaderInputApi> comicsReaderInputApiProvider;

  private final Provider<FileEventProvider> fileEventProvider;

  /**
   * Supplies the UserBook that the controller receives as its content argument.
   */
  private final Provider<UserBook> contentProvider;

  private final Provider<ReaderStateEventProvider> readerStateProvider;

  private final Provider<StartPositionEventProvider> startPositionEventProvider;

  public UserFileController_Factory(Provider<ComicsReaderInputApi> comicsReaderInputApiProvider,
      Provider<FileEventProvider> fileEventProvider, Provider<UserBook> contentProvider,
      Provider<ReaderStateEventProvider> readerStateProvider,
      Provider<StartPositionEventProvider> startPositionEventProvider) {
    this.comicsReaderInputApiProvider = comicsReaderInputApiProvider;
    this.fileEventProvider = fileEventProvider;
    this.contentProvider = contentProvider;
    this.readerStateProvider = readerStateProvider;
    this.startPositionEventProvider = startPositionEventProvider;
  }

  /**
   * Every call builds a new UserFileController. The providers are read left to right in
   * constructor parameter order. If one throws, the later ones are never asked and no controller
   * is made.
   */
  @Override
  public UserFileController get() {
    return newInstance(comicsReaderInputApiProvider.get(), fileEventProvider.get(), contentProvider.get(), readerStateProvider.get(), startPositionEventProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static entry point with the same argument order.
   */
  public static UserFileController_Factory create(
      Provider<ComicsReaderInputApi> comicsReaderInputApiProvider,
      Provider<FileEventProvider> fileEventProvider, Provider<UserBook> contentProvider,
      Provider<ReaderStateEventProvider> readerStateProvider,
      Provider<StartPositionEventProvider> startPositionEventProvider) {
    return new UserFileController_Factory(comicsReaderInputApiProvider, fileEventProvider, contentProvider, readerStateProvider, startPositionEventProvider);
  }

  /**
   * The values are passed through by position, so this order must match UserFileController's
   * constructor. No null check is made, and whatever each argument holds is handed on as is.
   */
  public static UserFileController newInstance(ComicsReaderInputApi comicsReaderInputApi,
      FileEventProvider fileEventProvider, UserBook content,
      ReaderStateEventProvider readerStateProvider,
      StartPositionEventProvider startPositionEventProvider) {
    return new UserFileController(comicsReaderInputApi, fileEventProvider, content, readerStateProvider, startPositionEventProvider);
  }
}
