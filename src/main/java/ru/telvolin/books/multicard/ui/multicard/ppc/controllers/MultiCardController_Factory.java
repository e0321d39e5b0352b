/*
 * Creates MultiCardController instances for Dagger out of 25 dependencies: mostly observe and
 * event providers, two producers and several multicard API interfaces, plus a coroutine scope and
 * a ComposeClew. The constructor and the static create only store one javax.inject.Provider per
 * dependency. get asks every provider for its value and passes the results to newInstance, which
 * calls the controller's constructor. Nothing is cached between calls, so each get yields a new
 * controller; whether its dependencies are fresh or shared is decided by the providers. The
 * fields, the constructor, create, get and newInstance all use the same argument order.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi;
import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi;
import ru.telvolin.books.multicard.di.api.RateStateApi;
import ru.telvolin.books.multicard.entity.extension.ReadButtonStateApi;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiButtonAccessEventProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiCardStateEventProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitializationAfterLoginEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAdditionalDataObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.NextDialogAvailableEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.RateObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope;

/**
 * Because dagger.internal.Factory extends javax.inject.Provider, an instance of this class can be
 * used anywhere a Provider<MultiCardController> is expected.
 */
public final class MultiCardController_Factory implements Factory<MultiCardController> {
  /**
   * Fields hold Providers, not the dependencies themselves, so no dependency is looked up until
   * get runs. Each get looks them all up again rather than reusing earlier results.
   */
  private final Provider<InitContentObserveProvider> initContentObserveProvider;

  /**
   * When the dependency type's name already ends in Provider, the field reuses that name. So
   * multiCardEventProvider holds a Provider<MultiCardEventProvider>, and get must call get() on it
   * to obtain the MultiCardEventProvider. Other fields, such as inputMultiCardApiProvider, instead
   * append Provider to the type name.
   */
  private final Provider<MultiCardEventProvider> multiCardEventProvider;

  private final Provider<MultiCardObserveProvider> multiCardObserveProvider;

  private final Provider<AdultObserveProvider> adultObserveProvider;

  private final Provider<CurrentIndexEventProvider> currentIndexEventProvider;

  private final Provider<RateEventProvider> rateEventProvider;

  private final Provider<RateObserveProvider> rateObserveProvider;

  private final Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider;

  private final Provider<DialogEventProvider> dialogEventProvider;

  private final Provider<CurtainCommandsObserveProvider> curtainCommandsObserveProvider;

  private final Provider<MultiCardAdditionalDataObserveProvider> multiCardAdditionalDataObserveProvider;

  private final Provider<ContentServiceObserveProvider> contentServiceObserveProvider;

  private final Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider;

  private final Provider<SelectedContentIdEventProvider> selectedContentIdEventProvider;

  private final Provider<InputMultiCardApi> inputMultiCardApiProvider;

  /**
   * ReadButtonStateApi comes from the entity.extension package while the other Api types come from
   * di.api; all of them are resolved the same way, at get time.
   */
  private final Provider<ReadButtonStateApi> readButtonStateApiProvider;

  private final Provider<RateStateApi> rateStateApiProvider;

  private final Provider<OutputMultiCardApi> outputMultiCardApiProvider;

  /**
   * The two producer types are the only dependencies taken from the producers package; they sit
   * 19th and 20th in the argument order.
   */
  private final Provider<MultiCardStateEventProducer> multiCardStateEventProducerProvider;

  private final Provider<MultiButtonAccessEventProducer> multiButtonAccessEventProducerProvider;

  private final Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider;

  /**
   * The coroutine scope is resolved at get time like any other dependency; this factory neither
   * starts nor cancels it.
   */
  private final Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider;

  /**
   * LoginObserveProvider and NextDialogAvailableEventProvider come after the coroutine scope, not
   * with the other observe and event providers at the top. Their positions in newInstance are
   * therefore 23rd and 24th.
   */
  private final Provider<LoginObserveProvider> loginObserveProvider;

  private final Provider<NextDialogAvailableEventProvider> nextDialogAvailableEventProvider;

  /**
   * ComposeClew is the only dependency from outside the multicard packages; its field is
   * clewProvider and its newInstance parameter is plain clew.
   */
  private final Provider<ComposeClew> clewProvider;

  /**
   * Only assigns the 25 providers and calls none of them, so building the factory creates no
   * dependency. There is no null check: a null Provider goes unnoticed here and surfaces as a
   * NullPointerException the first time get dereferences it.
   */
  public MultiCardController_Factory(Provider<InitContentObserveProvider> initContentObserveProvider,
      Provider<MultiCardEventProvider> multiCardEventProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<AdultObserveProvider> adultObserveProvider,
      Provider<CurrentIndexEventProvider> currentIndexEventProvider,
      Provider<RateEventProvider> rateEventProvider, Provider<RateObserveProvider> rateObserveProvider,
      Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider,
      Provider<DialogEventProvider> dialogEventProvider,
      Provider<CurtainCommandsObserveProvider> curtainCommandsObserveProvider,
      Provider<MultiCardAdditionalDataObserveProvider> multiCardAdditionalDataObserveProvider,
      Provider<ContentServiceObserveProvider> contentServiceObserveProvider,
      Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider,
      Provider<SelectedContentIdEventProvider> selectedContentIdEventProvider,
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<ReadButtonStateApi> readButtonStateApiProvider, Provider<RateStateApi> rateStateApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<MultiCardStateEventProducer> multiCardStateEventProducerProvider,
      Provider<MultiButtonAccessEventProducer> multiButtonAccessEventProducerProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<NextDialogAvailableEventProvider> nextDialogAvailableEventProvider,
      Provider<ComposeClew> clewProvider) {
    this.initContentObserveProvider = initContentObserveProvider;
    this.multiCardEventProvider = multiCardEventProvider;
    this.multiCardObserveProvider = multiCardObserveProvider;
    this.adultObserveProvider = adultObserveProvider;
    this.currentIndexEventProvider = currentIndexEventProvider;
    this.rateEventProvider = rateEventProvider;
    this.rateObserveProvider = rateObserveProvider;
    this.initializationAfterLoginEventProvider = initializationAfterLoginEventProvider;
    this.dialogEventProvider = dialogEventProvider;
    this.curtainCommandsObserveProvider = curtainCommandsObserveProvider;
    this.multiCardAdditionalDataObserveProvider = multiCardAdditionalDataObserveProvider;
    this.contentServiceObserveProvider = contentServiceObserveProvider;
    this.selectedContentIdObserveProvider = selectedContentIdObserveProvider;
    this.selectedContentIdEventProvider = selectedContentIdEventProvider;
    this.inputMultiCardApiProvider = inputMultiCardApiProvider;
    this.readButtonStateApiProvider = readButtonStateApiProvider;
    this.rateStateApiProvider = rateStateApiProvider;
    this.outputMultiCardApiProvider = outputMultiCardApiProvider;
    this.multiCardStateEventProducerProvider = multiCardStateEventProducerProvider;
    this.multiButtonAccessEventProducerProvider = multiButtonAccessEventProducerProvider;
    this.analyticMultiCardApiProvider = analyticMultiCardApiProvider;
    this.multiCardCoroutineScopeProvider = multiCardCoroutineScopeProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.nextDialogAvailableEventProvider = nextDialogAvailableEventProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * Java evaluates the call's arguments left to right, so the providers are queried in field
   * order. If one throws, say multiCardObserveProvider, the third, then providers four through
   * twenty-five are never asked and no controller is built. A null returned by any provider is
   * passed on to the controller unchanged, since nothing here checks it.
   */
  @Override
  public MultiCardController get() {
    return newInstance(initContentObserveProvider.get(), multiCardEventProvider.get(), multiCardObserveProvider.get(), adultObserveProvider.get(), currentIndexEventProvider.get(), rateEventProvider.get(), rateObserveProvider.get(), initializationAfterLoginEventProvider.get(), dialogEventProvider.get(), curtainCommandsObserveProvider.get(), multiCardAdditionalDataObserveProvider.get(), contentServiceObserveProvider.get(), selectedContentIdObserveProvider.get(), selectedContentIdEventProvider.get(), inputMultiCardApiProvider.get(), readButtonStateApiProvider.get(), rateStateApiProvider.get(), outputMultiCardApiProvider.get(), multiCardStateEventProducerProvider.get(), multiButtonAccessEventProducerProvider.get(), analyticMultiCardApiProvider.get(), multiCardCoroutineScopeProvider.get(), loginObserveProvider.get(), nextDialogAvailableEventProvider.get(), clewProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It adds no checks or
   * caching, so it is interchangeable with calling the constructor directly.
   */
  public static MultiCardController_Factory create(
      Provider<InitContentObserveProvider> initContentObserveProvider,
      Provider<MultiCardEventProvider> multiCardEventProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<AdultObserveProvider> adultObserveProvider,
      Provider<CurrentIndexEventProvider> currentIndexEventProvider,
      Provider<RateEventProvider> rateEventProvider, Provider<RateObserveProvider> rateObserveProvider,
      Provider<InitializationAfterLoginEventProvider> initializationAfterLoginEventProvider,
      Provider<DialogEventProvider> dialogEventProvider,
      Provider<CurtainCommandsObserveProvider> curtainCommandsObserveProvider,
      Provider<MultiCardAdditionalDataObserveProvider> multiCardAdditionalDataObserveProvider,
      Provider<ContentServiceObserveProvider> contentServiceObserveProvider,
      Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider,
      Provider<SelectedContentIdEventProvider> selectedContentIdEventProvider,
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<ReadButtonStateApi> readButtonStateApiProvider, Provider<RateStateApi> rateStateApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<MultiCardStateEventProducer> multiCardStateEventProducerProvider,
      Provider<MultiButtonAccessEventProducer> multiButtonAccessEventProducerProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<NextDialogAvailableEventProvider> nextDialogAvailableEventProvider,
      Provider<ComposeClew> clewProvider) {
    // Wraps the providers without calling them; the resulting factory builds nothing until its get
    // is invoked.
    return new MultiCardController_Factory(initContentObserveProvider, multiCardEventProvider, multiCardObserveProvider, adultObserveProvider, currentIndexEventProvider, rateEventProvider, rateObserveProvider, initializationAfterLoginEventProvider, dialogEventProvider, curtainCommandsObserveProvider, multiCardAdditionalDataObserveProvider, contentServiceObserveProvider, selectedContentIdObserveProvider, selectedContentIdEventProvider, inputMultiCardApiProvider, readButtonStateApiProvider, rateStateApiProvider, outputMultiCardApiProvider, multiCardStateEventProducerProvider, multiButtonAccessEventProducerProvider, analyticMultiCardApiProvider, multiCardCoroutineScopeProvider, loginObserveProvider, nextDialogAvailableEventProvider, clewProvider);
  }

  /**
   * Takes ready instances instead of Providers, so code that already holds the dependencies can
   * build a controller without a factory object. get funnels through it, so the constructor call
   * exists in one place. Each call returns a new MultiCardController.
   */
  public static MultiCardController newInstance(InitContentObserveProvider initContentObserveProvider,
      MultiCardEventProvider multiCardEventProvider,
      MultiCardObserveProvider multiCardObserveProvider, AdultObserveProvider adultObserveProvider,
      CurrentIndexEventProvider currentIndexEventProvider,
      RateEventProvider rateEventProvider, RateObserveProvider rateObserveProvider,
      InitializationAfterLoginEventProvider initializationAfterLoginEventProvider,
      DialogEventProvider dialogEventProvider, CurtainCommandsObserveProvider curtainCommandsObserveProvider,
      MultiCardAdditionalDataObserveProvider multiCardAdditionalDataObserveProvider,
      ContentServiceObserveProvider contentServiceObserveProvider,
      SelectedContentIdObserveProvider selectedContentIdObserveProvider,
      SelectedContentIdEventProvider selectedContentIdEventProvider,
      InputMultiCardApi inputMultiCardApi, ReadButtonStateApi readButtonStateApi,
      RateStateApi rateStateApi, OutputMultiCardApi outputMultiCardApi,
      MultiCardStateEventProducer multiCardStateEventProducer,
      MultiButtonAccessEventProducer multiButtonAccessEventProducer,
      AnalyticMultiCardApi analyticMultiCardApi, MultiCardCoroutineScope multiCardCoroutineScope,
      LoginObserveProvider loginObserveProvider,
      NextDialogAvailableEventProvider nextDialogAvailableEventProvider, ComposeClew clew) {
    // Arguments are matched by position. When the controller's constructor changes, the fields,
    // the factory constructor, create, get and this call must all be updated in the same order.
    // The 25 types are all different, which helps a misplaced argument show up as a type mismatch.
    return new MultiCardController(initContentObserveProvider, multiCardEventProvider, multiCardObserveProvider, adultObserveProvider, currentIndexEventProvider, rateEventProvider, rateObserveProvider, initializationAfterLoginEventProvider, dialogEventProvider, curtainCommandsObserveProvider, multiCardAdditionalDataObserveProvider, contentServiceObserveProvider, selectedContentIdObserveProvider, selectedContentIdEventProvider, inputMultiCardApi, readButtonStateApi, rateStateApi, outputMultiCardApi, multiCardStateEventProducer, multiButtonAccessEventProducer, analyticMultiCardApi, multiCardCoroutineScope, loginObserveProvider, nextDialogAvailableEventProvider, clew);
  }
}
