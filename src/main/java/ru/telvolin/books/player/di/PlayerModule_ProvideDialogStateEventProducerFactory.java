/*
 * Supplies a DialogStateEventProducer. get() asks its provider for a DialogStateProducer and
 * passes it to PlayerModule.provideDialogStateEventProducer.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.DialogStateEventProducer;
import ru.telvolin.books.player.service.ppc.producers.DialogStateProducer;

public final class PlayerModule_ProvideDialogStateEventProducerFactory implements Factory<DialogStateEventProducer> {
  private final PlayerModule module;

  /**
   * The dialog observe-producer factory uses the same DialogStateProducer type. Both dialog
   * producer interfaces can share one object when it is bound as a single instance.
   */
  private final Provider<DialogStateProducer> producerProvider;

  public PlayerModule_ProvideDialogStateEventProducerFactory(PlayerModule module, Provider<DialogStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public DialogStateEventProducer get() {
    // Repeated on every call; nothing is cached here.
    return provideDialogStateEventProducer(module, producerProvider.get());
  }

  public static PlayerModule_ProvideDialogStateEventProducerFactory create(PlayerModule module, Provider<DialogStateProducer> producerProvider) {
    return new PlayerModule_ProvideDialogStateEventProducerFactory(module, producerProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static DialogStateEventProducer provideDialogStateEventProducer(PlayerModule instance, DialogStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogStateEventProducer(producer));
  }
}
