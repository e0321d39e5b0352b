/*
 * Supplies an ActionsSheetStateObserveProvider. It fetches an ActionsSheetStateProvider from
 * providerProvider and passes it to PlayerModule.provideActionsSheetStateObserveProvider. No
 * result is stored, so each get calls the provider and the module method again. Whether callers
 * share one object depends entirely on those two. A null from the module is rejected with a
 * NullPointerException.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateProvider;

public final class PlayerModule_ProvideActionsSheetStateObserveProviderFactory implements Factory<ActionsSheetStateObserveProvider> {
    private final PlayerModule module;

    private final Provider<ActionsSheetStateProvider> providerProvider;

    public PlayerModule_ProvideActionsSheetStateObserveProviderFactory(
            final PlayerModule module, final Provider<ActionsSheetStateProvider> providerProvider) {

        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public ActionsSheetStateObserveProvider get() {
        // Two steps run in order on every call: fetch the argument, then call the module.
        return provideActionsSheetStateObserveProvider(module, providerProvider.get());
    }

    public static PlayerModule_ProvideActionsSheetStateObserveProviderFactory create(
            final PlayerModule module, final Provider<ActionsSheetStateProvider> providerProvider) {
        return new PlayerModule_ProvideActionsSheetStateObserveProviderFactory(module, providerProvider);
    }

    /**
     * Gives the same checked result as get, taking the argument directly instead of through a
     * Provider.
     */
    public static ActionsSheetStateObserveProvider provideActionsSheetStateObserveProvider(
            final PlayerModule instance, final ActionsSheetStateProvider provider) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideActionsSheetStateObserveProvider(provider));
    }
}
