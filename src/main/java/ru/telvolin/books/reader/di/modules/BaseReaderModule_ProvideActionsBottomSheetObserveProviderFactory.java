/*
 * Supplies an ActionsBottomSheetObserveProvider from the same ActionsBottomSheetProvider input
 * type that the event factory uses, by calling
 * BaseReaderModule.provideActionsBottomSheetObserveProvider. Nothing is cached here. Every get
 * asks providerProvider for its input and re-enters the module method, so any reuse comes from the
 * provider or the module.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.ActionsBottomSheetObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.ActionsBottomSheetProvider;

public final class BaseReaderModule_ProvideActionsBottomSheetObserveProviderFactory implements Factory<ActionsBottomSheetObserveProvider> {
  private final BaseReaderModule module;

  private final Provider<ActionsBottomSheetProvider> providerProvider;

  public BaseReaderModule_ProvideActionsBottomSheetObserveProviderFactory(BaseReaderModule module,
      Provider<ActionsBottomSheetProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ActionsBottomSheetObserveProvider get() {
    return provideActionsBottomSheetObserveProvider(module, providerProvider.get());
  }

  public static BaseReaderModule_ProvideActionsBottomSheetObserveProviderFactory create(
      BaseReaderModule module, Provider<ActionsBottomSheetProvider> providerProvider) {
    return new BaseReaderModule_ProvideActionsBottomSheetObserveProviderFactory(module, providerProvider);
  }

  public static ActionsBottomSheetObserveProvider provideActionsBottomSheetObserveProvider(
      BaseReaderModule instance, ActionsBottomSheetProvider provider) {
    // A null result from the module is turned into a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideActionsBottomSheetObserveProvider(provider));
  }
}
