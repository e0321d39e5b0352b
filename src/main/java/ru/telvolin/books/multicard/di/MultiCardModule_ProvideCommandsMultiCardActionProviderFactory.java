/*
 * Supplies CommandsMultiCardActionProvider instances by calling
 * MultiCardModule.provideCommandsMultiCardActionProvider with the CommandsMultiCardProvider its
 * Provider returns. The module and the Provider are fixed in the constructor; results are not
 * kept, so any sharing comes from upstream scoping.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CommandsMultiCardActionProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CommandsMultiCardProvider;

public final class MultiCardModule_ProvideCommandsMultiCardActionProviderFactory implements Factory<CommandsMultiCardActionProvider> {
  private final MultiCardModule module;

  private final Provider<CommandsMultiCardProvider> providerProvider;

  public MultiCardModule_ProvideCommandsMultiCardActionProviderFactory(MultiCardModule module, Provider<CommandsMultiCardProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CommandsMultiCardActionProvider get() {
    // Each call fetches the CommandsMultiCardProvider again and asks the module for a new result,
    // so two gets need not return the same object.
    return provideCommandsMultiCardActionProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideCommandsMultiCardActionProviderFactory create(MultiCardModule module, Provider<CommandsMultiCardProvider> providerProvider) {
    return new MultiCardModule_ProvideCommandsMultiCardActionProviderFactory(module, providerProvider);
  }

  public static CommandsMultiCardActionProvider provideCommandsMultiCardActionProvider(MultiCardModule instance, CommandsMultiCardProvider provider) {
    // A null returned by the module method is turned into an exception here rather than handed to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCommandsMultiCardActionProvider(provider));
  }
}
