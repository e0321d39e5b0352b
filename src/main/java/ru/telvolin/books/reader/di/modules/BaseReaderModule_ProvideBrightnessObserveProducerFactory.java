/*
 * Yields a BrightnessObserveProducer for the graph by passing a BrightnessProducer to
 * BaseReaderModule. Each get() pulls a BrightnessProducer from providerProvider and hands it with
 * the module to the static method, which calls the module and checks the result for null. The
 * static method can also be called directly by code that already holds a BrightnessProducer,
 * skipping the Provider.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.BrightnessObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.BrightnessProducer;

/**
 * {@link BaseReaderModule#provideBrightnessObserveProducer(BrightnessProducer)}
 */
public final class BaseReaderModule_ProvideBrightnessObserveProducerFactory implements Factory<BrightnessObserveProducer> {
    private final BaseReaderModule module;

    /**
     * Source of the BrightnessProducer; its get() runs once for every call of this factory's
     * get(), not at construction.
     */
    private final Provider<BrightnessProducer> providerProvider;

    public BaseReaderModule_ProvideBrightnessObserveProducerFactory(BaseReaderModule module,
                                                                    Provider<BrightnessProducer> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public BrightnessObserveProducer get() {
        return provideBrightnessObserveProducer(module, providerProvider.get());
    }

    public static BaseReaderModule_ProvideBrightnessObserveProducerFactory create(BaseReaderModule module,
                                                                                  Provider<BrightnessProducer> providerProvider) {
        return new BaseReaderModule_ProvideBrightnessObserveProducerFactory(module, providerProvider);
    }

    public static BrightnessObserveProducer provideBrightnessObserveProducer(
            BaseReaderModule instance, BrightnessProducer provider) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideBrightnessObserveProducer(provider));
    }
}
