/*
 * Supplies a CommonStateObserveProvider by resolving a CommonProvider through its Provider and
 * passing it to the module. It mirrors the event factory, which takes the same CommonProvider
 * input type.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.CommonProvider;
import ru.telvolin.books.epub.ppc.provider.CommonStateObserveProvider;

public final class AppEpubModule_ProvideCommonStateObserveProviderFactory implements Factory<CommonStateObserveProvider> {
    private final AppEpubModule module;
    private final Provider<CommonProvider> providerProvider;

    public AppEpubModule_ProvideCommonStateObserveProviderFactory(AppEpubModule module, Provider<CommonProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override // javax.inject.Provider
    public CommonStateObserveProvider get() {
        // Resolves the CommonProvider afresh on each call and keeps no result, so every get()
        // repeats the module call.
        return provideCommonStateObserveProvider(this.module, this.providerProvider.get());
    }

    public static AppEpubModule_ProvideCommonStateObserveProviderFactory create(AppEpubModule module, Provider<CommonProvider> providerProvider) {
        return new AppEpubModule_ProvideCommonStateObserveProviderFactory(module, providerProvider);
    }

    public static CommonStateObserveProvider provideCommonStateObserveProvider(AppEpubModule instance, CommonProvider provider) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // rather than letting null be injected.
        return Preconditions.checkNotNullFromProvides(instance.provideCommonStateObserveProvider(provider));
    }
}
