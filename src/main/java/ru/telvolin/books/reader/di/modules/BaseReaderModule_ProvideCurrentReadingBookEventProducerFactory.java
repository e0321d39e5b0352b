/*
 * Makes a CurrentReadingBookEventProvider available to the graph by passing a
 * CurrentReadingBookProvider to BaseReaderModule's provideCurrentReadingBookEventProducer. get()
 * resolves the CurrentReadingBookProvider from producerProvider, then the static method calls the
 * module with it and lets Preconditions reject a null result. The factory keeps no state beyond
 * the module and the Provider it was given.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookProvider;

/**
 * {@link BaseReaderModule#provideCurrentReadingBookEventProducer(CurrentReadingBookProvider)}
 */
public final class BaseReaderModule_ProvideCurrentReadingBookEventProducerFactory implements Factory<CurrentReadingBookEventProvider> {
    private final BaseReaderModule module;

    /**
     * Held as a Provider and read inside get(), so the CurrentReadingBookProvider is looked up per
     * call rather than captured when the factory is created.
     */
    private final Provider<CurrentReadingBookProvider> producerProvider;

    public BaseReaderModule_ProvideCurrentReadingBookEventProducerFactory(BaseReaderModule module,
                                                                          Provider<CurrentReadingBookProvider> producerProvider) {
        this.module = module;
        this.producerProvider = producerProvider;
    }

    @Override
    public CurrentReadingBookEventProvider get() {
        return provideCurrentReadingBookEventProducer(module, producerProvider.get());
    }

    public static BaseReaderModule_ProvideCurrentReadingBookEventProducerFactory create(
            BaseReaderModule module, Provider<CurrentReadingBookProvider> producerProvider) {
        return new BaseReaderModule_ProvideCurrentReadingBookEventProducerFactory(module, producerProvider);
    }

    public static CurrentReadingBookEventProvider provideCurrentReadingBookEventProducer(
            BaseReaderModule instance, CurrentReadingBookProvider producer) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideCurrentReadingBookEventProducer(producer));
    }
}
