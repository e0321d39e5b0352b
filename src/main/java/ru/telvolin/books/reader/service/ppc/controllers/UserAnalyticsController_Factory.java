/*
 * Builds UserAnalyticsController instances from the user's PDF reader data, the analytics API, and
 * observers for reader state, bottom sheet state and user analytics events. Providers are stored
 * at construction and only resolved inside get(), one value per provider per call. get() passes
 * those values to newInstance, which constructs the controller. create offers the same
 * construction as the public constructor through a static method.
 */
package ru.telvolin.books.reader.service.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.reader.di.UserPdfReaderData;
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi;
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.UserAnalyticsObserveProvider;

public final class UserAnalyticsController_Factory implements Factory<UserAnalyticsController> {
  /**
   * Source of the UserPdfReaderData given to each controller; reading it is deferred to get().
   */
  private final Provider<UserPdfReaderData> readerDataProvider;

  private final Provider<ComicsReaderAnalyticsApi> analyticsApiProvider;

  private final Provider<ReaderStateObserveProvider> readerStateObserveProvider;

  private final Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider;

  private final Provider<UserAnalyticsObserveProvider> userAnalyticsObserveProvider;

  /**
   * Stores the five providers in the same order they are later resolved. No argument is checked
   * here, so a null provider only fails, with a NullPointerException, when get() calls it.
   */
  public UserAnalyticsController_Factory(Provider<UserPdfReaderData> readerDataProvider,
      Provider<ComicsReaderAnalyticsApi> analyticsApiProvider,
      Provider<ReaderStateObserveProvider> readerStateObserveProvider,
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<UserAnalyticsObserveProvider> userAnalyticsObserveProvider) {
    this.readerDataProvider = readerDataProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.readerStateObserveProvider = readerStateObserveProvider;
    this.bottomSheetStateObserveProvider = bottomSheetStateObserveProvider;
    this.userAnalyticsObserveProvider = userAnalyticsObserveProvider;
  }

  @Override
  public UserAnalyticsController get() {
    return newInstance(readerDataProvider.get(), analyticsApiProvider.get(), readerStateObserveProvider.get(), bottomSheetStateObserveProvider.get(), userAnalyticsObserveProvider.get());
  }

  public static UserAnalyticsController_Factory create(
      Provider<UserPdfReaderData> readerDataProvider,
      Provider<ComicsReaderAnalyticsApi> analyticsApiProvider,
      Provider<ReaderStateObserveProvider> readerStateObserveProvider,
      Provider<BottomSheetStateObserveProvider> bottomSheetStateObserveProvider,
      Provider<UserAnalyticsObserveProvider> userAnalyticsObserveProvider) {
    return new UserAnalyticsController_Factory(readerDataProvider, analyticsApiProvider, readerStateObserveProvider, bottomSheetStateObserveProvider, userAnalyticsObserveProvider);
  }

  public static UserAnalyticsController newInstance(UserPdfReaderData readerData,
      ComicsReaderAnalyticsApi analyticsApi,
      ReaderStateObserveProvider readerStateObserveProvider,
      BottomSheetStateObserveProvider bottomSheetStateObserveProvider,
      UserAnalyticsObserveProvider userAnalyticsObserveProvider) {
    // The argument order mirrors the constructor; all five types differ, so a reordering here
    // would not compile.
    return new UserAnalyticsController(readerData, analyticsApi, readerStateObserveProvider, bottomSheetStateObserveProvider, userAnalyticsObserveProvider);
  }
}
