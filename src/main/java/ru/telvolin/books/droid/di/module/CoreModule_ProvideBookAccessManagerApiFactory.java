/*
 * Supplies a ContentAccessManagerApi for injection by resolving a settings provider, a
 * purchased-content repository and a payment use case from their providers and passing them to
 * CoreModule.provideBookAccessManagerApi. Callers can hold a reusable factory made by create, or
 * call the static provide method directly with instances they already have. Both routes end in the
 * same call to the module and the same null check.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ContentAccessManagerApi;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository;
import ru.telvolin.books.droid.source.usecase.PaymentUseCase;

public final class CoreModule_ProvideBookAccessManagerApiFactory implements Factory<ContentAccessManagerApi> {
  private final CoreModule module;

  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<PurchasedContentRepository> purchasedContentRepositoryProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  public CoreModule_ProvideBookAccessManagerApiFactory(CoreModule module,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider) {
    this.module = module;
    this.settingsDataProvider = settingsDataProvider;
    this.purchasedContentRepositoryProvider = purchasedContentRepositoryProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
  }

  /**
   * Resolves the three dependencies left to right, because Java evaluates arguments in order, and
   * then delegates. The factory stores no result, so every call asks the module again and yields
   * whatever the module returns, which may be a new object each time.
   */
  @Override
  public ContentAccessManagerApi get() {
    return provideBookAccessManagerApi(module, settingsDataProvider.get(), purchasedContentRepositoryProvider.get(), paymentUseCaseProvider.get());
  }

  public static CoreModule_ProvideBookAccessManagerApiFactory create(CoreModule module,
      Provider<SettingsDataProvider> settingsDataProvider,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider) {
    return new CoreModule_ProvideBookAccessManagerApiFactory(module, settingsDataProvider, purchasedContentRepositoryProvider, paymentUseCaseProvider);
  }

  public static ContentAccessManagerApi provideBookAccessManagerApi(CoreModule instance,
      SettingsDataProvider settingsDataProvider,
      PurchasedContentRepository purchasedContentRepository, PaymentUseCase paymentUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches a consumer of ContentAccessManagerApi.
    return Preconditions.checkNotNullFromProvides(instance.provideBookAccessManagerApi(settingsDataProvider, purchasedContentRepository, paymentUseCase));
  }
}
