/*
 * Supplies an AnalyticNotificationObserveProvider. It fetches an AnalyticNotificationProvider from
 * providerProvider and passes it to PlayerModule.provideAnalyticNotificationObserveProvider. The
 * factory keeps no result, so each get calls the provider and the module method again. Whether
 * repeated calls return the same object is decided by those two, not here. A null return from the
 * module method ends in NullPointerException.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.AnalyticNotificationObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.AnalyticNotificationProvider;

public final class PlayerModule_ProvideAnalyticNotificationObserveProviderFactory implements Factory<AnalyticNotificationObserveProvider> {
    private final PlayerModule module;

    private final Provider<AnalyticNotificationProvider> providerProvider;

    public PlayerModule_ProvideAnalyticNotificationObserveProviderFactory(
            final PlayerModule module, final Provider<AnalyticNotificationProvider> providerProvider) {

        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public AnalyticNotificationObserveProvider get() {
        // The provider is asked first and is asked again on each call; the module method then
        // receives that value.
        return provideAnalyticNotificationObserveProvider(module, providerProvider.get());
    }

    public static PlayerModule_ProvideAnalyticNotificationObserveProviderFactory create(
            final PlayerModule module, final Provider<AnalyticNotificationProvider> providerProvider) {
        return new PlayerModule_ProvideAnalyticNotificationObserveProviderFactory(module, providerProvider);
    }

    /**
     * Static form of get for callers holding the module and the argument; it rejects a null result
     * from the module in the same way.
     */
    public static AnalyticNotificationObserveProvider provideAnalyticNotificationObserveProvider(
            final PlayerModule instance, final AnalyticNotificationProvider provider) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideAnalyticNotificationObserveProvider(provider));
    }
}
