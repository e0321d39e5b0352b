/*
 * Builds CompilationContentCardViewModel instances from a compilation id and name plus six
 * injected services. The component makes one factory through create. The Impl wrapper then calls
 * get, which draws a value from each provider on every call and passes all eight arguments to
 * newInstance. No view model or service is cached here.
 */
package ru.telvolin.books.compilation.ui;

import javax.inject.Provider;

import ru.telvolin.books.compilation.di.api.AnalyticsCompilationApi;
import ru.telvolin.books.compilation.di.api.InputCompilationApi;
import ru.telvolin.books.compilation.di.api.OutputCompilationApi;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;

public final class CompilationContentCardViewModel_Factory {
  private final Provider<InputCompilationApi> inputCompilationApiProvider;

  private final Provider<OutputCompilationApi> outputCompilationApiProvider;

  private final Provider<AnalyticsCompilationApi> analyticsCompilationApiProvider;

  /**
   * The book-wish provider is the only service this factory has beyond what
   * AllCompilationViewModel_Factory takes.
   */
  private final Provider<BookWishService> bookWishServiceProvider;

  private final Provider<CollectionWishService> collectionWishServiceProvider;

  private final Provider<NetworkExceptionProvider> networkExceptionProvider;

  public CompilationContentCardViewModel_Factory(
      Provider<InputCompilationApi> inputCompilationApiProvider,
      Provider<OutputCompilationApi> outputCompilationApiProvider,
      Provider<AnalyticsCompilationApi> analyticsCompilationApiProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    this.inputCompilationApiProvider = inputCompilationApiProvider;
    this.outputCompilationApiProvider = outputCompilationApiProvider;
    this.analyticsCompilationApiProvider = analyticsCompilationApiProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
    this.collectionWishServiceProvider = collectionWishServiceProvider;
    this.networkExceptionProvider = networkExceptionProvider;
  }

  /**
   * The argument order is id then name, the reverse of AllCompilationViewModel_Factory.get. For
   * example, get(7, "Top") creates the card for id 7, name "Top". Swapping the two arguments does
   * not compile, because the types differ.
   */
  public CompilationContentCardViewModel get(int compilationId, String compilationName) {
    return newInstance(compilationId, compilationName, inputCompilationApiProvider.get(), outputCompilationApiProvider.get(), analyticsCompilationApiProvider.get(), bookWishServiceProvider.get(), collectionWishServiceProvider.get(), networkExceptionProvider.get());
  }

  /**
   * Stores the six providers without calling them, so a failing dependency surfaces only when get
   * runs.
   */
  public static CompilationContentCardViewModel_Factory create(
      Provider<InputCompilationApi> inputCompilationApiProvider,
      Provider<OutputCompilationApi> outputCompilationApiProvider,
      Provider<AnalyticsCompilationApi> analyticsCompilationApiProvider,
      Provider<BookWishService> bookWishServiceProvider,
      Provider<CollectionWishService> collectionWishServiceProvider,
      Provider<NetworkExceptionProvider> networkExceptionProvider) {
    return new CompilationContentCardViewModel_Factory(inputCompilationApiProvider, outputCompilationApiProvider, analyticsCompilationApiProvider, bookWishServiceProvider, collectionWishServiceProvider, networkExceptionProvider);
  }

  /**
   * Takes all arguments ready-made, id and name first, in the constructor's order.
   */
  public static CompilationContentCardViewModel newInstance(int compilationId,
      String compilationName, InputCompilationApi inputCompilationApi,
      OutputCompilationApi outputCompilationApi,
      AnalyticsCompilationApi analyticsCompilationApi, BookWishService bookWishService,
      CollectionWishService collectionWishService,
      NetworkExceptionProvider networkExceptionProvider) {
    return new CompilationContentCardViewModel(compilationId, compilationName, inputCompilationApi, outputCompilationApi, analyticsCompilationApi, bookWishService, collectionWishService, networkExceptionProvider);
  }
}
