/*
 * Builds ChildCollectionViewModel objects from a caller-supplied collection id plus seven
 * dependencies held as javax.inject Providers. The constructor or create only stores the
 * providers. Each get(idCollection) reads all of them and hands the id and the results to
 * newInstance, which calls the view model constructor. The provider order matches
 * AuthorBooksViewModel_Factory. ChildCollectionViewModel_Factory_Impl exposes this class through
 * ChildCollectionViewModel.Factory.
 */
package ru.telvolin.books.childmode.screens.list.collection;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi;
import ru.telvolin.books.childmode.di.api.ChildInputApi;
import ru.telvolin.books.childmode.di.api.ChildOutputApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;

@SuppressWarnings("ALL")
public final class ChildCollectionViewModel_Factory {
  /**
   * The fields are kept in the same order as the constructor parameters and the newInstance
   * arguments after the id.
   */
  private final Provider<ComposeClew> clewProvider;

  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<ChildInputApi> inputApiProvider;

  private final Provider<ChildOutputApi> outputApiProvider;

  private final Provider<ChildAnalyticsApi> analyticsApiProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  /**
   * Stores the providers only, and no dependency is fetched until get runs.
   */
  public ChildCollectionViewModel_Factory(Provider<ComposeClew> clewProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<BookWishService> bookWishServiceProvider, Provider<ChildInputApi> inputApiProvider,
      Provider<ChildOutputApi> outputApiProvider, Provider<ChildAnalyticsApi> analyticsApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.clewProvider = clewProvider;
    this.actionSheetApiProvider = actionSheetApiProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.inputApiProvider = inputApiProvider;
    this.outputApiProvider = outputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * For example, get(7) forwards 7 unchanged as idCollection and pulls each dependency from its
   * provider on this call. The id is not validated, so zero or a negative value passes through as
   * is.
   */
  public ChildCollectionViewModel get(int idCollection) {
    return newInstance(idCollection, clewProvider.get(), actionSheetApiProvider.get(), bookWishServiceProvider.get(), inputApiProvider.get(), outputApiProvider.get(), analyticsApiProvider.get(), networkExceptionProvider.get());
  }

  /**
   * Same as the constructor, and its parameter order must match.
   */
  public static ChildCollectionViewModel_Factory create(Provider<ComposeClew> clewProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<BookWishService> bookWishServiceProvider, Provider<ChildInputApi> inputApiProvider,
      Provider<ChildOutputApi> outputApiProvider, Provider<ChildAnalyticsApi> analyticsApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new ChildCollectionViewModel_Factory(clewProvider, actionSheetApiProvider, bookWishServiceProvider, inputApiProvider, outputApiProvider, analyticsApiProvider, networkExceptionProvider);
  }

  /**
   * Calls the ChildCollectionViewModel constructor directly, without providers. If that
   * constructor's parameters change, this method, get and the fields all need the same change.
   */
  public static ChildCollectionViewModel newInstance(int idCollection, ComposeClew clew,
      ContentActionSheetApi actionSheetApi, BookWishService bookWishService,
      ChildInputApi inputApi, ChildOutputApi outputApi, ChildAnalyticsApi analyticsApi,
      NetworkExceptionProvider networkExceptionProvider) {
    return new ChildCollectionViewModel(idCollection, clew, actionSheetApi, bookWishService, inputApi, outputApi, analyticsApi, networkExceptionProvider);
  }
}
