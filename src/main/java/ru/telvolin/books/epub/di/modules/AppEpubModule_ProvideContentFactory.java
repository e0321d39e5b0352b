/*
 * Supplies the MediaContentWithAuthors for the reader by taking AppEpubData from its Provider and
 * asking the module to derive the content from it.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.di.AppEpubData;

public final class AppEpubModule_ProvideContentFactory implements Factory<MediaContentWithAuthors> {
    private final Provider<AppEpubData> appEpubDataProvider;
    private final AppEpubModule module;

    public AppEpubModule_ProvideContentFactory(AppEpubModule module, Provider<AppEpubData> appEpubDataProvider) {
        this.module = module;
        this.appEpubDataProvider = appEpubDataProvider;
    }

    @Override // javax.inject.Provider
    public MediaContentWithAuthors get() {
        // Resolves AppEpubData anew on each call and keeps no result, so each get() repeats the
        // module call.
        return provideContent(this.module, this.appEpubDataProvider.get());
    }

    public static AppEpubModule_ProvideContentFactory create(AppEpubModule module, Provider<AppEpubData> appEpubDataProvider) {
        return new AppEpubModule_ProvideContentFactory(module, appEpubDataProvider);
    }

    public static MediaContentWithAuthors provideContent(AppEpubModule instance, AppEpubData data) {
        // Fails with a NullPointerException if the module returns null, rather than passing a null
        // content on to injection points.
        return Preconditions.checkNotNullFromProvides(instance.provideContent(data));
    }
}
