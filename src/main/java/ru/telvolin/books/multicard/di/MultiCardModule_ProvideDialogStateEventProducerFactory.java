/*
 * Builds a DialogStateEventProducer from a DialogStateProducer via
 * MultiCardModule.provideDialogStateEventProducer, with the input resolved from its Provider on
 * each request.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateEventProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateProducer;

public final class MultiCardModule_ProvideDialogStateEventProducerFactory implements Factory<DialogStateEventProducer> {
  private final MultiCardModule module;

  private final Provider<DialogStateProducer> producerProvider;

  public MultiCardModule_ProvideDialogStateEventProducerFactory(MultiCardModule module, Provider<DialogStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public DialogStateEventProducer get() {
    // The producer is fetched inside get(), so every request sees whatever the upstream Provider
    // returns at that moment. Nothing is stored on this factory.
    return provideDialogStateEventProducer(module, producerProvider.get());
  }

  public static MultiCardModule_ProvideDialogStateEventProducerFactory create(MultiCardModule module, Provider<DialogStateProducer> producerProvider) {
    return new MultiCardModule_ProvideDialogStateEventProducerFactory(module, producerProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module method into a NullPointerException
   * before anyone can use it.
   */
  public static DialogStateEventProducer provideDialogStateEventProducer(MultiCardModule instance, DialogStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogStateEventProducer(producer));
  }
}
