/*
 * Builds DoneListViewModel instances from seven dependencies, each held behind a
 * javax.inject.Provider. The constructor and the static create only store the providers and
 * resolve nothing. Each get() asks every provider for a value and hands the results to
 * newInstance, which calls the view model constructor directly. DoneListViewModel_Factory_Impl, in
 * the same package, holds one of these factories and calls get() once for each view model it is
 * asked for.
 */
package ru.telvolin.books.childmode.screens.list.done;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi;
import ru.telvolin.books.childmode.di.api.ChildInputApi;
import ru.telvolin.books.childmode.di.api.ChildOutputApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;

public final class DoneListViewModel_Factory {
  /**
   * Providers are stored instead of resolved values, so every get() call fetches its dependencies
   * at that moment rather than at construction.
   */
  private final Provider<ChildInputApi> inputApiProvider;

  private final Provider<ChildOutputApi> outputApiProvider;

  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<ChildAnalyticsApi> analyticsApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  public DoneListViewModel_Factory(Provider<ChildInputApi> inputApiProvider,
      Provider<ChildOutputApi> outputApiProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<ChildAnalyticsApi> analyticsApiProvider, Provider<ComposeClew> clewProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.inputApiProvider = inputApiProvider;
    this.outputApiProvider = outputApiProvider;
    this.actionSheetApiProvider = actionSheetApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.clewProvider = clewProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * Asks the seven providers in argument order, input API first and network exception provider
   * last, so a provider that throws stops the build before the later ones are called. Each call
   * returns a distinct view model because newInstance always uses new.
   */
  public DoneListViewModel get() {
    return newInstance(inputApiProvider.get(), outputApiProvider.get(), actionSheetApiProvider.get(), analyticsApiProvider.get(), clewProvider.get(), bookWishServiceProvider.get(), networkExceptionProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the seven providers exactly as given and calls
   * none of them.
   */
  public static DoneListViewModel_Factory create(Provider<ChildInputApi> inputApiProvider,
      Provider<ChildOutputApi> outputApiProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<ChildAnalyticsApi> analyticsApiProvider, Provider<ComposeClew> clewProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new DoneListViewModel_Factory(inputApiProvider, outputApiProvider, actionSheetApiProvider, analyticsApiProvider, clewProvider, bookWishServiceProvider, networkExceptionProvider);
  }

  /**
   * Argument order must match the DoneListViewModel constructor: the action sheet API comes third
   * and analytics fourth, which is the reverse of the read and wish factories. Because the
   * parameter types differ, a swapped pair fails to compile rather than mixing dependencies.
   */
  public static DoneListViewModel newInstance(ChildInputApi inputApi, ChildOutputApi outputApi,
      ContentActionSheetApi actionSheetApi, ChildAnalyticsApi analyticsApi, ComposeClew clew,
      BookWishService bookWishService, NetworkExceptionProvider networkExceptionProvider) {
    return new DoneListViewModel(inputApi, outputApi, actionSheetApi, analyticsApi, clew, bookWishService, networkExceptionProvider);
  }
}
