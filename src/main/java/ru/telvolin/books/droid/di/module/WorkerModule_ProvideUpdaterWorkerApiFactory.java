/*
 * Supplies the UpdaterWorkerApi, which WorkerModule builds from AppCommonSettings, a
 * KidsRepository and an UpdateUseCase. That UpdateUseCase is the type the UseCaseModule update
 * factory produces. get() resolves the three providers in order and delegates to the static
 * provideUpdaterWorkerApi, which turns a null module result into an exception.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.kids.KidsRepository;
import ru.telvolin.books.droid.source.usecase.UpdateUseCase;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.updater.api.UpdaterWorkerApi;

public final class WorkerModule_ProvideUpdaterWorkerApiFactory implements Factory<UpdaterWorkerApi> {
  private final WorkerModule module;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<KidsRepository> kidsRepositoryProvider;

  private final Provider<UpdateUseCase> updateUseCaseProvider;

  public WorkerModule_ProvideUpdaterWorkerApiFactory(WorkerModule module,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<KidsRepository> kidsRepositoryProvider,
      Provider<UpdateUseCase> updateUseCaseProvider) {
    this.module = module;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.kidsRepositoryProvider = kidsRepositoryProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public UpdaterWorkerApi get() {
    // Resolves the settings, then the kids repository, then the UpdateUseCase. Resolving the use
    // case can pull in its own fifteen dependencies, so an error there may come from deep in the
    // graph.
    return provideUpdaterWorkerApi(module, appCommonSettingsProvider.get(), kidsRepositoryProvider.get(), updateUseCaseProvider.get());
  }

  public static WorkerModule_ProvideUpdaterWorkerApiFactory create(WorkerModule module,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<KidsRepository> kidsRepositoryProvider,
      Provider<UpdateUseCase> updateUseCaseProvider) {
    return new WorkerModule_ProvideUpdaterWorkerApiFactory(module, appCommonSettingsProvider, kidsRepositoryProvider, updateUseCaseProvider);
  }

  public static UpdaterWorkerApi provideUpdaterWorkerApi(WorkerModule instance,
      AppCommonSettings appCommonSettings, KidsRepository kidsRepository,
      UpdateUseCase updateUseCase) {
    // Throws NullPointerException if the module returns null; otherwise the value is returned as
    // is.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdaterWorkerApi(appCommonSettings, kidsRepository, updateUseCase));
  }
}
