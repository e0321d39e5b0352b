/*
 * Builds AdultContentController objects for Dagger. The constructor only stores five javax.inject
 * providers. get() asks each provider for a value and hands the five results to newInstance, which
 * calls the controller's constructor. create is a static way to build this factory from the same
 * five providers. newInstance can be called directly when the dependencies are already in hand.
 * The factory caches nothing, so every get() call builds a new controller.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider;
import ru.telvolin.books.multicard.di.api.InputMultiCardApi;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.AdultEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider;

/**
 * Dagger's Factory extends javax.inject Provider, so this object can itself be passed wherever a
 * Provider<AdultContentController> is expected.
 */
public final class AdultContentController_Factory implements Factory<AdultContentController> {
  private final Provider<InputMultiCardApi> inputMultiCardApiProvider;

  private final Provider<AdultEventProvider> adultEventProvider;

  private final Provider<MultiCardObserveProvider> multiCardObserveProvider;

  private final Provider<DialogEventProvider> dialogEventProvider;

  private final Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider;

  public AdultContentController_Factory(
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<AdultEventProvider> adultEventProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<DialogEventProvider> dialogEventProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    // These lines only store references and call no provider. A null provider is therefore
    // accepted here and fails with NullPointerException on the first get().
    this.inputMultiCardApiProvider = inputMultiCardApiProvider;
    this.adultEventProvider = adultEventProvider;
    this.multiCardObserveProvider = multiCardObserveProvider;
    this.dialogEventProvider = dialogEventProvider;
    this.repeatOnLifecycleProvider = repeatOnLifecycleProvider;
  }

  @Override
  public AdultContentController get() {
    // Java evaluates arguments left to right, so inputMultiCardApiProvider is resolved first and
    // repeatOnLifecycleProvider last. The argument order must match newInstance's parameters.
    return newInstance(inputMultiCardApiProvider.get(), adultEventProvider.get(), multiCardObserveProvider.get(), dialogEventProvider.get(), repeatOnLifecycleProvider.get());
  }

  public static AdultContentController_Factory create(
      Provider<InputMultiCardApi> inputMultiCardApiProvider,
      Provider<AdultEventProvider> adultEventProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<DialogEventProvider> dialogEventProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    return new AdultContentController_Factory(inputMultiCardApiProvider, adultEventProvider, multiCardObserveProvider, dialogEventProvider, repeatOnLifecycleProvider);
  }

  public static AdultContentController newInstance(InputMultiCardApi inputMultiCardApi,
      AdultEventProvider adultEventProvider, MultiCardObserveProvider multiCardObserveProvider,
      DialogEventProvider dialogEventProvider, RepeatOnLifecycleProvider repeatOnLifecycleProvider) {
    // The argument order must match AdultContentController's constructor.
    return new AdultContentController(inputMultiCardApi, adultEventProvider, multiCardObserveProvider, dialogEventProvider, repeatOnLifecycleProvider);
  }
}
