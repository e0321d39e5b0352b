/*
 * Builds a BrightnessEventProducer from a BrightnessProducer by delegating to BaseReaderModule.
 * get() resolves the BrightnessProducer held behind providerProvider, then routes it and the
 * stored module through the static provide method, which rejects a null return. The static create
 * method and the constructor take the same two arguments and only store them.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.BrightnessEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.BrightnessProducer;

/**
 * {@link BaseReaderModule#provideBrightnessEventProducer(BrightnessProducer)}
 */
public final class BaseReaderModule_ProvideBrightnessEventProducerFactory implements Factory<BrightnessEventProducer> {
    private final BaseReaderModule module;

    private final Provider<BrightnessProducer> providerProvider;

    public BaseReaderModule_ProvideBrightnessEventProducerFactory(BaseReaderModule module,
                                                                  Provider<BrightnessProducer> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public BrightnessEventProducer get() {
        // The dependency is fetched before the module method runs, so a failure in
        // providerProvider.get() stops the call before the module is touched.
        return provideBrightnessEventProducer(module, providerProvider.get());
    }

    public static BaseReaderModule_ProvideBrightnessEventProducerFactory create(BaseReaderModule module,
                                                                                Provider<BrightnessProducer> producerProvider) {
        return new BaseReaderModule_ProvideBrightnessEventProducerFactory(module, producerProvider);
    }

    public static BrightnessEventProducer provideBrightnessEventProducer(
            BaseReaderModule instance, BrightnessProducer producer) {
        return Preconditions.checkNotNullFromProvides(instance.provideBrightnessEventProducer(producer));
    }
}
