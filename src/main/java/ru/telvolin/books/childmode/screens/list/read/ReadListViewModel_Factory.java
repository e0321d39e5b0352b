/*
 * Produces ReadListViewModel instances from seven dependencies supplied through
 * javax.inject.Provider. Construction, whether through the constructor or the static create, just
 * stores the providers. Resolution happens in get(), which calls each provider once and forwards
 * the values to newInstance. newInstance invokes the view model constructor.
 * ReadListViewModel_Factory_Impl calls get() for every view model requested through
 * ReadListViewModel.Factory.
 */
package ru.telvolin.books.childmode.screens.list.read;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi;
import ru.telvolin.books.childmode.di.api.ChildInputApi;
import ru.telvolin.books.childmode.di.api.ChildOutputApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;

public final class ReadListViewModel_Factory {
  /**
   * Each provider is called anew on every get(), so whether two view models share a dependency
   * depends only on how that provider was bound.
   */
  private final Provider<ChildInputApi> inputApiProvider;

  private final Provider<ChildOutputApi> outputApiProvider;

  private final Provider<ChildAnalyticsApi> analyticsApiProvider;

  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  public ReadListViewModel_Factory(Provider<ChildInputApi> inputApiProvider,
      Provider<ChildOutputApi> outputApiProvider,
      Provider<ChildAnalyticsApi> analyticsApiProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider, Provider<ComposeClew> clewProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.inputApiProvider = inputApiProvider;
    this.outputApiProvider = outputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.actionSheetApiProvider = actionSheetApiProvider;
    this.clewProvider = clewProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * Provider calls run left to right: input, output, analytics, action sheet, clew, wish service,
   * then network exception provider. A failure in one leaves the later ones uncalled. Every
   * successful call yields a newly constructed view model.
   */
  public ReadListViewModel get() {
    return newInstance(inputApiProvider.get(), outputApiProvider.get(), analyticsApiProvider.get(), actionSheetApiProvider.get(), clewProvider.get(), bookWishServiceProvider.get(), networkExceptionProvider.get());
  }

  /**
   * Static form of the constructor that keeps the seven providers as given without resolving any
   * of them.
   */
  public static ReadListViewModel_Factory create(Provider<ChildInputApi> inputApiProvider,
      Provider<ChildOutputApi> outputApiProvider,
      Provider<ChildAnalyticsApi> analyticsApiProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider, Provider<ComposeClew> clewProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new ReadListViewModel_Factory(inputApiProvider, outputApiProvider, analyticsApiProvider, actionSheetApiProvider, clewProvider, bookWishServiceProvider, networkExceptionProvider);
  }

  /**
   * Analytics precedes the action sheet API here, matching the ReadListViewModel constructor; the
   * done factory uses the opposite order. Mismatched types would be a compile error, not a silent
   * swap.
   */
  public static ReadListViewModel newInstance(ChildInputApi inputApi, ChildOutputApi outputApi,
      ChildAnalyticsApi analyticsApi, ContentActionSheetApi actionSheetApi, ComposeClew clew,
      BookWishService bookWishService, NetworkExceptionProvider networkExceptionProvider) {
    return new ReadListViewModel(inputApi, outputApi, analyticsApi, actionSheetApi, clew, bookWishService, networkExceptionProvider);
  }
}
