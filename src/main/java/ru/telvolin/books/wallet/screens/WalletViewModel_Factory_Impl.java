/*
 * Adapts WalletViewModel_Factory to WalletViewModel.Factory, so callers pass only url and
 * isAmount. The static create wraps one adapter in an InstanceFactory provider that returns that
 * same instance every time.
 */
package ru.telvolin.books.wallet.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WalletViewModel_Factory_Impl implements WalletViewModel.Factory {
    private final WalletViewModel_Factory delegateFactory;

    WalletViewModel_Factory_Impl(WalletViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public WalletViewModel create(String url, boolean isAmount) {
        return delegateFactory.get(url, isAmount);
    }

    public static Provider<WalletViewModel.Factory> create(WalletViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new WalletViewModel_Factory_Impl(delegateFactory));
    }
}
