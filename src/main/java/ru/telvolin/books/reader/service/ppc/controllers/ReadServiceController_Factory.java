/*
 * Builds ReadServiceController objects from six injected providers. The constructor only stores
 * the providers and fetches nothing. get() pulls one value from each provider in declaration order
 * and hands them to newInstance, which calls the controller constructor by position. create is a
 * static entry point equivalent to the constructor. newInstance lets a caller that already holds
 * the six dependencies build a controller without any providers.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReadServiceEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReadServiceObserveProvider;

public final class ReadServiceController_Factory implements Factory<ReadServiceController> {
  /**
   * Supplies the content the controller is built for; like the other provider fields it is final
   * and is read only inside get().
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  private final Provider<ReadServiceObserveProvider> readServiceObserveProvider;

  private final Provider<ReadServiceEventProvider> readServiceEventProvider;

  private final Provider<ContentReadService> readServiceProvider;

  private final Provider<PositionObserveProvider> positionObserveProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  /**
   * Keeps the providers without calling them, so building the factory creates no dependencies; any
   * failure inside a provider shows up later, at get().
   */
  public ReadServiceController_Factory(
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<ReadServiceObserveProvider> readServiceObserveProvider,
      Provider<ReadServiceEventProvider> readServiceEventProvider,
      Provider<ContentReadService> readServiceProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<FullObserveProvider> fullObserveProvider) {
    this.contentProvider = contentProvider;
    this.readServiceObserveProvider = readServiceObserveProvider;
    this.readServiceEventProvider = readServiceEventProvider;
    this.readServiceProvider = readServiceProvider;
    this.positionObserveProvider = positionObserveProvider;
    this.fullObserveProvider = fullObserveProvider;
  }

  @Override
  public ReadServiceController get() {
    // Every call asks each provider again, so whether two controllers share a dependency depends
    // on how that provider is bound. An exception from any provider aborts the call before the
    // controller is constructed, after the providers earlier in the argument list have already
    // been invoked.
    return newInstance(contentProvider.get(), readServiceObserveProvider.get(), readServiceEventProvider.get(), readServiceProvider.get(), positionObserveProvider.get(), fullObserveProvider.get());
  }

  public static ReadServiceController_Factory create(
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<ReadServiceObserveProvider> readServiceObserveProvider,
      Provider<ReadServiceEventProvider> readServiceEventProvider,
      Provider<ContentReadService> readServiceProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<FullObserveProvider> fullObserveProvider) {
    return new ReadServiceController_Factory(contentProvider, readServiceObserveProvider, readServiceEventProvider, readServiceProvider, positionObserveProvider, fullObserveProvider);
  }

  public static ReadServiceController newInstance(MediaContentWithAuthors content,
      ReadServiceObserveProvider readServiceObserveProvider,
      ReadServiceEventProvider readServiceEventProvider, ContentReadService readService,
      PositionObserveProvider positionObserveProvider, FullObserveProvider fullObserveProvider) {
    // Arguments go to the constructor by position, so the parameter order here must match the
    // ReadServiceController constructor exactly.
    return new ReadServiceController(content, readServiceObserveProvider, readServiceEventProvider, readService, positionObserveProvider, fullObserveProvider);
  }
}
