/*
 * Supplies CommandsMultiCardObserveProvider instances through
 * MultiCardModule.provideCommandsMultiCardObserveProvider, fed with the CommandsMultiCardProvider
 * from the stored Provider. The factory only forwards calls: it holds the module and the Provider
 * and caches nothing.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CommandsMultiCardObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CommandsMultiCardProvider;

public final class MultiCardModule_ProvideCommandsMultiCardObserveProviderFactory implements Factory<CommandsMultiCardObserveProvider> {
  private final MultiCardModule module;

  private final Provider<CommandsMultiCardProvider> providerProvider;

  public MultiCardModule_ProvideCommandsMultiCardObserveProviderFactory(MultiCardModule module, Provider<CommandsMultiCardProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CommandsMultiCardObserveProvider get() {
    // The CommandsMultiCardProvider is obtained lazily here, on each request, not when the factory
    // is built, so it need not exist before the first get.
    return provideCommandsMultiCardObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideCommandsMultiCardObserveProviderFactory create(MultiCardModule module, Provider<CommandsMultiCardProvider> providerProvider) {
    return new MultiCardModule_ProvideCommandsMultiCardObserveProviderFactory(module, providerProvider);
  }

  public static CommandsMultiCardObserveProvider provideCommandsMultiCardObserveProvider(MultiCardModule instance, CommandsMultiCardProvider provider) {
    // The static method does the same work without a factory instance, and a null result from the
    // module method throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCommandsMultiCardObserveProvider(provider));
  }
}
