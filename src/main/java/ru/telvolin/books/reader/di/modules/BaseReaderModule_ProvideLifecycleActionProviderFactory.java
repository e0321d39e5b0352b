/*
 * Produces a LifecycleActionProvider by giving BaseReaderModule a LifecycleProviderImpl. get()
 * resolves the LifecycleProviderImpl through providerImpl and passes it with the stored module to
 * the static method; that method calls the module and throws a NullPointerException if the result
 * is null. The dependency is the concrete LifecycleProviderImpl type, so the graph has to supply
 * that class itself.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.LifecycleActionProvider;
import ru.telvolin.books.reader.service.ppc.providers.LifecycleProviderImpl;

/**
 * {@link BaseReaderModule#provideLifecycleActionProvider(LifecycleProviderImpl)}
 */
public final class BaseReaderModule_ProvideLifecycleActionProviderFactory implements Factory<LifecycleActionProvider> {
    private final BaseReaderModule module;

    private final Provider<LifecycleProviderImpl> providerImpl;

    public BaseReaderModule_ProvideLifecycleActionProviderFactory(BaseReaderModule module,
                                                                  Provider<LifecycleProviderImpl> providerImpl) {
        this.module = module;
        this.providerImpl = providerImpl;
    }

    @Override
    public LifecycleActionProvider get() {
        return provideLifecycleActionProvider(module, providerImpl.get());
    }

    public static BaseReaderModule_ProvideLifecycleActionProviderFactory create(BaseReaderModule module,
                                                                                Provider<LifecycleProviderImpl> providerImpl) {
        return new BaseReaderModule_ProvideLifecycleActionProviderFactory(module, providerImpl);
    }

    /**
     * Static form of the same call, for code that already has a LifecycleProviderImpl and does not
     * need a Provider.
     */
    public static LifecycleActionProvider provideLifecycleActionProvider(BaseReaderModule instance,
                                                                         LifecycleProviderImpl providerImpl) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideLifecycleActionProvider(providerImpl));
    }
}
