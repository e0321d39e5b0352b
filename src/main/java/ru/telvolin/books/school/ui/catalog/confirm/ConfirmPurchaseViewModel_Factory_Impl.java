/*
 * Adapts ConfirmPurchaseViewModel_Factory to the ConfirmPurchaseViewModel.Factory interface.
 * create(int) forwards the fileId to the delegate's get, and the static create wraps one adapter
 * in an InstanceFactory, so the Provider hands out that same adapter every time.
 */
package ru.telvolin.books.school.ui.catalog.confirm;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ConfirmPurchaseViewModel_Factory_Impl implements ConfirmPurchaseViewModel.Factory {
    private final ConfirmPurchaseViewModel_Factory delegateFactory;

    ConfirmPurchaseViewModel_Factory_Impl(ConfirmPurchaseViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ConfirmPurchaseViewModel create(int fileId) {
        return delegateFactory.get(fileId);
    }

    public static Provider<ConfirmPurchaseViewModel.Factory> create(
            ConfirmPurchaseViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new ConfirmPurchaseViewModel_Factory_Impl(delegateFactory));
    }
}
