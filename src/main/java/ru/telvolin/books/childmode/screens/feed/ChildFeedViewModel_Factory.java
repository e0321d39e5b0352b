/*
 * Builds ChildFeedViewModel objects by pairing a ChildFeedScreenParams value from the caller with
 * eight dependencies held as javax.inject Providers. The constructor, or the static create, only
 * stores the providers. Each get(params) call then asks every provider for its current value and
 * passes all nine arguments to newInstance, which calls the view model constructor. Dependencies
 * are therefore resolved when a view model is made, not when the factory is built.
 * ChildFeedViewModel_Factory_Impl wraps this class to expose it through the
 * ChildFeedViewModel.Factory interface.
 */
package ru.telvolin.books.childmode.screens.feed;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi;
import ru.telvolin.books.childmode.di.api.ChildInputApi;
import ru.telvolin.books.childmode.di.api.ChildOutputApi;
import ru.telvolin.books.childmode.entity.ChildFeedScreenParams;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;

@SuppressWarnings("ALL")
public final class ChildFeedViewModel_Factory {
  /**
   * Each field holds a Provider rather than a resolved dependency, so building this factory
   * fetches none of the services.
   */
  private final Provider<ContentActionSheetApi> actionSheetApiProvider;

  private final Provider<ChildInputApi> inputApiProvider;

  private final Provider<ChildOutputApi> outputApiProvider;

  private final Provider<ChildAnalyticsApi> childAnalyticsApiProvider;

  private final Provider<BookWishService> contentWishServiceProvider;

  private final Provider<ContentReadService> contentReadServiceProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  /**
   * Stores the providers without calling any of them, and the parameter order matches create and
   * the field list.
   */
  public ChildFeedViewModel_Factory(Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<ChildInputApi> inputApiProvider, Provider<ChildOutputApi> outputApiProvider,
      Provider<ChildAnalyticsApi> childAnalyticsApiProvider,
      Provider<BookWishService> contentWishServiceProvider,
      Provider<ContentReadService> contentReadServiceProvider, Provider<ComposeClew> clewProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.actionSheetApiProvider = actionSheetApiProvider;
    this.inputApiProvider = inputApiProvider;
    this.outputApiProvider = outputApiProvider;
    this.childAnalyticsApiProvider = childAnalyticsApiProvider;
    this.contentWishServiceProvider = contentWishServiceProvider;
    this.contentReadServiceProvider = contentReadServiceProvider;
    this.clewProvider = clewProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * The params argument goes straight through without a provider, and the other eight are fetched
   * from their providers on every call in field order. Two calls with equal params give two
   * separate view models, since newInstance uses new. Whether they share a dependency depends on
   * what each provider returns.
   */
  public ChildFeedViewModel get(ChildFeedScreenParams params) {
    return newInstance(params, actionSheetApiProvider.get(), inputApiProvider.get(), outputApiProvider.get(), childAnalyticsApiProvider.get(), contentWishServiceProvider.get(), contentReadServiceProvider.get(), clewProvider.get(), networkExceptionProvider.get());
  }

  /**
   * Same as calling the constructor, and the argument order must match it.
   */
  public static ChildFeedViewModel_Factory create(
      Provider<ContentActionSheetApi> actionSheetApiProvider,
      Provider<ChildInputApi> inputApiProvider, Provider<ChildOutputApi> outputApiProvider,
      Provider<ChildAnalyticsApi> childAnalyticsApiProvider,
      Provider<BookWishService> contentWishServiceProvider,
      Provider<ContentReadService> contentReadServiceProvider, Provider<ComposeClew> clewProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new ChildFeedViewModel_Factory(actionSheetApiProvider, inputApiProvider, outputApiProvider, childAnalyticsApiProvider, contentWishServiceProvider, contentReadServiceProvider, clewProvider, networkExceptionProvider);
  }

  /**
   * Skips the providers and calls the constructor directly with params first and the dependencies
   * after. If the ChildFeedViewModel constructor's parameter list changes, update this method,
   * get, and the fields to match.
   */
  public static ChildFeedViewModel newInstance(ChildFeedScreenParams params,
      ContentActionSheetApi actionSheetApi, ChildInputApi inputApi, ChildOutputApi outputApi,
      ChildAnalyticsApi childAnalyticsApi, BookWishService contentWishService,
      ContentReadService contentReadService, ComposeClew clew,
      NetworkExceptionProvider networkExceptionProvider) {
    return new ChildFeedViewModel(params, actionSheetApi, inputApi, outputApi, childAnalyticsApi, contentWishService, contentReadService, clew, networkExceptionProvider);
  }
}
