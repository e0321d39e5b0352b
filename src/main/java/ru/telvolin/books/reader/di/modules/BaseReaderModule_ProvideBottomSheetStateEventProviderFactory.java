/*
 * Builds a BottomSheetStateEventProvider from a BottomSheetStateProvider through
 * BaseReaderModule.provideBottomSheetStateEventProvider. Only the module and the input provider
 * are stored. Each get requests a new input from providerProvider and calls the module again, with
 * no caching in between.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateProvider;

public final class BaseReaderModule_ProvideBottomSheetStateEventProviderFactory implements Factory<BottomSheetStateEventProvider> {
  private final BaseReaderModule module;

  private final Provider<BottomSheetStateProvider> providerProvider;

  public BaseReaderModule_ProvideBottomSheetStateEventProviderFactory(BaseReaderModule module,
      Provider<BottomSheetStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BottomSheetStateEventProvider get() {
    return provideBottomSheetStateEventProvider(module, providerProvider.get());
  }

  public static BaseReaderModule_ProvideBottomSheetStateEventProviderFactory create(
      BaseReaderModule module, Provider<BottomSheetStateProvider> providerProvider) {
    return new BaseReaderModule_ProvideBottomSheetStateEventProviderFactory(module, providerProvider);
  }

  /**
   * The null check on the module's result means a null return fails here with a
   * NullPointerException rather than reaching callers of get.
   */
  public static BottomSheetStateEventProvider provideBottomSheetStateEventProvider(
      BaseReaderModule instance, BottomSheetStateProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetStateEventProvider(provider));
  }
}
