/*
 * Builds OfflineListViewModel instances from five dependencies: action sheet, input, output and
 * analytics APIs plus a ComposeClew. Unlike the other list factories, it takes no wish service and
 * no network exception provider. Providers are stored at construction and resolved only when get()
 * runs, and get() passes the results to newInstance.
 */
package ru.telvolin.books.childmode.screens.list.offline;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi;
import ru.telvolin.books.childmode.di.api.ChildInputApi;
import ru.telvolin.books.childmode.di.api.ChildOutputApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;

public final class OfflineListViewModel_Factory {
  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<ChildInputApi> inputApiProvider;

  private final Provider<ChildOutputApi> outputApiProvider;

  private final Provider<ChildAnalyticsApi> analyticsApiProvider;

  private final Provider<ComposeClew> clewProvider;

  public OfflineListViewModel_Factory(Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<ChildInputApi> inputApiProvider, Provider<ChildOutputApi> outputApiProvider,
      Provider<ChildAnalyticsApi> analyticsApiProvider, Provider<ComposeClew> clewProvider) {
    this.actionSheetApiProvider = actionSheetApiProvider;
    this.inputApiProvider = inputApiProvider;
    this.outputApiProvider = outputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * Resolves all five providers in order, starting with the action sheet API, and builds a new
   * view model from them. An exception from any provider skips the providers after it.
   */
  public OfflineListViewModel get() {
    return newInstance(actionSheetApiProvider.get(), inputApiProvider.get(), outputApiProvider.get(), analyticsApiProvider.get(), clewProvider.get());
  }

  /**
   * Static counterpart of the constructor; the providers are only stored here.
   */
  public static OfflineListViewModel_Factory create(
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<ChildInputApi> inputApiProvider, Provider<ChildOutputApi> outputApiProvider,
      Provider<ChildAnalyticsApi> analyticsApiProvider, Provider<ComposeClew> clewProvider) {
    return new OfflineListViewModel_Factory(actionSheetApiProvider, inputApiProvider, outputApiProvider, analyticsApiProvider, clewProvider);
  }

  /**
   * The action sheet API comes first in this constructor call, unlike the done, read and wish view
   * models. Keep this order in line with the OfflineListViewModel constructor.
   */
  public static OfflineListViewModel newInstance(ContentActionSheetApi actionSheetApi,
      ChildInputApi inputApi, ChildOutputApi outputApi, ChildAnalyticsApi analyticsApi,
      ComposeClew clew) {
    return new OfflineListViewModel(actionSheetApi, inputApi, outputApi, analyticsApi, clew);
  }
}
