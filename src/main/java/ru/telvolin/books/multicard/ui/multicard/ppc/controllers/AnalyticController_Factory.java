/*
 * Builds AnalyticController objects from seven providers. The constructor keeps the providers, and
 * get() resolves them all and passes the values through newInstance into the controller's
 * constructor. create builds the factory from the same seven providers, in the same order.
 * newInstance lets a caller that already holds the seven dependencies build a controller without
 * providers. MultiCardObserveProvider and RepeatOnLifecycleProvider are also taken by
 * AdultContentController_Factory, and ClientOfferObserveProvider and
 * SelectedContentIdObserveProvider by ClientOfferController_Factory. Whether those controllers
 * share one instance depends on how each binding is scoped, not on these factories.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider;
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AnalyticsObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ClientOfferObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdObserveProvider;

/**
 * Holds no state beyond the seven final provider fields, so one factory can serve any number of
 * get() calls.
 */
public final class AnalyticController_Factory implements Factory<AnalyticController> {
  private final Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider;

  private final Provider<MultiCardObserveProvider> multiCardObserveProvider;

  private final Provider<ReadButtonsObserveProvider> readButtonsObserveProvider;

  /**
   * The field is named analyticsMultiCardApiProvider, but its element type is
   * AnalyticMultiCardApi. The same value is called analyticsMultiCardApi in newInstance.
   */
  private final Provider<AnalyticMultiCardApi> analyticsMultiCardApiProvider;

  private final Provider<AnalyticsObserveProvider> analyticsObserveProvider;

  private final Provider<ClientOfferObserveProvider> clientOfferObserveProvider;

  private final Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider;

  public AnalyticController_Factory(
      Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<ReadButtonsObserveProvider> readButtonsObserveProvider,
      Provider<AnalyticMultiCardApi> analyticsMultiCardApiProvider,
      Provider<AnalyticsObserveProvider> analyticsObserveProvider,
      Provider<ClientOfferObserveProvider> clientOfferObserveProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    // The providers are only stored, with no null check. A missing provider shows up as a
    // NullPointerException when get() first runs, not here.
    this.selectedContentIdObserveProvider = selectedContentIdObserveProvider;
    this.multiCardObserveProvider = multiCardObserveProvider;
    this.readButtonsObserveProvider = readButtonsObserveProvider;
    this.analyticsMultiCardApiProvider = analyticsMultiCardApiProvider;
    this.analyticsObserveProvider = analyticsObserveProvider;
    this.clientOfferObserveProvider = clientOfferObserveProvider;
    this.repeatOnLifecycleProvider = repeatOnLifecycleProvider;
  }

  @Override
  public AnalyticController get() {
    // All seven providers are called on every invocation, in parameter order from
    // selectedContentIdObserveProvider to repeatOnLifecycleProvider. The controller is built only
    // after all seven calls succeed, so an exception from any provider means no controller is
    // created.
    return newInstance(selectedContentIdObserveProvider.get(), multiCardObserveProvider.get(), readButtonsObserveProvider.get(), analyticsMultiCardApiProvider.get(), analyticsObserveProvider.get(), clientOfferObserveProvider.get(), repeatOnLifecycleProvider.get());
  }

  public static AnalyticController_Factory create(
      Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<ReadButtonsObserveProvider> readButtonsObserveProvider,
      Provider<AnalyticMultiCardApi> analyticsMultiCardApiProvider,
      Provider<AnalyticsObserveProvider> analyticsObserveProvider,
      Provider<ClientOfferObserveProvider> clientOfferObserveProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    // Takes the same arguments, in the same order, as the public constructor.
    return new AnalyticController_Factory(selectedContentIdObserveProvider, multiCardObserveProvider, readButtonsObserveProvider, analyticsMultiCardApiProvider, analyticsObserveProvider, clientOfferObserveProvider, repeatOnLifecycleProvider);
  }

  public static AnalyticController newInstance(
      SelectedContentIdObserveProvider selectedContentIdObserveProvider,
      MultiCardObserveProvider multiCardObserveProvider,
      ReadButtonsObserveProvider readButtonsObserveProvider,
      AnalyticMultiCardApi analyticsMultiCardApi,
      AnalyticsObserveProvider analyticsObserveProvider,
      ClientOfferObserveProvider clientOfferObserveProvider,
      RepeatOnLifecycleProvider repeatOnLifecycleProvider) {
    // The seven values go to AnalyticController's constructor unchanged and in the same positions.
    // Reordering them here or in get() would need the controller's constructor reordered too.
    return new AnalyticController(selectedContentIdObserveProvider, multiCardObserveProvider, readButtonsObserveProvider, analyticsMultiCardApi, analyticsObserveProvider, clientOfferObserveProvider, repeatOnLifecycleProvider);
  }
}
