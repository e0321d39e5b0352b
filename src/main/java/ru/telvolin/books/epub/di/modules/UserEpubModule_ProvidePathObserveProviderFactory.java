/*
 * Supplies an EpubPathObserveProvider from UserEpubModule.providePathObserveProvider. It uses the
 * same OwnContentPathProvider input type as the path event factory, so the event and observe sides
 * are both derived from that one type.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.EpubPathObserveProvider;
import ru.telvolin.books.epub.ppc.provider.OwnContentPathProvider;

public final class UserEpubModule_ProvidePathObserveProviderFactory implements Factory<EpubPathObserveProvider> {
  private final UserEpubModule module;

  private final Provider<OwnContentPathProvider> pathProvider;

  public UserEpubModule_ProvidePathObserveProviderFactory(UserEpubModule module,
      Provider<OwnContentPathProvider> pathProvider) {
    this.module = module;
    this.pathProvider = pathProvider;
  }

  @Override
  public EpubPathObserveProvider get() {
    return providePathObserveProvider(module, pathProvider.get());
  }

  public static UserEpubModule_ProvidePathObserveProviderFactory create(UserEpubModule module,
      Provider<OwnContentPathProvider> pathProvider) {
    return new UserEpubModule_ProvidePathObserveProviderFactory(module, pathProvider);
  }

  /**
   * Static entry point for callers that already hold an OwnContentPathProvider; the module's
   * result passes the same null check as in get().
   */
  public static EpubPathObserveProvider providePathObserveProvider(UserEpubModule instance,
      OwnContentPathProvider pathProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePathObserveProvider(pathProvider));
  }
}
