/*
 * Builds a LoginEventProvider for Dagger's object graph by taking a LoginProvider and handing it
 * to MultiCardModule.provideLoginEventProvider. The graph builds the factory once, through create
 * or the constructor, and then calls get() each time it needs the value.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginProvider;

public final class MultiCardModule_ProvideLoginEventProviderFactory implements Factory<LoginEventProvider> {
  private final MultiCardModule module;

  /**
   * This Provider is asked for a LoginProvider on every get(), not once when the factory is built,
   * so the factory never holds on to the instance it receives.
   */
  private final Provider<LoginProvider> providerProvider;

  public MultiCardModule_ProvideLoginEventProviderFactory(MultiCardModule module,
      Provider<LoginProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoginEventProvider get() {
    return provideLoginEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideLoginEventProviderFactory create(MultiCardModule module,
      Provider<LoginProvider> providerProvider) {
    return new MultiCardModule_ProvideLoginEventProviderFactory(module, providerProvider);
  }

  public static LoginEventProvider provideLoginEventProvider(MultiCardModule instance,
      LoginProvider provider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginEventProvider(provider));
  }
}
