/*
 * Fills a ConfirmPurchaseFragment's clew and assistedFactory fields from two providers when
 * injectMembers runs. The fragment receives a factory rather than a ready view model because the
 * view model needs a fileId, which is supplied later through
 * ConfirmPurchaseViewModel.Factory.create(int).
 */
package ru.telvolin.books.school.ui.catalog.confirm;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.clew.modo.Clew;

public final class ConfirmPurchaseFragment_MembersInjector implements MembersInjector<ConfirmPurchaseFragment> {
    private final Provider<Clew> clewProvider;

    private final Provider<ConfirmPurchaseViewModel.Factory> assistedFactoryProvider;

    public ConfirmPurchaseFragment_MembersInjector(Provider<Clew> clewProvider,
            Provider<ConfirmPurchaseViewModel.Factory> assistedFactoryProvider) {
        this.clewProvider = clewProvider;
        this.assistedFactoryProvider = assistedFactoryProvider;
    }

    @Override
    public void injectMembers(ConfirmPurchaseFragment instance) {
        injectClew(instance, clewProvider.get());
        // The assisted factory is stored, not invoked, so injection alone creates no view model.
        injectAssistedFactory(instance, assistedFactoryProvider.get());
    }

    public static void injectClew(ConfirmPurchaseFragment instance, Clew clew) {
        instance.clew = clew;
    }

    public static void injectAssistedFactory(ConfirmPurchaseFragment instance,
            ConfirmPurchaseViewModel.Factory assistedFactory) {
        instance.assistedFactory = assistedFactory;
    }
}
