/*
 * Builds AuthorBooksViewModel objects by pairing a caller-supplied author id with seven
 * dependencies held as javax.inject Providers. The constructor or create stores the providers.
 * Each get(idAuthor) call reads every provider and passes the results, with the id first, to
 * newInstance, which calls the view model constructor. Providers are read only inside get, so
 * dependencies are resolved per view model. AuthorBooksViewModel_Factory_Impl exposes this through
 * AuthorBooksViewModel.Factory.
 */
package ru.telvolin.books.childmode.screens.list.authorbooks;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi;
import ru.telvolin.books.childmode.di.api.ChildInputApi;
import ru.telvolin.books.childmode.di.api.ChildOutputApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;

@SuppressWarnings("ALL")
public final class AuthorBooksViewModel_Factory {
  /**
   * The provider order here, starting with clew, differs from ChildFeedViewModel_Factory and must
   * match this constructor, create and newInstance.
   */
  private final Provider<ComposeClew> clewProvider;

  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<ChildInputApi> inputApiProvider;

  private final Provider<ChildOutputApi> outputApiProvider;

  private final Provider<ChildAnalyticsApi> analyticsApiProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  /**
   * Only assigns fields, and none of the providers is called here.
   */
  public AuthorBooksViewModel_Factory(Provider<ComposeClew> clewProvider,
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
   * For example, get(42) passes 42 unchanged as idAuthor and fetches the seven dependencies fresh
   * from their providers. No range check is made, so any int, including zero or a negative one,
   * reaches the view model as given.
   */
  public AuthorBooksViewModel get(int idAuthor) {
    return newInstance(idAuthor, clewProvider.get(), actionSheetApiProvider.get(), bookWishServiceProvider.get(), inputApiProvider.get(), outputApiProvider.get(), analyticsApiProvider.get(), networkExceptionProvider.get());
  }

  /**
   * Equivalent to the constructor, and it takes its arguments in the same order.
   */
  public static AuthorBooksViewModel_Factory create(Provider<ComposeClew> clewProvider,
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<BookWishService> bookWishServiceProvider, Provider<ChildInputApi> inputApiProvider,
      Provider<ChildOutputApi> outputApiProvider, Provider<ChildAnalyticsApi> analyticsApiProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new AuthorBooksViewModel_Factory(clewProvider, actionSheetApiProvider, bookWishServiceProvider, inputApiProvider, outputApiProvider, analyticsApiProvider, networkExceptionProvider);
  }

  /**
   * Calls the AuthorBooksViewModel constructor directly. Its argument order, the id then clew
   * through networkExceptionProvider, must follow that constructor's parameter list.
   */
  public static AuthorBooksViewModel newInstance(int idAuthor, ComposeClew clew,
      ContentActionSheetApi actionSheetApi, BookWishService bookWishService,
      ChildInputApi inputApi, ChildOutputApi outputApi, ChildAnalyticsApi analyticsApi,
      NetworkExceptionProvider networkExceptionProvider) {
    return new AuthorBooksViewModel(idAuthor, clew, actionSheetApi, bookWishService, inputApi, outputApi, analyticsApi, networkExceptionProvider);
  }
}
