/*
 * Yields a DialogStateObserveProducer by passing a DialogStateProducer, obtained from its
 * Provider, into MultiCardModule.provideDialogStateObserveProducer.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateObserveProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateProducer;

/**
 * Both fields are set once in the constructor and never change, so one factory always calls the
 * same module instance with the same source of DialogStateProducer.
 */
public final class MultiCardModule_ProvideDialogStateObserveProducerFactory implements Factory<DialogStateObserveProducer> {
  private final MultiCardModule module;

  private final Provider<DialogStateProducer> producerProvider;

  public MultiCardModule_ProvideDialogStateObserveProducerFactory(MultiCardModule module, Provider<DialogStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public DialogStateObserveProducer get() {
    return provideDialogStateObserveProducer(module, producerProvider.get());
  }

  public static MultiCardModule_ProvideDialogStateObserveProducerFactory create(MultiCardModule module, Provider<DialogStateProducer> producerProvider) {
    return new MultiCardModule_ProvideDialogStateObserveProducerFactory(module, producerProvider);
  }

  /**
   * Static so that get() and callers holding a DialogStateProducer share one path.
   * checkNotNullFromProvides throws a NullPointerException on a null module result.
   */
  public static DialogStateObserveProducer provideDialogStateObserveProducer(MultiCardModule instance, DialogStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogStateObserveProducer(producer));
  }
}
