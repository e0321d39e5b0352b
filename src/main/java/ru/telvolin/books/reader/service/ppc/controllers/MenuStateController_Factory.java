/*
 * Builds MenuStateController from three providers: a menu state observe provider, a menu state
 * event producer and a bottom sheet state observe provider. The providers are stored at
 * construction. Each get call resolves them once, in that order, and passes the values to
 * newInstance.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.producers.MenuStateEventProducer;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.MenuStateObserveProvider;

public final class MenuStateController_Factory implements Factory<MenuStateController> {
  private final Provider<MenuStateObserveProvider> menuStateObserveProvider;

  /**
   * Supplies the argument newInstance names producer; it is second in every parameter list.
   */
  private final Provider<MenuStateEventProducer> menuStateEventProducerProvider;

  private final Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider;

  public MenuStateController_Factory(Provider<MenuStateObserveProvider> menuStateObserveProvider,
      Provider<MenuStateEventProducer> menuStateEventProducerProvider,
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider) {
    this.menuStateObserveProvider = menuStateObserveProvider;
    this.menuStateEventProducerProvider = menuStateEventProducerProvider;
    this.bottomSheetStateObserveProvider = bottomSheetStateObserveProvider;
  }

  @Override
  public MenuStateController get() {
    // Resolves all three providers on each call, so every get returns a fresh controller. An
    // exception from one provider stops the later ones from being asked.
    return newInstance(menuStateObserveProvider.get(), menuStateEventProducerProvider.get(), bottomSheetStateObserveProvider.get());
  }

  public static MenuStateController_Factory create(
      Provider<MenuStateObserveProvider> menuStateObserveProvider,
      Provider<MenuStateEventProducer> menuStateEventProducerProvider,
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider) {
    return new MenuStateController_Factory(menuStateObserveProvider, menuStateEventProducerProvider, bottomSheetStateObserveProvider);
  }

  /**
   * Builds a controller directly from resolved values, forwarding them by position to the
   * MenuStateController constructor.
   */
  public static MenuStateController newInstance(MenuStateObserveProvider menuStateObserve,
      MenuStateEventProducer producer, BottomSheetStateObserveProvider bottomSheetStateObserve) {
    return new MenuStateController(menuStateObserve, producer, bottomSheetStateObserve);
  }
}
