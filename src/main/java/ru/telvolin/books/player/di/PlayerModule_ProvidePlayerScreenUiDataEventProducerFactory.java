/*
 * Provides a PlayerScreenUiDataEventProducer by resolving a PlayerScreenUiDataProducerImpl from
 * producerProvider and passing it to the module's providePlayerScreenUiDataEventProducer, then
 * checking the result for null. Use create or the constructor before get; the static method needs
 * only the module and an implementation.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.PlayerScreenUiDataEventProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenUiDataProducerImpl;

public final class PlayerModule_ProvidePlayerScreenUiDataEventProducerFactory implements Factory<PlayerScreenUiDataEventProducer> {
  private final PlayerModule module;

  private final Provider<PlayerScreenUiDataProducerImpl> producerProvider;

  public PlayerModule_ProvidePlayerScreenUiDataEventProducerFactory(PlayerModule module,
      Provider<PlayerScreenUiDataProducerImpl> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PlayerScreenUiDataEventProducer get() {
    // Each call fetches the implementation again and repeats the module call.
    return providePlayerScreenUiDataEventProducer(module, producerProvider.get());
  }

  public static PlayerModule_ProvidePlayerScreenUiDataEventProducerFactory create(
      PlayerModule module, Provider<PlayerScreenUiDataProducerImpl> producerProvider) {
    return new PlayerModule_ProvidePlayerScreenUiDataEventProducerFactory(module, producerProvider);
  }

  public static PlayerScreenUiDataEventProducer providePlayerScreenUiDataEventProducer(
      PlayerModule instance, PlayerScreenUiDataProducerImpl producer) {
    // Null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerScreenUiDataEventProducer(producer));
  }
}
