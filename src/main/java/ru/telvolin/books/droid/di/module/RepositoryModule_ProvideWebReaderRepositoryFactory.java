/*
 * Supplies a WebReaderRepository whose only input is an Android Context taken from a provider.
 * Each get fetches the Context and calls RepositoryModule.provideWebReaderRepository again. The
 * factory does no caching.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.WebReaderRepository;

public final class RepositoryModule_ProvideWebReaderRepositoryFactory implements Factory<WebReaderRepository> {
    private final RepositoryModule module;

    private final Provider<Context> contextProvider;

    public RepositoryModule_ProvideWebReaderRepositoryFactory(RepositoryModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public WebReaderRepository get() {
        // The bound provider, not this factory, decides which Context arrives here and whether the
        // same object comes back across calls.
        return provideWebReaderRepository(module, contextProvider.get());
    }

    public static RepositoryModule_ProvideWebReaderRepositoryFactory create(RepositoryModule module,
            Provider<Context> contextProvider) {
        return new RepositoryModule_ProvideWebReaderRepositoryFactory(module, contextProvider);
    }

    public static WebReaderRepository provideWebReaderRepository(RepositoryModule instance,
            Context context) {
        // A null result from the module method raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideWebReaderRepository(context));
    }
}
