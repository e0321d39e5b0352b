/*
 * Produces a CatalogObserveProvider from a CatalogProvider by way of BaseReaderModule. get() asks
 * providerProvider for a CatalogProvider, then passes it with the stored module to the static
 * method, which calls the module and checks the return for null. Each call of get() repeats both
 * steps.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.CatalogObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.CatalogProvider;

/**
 * {@link BaseReaderModule#provideCatalogObserveProvider(CatalogProvider)}
 */
public final class BaseReaderModule_ProvideCatalogObserveProviderFactory implements Factory<CatalogObserveProvider> {
    private final BaseReaderModule module;

    private final Provider<CatalogProvider> providerProvider;

    public BaseReaderModule_ProvideCatalogObserveProviderFactory(BaseReaderModule module,
                                                                 Provider<CatalogProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public CatalogObserveProvider get() {
        return provideCatalogObserveProvider(module, providerProvider.get());
    }

    public static BaseReaderModule_ProvideCatalogObserveProviderFactory create(
            BaseReaderModule module, Provider<CatalogProvider> providerProvider) {
        return new BaseReaderModule_ProvideCatalogObserveProviderFactory(module, providerProvider);
    }

    /**
     * Static so callers holding a module and a CatalogProvider can get the result without building
     * a factory; the same null check applies here.
     */
    public static CatalogObserveProvider provideCatalogObserveProvider(
            BaseReaderModule instance, CatalogProvider provider) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideCatalogObserveProvider(provider));
    }
}
