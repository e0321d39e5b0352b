/*
 * Creates the FragmentEndDialogObserveProvider dependents inject, from a FragmentEndDialogProvider
 * passed to ComicsReaderModule.provideFragmentEndDialogObserveProvider. It shares its input type
 * with the event-provider factory, so one provider instance can back both views when its source is
 * shared.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.FragmentEndDialogObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.FragmentEndDialogProvider;

public final class ComicsReaderModule_ProvideFragmentEndDialogObserveProviderFactory implements Factory<FragmentEndDialogObserveProvider> {
  private final ComicsReaderModule module;

  private final Provider<FragmentEndDialogProvider> providerProvider;

  public ComicsReaderModule_ProvideFragmentEndDialogObserveProviderFactory(ComicsReaderModule module, Provider<FragmentEndDialogProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FragmentEndDialogObserveProvider get() {
    // Every call re-fetches the FragmentEndDialogProvider and runs the module method again. This
    // factory holds no cached result.
    return provideFragmentEndDialogObserveProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvideFragmentEndDialogObserveProviderFactory create(ComicsReaderModule module, Provider<FragmentEndDialogProvider> providerProvider) {
    return new ComicsReaderModule_ProvideFragmentEndDialogObserveProviderFactory(module, providerProvider);
  }

  /**
   * Static so it runs without a factory instance. The module's return value is null-checked and an
   * exception is thrown rather than handing null to dependents.
   */
  public static FragmentEndDialogObserveProvider provideFragmentEndDialogObserveProvider(ComicsReaderModule instance, FragmentEndDialogProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentEndDialogObserveProvider(provider));
  }
}
