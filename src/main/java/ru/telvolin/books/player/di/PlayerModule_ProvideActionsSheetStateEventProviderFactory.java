/*
 * Supplies an ActionsSheetStateEventProvider. It fetches an ActionsSheetStateProvider from its
 * Provider and passes it to PlayerModule.provideActionsSheetStateEventProvider. Each get repeats
 * both steps and keeps no result, so any sharing of instances comes from the module method or the
 * provider. A null result from the module method raises NullPointerException rather than being
 * returned.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateProvider;

public final class PlayerModule_ProvideActionsSheetStateEventProviderFactory implements Factory<ActionsSheetStateEventProvider> {
    private final PlayerModule module;

    private final Provider<ActionsSheetStateProvider> providerProvider;

    public PlayerModule_ProvideActionsSheetStateEventProviderFactory(
            final PlayerModule module, final Provider<ActionsSheetStateProvider> providerProvider) {

        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public ActionsSheetStateEventProvider get() {
        // The argument is resolved freshly on every call before the module method is invoked.
        return provideActionsSheetStateEventProvider(module, providerProvider.get());
    }

    public static PlayerModule_ProvideActionsSheetStateEventProviderFactory create(
            final PlayerModule module, final Provider<ActionsSheetStateProvider> providerProvider) {
        return new PlayerModule_ProvideActionsSheetStateEventProviderFactory(module, providerProvider);
    }

    /**
     * This static entry point keeps the null check and needs no factory object.
     */
    public static ActionsSheetStateEventProvider provideActionsSheetStateEventProvider(
            final PlayerModule instance, final ActionsSheetStateProvider provider) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideActionsSheetStateEventProvider(provider));
    }
}
