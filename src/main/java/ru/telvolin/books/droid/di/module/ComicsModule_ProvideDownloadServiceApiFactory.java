/*
 * Turns a DownloadUseCase into the reader's DownloadServiceApi through
 * ComicsModule.provideDownloadServiceApi. The use case is fetched from its provider each time
 * get() runs, and a null module result is rejected.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.usecase.DownloadUseCase;
import ru.telvolin.books.reader.di.api.DownloadServiceApi;

public final class ComicsModule_ProvideDownloadServiceApiFactory implements Factory<DownloadServiceApi> {
  private final ComicsModule module;

  private final Provider<DownloadUseCase> downloadUsecaseProvider;

  /**
   * Keeps the provider unresolved, so building the factory creates no use case.
   */
  public ComicsModule_ProvideDownloadServiceApiFactory(ComicsModule module,
      Provider<DownloadUseCase> downloadUsecaseProvider) {
    this.module = module;
    this.downloadUsecaseProvider = downloadUsecaseProvider;
  }

  /**
   * The use case is requested from its provider on every call, so whether callers share one
   * instance depends on that provider, not on this class.
   */
  @Override
  public DownloadServiceApi get() {
    return provideDownloadServiceApi(module, downloadUsecaseProvider.get());
  }

  public static ComicsModule_ProvideDownloadServiceApiFactory create(ComicsModule module,
      Provider<DownloadUseCase> downloadUsecaseProvider) {
    return new ComicsModule_ProvideDownloadServiceApiFactory(module, downloadUsecaseProvider);
  }

  /**
   * Lets a caller that already holds a DownloadUseCase skip the provider step while keeping the
   * null check.
   */
  public static DownloadServiceApi provideDownloadServiceApi(ComicsModule module,
      DownloadUseCase downloadUsecase) {
    return Preconditions.checkNotNullFromProvides(module.provideDownloadServiceApi(downloadUsecase));
  }
}
