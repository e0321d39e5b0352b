/*
 * Supplies a SettingsRepository from four dependencies resolved in two different ways. The
 * AppCoroutineScope and AppDebugSettings are fetched at once inside get. The SettingsInteractor
 * and SettingsDataProvider are instead wrapped as dagger Lazy handles. The module's
 * provideSettingsRepository therefore receives the scope and debug settings as ready objects and
 * can put off building the other two until it first calls Lazy.get. The result passes a null check
 * before it is returned.
 */
package ru.telvolin.books.droid.di.module;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.repository.SettingsRepository;
import ru.telvolin.books.interactors.SettingsInteractor;
import ru.telvolin.books.settings.AppDebugSettings;

public final class RepositoryModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
    private final RepositoryModule module;

    private final Provider<SettingsInteractor> settingsInteractorProvider;

    private final Provider<AppCoroutineScope> appScopeProvider;

    private final Provider<SettingsDataProvider> settingsDataProvider;

    private final Provider<AppDebugSettings> appDebugSettingsProvider;

    public RepositoryModule_ProvideSettingsRepositoryFactory(RepositoryModule module,
            Provider<SettingsInteractor> settingsInteractorProvider,
            Provider<AppCoroutineScope> appScopeProvider,
            Provider<SettingsDataProvider> settingsDataProvider,
            Provider<AppDebugSettings> appDebugSettingsProvider) {
        this.module = module;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.appScopeProvider = appScopeProvider;
        this.settingsDataProvider = settingsDataProvider;
        this.appDebugSettingsProvider = appDebugSettingsProvider;
    }

    @Override
    public SettingsRepository get() {
        // DoubleCheck.lazy creates a new Lazy on each get call. Within one Lazy the wrapped
        // provider is called at most once and its value is reused under locking. Repositories
        // built by separate get calls hold separate Lazy wrappers.
        return provideSettingsRepository(module, DoubleCheck.lazy(settingsInteractorProvider),
                appScopeProvider.get(), DoubleCheck.lazy(settingsDataProvider), appDebugSettingsProvider.get());
    }

    public static RepositoryModule_ProvideSettingsRepositoryFactory create(RepositoryModule module,
            Provider<SettingsInteractor> settingsInteractorProvider,
            Provider<AppCoroutineScope> appScopeProvider,
            Provider<SettingsDataProvider> settingsDataProvider,
            Provider<AppDebugSettings> appDebugSettingsProvider) {
        return new RepositoryModule_ProvideSettingsRepositoryFactory(module, settingsInteractorProvider,
                appScopeProvider, settingsDataProvider, appDebugSettingsProvider);
    }

    /**
     * The parameter named appScopeProvider carries an AppCoroutineScope value, not a Provider.
     */
    public static SettingsRepository provideSettingsRepository(RepositoryModule instance,
            Lazy<SettingsInteractor> settingsInteractor, AppCoroutineScope appScopeProvider,
            Lazy<SettingsDataProvider> settingsDataProvider, AppDebugSettings appDebugSettings) {
        // A null from the module method is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository(settingsInteractor, appScopeProvider,
                settingsDataProvider, appDebugSettings));
    }
}
