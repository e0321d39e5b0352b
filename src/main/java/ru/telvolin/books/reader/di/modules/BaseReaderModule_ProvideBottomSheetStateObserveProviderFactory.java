/*
 * Turns a BottomSheetStateProvider into a BottomSheetStateObserveProvider through
 * BaseReaderModule, for the dependency graph to call. get() first resolves the provider from
 * providerProvider, then delegates to the static method with the stored module; that method calls
 * the module and passes its result through Preconditions. The factory keeps no result, so repeated
 * get() calls repeat both the lookup and the module call.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateProvider;

/**
 * {@link BaseReaderModule#provideBottomSheetStateObserveProvider(BottomSheetStateProvider)}
 */
public final class BaseReaderModule_ProvideBottomSheetStateObserveProviderFactory implements Factory<BottomSheetStateObserveProvider> {
    private final BaseReaderModule module;

    private final Provider<BottomSheetStateProvider> providerProvider;

    public BaseReaderModule_ProvideBottomSheetStateObserveProviderFactory(BaseReaderModule module,
                                                                          Provider<BottomSheetStateProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public BottomSheetStateObserveProvider get() {
        return provideBottomSheetStateObserveProvider(module, providerProvider.get());
    }

    public static BaseReaderModule_ProvideBottomSheetStateObserveProviderFactory create(
            BaseReaderModule module, Provider<BottomSheetStateProvider> providerProvider) {
        return new BaseReaderModule_ProvideBottomSheetStateObserveProviderFactory(module, providerProvider);
    }

    public static BottomSheetStateObserveProvider provideBottomSheetStateObserveProvider(
            BaseReaderModule instance, BottomSheetStateProvider provider) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so a null never reaches the graph.
        return Preconditions.checkNotNullFromProvides(
                instance.provideBottomSheetStateObserveProvider(provider));
    }
}
