/*
 * Builds CommonController instances for dependency injection: the constructor only stores seven
 * Provider handles, and each call to get() asks every provider for a value, in the constructor's
 * parameter order, and hands the results to newInstance, which runs the CommonController
 * constructor. No dependency is resolved until get() runs, and every get() call returns a new
 * controller object. Whether the dependencies inside it are shared between controllers depends on
 * what the supplied providers return. The static create method wires up the factory from
 * providers, while newInstance builds a controller from values already in hand.
 */
package ru.telvolin.books.epub.ppc.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors;
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi;
import ru.telvolin.books.epub.di.api.EpubOutputApi;
import ru.telvolin.books.epub.ppc.provider.CommonStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.LoginObserveProvider;
import ru.telvolin.books.epub.ppc.provider.MenuStateEventProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class CommonController_Factory implements Factory<CommonController> {
  /**
   * Each field holds a Provider wrapper rather than the dependency itself; names such as
   * loginObserveProvider refer to the wrapper of a LoginObserveProvider instance.
   */
  private final Provider<MediaContentWithAuthors> contentProvider;

  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  private final Provider<EpubOutputApi> outputApiProvider;

  private final Provider<EpubAnalyticsApi> analyticsApiProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  private final Provider<MenuStateEventProvider> menuStateEventProvider;

  private final Provider<CommonStateObserveProvider> commonStateObserveProvider;

  public CommonController_Factory(Provider<MediaContentWithAuthors> contentProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<EpubOutputApi> outputApiProvider, Provider<EpubAnalyticsApi> analyticsApiProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<MenuStateEventProvider> menuStateEventProvider,
      Provider<CommonStateObserveProvider> commonStateObserveProvider) {
    this.contentProvider = contentProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.outputApiProvider = outputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.menuStateEventProvider = menuStateEventProvider;
    this.commonStateObserveProvider = commonStateObserveProvider;
  }

  /**
   * dagger.internal.Factory extends Provider, so this factory can itself be passed wherever a
   * Provider<CommonController> is expected.
   */
  @Override
  public CommonController get() {
    // Providers are called left to right. If one throws, the earlier ones have already been called
    // and no controller is returned.
    return newInstance(contentProvider.get(), coroutineScopeProvider.get(), outputApiProvider.get(), analyticsApiProvider.get(), loginObserveProvider.get(), menuStateEventProvider.get(), commonStateObserveProvider.get());
  }

  public static CommonController_Factory create(
      Provider<MediaContentWithAuthors> contentProvider,
      Provider<EpubCoroutineScope> coroutineScopeProvider,
      Provider<EpubOutputApi> outputApiProvider, Provider<EpubAnalyticsApi> analyticsApiProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<MenuStateEventProvider> menuStateEventProvider,
      Provider<CommonStateObserveProvider> commonStateObserveProvider) {
    return new CommonController_Factory(contentProvider, coroutineScopeProvider, outputApiProvider, analyticsApiProvider, loginObserveProvider, menuStateEventProvider, commonStateObserveProvider);
  }

  public static CommonController newInstance(MediaContentWithAuthors content,
      EpubCoroutineScope coroutineScope, EpubOutputApi outputApi, EpubAnalyticsApi analyticsApi,
      LoginObserveProvider loginObserveProvider,
      MenuStateEventProvider menuStateEventProvider,
      CommonStateObserveProvider commonStateObserveProvider) {
    // Arguments go by position only, so this order must match the CommonController constructor; a
    // null argument is passed straight through.
    return new CommonController(content, coroutineScope, outputApi, analyticsApi, loginObserveProvider, menuStateEventProvider, commonStateObserveProvider);
  }
}
