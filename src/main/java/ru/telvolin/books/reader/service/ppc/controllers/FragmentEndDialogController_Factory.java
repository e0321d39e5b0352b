/*
 * Builds FragmentEndDialogController instances for Dagger by holding one javax.inject Provider per
 * constructor dependency and resolving them on demand. The constructor and create only store the
 * fifteen providers, and nothing is resolved until get is called. Each get call asks every
 * provider once, in parameter order, and hands the values to newInstance, which is the single
 * place that calls the controller constructor. Callers that already hold the dependency objects
 * can skip the providers and call newInstance directly.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.reader.di.ComicsReaderOutputApi;
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi;
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi;
import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogEventProducer;
import ru.telvolin.books.reader.service.ppc.providers.FragmentEndDialogEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.FragmentEndDialogObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PurchaseEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProcessEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PurchaseProcessObserveProvider;
import ru.telvolin.books.reader.utils.ComicsCoroutineScope;

public final class FragmentEndDialogController_Factory implements Factory<FragmentEndDialogController> {
  /**
   * Supplies the content passed as the controller's first argument; no value is read from it until
   * get runs.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  /**
   * This field and readerScopeProvider share the type ComicsCoroutineScope, so type checking
   * cannot catch them being swapped. scopeProvider must stay second and readerScopeProvider third
   * through the constructor, create, get and newInstance, or the controller silently receives the
   * wrong scope in each slot.
   */
  private final Provider<ComicsCoroutineScope> scopeProvider;

  private final Provider<ComicsCoroutineScope> readerScopeProvider;

  /**
   * Supplies the argument that newInstance names producer. This field and the ones below each map
   * one to one onto the newInstance parameter in the same position.
   */
  private final Provider<FragmentEndDialogEventProducer> fragmentEndDialogEventProducerProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  private final Provider<PositionObserveProvider> positionObserveProvider;

  private final Provider<ComicsReaderOutputApi> outputApiProvider;

  private final Provider<ComicsReaderInputApi> inputApiProvider;

  private final Provider<ComicsReaderAnalyticsApi> analyticsApiProvider;

  private final Provider<FullObserveProvider> fullObserveProvider;

  private final Provider<PurchaseEventProvider> purchaseEventProvider;

  private final Provider<PurchaseProcessObserveProvider> purchaseProcessObserveProvider;

  private final Provider<PurchaseProcessEventProvider> purchaseProcessEventProvider;

  private final Provider<FragmentEndDialogObserveProvider> fragmentEndDialogObserveProvider;

  private final Provider<FragmentEndDialogEventProvider> fragmentEndDialogEventProvider;

  public FragmentEndDialogController_Factory(
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<ComicsCoroutineScope> scopeProvider,
      Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<FragmentEndDialogEventProducer> fragmentEndDialogEventProducerProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<ComicsReaderOutputApi> outputApiProvider,
      Provider<ComicsReaderInputApi> inputApiProvider,
      Provider<ComicsReaderAnalyticsApi> analyticsApiProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<PurchaseEventProvider> purchaseEventProvider,
      Provider<PurchaseProcessObserveProvider> purchaseProcessObserveProvider,
      Provider<PurchaseProcessEventProvider> purchaseProcessEventProvider,
      Provider<FragmentEndDialogObserveProvider> fragmentEndDialogObserveProvider,
      Provider<FragmentEndDialogEventProvider> fragmentEndDialogEventProvider) {
    // Providers are stored as given, with no null checks, so a null provider only shows up as a
    // NullPointerException when get calls it.
    this.contentProvider = contentProvider;
    this.scopeProvider = scopeProvider;
    this.readerScopeProvider = readerScopeProvider;
    this.fragmentEndDialogEventProducerProvider = fragmentEndDialogEventProducerProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.positionObserveProvider = positionObserveProvider;
    this.outputApiProvider = outputApiProvider;
    this.inputApiProvider = inputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.fullObserveProvider = fullObserveProvider;
    this.purchaseEventProvider = purchaseEventProvider;
    this.purchaseProcessObserveProvider = purchaseProcessObserveProvider;
    this.purchaseProcessEventProvider = purchaseProcessEventProvider;
    this.fragmentEndDialogObserveProvider = fragmentEndDialogObserveProvider;
    this.fragmentEndDialogEventProvider = fragmentEndDialogEventProvider;
  }

  @Override
  public FragmentEndDialogController get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order from contentProvider to fragmentEndDialogEventProvider. If one throws, the later ones
    // are never asked and no controller is built. Whether two get calls share dependency objects
    // depends on how each provider is bound, not on this class.
    return newInstance(contentProvider.get(), scopeProvider.get(), readerScopeProvider.get(), fragmentEndDialogEventProducerProvider.get(), loginObserveProvider.get(), positionObserveProvider.get(), outputApiProvider.get(), inputApiProvider.get(), analyticsApiProvider.get(), fullObserveProvider.get(), purchaseEventProvider.get(), purchaseProcessObserveProvider.get(), purchaseProcessEventProvider.get(), fragmentEndDialogObserveProvider.get(), fragmentEndDialogEventProvider.get());
  }

  /**
   * Static equivalent of the constructor with identical parameter order, so the factory can be
   * wired without naming the constructor.
   */
  public static FragmentEndDialogController_Factory create(
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<ComicsCoroutineScope> scopeProvider,
      Provider<ComicsCoroutineScope> readerScopeProvider,
      Provider<FragmentEndDialogEventProducer> fragmentEndDialogEventProducerProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<PositionObserveProvider> positionObserveProvider,
      Provider<ComicsReaderOutputApi> outputApiProvider,
      Provider<ComicsReaderInputApi> inputApiProvider,
      Provider<ComicsReaderAnalyticsApi> analyticsApiProvider,
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<PurchaseEventProvider> purchaseEventProvider,
      Provider<PurchaseProcessObserveProvider> purchaseProcessObserveProvider,
      Provider<PurchaseProcessEventProvider> purchaseProcessEventProvider,
      Provider<FragmentEndDialogObserveProvider> fragmentEndDialogObserveProvider,
      Provider<FragmentEndDialogEventProvider> fragmentEndDialogEventProvider) {
    return new FragmentEndDialogController_Factory(contentProvider, scopeProvider, readerScopeProvider, fragmentEndDialogEventProducerProvider, loginObserveProvider, positionObserveProvider, outputApiProvider, inputApiProvider, analyticsApiProvider, fullObserveProvider, purchaseEventProvider, purchaseProcessObserveProvider, purchaseProcessEventProvider, fragmentEndDialogObserveProvider, fragmentEndDialogEventProvider);
  }

  /**
   * Takes already resolved values rather than providers, so a controller can be built outside the
   * provider graph. It forwards its arguments by position, so their order must match the
   * FragmentEndDialogController constructor exactly, including the two ComicsCoroutineScope
   * values.
   */
  public static FragmentEndDialogController newInstance(MediaContentWithAuthors content,
      ComicsCoroutineScope scope, ComicsCoroutineScope readerScope,
      FragmentEndDialogEventProducer producer, LoginObserveProvider loginObserve,
      PositionObserveProvider positionObserve, ComicsReaderOutputApi outputApi,
      ComicsReaderInputApi inputApi, ComicsReaderAnalyticsApi analyticsApi,
      FullObserveProvider fullObserve, PurchaseEventProvider purchaseEvent,
      PurchaseProcessObserveProvider purchaseProcessObserve,
      PurchaseProcessEventProvider purchaseProcessEvent,
      FragmentEndDialogObserveProvider fragmentEndDialogObserve,
      FragmentEndDialogEventProvider fragmentEndDialogEvent) {
    // Every call creates a new controller; this class caches nothing.
    return new FragmentEndDialogController(content, scope, readerScope, producer, loginObserve, positionObserve, outputApi, inputApi, analyticsApi, fullObserve, purchaseEvent, purchaseProcessObserve, purchaseProcessEvent, fragmentEndDialogObserve, fragmentEndDialogEvent);
  }
}
