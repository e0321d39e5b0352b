/*
 * Supplies a CommonStateEventProvider by pulling a CommonProvider from its Provider and handing it
 * to the module. The observe factory takes the same CommonProvider input type, pairing event and
 * observe sides.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.CommonProvider;
import ru.telvolin.books.epub.ppc.provider.CommonStateEventProvider;

public final class AppEpubModule_ProvideCommonStateEventProviderFactory implements Factory<CommonStateEventProvider> {
    private final AppEpubModule module;
    private final Provider<CommonProvider> providerProvider;

    public AppEpubModule_ProvideCommonStateEventProviderFactory(AppEpubModule module, Provider<CommonProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override // javax.inject.Provider
    public CommonStateEventProvider get() {
        // Calls providerProvider.get() on every call; nothing is cached here, so repeated gets ask
        // the module again.
        return provideCommonStateEventProvider(this.module, this.providerProvider.get());
    }

    public static AppEpubModule_ProvideCommonStateEventProviderFactory create(AppEpubModule module, Provider<CommonProvider> providerProvider) {
        return new AppEpubModule_ProvideCommonStateEventProviderFactory(module, providerProvider);
    }

    public static CommonStateEventProvider provideCommonStateEventProvider(AppEpubModule instance, CommonProvider provider) {
        // A null from the module makes checkNotNullFromProvides throw a NullPointerException
        // instead of injecting null.
        return Preconditions.checkNotNullFromProvides(instance.provideCommonStateEventProvider(provider));
    }
}
