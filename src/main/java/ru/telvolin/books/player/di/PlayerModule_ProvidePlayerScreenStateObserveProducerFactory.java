/*
 * Supplies a PlayerScreenStateObserveProducer: get obtains a PlayerScreenStateProducerImpl from
 * producerProvider, calls the module's providePlayerScreenStateObserveProducer with it, and
 * null-checks the result. Both fields are final, so a factory keeps the module and provider it was
 * built with.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.PlayerScreenStateObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenStateProducerImpl;

public final class PlayerModule_ProvidePlayerScreenStateObserveProducerFactory implements Factory<PlayerScreenStateObserveProducer> {
  private final PlayerModule module;

  private final Provider<PlayerScreenStateProducerImpl> producerProvider;

  public PlayerModule_ProvidePlayerScreenStateObserveProducerFactory(PlayerModule module,
      Provider<PlayerScreenStateProducerImpl> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PlayerScreenStateObserveProducer get() {
    // Routes through the static method so the instance and static paths share one module call and
    // null check.
    return providePlayerScreenStateObserveProducer(module, producerProvider.get());
  }

  public static PlayerModule_ProvidePlayerScreenStateObserveProducerFactory create(
      PlayerModule module, Provider<PlayerScreenStateProducerImpl> producerProvider) {
    return new PlayerModule_ProvidePlayerScreenStateObserveProducerFactory(module, producerProvider);
  }

  public static PlayerScreenStateObserveProducer providePlayerScreenStateObserveProducer(
      PlayerModule instance, PlayerScreenStateProducerImpl producer) {
    // A null result from the module method ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerScreenStateObserveProducer(producer));
  }
}
