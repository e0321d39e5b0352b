/*
 * Builds the FragmentEndDialogEventProvider that dependents inject. A FragmentEndDialogProvider is
 * taken from the upstream provider and handed to
 * ComicsReaderModule.provideFragmentEndDialogEventProvider. The returned value is checked for null
 * before it is returned.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.FragmentEndDialogEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.FragmentEndDialogProvider;

public final class ComicsReaderModule_ProvideFragmentEndDialogEventProviderFactory implements Factory<FragmentEndDialogEventProvider> {
  private final ComicsReaderModule module;

  private final Provider<FragmentEndDialogProvider> providerProvider;

  public ComicsReaderModule_ProvideFragmentEndDialogEventProviderFactory(ComicsReaderModule module, Provider<FragmentEndDialogProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FragmentEndDialogEventProvider get() {
    // Delegates to the static method with a freshly requested FragmentEndDialogProvider. No
    // instance is cached in this factory, so every call goes back to the upstream provider.
    return provideFragmentEndDialogEventProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvideFragmentEndDialogEventProviderFactory create(ComicsReaderModule module, Provider<FragmentEndDialogProvider> providerProvider) {
    return new ComicsReaderModule_ProvideFragmentEndDialogEventProviderFactory(module, providerProvider);
  }

  /**
   * Static so it needs no factory object. A null from the module method fails here with an
   * exception instead of reaching the injection site.
   */
  public static FragmentEndDialogEventProvider provideFragmentEndDialogEventProvider(ComicsReaderModule instance, FragmentEndDialogProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentEndDialogEventProvider(provider));
  }
}
