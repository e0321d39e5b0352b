/*
 * Obtains a FileEventProvider from BaseReaderModule's provideFileActionProvider, feeding it a
 * FileProvider. get() resolves the FileProvider from the stored Provider and forwards it with the
 * module to the static method, which calls the module and throws a NullPointerException on a null
 * result.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.FileEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.FileProvider;

public final class BaseReaderModule_ProvideFileActionProviderFactory implements Factory<FileEventProvider> {
    private final BaseReaderModule module;

    private final Provider<FileProvider> providerProvider;

    public BaseReaderModule_ProvideFileActionProviderFactory(BaseReaderModule module,
                                                             Provider<FileProvider> producerProvider) {
        this.module = module;
        this.providerProvider = producerProvider;
    }

    @Override
    public FileEventProvider get() {
        return provideFileActionProvider(module, providerProvider.get());
    }

    public static BaseReaderModule_ProvideFileActionProviderFactory create(BaseReaderModule module,
                                                                           Provider<FileProvider> producerProvider) {
        return new BaseReaderModule_ProvideFileActionProviderFactory(module, producerProvider);
    }

    /**
     * The parameter named providerProvider here is the already-resolved FileProvider, not a
     * Provider; get() performs the lookup before calling this.
     */
    public static FileEventProvider provideFileActionProvider(
            BaseReaderModule module, FileProvider providerProvider) {
        return Preconditions.checkNotNullFromProvides(
                module.provideFileActionProvider(providerProvider));
    }
}
