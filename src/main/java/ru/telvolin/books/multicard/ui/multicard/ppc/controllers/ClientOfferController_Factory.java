/*
 * Builds ClientOfferController objects from eleven providers, the second-largest set in this
 * package. The constructor stores the providers, and get() resolves all eleven and passes them, in
 * declaration order, through newInstance into the controller's constructor. create builds the
 * factory from the same providers, and newInstance builds a controller from plain values. Besides
 * event and observe providers, the controller receives a MultiCardCoroutineScope and a
 * ClientOfferApi. The coroutine scope is also requested by CommandsMultiCardController_Factory,
 * and CurtainCommandsObserveProvider is too. Whether those two controllers get the same objects
 * depends on how those bindings are scoped.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider;
import ru.telvolin.books.multicard.ui.multicard.payment.ClientOfferApi;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferStateEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.OfferUpdateObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentInfoEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope;

/**
 * Each final field holds one provider. The factory has no other state, so repeated get() calls do
 * not affect each other.
 */
public final class ClientOfferController_Factory implements Factory<ClientOfferController> {
  private final Provider<ClientOfferEventProvider> clientOfferEventProvider;

  private final Provider<OfferStateEventProvider> offerStateEventProvider;

  private final Provider<PaymentInfoEventProvider> paymentInfoEventProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  private final Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider;

  /**
   * The field is named updateObserveProvider, but its type is OfferUpdateObserveProvider.
   * newInstance uses the same name for the resolved value.
   */
  private final Provider<OfferUpdateObserveProvider> updateObserveProvider;

  private final Provider<ClientOfferObserveProvider> clientOfferObserveProvider;

  /**
   * Only the provider is stored here. The MultiCardCoroutineScope itself is fetched on every
   * get(), so the controller gets whatever object that binding returns at that moment.
   */
  private final Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider;

  private final Provider<ClientOfferApi> clientOfferApiProvider;

  private final Provider<CurtainCommandsObserveProvider> curtainCommandsObserveProvider;

  private final Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider;

  public ClientOfferController_Factory(
      Provider<ClientOfferEventProvider> clientOfferEventProvider,
      Provider<OfferStateEventProvider> offerStateEventProvider,
      Provider<PaymentInfoEventProvider> paymentInfoEventProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider,
      Provider<OfferUpdateObserveProvider> updateObserveProvider,
      Provider<ClientOfferObserveProvider> clientOfferObserveProvider,
      Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider,
      Provider<ClientOfferApi> clientOfferApiProvider,
      Provider<CurtainCommandsObserveProvider> curtainCommandsObserveProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    // The constructor stores all eleven references without calling or checking them. A null entry
    // is only noticed when get() dereferences it.
    this.clientOfferEventProvider = clientOfferEventProvider;
    this.offerStateEventProvider = offerStateEventProvider;
    this.paymentInfoEventProvider = paymentInfoEventProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.selectedContentIdObserveProvider = selectedContentIdObserveProvider;
    this.updateObserveProvider = updateObserveProvider;
    this.clientOfferObserveProvider = clientOfferObserveProvider;
    this.multiCardCoroutineScopeProvider = multiCardCoroutineScopeProvider;
    this.clientOfferApiProvider = clientOfferApiProvider;
    this.curtainCommandsObserveProvider = curtainCommandsObserveProvider;
    this.repeatOnLifecycleProvider = repeatOnLifecycleProvider;
  }

  @Override
  public ClientOfferController get() {
    // Eleven provider calls happen per invocation, in parameter order from
    // clientOfferEventProvider to repeatOnLifecycleProvider. Any provider that throws stops the
    // sequence before the controller is constructed.
    return newInstance(clientOfferEventProvider.get(), offerStateEventProvider.get(), paymentInfoEventProvider.get(), loginObserveProvider.get(), selectedContentIdObserveProvider.get(), updateObserveProvider.get(), clientOfferObserveProvider.get(), multiCardCoroutineScopeProvider.get(), clientOfferApiProvider.get(), curtainCommandsObserveProvider.get(), repeatOnLifecycleProvider.get());
  }

  public static ClientOfferController_Factory create(
      Provider<ClientOfferEventProvider> clientOfferEventProvider,
      Provider<OfferStateEventProvider> offerStateEventProvider,
      Provider<PaymentInfoEventProvider> paymentInfoEventProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider,
      Provider<OfferUpdateObserveProvider> updateObserveProvider,
      Provider<ClientOfferObserveProvider> clientOfferObserveProvider,
      Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider,
      Provider<ClientOfferApi> clientOfferApiProvider,
      Provider<CurtainCommandsObserveProvider> curtainCommandsObserveProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    // Passes the same eleven providers, in the same order, to the constructor.
    return new ClientOfferController_Factory(clientOfferEventProvider, offerStateEventProvider, paymentInfoEventProvider, loginObserveProvider, selectedContentIdObserveProvider, updateObserveProvider, clientOfferObserveProvider, multiCardCoroutineScopeProvider, clientOfferApiProvider, curtainCommandsObserveProvider, repeatOnLifecycleProvider);
  }

  /**
   * The parameter list mirrors the fields one for one. Adding a dependency means changing the
   * fields, the constructor, create, get and this method together, keeping one order.
   */
  public static ClientOfferController newInstance(
      ClientOfferEventProvider clientOfferEventProvider,
      OfferStateEventProvider offerStateEventProvider,
      PaymentInfoEventProvider paymentInfoEventProvider,
      LoginObserveProvider loginObserveProvider,
      SelectedContentIdObserveProvider selectedContentIdObserveProvider,
      OfferUpdateObserveProvider updateObserveProvider,
      ClientOfferObserveProvider clientOfferObserveProvider,
      MultiCardCoroutineScope multiCardCoroutineScope, ClientOfferApi clientOfferApi,
      CurtainCommandsObserveProvider curtainCommandsObserveProvider,
      RepeatOnLifecycleProvider repeatOnLifecycleProvider) {
    // Argument positions here must match ClientOfferController's constructor exactly.
    return new ClientOfferController(clientOfferEventProvider, offerStateEventProvider, paymentInfoEventProvider, loginObserveProvider, selectedContentIdObserveProvider, updateObserveProvider, clientOfferObserveProvider, multiCardCoroutineScope, clientOfferApi, curtainCommandsObserveProvider, repeatOnLifecycleProvider);
  }
}
