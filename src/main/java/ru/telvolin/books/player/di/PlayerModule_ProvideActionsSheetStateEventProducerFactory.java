/*
 * Supplies an ActionsSheetStateEventProducer. It fetches an ActionsSheetStateProducer from
 * producerProvider and passes it to PlayerModule.provideActionsSheetStateEventProducer. Nothing is
 * cached, so repeated get calls return whatever the module and the provider give back each time.
 * checkNotNullFromProvides turns a null result from the module into a NullPointerException.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.ActionsSheetStateEventProducer;
import ru.telvolin.books.player.service.ppc.producers.ActionsSheetStateProducer;

public final class PlayerModule_ProvideActionsSheetStateEventProducerFactory implements Factory<ActionsSheetStateEventProducer> {
    private final PlayerModule module;

    private final Provider<ActionsSheetStateProducer> producerProvider;

    public PlayerModule_ProvideActionsSheetStateEventProducerFactory(
            final PlayerModule module, final Provider<ActionsSheetStateProducer> producerProvider) {

        this.module = module;
        this.producerProvider = producerProvider;
    }

    @Override
    public ActionsSheetStateEventProducer get() {
        // producerProvider is asked on each get; an exception it throws stops the call before the
        // module method runs.
        return provideActionsSheetStateEventProducer(module, producerProvider.get());
    }

    public static PlayerModule_ProvideActionsSheetStateEventProducerFactory create(
            final PlayerModule module, final Provider<ActionsSheetStateProducer> producerProvider) {
        return new PlayerModule_ProvideActionsSheetStateEventProducerFactory(module, producerProvider);
    }

    /**
     * Same null check as get, usable without a factory instance.
     */
    public static ActionsSheetStateEventProducer provideActionsSheetStateEventProducer(
            final PlayerModule instance, final ActionsSheetStateProducer producer) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideActionsSheetStateEventProducer(producer));
    }
}
