/*
 * Supplies a ComicsCoroutineScope by calling BaseReaderModule's provideComicsReaderScope, which
 * takes no dependencies, so the factory holds only the module. get() goes through the static
 * method, which throws a NullPointerException if the module returns null; the factory itself keeps
 * no scope between calls.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

public final class BaseReaderModule_ProvideComicsReaderScopeFactory implements Factory<ComicsCoroutineScope> {
    private final BaseReaderModule module;

    public BaseReaderModule_ProvideComicsReaderScopeFactory(BaseReaderModule module) {
        this.module = module;
    }

    @Override
    public ComicsCoroutineScope get() {
        return provideComicsReaderScope(module);
    }

    public static BaseReaderModule_ProvideComicsReaderScopeFactory create(BaseReaderModule module) {
        return new BaseReaderModule_ProvideComicsReaderScopeFactory(module);
    }

    public static ComicsCoroutineScope provideComicsReaderScope(BaseReaderModule instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideComicsReaderScope());
    }
}
