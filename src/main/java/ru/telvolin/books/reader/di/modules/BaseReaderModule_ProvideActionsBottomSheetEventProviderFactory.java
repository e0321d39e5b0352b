/*
 * Supplies an ActionsBottomSheetEventProvider by passing an ActionsBottomSheetProvider to
 * BaseReaderModule.provideActionsBottomSheetEventProvider. The constructor and create only store
 * the module and the input provider. Each get fetches a fresh input from providerProvider and runs
 * the static helper.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.ActionsBottomSheetEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.ActionsBottomSheetProvider;

public final class BaseReaderModule_ProvideActionsBottomSheetEventProviderFactory implements Factory<ActionsBottomSheetEventProvider> {
  private final BaseReaderModule module;

  private final Provider<ActionsBottomSheetProvider> providerProvider;

  public BaseReaderModule_ProvideActionsBottomSheetEventProviderFactory(BaseReaderModule module,
      Provider<ActionsBottomSheetProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ActionsBottomSheetEventProvider get() {
    return provideActionsBottomSheetEventProvider(module, providerProvider.get());
  }

  public static BaseReaderModule_ProvideActionsBottomSheetEventProviderFactory create(
      BaseReaderModule module, Provider<ActionsBottomSheetProvider> providerProvider) {
    return new BaseReaderModule_ProvideActionsBottomSheetEventProviderFactory(module, providerProvider);
  }

  public static ActionsBottomSheetEventProvider provideActionsBottomSheetEventProvider(
      BaseReaderModule instance, ActionsBottomSheetProvider provider) {
    // Throws a NullPointerException if the module method returns null, so callers of get never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideActionsBottomSheetEventProvider(provider));
  }
}
