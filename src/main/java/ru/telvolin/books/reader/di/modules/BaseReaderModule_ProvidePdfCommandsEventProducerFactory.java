/*
 * Produces a PdfCommandsEventProducer for injection. The Provider of PdfCommandsProducer is
 * resolved inside get, and the result goes to BaseReaderModule.providePdfCommandsEventProducer,
 * whose return value must not be null.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsProducer;

public final class BaseReaderModule_ProvidePdfCommandsEventProducerFactory implements Factory<PdfCommandsEventProducer> {
  private final BaseReaderModule module;

  private final Provider<PdfCommandsProducer> producerProvider;

  /**
   * Only stores its arguments and checks neither for null. A missing module or Provider only shows
   * up when get first dereferences it.
   */
  public BaseReaderModule_ProvidePdfCommandsEventProducerFactory(BaseReaderModule module, Provider<PdfCommandsProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public PdfCommandsEventProducer get() {
    return providePdfCommandsEventProducer(module, producerProvider.get());
  }

  public static BaseReaderModule_ProvidePdfCommandsEventProducerFactory create(BaseReaderModule module, Provider<PdfCommandsProducer> producerProvider) {
    return new BaseReaderModule_ProvidePdfCommandsEventProducerFactory(module, producerProvider);
  }

  /**
   * The argument is resolved before the module method runs. If the module method returns null,
   * checkNotNullFromProvides throws a NullPointerException.
   */
  public static PdfCommandsEventProducer providePdfCommandsEventProducer(BaseReaderModule instance, PdfCommandsProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfCommandsEventProducer(producer));
  }
}
