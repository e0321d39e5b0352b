/*
 * Produces MultiCardAdditionalDataController instances from seven dependencies. These are five
 * observe providers (Kion, rating, read-with content, read-button access and payment road map),
 * one event provider and a lifecycle helper. The factory keeps javax.inject.Provider handles and
 * defers every lookup to get(). get() gathers the seven values and passes them to newInstance, the
 * single place that calls the controller constructor.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CheckReadButtonAccessObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.KionObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAdditionalDataEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadWithContentObserveProvider;

/**
 * Implements Dagger's Factory, whose get() is the only instance method here; the static create and
 * newInstance need no factory object.
 */
public final class MultiCardAdditionalDataController_Factory implements Factory<MultiCardAdditionalDataController> {
  private final Provider<KionObserveProvider> kionObserveProvider;

  private final Provider<RateObserveProvider> rateObserveProvider;

  private final Provider<ReadWithContentObserveProvider> readWithContentObserveProvider;

  private final Provider<MultiCardAdditionalDataEventProvider> multiCardAdditionalDataEventProvider;

  private final Provider<CheckReadButtonAccessObserveProvider> checkReadButtonAccessObserveProvider;

  private final Provider<PaymentRoadMapObserveProvider> paymentRoadMapObserveProvider;

  private final Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider;

  /**
   * Only stores the seven handles and invokes no Provider, so creating the factory builds none of
   * the dependencies. A null handle stays unnoticed until get() throws a NullPointerException.
   */
  public MultiCardAdditionalDataController_Factory(
      Provider<KionObserveProvider> kionObserveProvider,
      Provider<RateObserveProvider> rateObserveProvider,
      Provider<ReadWithContentObserveProvider> readWithContentObserveProvider,
      Provider<MultiCardAdditionalDataEventProvider> multiCardAdditionalDataEventProvider,
      Provider<CheckReadButtonAccessObserveProvider> checkReadButtonAccessObserveProvider,
      Provider<PaymentRoadMapObserveProvider> paymentRoadMapObserveProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    this.kionObserveProvider = kionObserveProvider;
    this.rateObserveProvider = rateObserveProvider;
    this.readWithContentObserveProvider = readWithContentObserveProvider;
    this.multiCardAdditionalDataEventProvider = multiCardAdditionalDataEventProvider;
    this.checkReadButtonAccessObserveProvider = checkReadButtonAccessObserveProvider;
    this.paymentRoadMapObserveProvider = paymentRoadMapObserveProvider;
    this.repeatOnLifecycleProvider = repeatOnLifecycleProvider;
  }

  /**
   * Each call yields a separate controller. Arguments are evaluated left to right, so
   * kionObserveProvider is asked first and repeatOnLifecycleProvider seventh. If the third,
   * readWithContentObserveProvider, throws, the last four are skipped and nothing is constructed.
   * Whether consecutive controllers share these objects is up to each Provider.
   */
  @Override
  public MultiCardAdditionalDataController get() {
    return newInstance(kionObserveProvider.get(), rateObserveProvider.get(), readWithContentObserveProvider.get(), multiCardAdditionalDataEventProvider.get(), checkReadButtonAccessObserveProvider.get(), paymentRoadMapObserveProvider.get(), repeatOnLifecycleProvider.get());
  }

  /**
   * Gives the same result as the public constructor given the same seven handles in the same
   * order.
   */
  public static MultiCardAdditionalDataController_Factory create(
      Provider<KionObserveProvider> kionObserveProvider,
      Provider<RateObserveProvider> rateObserveProvider,
      Provider<ReadWithContentObserveProvider> readWithContentObserveProvider,
      Provider<MultiCardAdditionalDataEventProvider> multiCardAdditionalDataEventProvider,
      Provider<CheckReadButtonAccessObserveProvider> checkReadButtonAccessObserveProvider,
      Provider<PaymentRoadMapObserveProvider> paymentRoadMapObserveProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    return new MultiCardAdditionalDataController_Factory(kionObserveProvider, rateObserveProvider, readWithContentObserveProvider, multiCardAdditionalDataEventProvider, checkReadButtonAccessObserveProvider, paymentRoadMapObserveProvider, repeatOnLifecycleProvider);
  }

  /**
   * Forwards the seven values to the controller constructor by position, so their order here must
   * track that constructor. Code that already holds the instances can call this method directly
   * and skip the Provider layer.
   */
  public static MultiCardAdditionalDataController newInstance(
      KionObserveProvider kionObserveProvider, RateObserveProvider rateObserveProvider,
      ReadWithContentObserveProvider readWithContentObserveProvider,
      MultiCardAdditionalDataEventProvider multiCardAdditionalDataEventProvider,
      CheckReadButtonAccessObserveProvider checkReadButtonAccessObserveProvider,
      PaymentRoadMapObserveProvider paymentRoadMapObserveProvider,
      RepeatOnLifecycleProvider repeatOnLifecycleProvider) {
    return new MultiCardAdditionalDataController(kionObserveProvider, rateObserveProvider, readWithContentObserveProvider, multiCardAdditionalDataEventProvider, checkReadButtonAccessObserveProvider, paymentRoadMapObserveProvider, repeatOnLifecycleProvider);
  }
}
