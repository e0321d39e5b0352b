/*
 * Supplies a SchoolPdfReaderApi that PdfReaderModule builds from six collaborators: a
 * SchoolRepository, a Clew, an AuthProxy, a DownloadUseCase, a CurrentBookProxy and an
 * EncryptionUseCase. The constructor only stores the providers. get() resolves all six at call
 * time and routes them through the static provideSchoolPdfReaderApi, which invokes the module and
 * turns a null result into a NullPointerException. No instance is cached, so repeated get() calls
 * build again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.CurrentBookProxy;
import ru.telvolin.books.droid.source.repository.SchoolRepository;
import ru.telvolin.books.droid.source.usecase.DownloadUseCase;
import ru.telvolin.books.droid.source.usecase.EncryptionUseCase;
import ru.telvolin.books.pdf.api.SchoolPdfReaderApi;
import ru.telvolin.clew.modo.Clew;

public final class PdfReaderModule_ProvideSchoolPdfReaderApiFactory implements Factory<SchoolPdfReaderApi> {
  private final PdfReaderModule module;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<Clew> clewProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<DownloadUseCase> downloadUsecaseProvider;

  private final Provider<CurrentBookProxy> currentBookProxyProvider;

  /**
   * Supplies an EncryptionUseCase, which reaches the module method as its last argument under the
   * parameter name encryptionRepository.
   */
  private final Provider<EncryptionUseCase> encryptionRepositoryProvider;

  public PdfReaderModule_ProvideSchoolPdfReaderApiFactory(PdfReaderModule module,
      Provider<SchoolRepository> schoolRepositoryProvider, Provider<Clew> clewProvider,
      Provider<AuthProxy> authProxyProvider, Provider<DownloadUseCase> downloadUsecaseProvider,
      Provider<CurrentBookProxy> currentBookProxyProvider,
      Provider<EncryptionUseCase> encryptionRepositoryProvider) {
    this.module = module;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.clewProvider = clewProvider;
    this.authProxyProvider = authProxyProvider;
    this.downloadUsecaseProvider = downloadUsecaseProvider;
    this.currentBookProxyProvider = currentBookProxyProvider;
    this.encryptionRepositoryProvider = encryptionRepositoryProvider;
  }

  @Override
  public SchoolPdfReaderApi get() {
    // Providers are resolved left to right in the order of the module method's parameters. The
    // constructor, create, this call and the static method all mirror that parameter list, so
    // changing the module signature means updating all four together.
    return provideSchoolPdfReaderApi(module, schoolRepositoryProvider.get(), clewProvider.get(), authProxyProvider.get(), downloadUsecaseProvider.get(), currentBookProxyProvider.get(), encryptionRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor with the identical argument order; it resolves no
   * provider.
   */
  public static PdfReaderModule_ProvideSchoolPdfReaderApiFactory create(PdfReaderModule module,
      Provider<SchoolRepository> schoolRepositoryProvider, Provider<Clew> clewProvider,
      Provider<AuthProxy> authProxyProvider, Provider<DownloadUseCase> downloadUsecaseProvider,
      Provider<CurrentBookProxy> currentBookProxyProvider,
      Provider<EncryptionUseCase> encryptionRepositoryProvider) {
    return new PdfReaderModule_ProvideSchoolPdfReaderApiFactory(module, schoolRepositoryProvider, clewProvider, authProxyProvider, downloadUsecaseProvider, currentBookProxyProvider, encryptionRepositoryProvider);
  }

  /**
   * Accepts already-resolved dependencies. The result is never null because
   * checkNotNullFromProvides throws first.
   */
  public static SchoolPdfReaderApi provideSchoolPdfReaderApi(PdfReaderModule instance,
      SchoolRepository schoolRepository, Clew clew, AuthProxy authProxy,
      DownloadUseCase downloadUsecase, CurrentBookProxy currentBookProxy,
      EncryptionUseCase encryptionRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchoolPdfReaderApi(schoolRepository, clew, authProxy, downloadUsecase, currentBookProxy, encryptionRepository));
  }
}
