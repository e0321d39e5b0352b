/*
 * Turns a FragmentEndDialogProducer into the FragmentEndDialogEventProducer type that dependents
 * request. get() fetches the producer from its provider and hands it to
 * ComicsReaderModule.provideFragmentEndDialogEventProducer. A null result is rejected.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogProducer;

public final class ComicsReaderModule_ProvideFragmentEndDialogEventProducerFactory implements Factory<FragmentEndDialogEventProducer> {
  private final ComicsReaderModule module;

  private final Provider<FragmentEndDialogProducer> producerProvider;

  public ComicsReaderModule_ProvideFragmentEndDialogEventProducerFactory(ComicsReaderModule module, Provider<FragmentEndDialogProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public FragmentEndDialogEventProducer get() {
    // Each call runs producerProvider.get() afresh. Whether dependents end up sharing one producer
    // is decided by that provider, not by this factory.
    return provideFragmentEndDialogEventProducer(module, producerProvider.get());
  }

  public static ComicsReaderModule_ProvideFragmentEndDialogEventProducerFactory create(ComicsReaderModule module, Provider<FragmentEndDialogProducer> producerProvider) {
    return new ComicsReaderModule_ProvideFragmentEndDialogEventProducerFactory(module, producerProvider);
  }

  /**
   * Usable without a factory instance. Preconditions.checkNotNullFromProvides throws if the module
   * method returns null, so callers never receive null.
   */
  public static FragmentEndDialogEventProducer provideFragmentEndDialogEventProducer(ComicsReaderModule instance, FragmentEndDialogProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentEndDialogEventProducer(producer));
  }
}
