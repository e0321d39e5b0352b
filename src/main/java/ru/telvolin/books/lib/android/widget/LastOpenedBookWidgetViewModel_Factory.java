/*
 * Builds LastOpenedBookWidgetViewModel instances from three providers, one each for the input,
 * output and analytics APIs. A caller obtains the factory through create, then calls get whenever
 * it needs a view model. get pulls a value from each provider and passes them to newInstance, the
 * only place the constructor is called, which can also be used directly when the three APIs are
 * already in hand.
 */
package ru.telvolin.books.lib.android.widget;

import javax.inject.Provider;

import ru.telvolin.books.lib.android.widget.di.api.AnalyticsLastOpenedBookWidgetApi;
import ru.telvolin.books.lib.android.widget.di.api.InputLastOpenedBookWidgetApi;
import ru.telvolin.books.lib.android.widget.di.api.OutputLastOpenedBookWidgetApi;

public final class LastOpenedBookWidgetViewModel_Factory {
  private final Provider<InputLastOpenedBookWidgetApi> inputApiProvider;

  private final Provider<OutputLastOpenedBookWidgetApi> outputApiProvider;

  private final Provider<AnalyticsLastOpenedBookWidgetApi> analyticsApiProvider;

  public LastOpenedBookWidgetViewModel_Factory(
      Provider<InputLastOpenedBookWidgetApi> inputApiProvider,
      Provider<OutputLastOpenedBookWidgetApi> outputApiProvider,
      Provider<AnalyticsLastOpenedBookWidgetApi> analyticsApiProvider) {
    this.inputApiProvider = inputApiProvider;
    this.outputApiProvider = outputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
  }

  /**
   * Every call reads all three providers again, so the view model receives whatever they hand out
   * at that moment, in input, output, analytics order.
   */
  public LastOpenedBookWidgetViewModel get() {
    return newInstance(inputApiProvider.get(), outputApiProvider.get(), analyticsApiProvider.get());
  }

  public static LastOpenedBookWidgetViewModel_Factory create(
      Provider<InputLastOpenedBookWidgetApi> inputApiProvider,
      Provider<OutputLastOpenedBookWidgetApi> outputApiProvider,
      Provider<AnalyticsLastOpenedBookWidgetApi> analyticsApiProvider) {
    return new LastOpenedBookWidgetViewModel_Factory(inputApiProvider, outputApiProvider, analyticsApiProvider);
  }

  public static LastOpenedBookWidgetViewModel newInstance(InputLastOpenedBookWidgetApi inputApi,
      OutputLastOpenedBookWidgetApi outputApi, AnalyticsLastOpenedBookWidgetApi analyticsApi) {
    return new LastOpenedBookWidgetViewModel(inputApi, outputApi, analyticsApi);
  }
}
