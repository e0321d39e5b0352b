/*
 * Provides a MenuStateEventProvider by passing a MenuStateProvider to BaseReaderModule. get()
 * first obtains the MenuStateProvider from providerProvider and then calls the static method,
 * which invokes the module and lets Preconditions throw a NullPointerException on a null result.
 * It follows the same pattern as the MenuStateEventProducer factory, but takes MenuStateProvider
 * as input.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.MenuStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.MenuStateProvider;

/**
 * {@link BaseReaderModule#provideMenuStateEventProvider(MenuStateProvider)}
 */
public final class BaseReaderModule_ProvideMenuStateEventProviderFactory implements Factory<MenuStateEventProvider> {
    private final BaseReaderModule module;

    private final Provider<MenuStateProvider> providerProvider;

    public BaseReaderModule_ProvideMenuStateEventProviderFactory(BaseReaderModule module,
                                                                 Provider<MenuStateProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public MenuStateEventProvider get() {
        return provideMenuStateEventProvider(module, providerProvider.get());
    }

    /**
     * Stores the module and Provider without calling either, so creating the factory does nothing
     * to the module.
     */
    public static BaseReaderModule_ProvideMenuStateEventProviderFactory create(
            BaseReaderModule module, Provider<MenuStateProvider> providerProvider) {
        return new BaseReaderModule_ProvideMenuStateEventProviderFactory(module, providerProvider);
    }

    public static MenuStateEventProvider provideMenuStateEventProvider(
            BaseReaderModule instance, MenuStateProvider provider) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideMenuStateEventProvider(provider));
    }
}
