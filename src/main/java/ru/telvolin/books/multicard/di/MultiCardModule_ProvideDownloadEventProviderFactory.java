/*
 * Makes a DownloadEventProvider by handing a DownloadProvider to
 * MultiCardModule.provideDownloadEventProvider whenever one is requested.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DownloadEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DownloadProvider;

public final class MultiCardModule_ProvideDownloadEventProviderFactory implements Factory<DownloadEventProvider> {
  private final MultiCardModule module;

  private final Provider<DownloadProvider> providerProvider;

  public MultiCardModule_ProvideDownloadEventProviderFactory(MultiCardModule module, Provider<DownloadProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DownloadEventProvider get() {
    // Resolves the DownloadProvider only at this point, then calls the module. Repeated calls
    // repeat both steps because this factory caches nothing.
    return provideDownloadEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideDownloadEventProviderFactory create(MultiCardModule module, Provider<DownloadProvider> providerProvider) {
    return new MultiCardModule_ProvideDownloadEventProviderFactory(module, providerProvider);
  }

  /**
   * Also callable directly with a DownloadProvider. checkNotNullFromProvides throws a
   * NullPointerException if the module's result is null, so consumers can rely on a real
   * DownloadEventProvider.
   */
  public static DownloadEventProvider provideDownloadEventProvider(MultiCardModule instance, DownloadProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadEventProvider(provider));
  }
}
