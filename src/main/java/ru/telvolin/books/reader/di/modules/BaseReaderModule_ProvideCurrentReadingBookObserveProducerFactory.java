/*
 * Delivers a CurrentReadingBookObserveProvider built by BaseReaderModule from a
 * CurrentReadingBookProvider. get() first pulls the CurrentReadingBookProvider out of
 * producerProvider, then hands it and the stored module to the static
 * provideCurrentReadingBookObserveProducer, which calls the module and checks that it did not
 * return null. Because nothing is cached, two get() calls mean two lookups and two module calls.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookProvider;

/**
 * {@link BaseReaderModule#provideCurrentReadingBookObserveProducer(CurrentReadingBookProvider)}
 */
public final class BaseReaderModule_ProvideCurrentReadingBookObserveProducerFactory implements Factory<CurrentReadingBookObserveProvider> {
    private final BaseReaderModule module;

    private final Provider<CurrentReadingBookProvider> producerProvider;

    public BaseReaderModule_ProvideCurrentReadingBookObserveProducerFactory(BaseReaderModule module,
                                                                            Provider<CurrentReadingBookProvider> producerProvider) {
        this.module = module;
        this.producerProvider = producerProvider;
    }

    @Override
    public CurrentReadingBookObserveProvider get() {
        return provideCurrentReadingBookObserveProducer(module, producerProvider.get());
    }

    public static BaseReaderModule_ProvideCurrentReadingBookObserveProducerFactory create(
            BaseReaderModule module, Provider<CurrentReadingBookProvider> producerProvider) {
        return new BaseReaderModule_ProvideCurrentReadingBookObserveProducerFactory(module, producerProvider);
    }

    public static CurrentReadingBookObserveProvider provideCurrentReadingBookObserveProducer(
            BaseReaderModule instance, CurrentReadingBookProvider producer) {
        // On a null return checkNotNullFromProvides throws a NullPointerException instead of
        // passing null on to whatever injected this type.
        return Preconditions.checkNotNullFromProvides(
                instance.provideCurrentReadingBookObserveProducer(producer));
    }
}
