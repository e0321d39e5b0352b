/*
 * Adapts SeriesViewModel_Factory to the SeriesViewModel.Factory interface by forwarding
 * create(seriesId, flag) to its get.
 */
package ru.telvolin.books.series.ui;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SeriesViewModel_Factory_Impl implements SeriesViewModel.Factory {
    private final SeriesViewModel_Factory delegateFactory;

    SeriesViewModel_Factory_Impl(SeriesViewModel_Factory seriesViewModel_Factory) {
        this.delegateFactory = seriesViewModel_Factory;
    }

    @Override
    public SeriesViewModel create(int seriesId, boolean flag) {
        return this.delegateFactory.get(seriesId, flag);
    }

    /**
     * Wraps one new adapter in a Dagger InstanceFactory, which returns that same object on every
     * get.
     */
    public static Provider<SeriesViewModel.Factory> create(SeriesViewModel_Factory seriesViewModel_Factory) {
        return InstanceFactory.create(new SeriesViewModel_Factory_Impl(seriesViewModel_Factory));
    }
}
