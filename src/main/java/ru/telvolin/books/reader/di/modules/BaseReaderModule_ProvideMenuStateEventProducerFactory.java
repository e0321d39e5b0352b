/*
 * Gives the graph a MenuStateEventProducer built by BaseReaderModule from a MenuStateProducer.
 * get() resolves the MenuStateProducer from producerProvider and passes it, with the module, to
 * the static method, which calls the module and throws a NullPointerException if it returned null.
 * No result is kept between calls.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.MenuStateEventProducer;
import ru.telvolin.books.reader.service.ppc.producers.MenuStateProducer;

/**
 * {@link BaseReaderModule#provideMenuStateEventProducer(MenuStateProducer)}
 */
public final class BaseReaderModule_ProvideMenuStateEventProducerFactory implements Factory<MenuStateEventProducer> {
    private final BaseReaderModule module;

    private final Provider<MenuStateProducer> producerProvider;

    public BaseReaderModule_ProvideMenuStateEventProducerFactory(BaseReaderModule module,
                                                                 Provider<MenuStateProducer> producerProvider) {
        this.module = module;
        this.producerProvider = producerProvider;
    }

    @Override
    public MenuStateEventProducer get() {
        // Resolving the producer here, not in the constructor, lets the factory be built without
        // touching the MenuStateProducer; the first lookup happens on the first get().
        return provideMenuStateEventProducer(module, producerProvider.get());
    }

    public static BaseReaderModule_ProvideMenuStateEventProducerFactory create(
            BaseReaderModule module, Provider<MenuStateProducer> producerProvider) {
        return new BaseReaderModule_ProvideMenuStateEventProducerFactory(module, producerProvider);
    }

    public static MenuStateEventProducer provideMenuStateEventProducer(
            BaseReaderModule instance, MenuStateProducer producer) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideMenuStateEventProducer(producer));
    }
}
