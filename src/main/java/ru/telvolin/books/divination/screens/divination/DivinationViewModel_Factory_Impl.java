/*
 * Adapts DivinationViewModel_Factory to the DivinationViewModel.Factory interface: create forwards
 * to the delegate's get, so each call yields a new view model.
 */
package ru.telvolin.books.divination.screens.divination;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DivinationViewModel_Factory_Impl implements DivinationViewModel.Factory {
    private final DivinationViewModel_Factory delegateFactory;

    DivinationViewModel_Factory_Impl(DivinationViewModel_Factory divinationViewModel_Factory) {
        this.delegateFactory = divinationViewModel_Factory;
    }

    @Override
    public DivinationViewModel create() {
        return this.delegateFactory.get();
    }

    /**
     * Wraps one adapter in an InstanceFactory provider, whose get returns that same adapter each
     * time.
     */
    public static Provider<DivinationViewModel.Factory> create(DivinationViewModel_Factory divinationViewModel_Factory) {
        return InstanceFactory.create(new DivinationViewModel_Factory_Impl(divinationViewModel_Factory));
    }
}
