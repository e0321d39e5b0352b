/*
 * Supplies a BottomSheetStateObserveProducer to the dependency graph by handing a
 * BottomSheetStateProducer to BaseReaderModule's matching method. The instance get() fetches the
 * producer from the stored Provider and passes it, with the stored module, to the static helper,
 * which calls the module and rejects a null result. Nothing is cached here, so each get() resolves
 * the producer again and invokes the module method again.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateProducer;

/**
 * {@link BaseReaderModule#provideBottomSheetStateObserveProducer(BottomSheetStateProducer)}
 */
public final class BaseReaderModule_ProvideBottomSheetStateObserveProducerFactory implements Factory<BottomSheetStateObserveProducer> {
    private final BaseReaderModule module;

    /**
     * Held as a Provider rather than an instance so the producer is resolved lazily, at each
     * get(), not when the factory is built.
     */
    private final Provider<BottomSheetStateProducer> producerProvider;

    public BaseReaderModule_ProvideBottomSheetStateObserveProducerFactory(BaseReaderModule module,
                                                                          Provider<BottomSheetStateProducer> producerProvider) {
        this.module = module;
        this.producerProvider = producerProvider;
    }

    @Override
    public BottomSheetStateObserveProducer get() {
        return provideBottomSheetStateObserveProducer(module, producerProvider.get());
    }

    public static BaseReaderModule_ProvideBottomSheetStateObserveProducerFactory create(
            BaseReaderModule module, Provider<BottomSheetStateProducer> producerProvider) {
        return new BaseReaderModule_ProvideBottomSheetStateObserveProducerFactory(module, producerProvider);
    }

    public static BottomSheetStateObserveProducer provideBottomSheetStateObserveProducer(
            BaseReaderModule instance, BottomSheetStateProducer producer) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideBottomSheetStateObserveProducer(producer));
    }
}
