/*
 * Produces a FragmentEndDialogObserveProducer from a FragmentEndDialogProducer via
 * ComicsReaderModule.provideFragmentEndDialogObserveProducer. It takes the same input type as the
 * event-producer factory, so both sides can share one producer if its provider returns a shared
 * instance.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogProducer;

public final class ComicsReaderModule_ProvideFragmentEndDialogObserveProducerFactory implements Factory<FragmentEndDialogObserveProducer> {
  private final ComicsReaderModule module;

  private final Provider<FragmentEndDialogProducer> producerProvider;

  public ComicsReaderModule_ProvideFragmentEndDialogObserveProducerFactory(ComicsReaderModule module, Provider<FragmentEndDialogProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public FragmentEndDialogObserveProducer get() {
    // The producer is requested anew on each call and the module method runs every time. No result
    // is remembered here.
    return provideFragmentEndDialogObserveProducer(module, producerProvider.get());
  }

  public static ComicsReaderModule_ProvideFragmentEndDialogObserveProducerFactory create(ComicsReaderModule module, Provider<FragmentEndDialogProducer> producerProvider) {
    return new ComicsReaderModule_ProvideFragmentEndDialogObserveProducerFactory(module, producerProvider);
  }

  /**
   * Static entry point that needs only a module and a producer. checkNotNullFromProvides throws if
   * the module returns null, so the observe producer is never injected as null.
   */
  public static FragmentEndDialogObserveProducer provideFragmentEndDialogObserveProducer(ComicsReaderModule instance, FragmentEndDialogProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentEndDialogObserveProducer(producer));
  }
}
