/*
 * Supplies a BookmarksEventProvider by pulling a BookmarksProvider from its Provider and handing
 * it to the module. The observe factory takes the same input type, so both views are built from a
 * BookmarksProvider source.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.BookmarksEventProvider;
import ru.telvolin.books.epub.ppc.provider.BookmarksProvider;

public final class AppEpubModule_ProvideBookmarksEventProviderFactory implements Factory<BookmarksEventProvider> {
    private final AppEpubModule module;
    private final Provider<BookmarksProvider> providerProvider;

    public AppEpubModule_ProvideBookmarksEventProviderFactory(AppEpubModule module, Provider<BookmarksProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override // javax.inject.Provider
    public BookmarksEventProvider get() {
        // Calls providerProvider.get() on every call; nothing is cached here, so repeated gets ask
        // the module again.
        return provideBookmarksEventProvider(this.module, this.providerProvider.get());
    }

    public static AppEpubModule_ProvideBookmarksEventProviderFactory create(AppEpubModule module, Provider<BookmarksProvider> providerProvider) {
        return new AppEpubModule_ProvideBookmarksEventProviderFactory(module, providerProvider);
    }

    public static BookmarksEventProvider provideBookmarksEventProvider(AppEpubModule instance, BookmarksProvider provider) {
        // A null from the module makes checkNotNullFromProvides throw a NullPointerException
        // instead of injecting null.
        return Preconditions.checkNotNullFromProvides(instance.provideBookmarksEventProvider(provider));
    }
}
