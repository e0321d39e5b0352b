/*
 * Supplies the DownloadWorkerApi that WorkerModule builds from a ContentFilesRepository and a
 * DownloadUseCase. The providers are kept unresolved until get(), which resolves both and
 * delegates to the static provideDownloadWorkerApi. That method calls the module and rejects a
 * null result, and nothing is cached between calls.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.ContentFilesRepository;
import ru.telvolin.books.droid.source.usecase.DownloadUseCase;
import ru.telvolin.books.remote.downloader.api.DownloadWorkerApi;

public final class WorkerModule_ProvideDownloadWorkerApiFactory implements Factory<DownloadWorkerApi> {
  private final WorkerModule module;

  private final Provider<ContentFilesRepository> contentFilesRepositoryProvider;

  private final Provider<DownloadUseCase> downloadUseCaseProvider;

  public WorkerModule_ProvideDownloadWorkerApiFactory(WorkerModule module,
      Provider<ContentFilesRepository> contentFilesRepositoryProvider,
      Provider<DownloadUseCase> downloadUseCaseProvider) {
    this.module = module;
    this.contentFilesRepositoryProvider = contentFilesRepositoryProvider;
    this.downloadUseCaseProvider = downloadUseCaseProvider;
  }

  @Override
  public DownloadWorkerApi get() {
    // The repository is resolved before the use case; if the repository provider throws, the
    // DownloadUseCase provider is never called.
    return provideDownloadWorkerApi(module, contentFilesRepositoryProvider.get(), downloadUseCaseProvider.get());
  }

  public static WorkerModule_ProvideDownloadWorkerApiFactory create(WorkerModule module,
      Provider<ContentFilesRepository> contentFilesRepositoryProvider,
      Provider<DownloadUseCase> downloadUseCaseProvider) {
    return new WorkerModule_ProvideDownloadWorkerApiFactory(module, contentFilesRepositoryProvider, downloadUseCaseProvider);
  }

  public static DownloadWorkerApi provideDownloadWorkerApi(WorkerModule instance,
      ContentFilesRepository contentFilesRepository, DownloadUseCase downloadUseCase) {
    // Static path for callers that already hold both dependencies; it applies the same null check
    // as get().
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadWorkerApi(contentFilesRepository, downloadUseCase));
  }
}
