/*
 * Supplies an ActionsSheetStateObserveProducer. It fetches an ActionsSheetStateProducer from
 * producerProvider and hands it to PlayerModule.provideActionsSheetStateObserveProducer. The
 * factory stores only the module and the Provider and holds no result, so every get runs the
 * module method again. A null return from the module becomes a NullPointerException inside
 * checkNotNullFromProvides.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.ActionsSheetStateObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.ActionsSheetStateProducer;

public final class PlayerModule_ProvideActionsSheetStateObserveProducerFactory implements Factory<ActionsSheetStateObserveProducer> {
    private final PlayerModule module;

    private final Provider<ActionsSheetStateProducer> producerProvider;

    public PlayerModule_ProvideActionsSheetStateObserveProducerFactory(
            final PlayerModule module, final Provider<ActionsSheetStateProducer> producerProvider) {

        this.module = module;
        this.producerProvider = producerProvider;
    }

    @Override
    public ActionsSheetStateObserveProducer get() {
        // The producer is obtained first and is obtained anew on each call; the module method runs
        // only if that step succeeds.
        return provideActionsSheetStateObserveProducer(module, producerProvider.get());
    }

    public static PlayerModule_ProvideActionsSheetStateObserveProducerFactory create(
            final PlayerModule module, final Provider<ActionsSheetStateProducer> producerProvider) {
        return new PlayerModule_ProvideActionsSheetStateObserveProducerFactory(module, producerProvider);
    }

    /**
     * Static form for callers that already hold both values; null is still rejected.
     */
    public static ActionsSheetStateObserveProducer provideActionsSheetStateObserveProducer(
            final PlayerModule instance, final ActionsSheetStateProducer producer) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideActionsSheetStateObserveProducer(producer));
    }
}
