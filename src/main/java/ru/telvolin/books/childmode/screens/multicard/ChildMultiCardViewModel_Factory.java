/*
 * Builds ChildMultiCardViewModel instances by combining a caller-supplied position with five
 * dependencies taken from injected providers. The providers are stored once, at construction. Each
 * get call then reads every provider and passes the results, with the position, to newInstance,
 * which calls the view model constructor. Code outside this class starts with the static create
 * method. ChildMultiCardViewModel_Factory_Impl exposes get through
 * ChildMultiCardViewModel.Factory.
 */
package ru.telvolin.books.childmode.screens.multicard;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi;
import ru.telvolin.books.childmode.di.api.ChildInputApi;
import ru.telvolin.books.childmode.di.api.ChildOutputApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;

/**
 * Сгенерированный кодом тип для создания {@link ChildMultiCardViewModel} фабрики.
 */
public final class ChildMultiCardViewModel_Factory{
  /**
   * The five provider fields follow the same order as the view model constructor arguments that
   * come after position.
   */
  private final Provider<ChildInputApi> inputApiProvider;

  private final Provider<ChildOutputApi> outputApiProvider;

  private final Provider<ChildAnalyticsApi> analyticsApiProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<ComposeClew> clewProvider;

  public ChildMultiCardViewModel_Factory(Provider<ChildInputApi> inputApiProvider,
      Provider<ChildOutputApi> outputApiProvider,
      Provider<ChildAnalyticsApi> analyticsApiProvider,
      Provider<BookWishService> bookWishServiceProvider, Provider<ComposeClew> clewProvider) {
    this.inputApiProvider = inputApiProvider;
    this.outputApiProvider = outputApiProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * All five providers are read again on every call, so get(3) yields a view model with position 3
   * and whatever each provider returns at that moment.
   */
  public ChildMultiCardViewModel get(int position) {
    return newInstance(position, inputApiProvider.get(), outputApiProvider.get(), analyticsApiProvider.get(), bookWishServiceProvider.get(), clewProvider.get());
  }

  public static ChildMultiCardViewModel_Factory create(
      Provider<ChildInputApi> inputApiProvider, Provider<ChildOutputApi> outputApiProvider,
      Provider<ChildAnalyticsApi> analyticsApiProvider,
      Provider<BookWishService> bookWishServiceProvider, Provider<ComposeClew> clewProvider) {
    return new ChildMultiCardViewModel_Factory(inputApiProvider, outputApiProvider, analyticsApiProvider, bookWishServiceProvider, clewProvider);
  }

  /**
   * The argument order must match the ChildMultiCardViewModel constructor exactly, so a change to
   * that constructor needs the same change here and in get.
   */
  public static ChildMultiCardViewModel newInstance(int position, ChildInputApi inputApi,
      ChildOutputApi outputApi, ChildAnalyticsApi analyticsApi, BookWishService bookWishService,
      ComposeClew clew) {
    return new ChildMultiCardViewModel(position, inputApi, outputApi, analyticsApi, bookWishService, clew);
  }
}
