/*
 * Supplies ReadButtonStateController objects to Dagger from six dependency Providers. The
 * constructor and the static create() only store the Providers and resolve none of them. get()
 * then pulls one value from each Provider and passes them to newInstance(), which calls the
 * controller's constructor. newInstance() can also be called directly by code that already holds
 * the six dependencies, so no Providers are needed there.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.multicard.entity.extension.ReadButtonStateApi;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.UpdateButtonObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope;

public final class ReadButtonStateController_Factory implements Factory<ReadButtonStateController> {
  /**
   * Each field keeps a Provider rather than a resolved value, so the dependency is looked up again
   * on every get() call instead of being fixed when the factory is built.
   */
  private final Provider<MultiCardObserveProvider> multiCardObserveProvider;

  private final Provider<UpdateButtonObserveProvider> updateButtonObserveProvider;

  private final Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider;

  private final Provider<ReadButtonsEventProvider> readButtonsEventProvider;

  private final Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider;

  private final Provider<ReadButtonStateApi> readButtonStateApiProvider;

  /**
   * Stores the six Providers without calling them or checking for null. A null Provider only shows
   * up later, as a NullPointerException thrown from inside get().
   */
  public ReadButtonStateController_Factory(
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<UpdateButtonObserveProvider> updateButtonObserveProvider,
      Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider,
      Provider<ReadButtonsEventProvider> readButtonsEventProvider,
      Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider,
      Provider<ReadButtonStateApi> readButtonStateApiProvider) {
    this.multiCardObserveProvider = multiCardObserveProvider;
    this.updateButtonObserveProvider = updateButtonObserveProvider;
    this.selectedContentIdObserveProvider = selectedContentIdObserveProvider;
    this.readButtonsEventProvider = readButtonsEventProvider;
    this.multiCardCoroutineScopeProvider = multiCardCoroutineScopeProvider;
    this.readButtonStateApiProvider = readButtonStateApiProvider;
  }

  @Override
  public ReadButtonStateController get() {
    // Resolves the Providers left to right in parameter order, then builds a new controller. If
    // any Provider throws, the exception propagates and no controller is created. Two get() calls
    // give two distinct controllers, though they share a dependency whenever its Provider returns
    // the same object.
    return newInstance(multiCardObserveProvider.get(), updateButtonObserveProvider.get(), selectedContentIdObserveProvider.get(), readButtonsEventProvider.get(), multiCardCoroutineScopeProvider.get(), readButtonStateApiProvider.get());
  }

  /**
   * Does the same as the constructor. It allocates a new factory on every call rather than
   * returning a shared one.
   */
  public static ReadButtonStateController_Factory create(
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<UpdateButtonObserveProvider> updateButtonObserveProvider,
      Provider<SelectedContentIdObserveProvider> selectedContentIdObserveProvider,
      Provider<ReadButtonsEventProvider> readButtonsEventProvider,
      Provider<MultiCardCoroutineScope> multiCardCoroutineScopeProvider,
      Provider<ReadButtonStateApi> readButtonStateApiProvider) {
    return new ReadButtonStateController_Factory(multiCardObserveProvider, updateButtonObserveProvider, selectedContentIdObserveProvider, readButtonsEventProvider, multiCardCoroutineScopeProvider, readButtonStateApiProvider);
  }

  /**
   * Forwards its arguments unchanged, in the same order, to the ReadButtonStateController
   * constructor.
   */
  public static ReadButtonStateController newInstance(
      MultiCardObserveProvider multiCardObserveProvider,
      UpdateButtonObserveProvider updateButtonObserveProvider,
      SelectedContentIdObserveProvider selectedContentIdObserveProvider,
      ReadButtonsEventProvider readButtonsEventProvider,
      MultiCardCoroutineScope multiCardCoroutineScope, ReadButtonStateApi readButtonStateApi) {
    return new ReadButtonStateController(multiCardObserveProvider, updateButtonObserveProvider, selectedContentIdObserveProvider, readButtonsEventProvider, multiCardCoroutineScope, readButtonStateApi);
  }
}
