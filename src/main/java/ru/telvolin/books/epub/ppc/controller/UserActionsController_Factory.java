/*
 * Supplies UserActionsController objects through Dagger's Factory interface from four
 * dependencies: the toolbar and bottom-menu action event producers, and the bottom-sheet and menu
 * state event providers. The constructor or create stores four Provider handles. get() resolves
 * them in declaration order and hands the values to newInstance, which calls the controller
 * constructor by position, so each get() returns a new controller.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsEventProducer;
import ru.telvolin.books.epub.ppc.producer.ToolbarActionsEventProducer;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateEventProvider;

public final class UserActionsController_Factory implements Factory<UserActionsController> {
  /**
   * The four handles are kept in the same order as the controller's constructor parameters.
   * newInstance relies on that order, so reordering here must be mirrored in the constructor, get,
   * create and newInstance.
   */
  private final Provider<ToolbarActionsEventProducer> toolbarActionsEventProducerProvider;

  private final Provider<BottomMenuActionsEventProducer> bottomMenuActionsEventProducerProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateProvider;

  private final Provider<MenuStateEventProvider> menuStateProvider;

  public UserActionsController_Factory(
      Provider<ToolbarActionsEventProducer> toolbarActionsEventProducerProvider,
      Provider<BottomMenuActionsEventProducer> bottomMenuActionsEventProducerProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateProvider,
      Provider<MenuStateEventProvider> menuStateProvider) {
    this.toolbarActionsEventProducerProvider = toolbarActionsEventProducerProvider;
    this.bottomMenuActionsEventProducerProvider = bottomMenuActionsEventProducerProvider;
    this.bottomSheetStateProvider = bottomSheetStateProvider;
    this.menuStateProvider = menuStateProvider;
  }

  @Override
  public UserActionsController get() {
    // Each call pulls fresh values from all four handles, left to right. If any of them fails,
    // construction stops before the controller exists.
    return newInstance(toolbarActionsEventProducerProvider.get(), bottomMenuActionsEventProducerProvider.get(), bottomSheetStateProvider.get(), menuStateProvider.get());
  }

  public static UserActionsController_Factory create(
      Provider<ToolbarActionsEventProducer> toolbarActionsEventProducerProvider,
      Provider<BottomMenuActionsEventProducer> bottomMenuActionsEventProducerProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateProvider,
      Provider<MenuStateEventProvider> menuStateProvider) {
    return new UserActionsController_Factory(toolbarActionsEventProducerProvider, bottomMenuActionsEventProducerProvider, bottomSheetStateProvider, menuStateProvider);
  }

  /**
   * Builds a controller from already resolved instances, with no Provider handles involved, for
   * example from dependencies built by hand.
   */
  public static UserActionsController newInstance(ToolbarActionsEventProducer toolbarActionsEventProducer,
                                                 BottomMenuActionsEventProducer bottomMenuActionsEventProducer,
                                                 BottomSheetStateEventProvider bottomSheetStateProvider,
                                                 MenuStateEventProvider menuStateProvider) {
    return new UserActionsController(toolbarActionsEventProducer, bottomMenuActionsEventProducer, bottomSheetStateProvider, menuStateProvider);
  }
}
