/*
 * Supplies a StatisticsTimeRepository built by RepositoryModule.provideStatisticTimerRepository
 * from a StatisticsTimeStorage, a StatisticsTimeInteractor and an AppCoroutineScope. The factory
 * holds only providers. get resolves all three in that order and forwards them through the static
 * method, which adds the null check. Nothing is cached, so each get runs the module method again
 * with whatever the providers return at that moment.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.repository.timer.StatisticsTimeRepository;
import ru.telvolin.books.interactors.subscriptions.time.StatisticsTimeInteractor;
import ru.telvolin.books.room.storage.timer.StatisticsTimeStorage;

public final class RepositoryModule_ProvideStatisticTimerRepositoryFactory implements Factory<StatisticsTimeRepository> {
    private final RepositoryModule module;

    private final Provider<StatisticsTimeStorage> statisticsTimeStorageProvider;

    private final Provider<StatisticsTimeInteractor> statisticsTimeInteractorProvider;

    private final Provider<AppCoroutineScope> appScopeProvider;

    public RepositoryModule_ProvideStatisticTimerRepositoryFactory(RepositoryModule module,
            Provider<StatisticsTimeStorage> statisticsTimeStorageProvider,
            Provider<StatisticsTimeInteractor> statisticsTimeInteractorProvider,
            Provider<AppCoroutineScope> appScopeProvider) {
        this.module = module;
        this.statisticsTimeStorageProvider = statisticsTimeStorageProvider;
        this.statisticsTimeInteractorProvider = statisticsTimeInteractorProvider;
        this.appScopeProvider = appScopeProvider;
    }

    @Override
    public StatisticsTimeRepository get() {
        // The three provider calls run left to right, so the storage is obtained before the
        // interactor and the scope. If any provider throws, get stops before the module method is
        // reached.
        return provideStatisticTimerRepository(module, statisticsTimeStorageProvider.get(),
                statisticsTimeInteractorProvider.get(), appScopeProvider.get());
    }

    public static RepositoryModule_ProvideStatisticTimerRepositoryFactory create(RepositoryModule module,
            Provider<StatisticsTimeStorage> statisticsTimeStorageProvider,
            Provider<StatisticsTimeInteractor> statisticsTimeInteractorProvider,
            Provider<AppCoroutineScope> appScopeProvider) {
        return new RepositoryModule_ProvideStatisticTimerRepositoryFactory(module, statisticsTimeStorageProvider,
                statisticsTimeInteractorProvider, appScopeProvider);
    }

    /**
     * This static method can be called directly with dependencies the caller has already built,
     * bypassing the providers.
     */
    public static StatisticsTimeRepository provideStatisticTimerRepository(
            RepositoryModule instance, StatisticsTimeStorage statisticsTimeStorage,
            StatisticsTimeInteractor statisticsTimeInteractor, AppCoroutineScope appScope) {
        // Turns a null return from the module method into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideStatisticTimerRepository(statisticsTimeStorage,
                statisticsTimeInteractor, appScope));
    }
}
