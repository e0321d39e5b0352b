/*
 * Supplies an AnalyticNotificationEventProvider. It fetches an AnalyticNotificationProvider from
 * providerProvider and passes it to PlayerModule.provideAnalyticNotificationEventProvider. Each
 * get repeats the lookup and the module call and keeps nothing between calls, so instance reuse
 * comes only from the module method or the provider. checkNotNullFromProvides throws
 * NullPointerException if the module method returns null.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.AnalyticNotificationEventProvider;
import ru.telvolin.books.player.service.ppc.providers.AnalyticNotificationProvider;

public final class PlayerModule_ProvideAnalyticNotificationEventProviderFactory implements Factory<AnalyticNotificationEventProvider> {
    private final PlayerModule module;

    private final Provider<AnalyticNotificationProvider> providerProvider;

    public PlayerModule_ProvideAnalyticNotificationEventProviderFactory(
            final PlayerModule module, final Provider<AnalyticNotificationProvider> providerProvider) {

        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public AnalyticNotificationEventProvider get() {
        // The argument comes from providerProvider on every call; an exception from it means the
        // module method is never reached.
        return provideAnalyticNotificationEventProvider(module, providerProvider.get());
    }

    public static PlayerModule_ProvideAnalyticNotificationEventProviderFactory create(
            final PlayerModule module, final Provider<AnalyticNotificationProvider> providerProvider) {
        return new PlayerModule_ProvideAnalyticNotificationEventProviderFactory(module, providerProvider);
    }

    /**
     * Callable without a factory instance; the module's result still passes the null check.
     */
    public static AnalyticNotificationEventProvider provideAnalyticNotificationEventProvider(
            final PlayerModule instance, final AnalyticNotificationProvider provider) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideAnalyticNotificationEventProvider(provider));
    }
}
