/*
 * Supplies an ActionsSheetStateActionProvider. It fetches an ActionsSheetStateProvider from its
 * Provider and passes it to PlayerModule.provideActionsSheetStateActionProvider. The factory
 * caches nothing, so whether repeated get calls return the same object depends on the module
 * method and the provider. A null result from the module becomes a NullPointerException.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateActionProvider;
import ru.telvolin.books.player.service.ppc.providers.ActionsSheetStateProvider;

public final class PlayerModule_ProvideActionsSheetStateActionProviderFactory implements Factory<ActionsSheetStateActionProvider> {
    private final PlayerModule module;

    private final Provider<ActionsSheetStateProvider> providerProvider;

    public PlayerModule_ProvideActionsSheetStateActionProviderFactory(
            final PlayerModule module, final Provider<ActionsSheetStateProvider> providerProvider) {

        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public ActionsSheetStateActionProvider get() {
        // The argument is fetched first, on every call, and only then is the module method run.
        return provideActionsSheetStateActionProvider(module, providerProvider.get());
    }

    public static PlayerModule_ProvideActionsSheetStateActionProviderFactory create(
            final PlayerModule module, final Provider<ActionsSheetStateProvider> providerProvider) {
        return new PlayerModule_ProvideActionsSheetStateActionProviderFactory(module, providerProvider);
    }

    /**
     * Callers that already hold the module and the argument can use this static form. It keeps the
     * null check without building a factory.
     */
    public static ActionsSheetStateActionProvider provideActionsSheetStateActionProvider(
            final PlayerModule instance, final ActionsSheetStateProvider provider) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideActionsSheetStateActionProvider(provider));
    }
}
