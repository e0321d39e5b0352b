/*
 * Supplies a MenuStateObserveProducer made by BaseReaderModule from a MenuStateProducer. get()
 * resolves the MenuStateProducer from producerProvider and forwards it with the module to the
 * static method, which calls the module and checks the result for null. The same MenuStateProducer
 * type also feeds BaseReaderModule_ProvideMenuStateEventProducerFactory, and each of the two
 * factories performs its own lookup.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.MenuStateObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.MenuStateProducer;

/**
 * {@link BaseReaderModule#provideMenuStateObserveProducer(MenuStateProducer)}
 */
public final class BaseReaderModule_ProvideMenuStateObserveProducerFactory implements Factory<MenuStateObserveProducer> {
    private final BaseReaderModule module;

    private final Provider<MenuStateProducer> producerProvider;

    public BaseReaderModule_ProvideMenuStateObserveProducerFactory(BaseReaderModule module,
                                                                   Provider<MenuStateProducer> producerProvider) {
        this.module = module;
        this.producerProvider = producerProvider;
    }

    @Override
    public MenuStateObserveProducer get() {
        return provideMenuStateObserveProducer(module, producerProvider.get());
    }

    public static BaseReaderModule_ProvideMenuStateObserveProducerFactory create(
            BaseReaderModule module, Provider<MenuStateProducer> providerProvider) {
        return new BaseReaderModule_ProvideMenuStateObserveProducerFactory(module, providerProvider);
    }

    /**
     * Here providerProvider is the MenuStateProducer already resolved by get(), not a Provider; a
     * null module result raises a NullPointerException.
     */
    public static MenuStateObserveProducer provideMenuStateObserveProducer(
            BaseReaderModule instance, MenuStateProducer providerProvider) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideMenuStateObserveProducer(providerProvider));
    }
}
