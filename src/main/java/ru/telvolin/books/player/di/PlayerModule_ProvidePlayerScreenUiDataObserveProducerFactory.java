/*
 * Supplies a PlayerScreenUiDataObserveProducer by handing a PlayerScreenUiDataProducerImpl,
 * fetched from producerProvider during get, to the module's
 * providePlayerScreenUiDataObserveProducer. A null result is rejected, so callers receive either a
 * non-null value or an exception.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.PlayerScreenUiDataObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenUiDataProducerImpl;

public final class PlayerModule_ProvidePlayerScreenUiDataObserveProducerFactory implements Factory<PlayerScreenUiDataObserveProducer> {
  private final PlayerModule module;

  /**
   * Kept unresolved until get, so constructing the factory does not touch the implementation.
   */
  private final Provider<PlayerScreenUiDataProducerImpl> producerProvider;

  public PlayerModule_ProvidePlayerScreenUiDataObserveProducerFactory(PlayerModule module,
      Provider<PlayerScreenUiDataProducerImpl> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PlayerScreenUiDataObserveProducer get() {
    return providePlayerScreenUiDataObserveProducer(module, producerProvider.get());
  }

  /**
   * Static counterpart to the constructor; it takes the same two arguments.
   */
  public static PlayerModule_ProvidePlayerScreenUiDataObserveProducerFactory create(
      PlayerModule module, Provider<PlayerScreenUiDataProducerImpl> producerProvider) {
    return new PlayerModule_ProvidePlayerScreenUiDataObserveProducerFactory(module, producerProvider);
  }

  public static PlayerScreenUiDataObserveProducer providePlayerScreenUiDataObserveProducer(
      PlayerModule instance, PlayerScreenUiDataProducerImpl producer) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerScreenUiDataObserveProducer(producer));
  }
}
