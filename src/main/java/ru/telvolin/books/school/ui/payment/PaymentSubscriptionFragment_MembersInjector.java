/*
 * Fills the four dependencies of a PaymentSubscriptionFragment: the payment input and output apis,
 * a PostalManagerCoroutine and a CertificateManager. The constructor stores one provider per
 * field. injectMembers reads each provider once and assigns the result through a static setter,
 * which other code can call directly with a ready value.
 */
package ru.telvolin.books.school.ui.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.PostalManagerCoroutine;
import ru.telvolin.books.school.di.api.InputPaymentSchoolApi;
import ru.telvolin.books.school.di.api.OutputPaymentSchoolApi;
import ru.telvolin.certificates.CertificateManager;

public final class PaymentSubscriptionFragment_MembersInjector implements MembersInjector<PaymentSubscriptionFragment> {
  /**
   * Read on every injectMembers call and not cached here, so repeated injection picks up whatever
   * this provider returns at that time.
   */
  private final Provider<InputPaymentSchoolApi> inputApiProvider;

  private final Provider<OutputPaymentSchoolApi> outputApiProvider;

  private final Provider<PostalManagerCoroutine> postalManagerCoroutineProvider;

  private final Provider<CertificateManager> certificateManagerProvider;

  public PaymentSubscriptionFragment_MembersInjector(Provider<InputPaymentSchoolApi> inputApiProvider, Provider<OutputPaymentSchoolApi> outputApiProvider, Provider<PostalManagerCoroutine> postalManagerCoroutineProvider, Provider<CertificateManager> certificateManagerProvider) {
    this.inputApiProvider = inputApiProvider;
    this.outputApiProvider = outputApiProvider;
    this.postalManagerCoroutineProvider = postalManagerCoroutineProvider;
    this.certificateManagerProvider = certificateManagerProvider;
  }

  @Override
  public void injectMembers(PaymentSubscriptionFragment instance) {
    // The assignment order is input api, output api, postal manager, certificate manager. A
    // provider that throws partway leaves every later field untouched, so a caught failure can
    // leave the fragment half filled.
    injectInputApi(instance, inputApiProvider.get());
    injectOutputApi(instance, outputApiProvider.get());
    injectPostalManagerCoroutine(instance, postalManagerCoroutineProvider.get());
    injectCertificateManager(instance, certificateManagerProvider.get());
  }

  public static void injectInputApi(PaymentSubscriptionFragment instance,
      InputPaymentSchoolApi inputApi) {
    instance.inputApi = inputApi;
  }

  public static void injectOutputApi(PaymentSubscriptionFragment instance,
      OutputPaymentSchoolApi outputApi) {
    instance.outputApi = outputApi;
  }

  public static void injectPostalManagerCoroutine(PaymentSubscriptionFragment instance,
      PostalManagerCoroutine postalManagerCoroutine) {
    instance.postalManagerCoroutine = postalManagerCoroutine;
  }

  public static void injectCertificateManager(PaymentSubscriptionFragment instance,
      CertificateManager certificateManager) {
    instance.certificateManager = certificateManager;
  }
}
