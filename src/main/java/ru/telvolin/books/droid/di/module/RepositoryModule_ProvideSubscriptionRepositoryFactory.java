/*
 * Supplies a SubscriptionRepository from four dependencies: a PaymentInteractor, a PaymentStorage,
 * a ProcessDelayer and an AppCoroutineScope. Each is held as a Provider and resolved inside get,
 * then passed by position to RepositoryModule.provideSubscriptionRepository through the static
 * helper. The factory keeps no built repository, so each get call runs the module method again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.manager.ProcessDelayer;
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository;
import ru.telvolin.books.interactors.payment.PaymentInteractor;
import ru.telvolin.books.room.storage.PaymentStorage;

public final class RepositoryModule_ProvideSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
    private final RepositoryModule module;

    private final Provider<PaymentInteractor> paymentInteractorProvider;

    private final Provider<PaymentStorage> paymentStorageProvider;

    private final Provider<ProcessDelayer> processDelayerProvider;

    private final Provider<AppCoroutineScope> appCoroutineScopeProvider;

    /**
     * The constructor only stores references and queries none of the providers, so creating the
     * factory touches no payment dependency.
     */
    public RepositoryModule_ProvideSubscriptionRepositoryFactory(RepositoryModule module,
            Provider<PaymentInteractor> paymentInteractorProvider,
            Provider<PaymentStorage> paymentStorageProvider,
            Provider<ProcessDelayer> processDelayerProvider,
            Provider<AppCoroutineScope> appCoroutineScopeProvider) {
        this.module = module;
        this.paymentInteractorProvider = paymentInteractorProvider;
        this.paymentStorageProvider = paymentStorageProvider;
        this.processDelayerProvider = processDelayerProvider;
        this.appCoroutineScopeProvider = appCoroutineScopeProvider;
    }

    @Override
    public SubscriptionRepository get() {
        // All four values are fetched in argument order before the module method runs. If one
        // provider throws, the providers before it have already been called, but the module method
        // never is.
        return provideSubscriptionRepository(module, paymentInteractorProvider.get(),
                paymentStorageProvider.get(), processDelayerProvider.get(), appCoroutineScopeProvider.get());
    }

    public static RepositoryModule_ProvideSubscriptionRepositoryFactory create(RepositoryModule module,
            Provider<PaymentInteractor> paymentInteractorProvider,
            Provider<PaymentStorage> paymentStorageProvider,
            Provider<ProcessDelayer> processDelayerProvider,
            Provider<AppCoroutineScope> appCoroutineScopeProvider) {
        return new RepositoryModule_ProvideSubscriptionRepositoryFactory(module, paymentInteractorProvider,
                paymentStorageProvider, processDelayerProvider, appCoroutineScopeProvider);
    }

    /**
     * Callers that already hold the four dependencies can use this static method and skip the
     * providers entirely.
     */
    public static SubscriptionRepository provideSubscriptionRepository(RepositoryModule instance,
            PaymentInteractor paymentInteractor, PaymentStorage paymentStorage,
            ProcessDelayer processDelayer, AppCoroutineScope appCoroutineScope) {
        // A null from the module method becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionRepository(paymentInteractor,
                paymentStorage, processDelayer, appCoroutineScope));
    }
}
