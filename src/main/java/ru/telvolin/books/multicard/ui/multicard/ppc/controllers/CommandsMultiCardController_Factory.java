/*
 * Builds CommandsMultiCardController objects from thirteen providers, the largest set among the
 * factories in this package. The constructor stores the providers, and get() resolves them left to
 * right and passes the values through newInstance into the controller's constructor. create builds
 * the factory from the same thirteen providers, and newInstance builds a controller from ready
 * values. This is the only factory here that takes no RepeatOnLifecycleProvider. Instead it takes
 * a MultiCardCoroutineScope, shared by type with ClientOfferController_Factory, plus a
 * NetworkChecker, a ComposeClew, and the input, output and analytic multicard APIs. Every get()
 * call constructs a new controller.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi;
import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi;
import ru.telvolin.books.multicard.entity.extension.ReadButtonStateApi;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CommandsMultiCardObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.PaymentRoadMapObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope;

/**
 * The factory holds only final provider fields, so one instance can serve repeated get() calls
 * without interference.
 */
public final class CommandsMultiCardController_Factory implements Factory<CommandsMultiCardController> {
  private final Provider<CommandsMultiCardObserveProvider> commandsMultiCardObserveProvider;

  private final Provider<MultiCardObserveProvider> multiCardObserveProvider;

  private final Provider<CurrentIndexObserveProvider> currentIndexObserveProvider;

  /**
   * The field is named curtainCommandsMultiCardObserveProvider, but its type is
   * CurtainCommandsObserveProvider. ClientOfferController_Factory stores the same type as
   * curtainCommandsObserveProvider.
   */
  private final Provider<CurtainCommandsObserveProvider> curtainCommandsMultiCardObserveProvider;

  private final Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider;

  private final Provider<PaymentRoadMapObserveProvider> paymentRoadMapObserveProvider;

  /**
   * NetworkChecker comes from the core utils package rather than the multicard providers, so it is
   * resolved through the same mechanism as the other dependencies.
   */
  private final Provider<NetworkChecker> networkCheckerProvider;

  private final Provider<OutputMultiCardApi> outputMultiCardApiProvider;

  private final Provider<InputMultiCardApi> inputMultiCardApiProvider;

  private final Provider<ReadButtonStateApi> readButtonStateApiProvider;

  private final Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider;

  private final Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider;

  /**
   * The field is named clewProvider and supplies ComposeClew, which newInstance passes on as clew.
   */
  private final Provider<ComposeClew> clewProvider;

  public CommandsMultiCardController_Factory(
      Provider<CommandsMultiCardObserveProvider> commandsMultiCardObserveProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<CurrentIndexObserveProvider> currentIndexObserveProvider,
      Provider<CurtainCommandsObserveProvider> curtainCommandsMultiCardObserveProvider,
      Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider,
      Provider<PaymentRoadMapObserveProvider> paymentRoadMapObserveProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<ReadButtonStateApi> readButtonStateApiProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider,
      Provider<ComposeClew> clewProvider) {
    // These thirteen assignments store references only. No provider is invoked, and a null one is
    // not detected until get() calls it.
    this.commandsMultiCardObserveProvider = commandsMultiCardObserveProvider;
    this.multiCardObserveProvider = multiCardObserveProvider;
    this.currentIndexObserveProvider = currentIndexObserveProvider;
    this.curtainCommandsMultiCardObserveProvider = curtainCommandsMultiCardObserveProvider;
    this.selectedContentIdObserveProvider = selectedContentIdObserveProvider;
    this.paymentRoadMapObserveProvider = paymentRoadMapObserveProvider;
    this.networkCheckerProvider = networkCheckerProvider;
    this.outputMultiCardApiProvider = outputMultiCardApiProvider;
    this.inputMultiCardApiProvider = inputMultiCardApiProvider;
    this.readButtonStateApiProvider = readButtonStateApiProvider;
    this.analyticMultiCardApiProvider = analyticMultiCardApiProvider;
    this.multiCardCoroutineScopeProvider = multiCardCoroutineScopeProvider;
    this.clewProvider = clewProvider;
  }

  @Override
  public CommandsMultiCardController get() {
    // Thirteen provider calls run per invocation, from commandsMultiCardObserveProvider through
    // clewProvider in that order. If one throws, the remaining providers are skipped and no
    // controller is returned.
    return newInstance(commandsMultiCardObserveProvider.get(), multiCardObserveProvider.get(), currentIndexObserveProvider.get(), curtainCommandsMultiCardObserveProvider.get(), selectedContentIdObserveProvider.get(), paymentRoadMapObserveProvider.get(), networkCheckerProvider.get(), outputMultiCardApiProvider.get(), inputMultiCardApiProvider.get(), readButtonStateApiProvider.get(), analyticMultiCardApiProvider.get(), multiCardCoroutineScopeProvider.get(), clewProvider.get());
  }

  public static CommandsMultiCardController_Factory create(
      Provider<CommandsMultiCardObserveProvider> commandsMultiCardObserveProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<CurrentIndexObserveProvider> currentIndexObserveProvider,
      Provider<CurtainCommandsObserveProvider> curtainCommandsMultiCardObserveProvider,
      Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider,
      Provider<PaymentRoadMapObserveProvider> paymentRoadMapObserveProvider,
      Provider<NetworkChecker> networkCheckerProvider,
      Provider<OutputMultiCardApi> outputMultiCardApiProvider,
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<ReadButtonStateApi> readButtonStateApiProvider,
      Provider<AnalyticMultiCardApi> analyticMultiCardApiProvider,
      Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider,
      Provider<ComposeClew> clewProvider) {
    // The constructor receives the thirteen providers in unchanged order.
    return new CommandsMultiCardController_Factory(commandsMultiCardObserveProvider, multiCardObserveProvider, currentIndexObserveProvider, curtainCommandsMultiCardObserveProvider, selectedContentIdObserveProvider, paymentRoadMapObserveProvider, networkCheckerProvider, outputMultiCardApiProvider, inputMultiCardApiProvider, readButtonStateApiProvider, analyticMultiCardApiProvider, multiCardCoroutineScopeProvider, clewProvider);
  }

  /**
   * The parameters follow the field order one for one. A new dependency must be added in the same
   * position in the fields, the constructor, create, get and here.
   */
  public static CommandsMultiCardController newInstance(
      CommandsMultiCardObserveProvider commandsMultiCardObserveProvider,
      MultiCardObserveProvider multiCardObserveProvider,
      CurrentIndexObserveProvider currentIndexObserveProvider,
      CurtainCommandsObserveProvider curtainCommandsMultiCardObserveProvider,
      SelectedContentIdObserveProvider selectedContentIdObserveProvider,
      PaymentRoadMapObserveProvider paymentRoadMapObserveProvider,
      NetworkChecker networkChecker, OutputMultiCardApi outputMultiCardApi,
      InputMultiCardApi inputMultiCardApi, ReadButtonStateApi readButtonStateApi,
      AnalyticMultiCardApi analyticMultiCardApi, MultiCardCoroutineScope multiCardCoroutineScope,
      ComposeClew clew) {
    // The thirteen values must line up with CommandsMultiCardController's constructor parameters,
    // position by position.
    return new CommandsMultiCardController(commandsMultiCardObserveProvider, multiCardObserveProvider, currentIndexObserveProvider, curtainCommandsMultiCardObserveProvider, selectedContentIdObserveProvider, paymentRoadMapObserveProvider, networkChecker, outputMultiCardApi, inputMultiCardApi, readButtonStateApi, analyticMultiCardApi, multiCardCoroutineScope, clew);
  }
}
