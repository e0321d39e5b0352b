/*
 * Dagger factory that builds a FragmentBtnStateEventProvider from a FragmentBtnStateProviderImpl
 * via PlayerModule.provideFragmentBtnStateEventProducer. The observe-side factory takes the same
 * implementation type, so both interfaces are backed by FragmentBtnStateProviderImpl.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateProviderImpl;

public final class PlayerModule_ProvideFragmentBtnStateEventProducerFactory implements Factory<FragmentBtnStateEventProvider> {
  private final PlayerModule module;

  private final Provider<FragmentBtnStateProviderImpl> providerProvider;

  public PlayerModule_ProvideFragmentBtnStateEventProducerFactory(PlayerModule module, Provider<FragmentBtnStateProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FragmentBtnStateEventProvider get() {
    // Every call resolves the implementation through providerProvider before the module method
    // runs. Nothing is held between calls.
    return provideFragmentBtnStateEventProducer(module, providerProvider.get());
  }

  public static PlayerModule_ProvideFragmentBtnStateEventProducerFactory create(PlayerModule module, Provider<FragmentBtnStateProviderImpl> providerProvider) {
    return new PlayerModule_ProvideFragmentBtnStateEventProducerFactory(module, providerProvider);
  }

  public static FragmentBtnStateEventProvider provideFragmentBtnStateEventProducer(PlayerModule instance, FragmentBtnStateProviderImpl provider) {
    // Callable without a factory instance. It throws NullPointerException if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentBtnStateEventProducer(provider));
  }
}
