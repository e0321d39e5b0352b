/*
 * Builds UserMenuActionsController objects under Dagger's Factory contract from six injected
 * Provider handles. The providers are captured once, by the constructor or through create. Each
 * get() resolves all six and passes them in a fixed order to newInstance, which calls the
 * controller's constructor. The inputs are a ComicsCoroutineScope, an ActionsEventProducer, a
 * ComposeClew and three event-provider types.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.reader.service.ppc.producers.ActionsEventProducer;
import ru.telvolin.books.reader.service.ppc.providers.BaseActionsEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PdfCommandsEventProvider;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

/**
 * Immutable after construction, because the six final fields are its only state.
 */
public final class UserMenuActionsController_Factory implements Factory<UserMenuActionsController> {
  private final Provider<ComicsCoroutineScope> readerScopeProvider;

  private final Provider<ActionsEventProducer> actionsEventProducerProvider;

  /**
   * The field name matches the wrapped type, which is itself named a provider. get() unwraps only
   * the outer Provider and yields a BaseActionsEventProvider instance without calling anything on
   * it.
   */
  private final Provider<BaseActionsEventProvider> baseActionsEventProvider;

  private final Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<PdfCommandsEventProvider> pdfCommandsEventProvider;

  public UserMenuActionsController_Factory(Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<ActionsEventProducer> actionsEventProducerProvider,
      Provider<BaseActionsEventProvider> baseActionsEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<ComposeClew> clewProvider,
      Provider<PdfCommandsEventProvider> pdfCommandsEventProvider) {
    this.readerScopeProvider = readerScopeProvider;
    this.actionsEventProducerProvider = actionsEventProducerProvider;
    this.baseActionsEventProvider = baseActionsEventProvider;
    this.bottomSheetStateEventProvider = bottomSheetStateEventProvider;
    this.clewProvider = clewProvider;
    this.pdfCommandsEventProvider = pdfCommandsEventProvider;
  }

  /**
   * Resolves the providers left to right, readerScopeProvider first and pdfCommandsEventProvider
   * last. A failure in an earlier provider stops the later ones from being asked. A new controller
   * is constructed on every call, and whether its dependencies are shared depends on what each
   * provider returns.
   */
  @Override
  public UserMenuActionsController get() {
    return newInstance(readerScopeProvider.get(), actionsEventProducerProvider.get(), baseActionsEventProvider.get(), bottomSheetStateEventProvider.get(), clewProvider.get(), pdfCommandsEventProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the six providers in the same order.
   */
  public static UserMenuActionsController_Factory create(
      Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<ActionsEventProducer> actionsEventProducerProvider,
      Provider<BaseActionsEventProvider> baseActionsEventProvider,
      Provider<BottomSheetStateEventProvider> bottomSheetStateEventProvider,
      Provider<ComposeClew> clewProvider,
      Provider<PdfCommandsEventProvider> pdfCommandsEventProvider) {
    return new UserMenuActionsController_Factory(readerScopeProvider, actionsEventProducerProvider, baseActionsEventProvider, bottomSheetStateEventProvider, clewProvider, pdfCommandsEventProvider);
  }

  /**
   * Passes its arguments by position to the controller's constructor. Reordering the constructor's
   * parameters therefore means reordering the arguments here, in get() and in create together.
   */
  public static UserMenuActionsController newInstance(ComicsCoroutineScope readerScope,
      ActionsEventProducer actionsEventProducer,
      BaseActionsEventProvider baseActionsEventProvider,
      BottomSheetStateEventProvider bottomSheetStateEventProvider, ComposeClew clew,
      PdfCommandsEventProvider pdfCommandsEventProvider) {
    return new UserMenuActionsController(readerScope, actionsEventProducer, baseActionsEventProvider, bottomSheetStateEventProvider, clew, pdfCommandsEventProvider);
  }
}
