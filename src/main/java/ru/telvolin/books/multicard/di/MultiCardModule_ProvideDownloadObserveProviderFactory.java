/*
 * Provides a DownloadObserveProvider by applying MultiCardModule.provideDownloadObserveProvider to
 * a DownloadProvider drawn from its Provider at request time.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DownloadObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DownloadProvider;

public final class MultiCardModule_ProvideDownloadObserveProviderFactory implements Factory<DownloadObserveProvider> {
  private final MultiCardModule module;

  /**
   * Looks up the module method's sole argument. It is read only in get(), so creating the factory
   * never resolves a DownloadProvider.
   */
  private final Provider<DownloadProvider> providerProvider;

  public MultiCardModule_ProvideDownloadObserveProviderFactory(MultiCardModule module, Provider<DownloadProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DownloadObserveProvider get() {
    return provideDownloadObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideDownloadObserveProviderFactory create(MultiCardModule module, Provider<DownloadProvider> providerProvider) {
    return new MultiCardModule_ProvideDownloadObserveProviderFactory(module, providerProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
   * missing DownloadObserveProvider fails at injection rather than being passed on.
   */
  public static DownloadObserveProvider provideDownloadObserveProvider(MultiCardModule instance, DownloadProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadObserveProvider(provider));
  }
}
