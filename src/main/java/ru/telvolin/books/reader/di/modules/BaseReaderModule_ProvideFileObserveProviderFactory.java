/*
 * Hands the graph a FileObserveProvider made by BaseReaderModule from a FileProvider. get() reads
 * a FileProvider from the fileProvider field and passes it, with the module, to the static method,
 * which invokes the module and guards against a null return. Construction through create or the
 * constructor only stores the two arguments.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.FileObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.FileProvider;

/**
 * {@link BaseReaderModule#provideFileObserveProvider(FileProvider)}
 */
public final class BaseReaderModule_ProvideFileObserveProviderFactory implements Factory<FileObserveProvider> {
    private final BaseReaderModule module;

    private final Provider<FileProvider> fileProvider;

    public BaseReaderModule_ProvideFileObserveProviderFactory(BaseReaderModule module,
                                                              Provider<FileProvider> fileProvider){
        this.module = module;
        this.fileProvider = fileProvider;
    }

    @Override
    public FileObserveProvider get() {
        // The FileProvider is resolved here on every call, so the module method receives whatever
        // the Provider returns at that moment.
        return provideFileObserveProvider(module, fileProvider.get());
    }

    public static BaseReaderModule_ProvideFileObserveProviderFactory create(BaseReaderModule module,
                                                                            Provider<FileProvider> fileProvider){
        return new BaseReaderModule_ProvideFileObserveProviderFactory(module, fileProvider);
    }

    public static FileObserveProvider provideFileObserveProvider(BaseReaderModule instance, FileProvider fileProvider) {

        return Preconditions.checkNotNullFromProvides(
                instance.provideFileObserveProvider(fileProvider));
    }
}
