/*
 * Supplies SelectedContentIdController objects to Dagger from four Providers, including one for
 * RepeatOnLifecycleProvider. Construction and create() only keep the Providers. get() resolves
 * them and delegates to newInstance(), which calls the controller constructor with the same four
 * values in the same order.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdEventProvider;

public final class SelectedContentIdController_Factory implements Factory<SelectedContentIdController> {
  /**
   * Providers are stored so that each get() fetches current dependencies instead of ones captured
   * when the factory was made.
   */
  private final Provider<MultiCardObserveProvider> multiCardObserveProvider;

  private final Provider<CurrentIndexObserveProvider> currentIndexObserveProvider;

  private final Provider<SelectedContentIdEventProvider> selectedContentIdEventProvider;

  private final Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider;

  /**
   * Performs no null checks and no Provider calls. A null argument fails only when get() uses it.
   */
  public SelectedContentIdController_Factory(
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<CurrentIndexObserveProvider> currentIndexObserveProvider,
      Provider<SelectedContentIdEventProvider> selectedContentIdEventProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    this.multiCardObserveProvider = multiCardObserveProvider;
    this.currentIndexObserveProvider = currentIndexObserveProvider;
    this.selectedContentIdEventProvider = selectedContentIdEventProvider;
    this.repeatOnLifecycleProvider = repeatOnLifecycleProvider;
  }

  @Override
  public SelectedContentIdController get() {
    // Resolves the four Providers left to right and returns a new controller on every call. If a
    // Provider throws, no controller is built.
    return newInstance(multiCardObserveProvider.get(), currentIndexObserveProvider.get(), selectedContentIdEventProvider.get(), repeatOnLifecycleProvider.get());
  }

  /**
   * Builds a new factory on each call, just as the constructor does.
   */
  public static SelectedContentIdController_Factory create(
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<CurrentIndexObserveProvider> currentIndexObserveProvider,
      Provider<SelectedContentIdEventProvider> selectedContentIdEventProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    return new SelectedContentIdController_Factory(multiCardObserveProvider, currentIndexObserveProvider, selectedContentIdEventProvider, repeatOnLifecycleProvider);
  }

  /**
   * Builds the controller directly from already-resolved dependencies, in constructor-parameter
   * order.
   */
  public static SelectedContentIdController newInstance(
      MultiCardObserveProvider multiCardObserveProvider,
      CurrentIndexObserveProvider currentIndexObserveProvider,
      SelectedContentIdEventProvider selectedContentIdEventProvider,
      RepeatOnLifecycleProvider repeatOnLifecycleProvider) {
    return new SelectedContentIdController(multiCardObserveProvider, currentIndexObserveProvider, selectedContentIdEventProvider, repeatOnLifecycleProvider);
  }
}
