/*
 * Produces DialogController objects through Dagger's Factory contract from twelve dependency
 * providers. Construction and create only record the providers. Each get() resolves all twelve, in
 * the controller constructor's order, and forwards them via newInstance, so every call returns a
 * separate controller. The factory holds no controller or mutable state. The same instance
 * sharing, if any, comes only from the providers given to it.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider;
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi;
import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.DialogStateEventProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.UpdateButtonEventProvider;
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope;

/**
 * Suppresses the unchecked and rawtypes warning categories for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DialogController_Factory implements Factory<DialogController> {
  private final Provider<InitContentObserveProvider> initContentObserveProvider;

  private final Provider<MultiCardObserveProvider> multiCardObserveProvider;

  private final Provider<DialogObserveProvider> dialogObserveProvider;

  // Named as a producer provider, it supplies a DialogStateEventProducer, which becomes the
  // controller's fourth argument.
  private final Provider<DialogStateEventProducer> dialogStateEventProducerProvider;

  private final Provider<AdultEventProvider> adultEventProvider;

  private final Provider<UpdateButtonEventProvider> updateButtonEventProvider;

  // Supplies the scope object forwarded to the controller. No work is launched from this class.
  private final Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider;

  private final Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider;

  private final Provider<OutputMultiCardApi> outputMultiCardApiProvider;

  private final Provider<InputMultiCardApi> inputMultiCardApiProvider;

  // Provides the ComposeClew that the controller receives as clew.
  private final Provider<ComposeClew> clewProvider;

  private final Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider;

  // Stores the twelve providers as given. Nulls are not checked here and only fail once get()
  // calls the null provider.
  public DialogController_Factory(Provider<InitContentObserveProvider> initContentObserveProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<DialogObserveProvider> dialogObserveProvider,
      Provider<DialogStateEventProducer> dialogStateEventProducerProvider,
      Provider<AdultEventProvider> adultEventProvider,
      Provider<UpdateButtonEventProvider> updateButtonEventProvider,
      Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<InputMultiCardApi> inputMultiCardApiProvider, Provider<ComposeClew> clewProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    this.initContentObserveProvider = initContentObserveProvider;
    this.multiCardObserveProvider = multiCardObserveProvider;
    this.dialogObserveProvider = dialogObserveProvider;
    this.dialogStateEventProducerProvider = dialogStateEventProducerProvider;
    this.adultEventProvider = adultEventProvider;
    this.updateButtonEventProvider = updateButtonEventProvider;
    this.multiCardCoroutineScopeProvider = multiCardCoroutineScopeProvider;
    this.analyticMultiCardApiProvider = analyticMultiCardApiProvider;
    this.outputMultiCardApiProvider = outputMultiCardApiProvider;
    this.inputMultiCardApiProvider = inputMultiCardApiProvider;
    this.clewProvider = clewProvider;
    this.repeatOnLifecycleProvider = repeatOnLifecycleProvider;
  }

  @Override
  public DialogController get() {
    // Providers are queried left to right in this order. A failure in one leaves the later ones
    // unqueried and yields no controller. Since the twelve parameter types are all different,
    // reordering these arguments fails to compile instead of misassigning a dependency.
    return newInstance(initContentObserveProvider.get(), multiCardObserveProvider.get(), dialogObserveProvider.get(), dialogStateEventProducerProvider.get(), adultEventProvider.get(), updateButtonEventProvider.get(), multiCardCoroutineScopeProvider.get(), analyticMultiCardApiProvider.get(), outputMultiCardApiProvider.get(), inputMultiCardApiProvider.get(), clewProvider.get(), repeatOnLifecycleProvider.get());
  }

  // Static form of the constructor, taking the same twelve providers in the same order.
  public static DialogController_Factory create(
      Provider<InitContentObserveProvider> initContentObserveProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<DialogObserveProvider> dialogObserveProvider,
      Provider<DialogStateEventProducer> dialogStateEventProducerProvider,
      Provider<AdultEventProvider> adultEventProvider,
      Provider<UpdateButtonEventProvider> updateButtonEventProvider,
      Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<InputMultiCardApi> inputMultiCardApiProvider, Provider<ComposeClew> clewProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    return new DialogController_Factory(initContentObserveProvider, multiCardObserveProvider, dialogObserveProvider, dialogStateEventProducerProvider, adultEventProvider, updateButtonEventProvider, multiCardCoroutineScopeProvider, analyticMultiCardApiProvider, outputMultiCardApiProvider, inputMultiCardApiProvider, clewProvider, repeatOnLifecycleProvider);
  }

  // Lets a caller build a controller from already-resolved instances without going through
  // providers. Any change to the dependency list must be mirrored here, in get(), in create, in
  // the constructor and in the fields.
  public static DialogController newInstance(InitContentObserveProvider initContentObserveProvider,
      MultiCardObserveProvider multiCardObserveProvider,
      DialogObserveProvider dialogObserveProvider,
      DialogStateEventProducer dialogStateEventProducer, AdultEventProvider adultEventProvider,
      UpdateButtonEventProvider updateButtonEventProvider,
      MultiCardCoroutineScope multiCardCoroutineScope, AnalyticMultiCardApi analyticMultiCardApi,
      OutputMultiCardApi outputMultiCardApi, InputMultiCardApi inputMultiCardApi,
      ComposeClew clew, RepeatOnLifecycleProvider repeatOnLifecycleProvider) {
    // Passes the arguments in the DialogController constructor's order, which this class uses
    // throughout.
    return new DialogController(initContentObserveProvider, multiCardObserveProvider, dialogObserveProvider, dialogStateEventProducer, adultEventProvider, updateButtonEventProvider, multiCardCoroutineScope, analyticMultiCardApi, outputMultiCardApi, inputMultiCardApi, clew, repeatOnLifecycleProvider);
  }
}
