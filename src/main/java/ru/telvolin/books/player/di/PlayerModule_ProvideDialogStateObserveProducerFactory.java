/*
 * Yields a DialogStateObserveProducer. Each get() obtains a DialogStateProducer from its provider
 * and passes it to PlayerModule.provideDialogStateObserveProducer.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.DialogStateObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.DialogStateProducer;

public final class PlayerModule_ProvideDialogStateObserveProducerFactory implements Factory<DialogStateObserveProducer> {
  private final PlayerModule module;

  /**
   * Read on every get() rather than once. Any sharing of the producer is left to how this provider
   * is bound.
   */
  private final Provider<DialogStateProducer> producerProvider;

  public PlayerModule_ProvideDialogStateObserveProducerFactory(PlayerModule module, Provider<DialogStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public DialogStateObserveProducer get() {
    return provideDialogStateObserveProducer(module, producerProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static PlayerModule_ProvideDialogStateObserveProducerFactory create(PlayerModule module, Provider<DialogStateProducer> producerProvider) {
    return new PlayerModule_ProvideDialogStateObserveProducerFactory(module, producerProvider);
  }

  /**
   * Callable without a factory instance. A null from the module raises NullPointerException
   * through checkNotNullFromProvides.
   */
  public static DialogStateObserveProducer provideDialogStateObserveProducer(PlayerModule instance, DialogStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogStateObserveProducer(producer));
  }
}
