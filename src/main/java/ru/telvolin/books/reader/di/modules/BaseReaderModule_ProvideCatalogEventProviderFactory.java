/*
 * Provides a CatalogEventProvider by giving BaseReaderModule a CatalogProvider. get() resolves the
 * CatalogProvider first, then calls the static method, which asks the module for the result and
 * throws a NullPointerException if the module returned null. The factory itself stores no result
 * between calls.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.CatalogEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.CatalogProvider;

/**
 * {@link BaseReaderModule#provideCatalogEventProvider(CatalogProvider)}
 */
public final class BaseReaderModule_ProvideCatalogEventProviderFactory implements Factory<CatalogEventProvider> {
    private final BaseReaderModule module;

    private final Provider<CatalogProvider> providerProvider;

    public BaseReaderModule_ProvideCatalogEventProviderFactory(BaseReaderModule module,
                                                               Provider<CatalogProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public CatalogEventProvider get() {
        return provideCatalogEventProvider(module, providerProvider.get());
    }

    /**
     * Only wraps the arguments in a new factory; neither the module nor the CatalogProvider is
     * used until get() runs.
     */
    public static BaseReaderModule_ProvideCatalogEventProviderFactory create(
            BaseReaderModule module, Provider<CatalogProvider> provider) {
        return new BaseReaderModule_ProvideCatalogEventProviderFactory(module, provider);
    }

    public static CatalogEventProvider provideCatalogEventProvider(
            BaseReaderModule instance, CatalogProvider provider) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideCatalogEventProvider(provider));
    }
}
