/*
 * Supplies a LifecycleObserveProvider derived by BaseReaderModule from a LifecycleProviderImpl.
 * get() pulls a LifecycleProviderImpl from providerProvider, then routes it and the module through
 * the static method, which calls the module and rejects null. The same LifecycleProviderImpl type
 * also feeds BaseReaderModule_ProvideLifecycleActionProviderFactory, and each factory resolves it
 * on its own.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleProviderImpl;

/**
 * {@link BaseReaderModule#provideLifecycleObserveProvider(LifecycleProviderImpl)}
 */
public final class BaseReaderModule_ProvideLifecycleObserveProviderFactory implements Factory<LifecycleObserveProvider> {
    private final BaseReaderModule module;

    private final Provider<LifecycleProviderImpl> providerProvider;

    public BaseReaderModule_ProvideLifecycleObserveProviderFactory(BaseReaderModule module,
                                                                   Provider<LifecycleProviderImpl> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public LifecycleObserveProvider get() {
        return provideLifecycleObserveProvider(module, providerProvider.get());
    }

    public static BaseReaderModule_ProvideLifecycleObserveProviderFactory create(BaseReaderModule module,
                                                                                 Provider<LifecycleProviderImpl> providerProvider) {
        return new BaseReaderModule_ProvideLifecycleObserveProviderFactory(module, providerProvider);
    }

    /**
     * The second parameter is the resolved LifecycleProviderImpl instance, obtained by get() from
     * the stored Provider, not the Provider itself.
     */
    public static LifecycleObserveProvider provideLifecycleObserveProvider(BaseReaderModule instance,
                                                                           LifecycleProviderImpl providerProvider) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideLifecycleObserveProvider(providerProvider));
    }
}
