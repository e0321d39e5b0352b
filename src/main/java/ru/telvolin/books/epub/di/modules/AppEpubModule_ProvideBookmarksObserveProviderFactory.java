/*
 * Supplies a BookmarksObserveProvider by resolving a BookmarksProvider through its Provider and
 * passing it to the module. It mirrors the event factory, which takes the same BookmarksProvider
 * input type.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.BookmarksObserveProvider;
import ru.telvolin.books.epub.ppc.provider.BookmarksProvider;

public final class AppEpubModule_ProvideBookmarksObserveProviderFactory implements Factory<BookmarksObserveProvider> {
    private final AppEpubModule module;
    private final Provider<BookmarksProvider> providerProvider;

    public AppEpubModule_ProvideBookmarksObserveProviderFactory(AppEpubModule module, Provider<BookmarksProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override // javax.inject.Provider
    public BookmarksObserveProvider get() {
        // Resolves the BookmarksProvider afresh on each call and keeps no result, so every get()
        // repeats the module call.
        return provideBookmarksObserveProvider(this.module, this.providerProvider.get());
    }

    public static AppEpubModule_ProvideBookmarksObserveProviderFactory create(AppEpubModule module, Provider<BookmarksProvider> providerProvider) {
        return new AppEpubModule_ProvideBookmarksObserveProviderFactory(module, providerProvider);
    }

    public static BookmarksObserveProvider provideBookmarksObserveProvider(AppEpubModule instance, BookmarksProvider provider) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // rather than letting null be injected.
        return Preconditions.checkNotNullFromProvides(instance.provideBookmarksObserveProvider(provider));
    }
}
