/*
 * Creates SystemBarVisibilityController instances, combining a coroutine scope with menu state,
 * reader state and bottom sheet state sources and a system bar visibility producer. get() resolves
 * all five providers on each call, in the order the constructor expects, and passes them to
 * newInstance, which builds the controller. The factory keeps no state beyond the five final
 * provider references.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.ReaderStateObserveProducer;
import ru.telvolin.books.reader.service.ppc.producers.SystemBarVisibilityProducer;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.MenuStateProvider;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

public final class SystemBarVisibilityController_Factory implements Factory<SystemBarVisibilityController> {
  /**
   * Supplies the ComicsCoroutineScope handed to the controller; whether each controller gets its
   * own scope or a shared one is decided by this provider's binding, not by the factory.
   */
  private final Provider<ComicsCoroutineScope> scopeProvider;

  private final Provider<MenuStateProvider> menuStateProvider;

  /**
   * Holds a provider of ReaderStateObserveProducer, a type from the producers package rather than
   * the providers package, which is passed as the third constructor argument.
   */
  private final Provider<ReaderStateObserveProducer> readerStateProducerProvider;

  private final Provider<BottomSheetStateObserveProvider> bottomStateProvider;

  private final Provider<SystemBarVisibilityProducer> systemBarVisibilityProducerProvider;

  public SystemBarVisibilityController_Factory(Provider<ComicsCoroutineScope> scopeProvider,
      Provider<MenuStateProvider> menuStateProvider,
      Provider<ReaderStateObserveProducer> readerStateProducerProvider,
      Provider<BottomSheetStateObserveProvider> bottomStateProvider,
      Provider<SystemBarVisibilityProducer> systemBarVisibilityProducerProvider) {
    this.scopeProvider = scopeProvider;
    this.menuStateProvider = menuStateProvider;
    this.readerStateProducerProvider = readerStateProducerProvider;
    this.bottomStateProvider = bottomStateProvider;
    this.systemBarVisibilityProducerProvider = systemBarVisibilityProducerProvider;
  }

  @Override
  public SystemBarVisibilityController get() {
    // Every call builds a new controller from freshly requested dependencies.
    return newInstance(scopeProvider.get(), menuStateProvider.get(), readerStateProducerProvider.get(), bottomStateProvider.get(), systemBarVisibilityProducerProvider.get());
  }

  public static SystemBarVisibilityController_Factory create(
      Provider<ComicsCoroutineScope> scopeProvider, Provider<MenuStateProvider> menuStateProvider,
      Provider<ReaderStateObserveProducer> readerStateProducerProvider,
      Provider<BottomSheetStateObserveProvider> bottomStateProvider,
      Provider<SystemBarVisibilityProducer> systemBarVisibilityProducerProvider) {
    return new SystemBarVisibilityController_Factory(scopeProvider, menuStateProvider, readerStateProducerProvider, bottomStateProvider, systemBarVisibilityProducerProvider);
  }

  public static SystemBarVisibilityController newInstance(ComicsCoroutineScope scope,
      MenuStateProvider menuStateProvider, ReaderStateObserveProducer readerStateProducer,
      BottomSheetStateObserveProvider bottomStateProvider,
      SystemBarVisibilityProducer systemBarVisibilityProducer) {
    // Parameters map one to one, by position, onto the SystemBarVisibilityController constructor.
    return new SystemBarVisibilityController(scope, menuStateProvider, readerStateProducer, bottomStateProvider, systemBarVisibilityProducer);
  }
}
