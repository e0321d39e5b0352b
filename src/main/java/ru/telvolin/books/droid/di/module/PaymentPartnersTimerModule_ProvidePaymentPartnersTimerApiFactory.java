/*
 * Creates the PaymentPartnersTimerApi through
 * PaymentPartnersTimerModule.providePaymentPartnersTimerApi. It combines the payment partners
 * repository, position proxies for EPUB, PDF and audio, the content access manager and the auth
 * proxy. The six providers stay unresolved until get(), which resolves each one and passes them in
 * declared order to the static method. That method also accepts ready instances and rejects a null
 * module result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.manager.timer.api.PaymentPartnersTimerApi;
import ru.telvolin.books.droid.source.proxy.AudioPositionProxy;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.EpubPositionProxy;
import ru.telvolin.books.droid.source.proxy.PdfPositionProxy;
import ru.telvolin.books.droid.source.repository.payment.PaymentPartnersRepository;

public final class PaymentPartnersTimerModule_ProvidePaymentPartnersTimerApiFactory implements Factory<PaymentPartnersTimerApi> {
  /**
   * The module's providePaymentPartnersTimerApi does the actual construction; this factory only
   * gathers its arguments.
   */
  private final PaymentPartnersTimerModule module;

  private final Provider<PaymentPartnersRepository> paymentPartnersRepositoryProvider;

  private final Provider<EpubPositionProxy> epubPositionProxyProvider;

  private final Provider<PdfPositionProxy> pdfPositionProxyProvider;

  private final Provider<AudioPositionProxy> audioPositionProxyProvider;

  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  private final Provider<AuthProxy> authProxyProvider;

  /**
   * Only stores the seven references; no proxy, repository or manager is created or touched here.
   */
  public PaymentPartnersTimerModule_ProvidePaymentPartnersTimerApiFactory(
      PaymentPartnersTimerModule module,
      Provider<PaymentPartnersRepository> paymentPartnersRepositoryProvider,
      Provider<EpubPositionProxy> epubPositionProxyProvider,
      Provider<PdfPositionProxy> pdfPositionProxyProvider,
      Provider<AudioPositionProxy> audioPositionProxyProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<AuthProxy> authProxyProvider) {
    this.module = module;
    this.paymentPartnersRepositoryProvider = paymentPartnersRepositoryProvider;
    this.epubPositionProxyProvider = epubPositionProxyProvider;
    this.pdfPositionProxyProvider = pdfPositionProxyProvider;
    this.audioPositionProxyProvider = audioPositionProxyProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
    this.authProxyProvider = authProxyProvider;
  }

  /**
   * The six provider.get() calls run left to right in parameter order: partners repository, then
   * the EPUB, PDF and audio proxies, then the content access manager, then the auth proxy. All of
   * them must return before the module is invoked, so if the auth proxy provider fails, the
   * earlier five dependencies have already been resolved.
   */
  @Override
  public PaymentPartnersTimerApi get() {
    return providePaymentPartnersTimerApi(module, paymentPartnersRepositoryProvider.get(), epubPositionProxyProvider.get(), pdfPositionProxyProvider.get(), audioPositionProxyProvider.get(), contentAccessManagerProvider.get(), authProxyProvider.get());
  }

  public static PaymentPartnersTimerModule_ProvidePaymentPartnersTimerApiFactory create(
      PaymentPartnersTimerModule module,
      Provider<PaymentPartnersRepository> paymentPartnersRepositoryProvider,
      Provider<EpubPositionProxy> epubPositionProxyProvider,
      Provider<PdfPositionProxy> pdfPositionProxyProvider,
      Provider<AudioPositionProxy> audioPositionProxyProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<AuthProxy> authProxyProvider) {
    return new PaymentPartnersTimerModule_ProvidePaymentPartnersTimerApiFactory(module, paymentPartnersRepositoryProvider, epubPositionProxyProvider, pdfPositionProxyProvider, audioPositionProxyProvider, contentAccessManagerProvider, authProxyProvider);
  }

  public static PaymentPartnersTimerApi providePaymentPartnersTimerApi(
      PaymentPartnersTimerModule module,
      PaymentPartnersRepository paymentPartnersRepository, EpubPositionProxy epubPositionProxy,
      PdfPositionProxy pdfPositionProxy, AudioPositionProxy audioPositionProxy,
      ContentAccessManager contentAccessManager, AuthProxy authProxy) {
    // If the module yields null, a NullPointerException is thrown, so a PaymentPartnersTimerApi
    // obtained here is never null.
    return Preconditions.checkNotNullFromProvides(module.providePaymentPartnersTimerApi(paymentPartnersRepository, epubPositionProxy, pdfPositionProxy, audioPositionProxy, contentAccessManager, authProxy));
  }
}
