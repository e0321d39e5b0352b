/*
 * Builds PublishersCardViewModel instances that combine a publisher model supplied by the caller
 * with five injected dependencies. The constructor stores the providers without calling them.
 * get(model) resolves each provider at call time and hands the model and the resolved values to
 * newInstance, which invokes the view model constructor. Dependencies come from the graph, while
 * the publisher model comes from the caller on each call.
 */
package ru.telvolin.books.publisher;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.entity.pojo.book.BasePublisherModel;
import ru.telvolin.books.publisher.di.api.AnalyticPublishersCardApi;
import ru.telvolin.books.publisher.di.api.InputPublishersCardApi;
import ru.telvolin.books.publisher.di.api.OutputPublishersCardApi;

public final class PublishersCardViewModel_Factory {
  private final Provider<InputPublishersCardApi> inputPublishersCardApiProvider;

  private final Provider<OutputPublishersCardApi> outputPublishersCardApiProvider;

  private final Provider<AnalyticPublishersCardApi> analyticPublishersCardApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<BookWishService> bookWishServiceProvider;

  public PublishersCardViewModel_Factory(
      Provider<InputPublishersCardApi> inputPublishersCardApiProvider,
      Provider<OutputPublishersCardApi> outputPublishersCardApiProvider,
      Provider<AnalyticPublishersCardApi> analyticPublishersCardApiProvider,
      Provider<ComposeClew> clewProvider, Provider<BookWishService> bookWishServiceProvider) {
    this.inputPublishersCardApiProvider = inputPublishersCardApiProvider;
    this.outputPublishersCardApiProvider = outputPublishersCardApiProvider;
    this.analyticPublishersCardApiProvider = analyticPublishersCardApiProvider;
    this.clewProvider = clewProvider;
    this.bookWishServiceProvider = bookWishServiceProvider;
  }

  /**
   * Passes the model through unchanged as the first argument. Each call fetches the other five
   * arguments anew from their providers, in the order input, output, analytic, clew, wish service,
   * and yields a separate view model.
   */
  public PublishersCardViewModel get(BasePublisherModel model) {
    return newInstance(model, inputPublishersCardApiProvider.get(), outputPublishersCardApiProvider.get(), analyticPublishersCardApiProvider.get(), clewProvider.get(), bookWishServiceProvider.get());
  }

  public static PublishersCardViewModel_Factory create(
      Provider<InputPublishersCardApi> inputPublishersCardApiProvider,
      Provider<OutputPublishersCardApi> outputPublishersCardApiProvider,
      Provider<AnalyticPublishersCardApi> analyticPublishersCardApiProvider,
      Provider<ComposeClew> clewProvider, Provider<BookWishService> bookWishServiceProvider) {
    return new PublishersCardViewModel_Factory(inputPublishersCardApiProvider, outputPublishersCardApiProvider, analyticPublishersCardApiProvider, clewProvider, bookWishServiceProvider);
  }

  /**
   * Takes all six values ready-made, so a view model can be built without providers; the parameter
   * order must match the PublishersCardViewModel constructor.
   */
  public static PublishersCardViewModel newInstance(BasePublisherModel publisherModel,
      InputPublishersCardApi inputPublishersCardApi,
      OutputPublishersCardApi outputPublishersCardApi,
      AnalyticPublishersCardApi analyticPublishersCardApi, ComposeClew clewApi,
      BookWishService bookWishService) {
    return new PublishersCardViewModel(publisherModel, inputPublishersCardApi, outputPublishersCardApi, analyticPublishersCardApi, clewApi, bookWishService);
  }
}
