/*
 * Assembles MultiCardViewModel objects from two per-call values, a start position and a controller
 * id, plus fifteen collaborators drawn from javax.inject Provider fields. The constructor and the
 * static create only record the providers. get resolves each one and passes the results, with the
 * two runtime values in front, to newInstance, the only place the MultiCardViewModel constructor
 * is called. MultiCardViewModel_Factory_Impl exposes get through the MultiCardViewModel.Factory
 * interface.
 */
package ru.telvolin.books.multicard.ui.multicard;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.ControllerCreator;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.CurrentIndexStateObserveProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateObserveProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiButtonAccessObserveProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.MultiCardStateObserveProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.PaymentRoadMapObserveProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AnalyticsEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CommandsMultiCardActionProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexActionProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentActionProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleActionProvider;
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeActionProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapActionProvider;
import ru.telvolin.promocode.roadmap.ppc.PromoCodeRoadMapObserveProducer;

/**
 * Holds no state besides the fifteen final provider references, so one instance can serve any
 * number of get calls.
 */
public final class MultiCardViewModel_Factory {
  /**
   * Despite the Provider suffix on the name, the field's type is a javax.inject Provider whose get
   * yields a CurrentIndexActionProvider. That yielded object, not the Provider, is what reaches
   * the view model, and the same holds for every field here.
   */
  private final Provider<CurrentIndexActionProvider> currentIndexActionProvider;

  private final Provider<InitContentActionProvider> initContentActionProvider;

  private final Provider<CommandsMultiCardActionProvider> commandsMultiCardActionProvider;

  private final Provider<PromoCodeActionProvider> promoCodeActionProvider;

  private final Provider<MultiButtonAccessObserveProducer> multiButtonAccessObserveProducerProvider;

  private final Provider<PaymentRoadMapObserveProducer> paymentRoadMapObserveProducerProvider;

  private final Provider<LifeCycleActionProvider> lifeCycleActionProvider;

  private final Provider<AnalyticsEventProvider> analyticsEventProvider;

  /**
   * The coroutine scope is fetched through a provider like every other dependency, so whether two
   * view models share a scope is decided by how that provider is bound.
   */
  private final Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider;

  private final Provider<MultiCardStateObserveProducer> multiCardStateObserveProducerProvider;

  private final Provider<CurrentIndexStateObserveProducer> currentIndexStateObserveProducerProvider;

  private final Provider<DialogStateObserveProducer> dialogStateObserveProducerProvider;

  private final Provider<PromoCodeRoadMapObserveProducer> promoCodeRoadMapObserveProducerProvider;

  private final Provider<PromoCodeRoadMapActionProvider> promoCodeRoadMapActionProvider;

  /**
   * ControllerCreator is the last dependency here and the last constructor argument in
   * newInstance. A new dependency has to be threaded through the fields, the constructor, create,
   * get and newInstance in the same relative position.
   */
  private final Provider<ControllerCreator> controllerCreatorProvider;

  /**
   * Only assigns fields. A null provider is not rejected here and would throw a
   * NullPointerException on the first get call instead.
   */
  public MultiCardViewModel_Factory(Provider<CurrentIndexActionProvider> currentIndexActionProvider,
      Provider<InitContentActionProvider> initContentActionProvider,
      Provider<CommandsMultiCardActionProvider> commandsMultiCardActionProvider,
      Provider<PromoCodeActionProvider> promoCodeActionProvider,
      Provider<MultiButtonAccessObserveProducer> multiButtonAccessObserveProducerProvider,
      Provider<PaymentRoadMapObserveProducer> paymentRoadMapObserveProducerProvider,
      Provider<LifeCycleActionProvider> lifeCycleActionProvider,
      Provider<AnalyticsEventProvider> analyticsEventProvider,
      Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider,
      Provider<MultiCardStateObserveProducer> multiCardStateObserveProducerProvider,
      Provider<CurrentIndexStateObserveProducer> currentIndexStateObserveProducerProvider,
      Provider<DialogStateObserveProducer> dialogStateObserveProducerProvider,
      Provider<PromoCodeRoadMapObserveProducer> promoCodeRoadMapObserveProducerProvider,
      Provider<PromoCodeRoadMapActionProvider> promoCodeRoadMapActionProvider,
      Provider<ControllerCreator> controllerCreatorProvider) {
    this.currentIndexActionProvider = currentIndexActionProvider;
    this.initContentActionProvider = initContentActionProvider;
    this.commandsMultiCardActionProvider = commandsMultiCardActionProvider;
    this.promoCodeActionProvider = promoCodeActionProvider;
    this.multiButtonAccessObserveProducerProvider = multiButtonAccessObserveProducerProvider;
    this.paymentRoadMapObserveProducerProvider = paymentRoadMapObserveProducerProvider;
    this.lifeCycleActionProvider = lifeCycleActionProvider;
    this.analyticsEventProvider = analyticsEventProvider;
    this.multiCardCoroutineScopeProvider = multiCardCoroutineScopeProvider;
    this.multiCardStateObserveProducerProvider = multiCardStateObserveProducerProvider;
    this.currentIndexStateObserveProducerProvider = currentIndexStateObserveProducerProvider;
    this.dialogStateObserveProducerProvider = dialogStateObserveProducerProvider;
    this.promoCodeRoadMapObserveProducerProvider = promoCodeRoadMapObserveProducerProvider;
    this.promoCodeRoadMapActionProvider = promoCodeRoadMapActionProvider;
    this.controllerCreatorProvider = controllerCreatorProvider;
  }

  /**
   * Resolves all fifteen providers on every call, left to right in the listed order, so providers
   * with side effects or lazy setup run in that order. startPosition and controllerId are passed
   * through untouched, with no range or null check here. For example, get(3, id) yields a view
   * model built with startPosition 3, that id, and whatever each provider returns at that moment.
   */
  public MultiCardViewModel get(int startPosition, String controllerId) {
    return newInstance(startPosition, controllerId, currentIndexActionProvider.get(), initContentActionProvider.get(), commandsMultiCardActionProvider.get(), promoCodeActionProvider.get(), multiButtonAccessObserveProducerProvider.get(), paymentRoadMapObserveProducerProvider.get(), lifeCycleActionProvider.get(), analyticsEventProvider.get(), multiCardCoroutineScopeProvider.get(), multiCardStateObserveProducerProvider.get(), currentIndexStateObserveProducerProvider.get(), dialogStateObserveProducerProvider.get(), promoCodeRoadMapObserveProducerProvider.get(), promoCodeRoadMapActionProvider.get(), controllerCreatorProvider.get());
  }

  /**
   * Static equivalent of the public constructor, taking the providers in the same order. Every
   * parameter has a distinct type, so a misordered argument fails to compile rather than silently
   * miswiring a dependency.
   */
  public static MultiCardViewModel_Factory create(
      Provider<CurrentIndexActionProvider> currentIndexActionProvider,
      Provider<InitContentActionProvider> initContentActionProvider,
      Provider<CommandsMultiCardActionProvider> commandsMultiCardActionProvider,
      Provider<PromoCodeActionProvider> promoCodeActionProvider,
      Provider<MultiButtonAccessObserveProducer> multiButtonAccessObserveProducerProvider,
      Provider<PaymentRoadMapObserveProducer> paymentRoadMapObserveProducerProvider,
      Provider<LifeCycleActionProvider> lifeCycleActionProvider,
      Provider<AnalyticsEventProvider> analyticsEventProvider,
      Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider,
      Provider<MultiCardStateObserveProducer> multiCardStateObserveProducerProvider,
      Provider<CurrentIndexStateObserveProducer> currentIndexStateObserveProducerProvider,
      Provider<DialogStateObserveProducer> dialogStateObserveProducerProvider,
      Provider<PromoCodeRoadMapObserveProducer> promoCodeRoadMapObserveProducerProvider,
      Provider<PromoCodeRoadMapActionProvider> promoCodeRoadMapActionProvider,
      Provider<ControllerCreator> controllerCreatorProvider) {
    return new MultiCardViewModel_Factory(currentIndexActionProvider, initContentActionProvider, commandsMultiCardActionProvider, promoCodeActionProvider, multiButtonAccessObserveProducerProvider, paymentRoadMapObserveProducerProvider, lifeCycleActionProvider, analyticsEventProvider, multiCardCoroutineScopeProvider, multiCardStateObserveProducerProvider, currentIndexStateObserveProducerProvider, dialogStateObserveProducerProvider, promoCodeRoadMapObserveProducerProvider, promoCodeRoadMapActionProvider, controllerCreatorProvider);
  }

  /**
   * Calls the constructor directly with already-resolved objects, so code holding concrete
   * instances can build a MultiCardViewModel without any Provider. Its parameter order, runtime
   * values first and then the fifteen dependencies, must match the MultiCardViewModel constructor
   * exactly.
   */
  public static MultiCardViewModel newInstance(int startPosition, String controllerId,
      CurrentIndexActionProvider currentIndexActionProvider,
      InitContentActionProvider initContentActionProvider,
      CommandsMultiCardActionProvider commandsMultiCardActionProvider,
      PromoCodeActionProvider promoCodeActionProvider,
      MultiButtonAccessObserveProducer multiButtonAccessObserveProducer,
      PaymentRoadMapObserveProducer paymentRoadMapObserveProducer,
      LifeCycleActionProvider lifeCycleActionProvider,
      AnalyticsEventProvider analyticsEventProvider,
      MultiCardCoroutineScope multiCardCoroutineScope, MultiCardStateObserveProducer multiCardStateObserveProducer,
      CurrentIndexStateObserveProducer currentIndexStateObserveProducer,
      DialogStateObserveProducer dialogStateObserveProducer,
      PromoCodeRoadMapObserveProducer promoCodeRoadMapObserveProducer,
      PromoCodeRoadMapActionProvider promoCodeRoadMapActionProvider,
      ControllerCreator controllerCreator) {
    // startPosition is a primitive int and can never be null, while controllerId and every
    // dependency are forwarded as references, including nulls.
    return new MultiCardViewModel(startPosition, controllerId, currentIndexActionProvider, initContentActionProvider, commandsMultiCardActionProvider, promoCodeActionProvider, multiButtonAccessObserveProducer, paymentRoadMapObserveProducer, lifeCycleActionProvider, analyticsEventProvider, multiCardCoroutineScope, multiCardStateObserveProducer, currentIndexStateObserveProducer, dialogStateObserveProducer, promoCodeRoadMapObserveProducer, promoCodeRoadMapActionProvider, controllerCreator);
  }
}
