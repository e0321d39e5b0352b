/*
 * Creates CurrentIndexController objects from four dependency providers through Dagger's Factory
 * contract. get() resolves each provider once per call and passes the results through newInstance
 * to the controller constructor, so each call returns a fresh controller. The factory holds only
 * the providers and no other state.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.producers.CurrentIndexStateEventProducer;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardObserveProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrentIndexController_Factory implements Factory<CurrentIndexController> {
  private final Provider<CurrentIndexObserveProvider> currentIndexObserveProvider;

  private final Provider<MultiCardObserveProvider> multiCardObserveProvider;

  // Despite the name, this provides a CurrentIndexStateEventProducer, which is passed as the
  // controller's third constructor argument.
  private final Provider<CurrentIndexStateEventProducer> currentIndexStateEventProducerProvider;

  private final Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider;

  // Only keeps references. No provider is called until get(), and null providers are not rejected
  // at this point.
  public CurrentIndexController_Factory(
      Provider<CurrentIndexObserveProvider> currentIndexObserveProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<CurrentIndexStateEventProducer> currentIndexStateEventProducerProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    this.currentIndexObserveProvider = currentIndexObserveProvider;
    this.multiCardObserveProvider = multiCardObserveProvider;
    this.currentIndexStateEventProducerProvider = currentIndexStateEventProducerProvider;
    this.repeatOnLifecycleProvider = repeatOnLifecycleProvider;
  }

  @Override
  public CurrentIndexController get() {
    // Providers are resolved left to right in this order. An exception from one stops the rest and
    // produces no controller. The four parameter types are distinct, so a misordered argument list
    // will not compile.
    return newInstance(currentIndexObserveProvider.get(), multiCardObserveProvider.get(), currentIndexStateEventProducerProvider.get(), repeatOnLifecycleProvider.get());
  }

  // Equivalent to calling the constructor. It gives callers a static way to wire the providers.
  public static CurrentIndexController_Factory create(
      Provider<CurrentIndexObserveProvider> currentIndexObserveProvider,
      Provider<MultiCardObserveProvider> multiCardObserveProvider,
      Provider<CurrentIndexStateEventProducer> currentIndexStateEventProducerProvider,
      Provider<RepeatOnLifecycleProvider> repeatOnLifecycleProvider) {
    return new CurrentIndexController_Factory(currentIndexObserveProvider, multiCardObserveProvider, currentIndexStateEventProducerProvider, repeatOnLifecycleProvider);
  }

  // Builds a controller directly from ready instances, with no providers involved.
  public static CurrentIndexController newInstance(
      CurrentIndexObserveProvider currentIndexObserveProvider,
      MultiCardObserveProvider multiCardObserveProvider,
      CurrentIndexStateEventProducer currentIndexStateEventProducer,
      RepeatOnLifecycleProvider repeatOnLifecycleProvider) {
    return new CurrentIndexController(currentIndexObserveProvider, multiCardObserveProvider, currentIndexStateEventProducer, repeatOnLifecycleProvider);
  }
}
