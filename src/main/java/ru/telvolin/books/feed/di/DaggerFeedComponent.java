/*
 * Builds the object graph for four feed screens from one FeedDependencies object: the main feed, a
 * collection list, a recommended collection list and a top-genre feed. factory().create checks the
 * dependencies for null and builds a FeedComponentImpl. Its initialize wraps ten FeedDependencies
 * getters in pass-through providers and hands subsets of them to four view model factories. Each
 * of the four public getters returns what the matching factory provider yields. The pass-through
 * providers read FeedDependencies on every get() and cache nothing, so values are fetched again
 * whenever a view model factory asks for them.
 */
package ru.telvolin.books.feed.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.feed.di.api.AnalyticsFeedApi;
import ru.telvolin.books.feed.di.api.FeedDependencies;
import ru.telvolin.books.feed.di.api.FeedPollApi;
import ru.telvolin.books.feed.di.api.InputFeedApi;
import ru.telvolin.books.feed.di.api.OutputFeedApi;
import ru.telvolin.books.feed.ui.collection.CollectionListViewModel;
import ru.telvolin.books.feed.ui.collection.CollectionListViewModel_Factory;
import ru.telvolin.books.feed.ui.collection.CollectionListViewModel_Factory_Impl;
import ru.telvolin.books.feed.ui.collections.recomended.CollectionRecomendedViewModel;
import ru.telvolin.books.feed.ui.collections.recomended.CollectionRecomendedViewModel_Factory;
import ru.telvolin.books.feed.ui.collections.recomended.CollectionRecomendedViewModel_Factory_Impl;
import ru.telvolin.books.feed.ui.feed.FeedViewModel;
import ru.telvolin.books.feed.ui.feed.FeedViewModel_Factory;
import ru.telvolin.books.feed.ui.feed.FeedViewModel_Factory_Impl;
import ru.telvolin.books.feed.ui.feed.genre.TopGenreFeedViewModel;
import ru.telvolin.books.feed.ui.feed.genre.TopGenreFeedViewModel_Factory;
import ru.telvolin.books.feed.ui.feed.genre.TopGenreFeedViewModel_Factory_Impl;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFeedComponent {
  // Returns a new Factory that holds no state; nothing is built until create is called.
  public static FeedComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FeedComponent.Factory {
    @Override
    public FeedComponent create(FeedDependencies feedDependencies) {
      // A null FeedDependencies fails here with a NullPointerException rather than later inside a
      // provider, since the providers store it without checking.
      Preconditions.checkNotNull(feedDependencies);
      return new FeedComponentImpl(feedDependencies);
    }
  }

  private static final class FeedComponentImpl implements FeedComponent {
    private final FeedComponentImpl feedComponentImpl = this;

    /**
     * factoryProvider through factoryProvider4 hold the factories for FeedViewModel,
     * CollectionListViewModel, CollectionRecomendedViewModel and TopGenreFeedViewModel, in that
     * order. The four public getters read from them.
     */
    private Provider<FeedViewModel.Factory> factoryProvider;

    private Provider<CollectionListViewModel.Factory> factoryProvider2;

    private Provider<CollectionRecomendedViewModel.Factory> factoryProvider3;

    private Provider<TopGenreFeedViewModel.Factory> factoryProvider4;

    /**
     * Each of the ten get...Provider fields wraps one FeedDependencies getter. One provider
     * instance is shared by every view model factory that needs that type.
     */
    private Provider<InputFeedApi> getInputFeedApiProvider;

    private Provider<FeedPollApi> getFeedPollApiProvider;

    private Provider<OutputFeedApi> getOutputFeedApiProvider;

    private Provider<AnalyticsFeedApi> getAnalyticsFeedApiProvider;

    private Provider<ComposeClew> getComposeClewProvider;

    private Provider<NetworkChecker> getNetworkCheckerProvider;

    /**
     * This field holds a GetNetworkExceptionProviderProvider and supplies
     * NetworkExceptionProvider, which all four view model factories take.
     */
    private Provider<NetworkExceptionProvider> getNetworkExceptionProvider;

    private Provider<CollectionWishService> getCollectionWishServiceProvider;

    private Provider<BookWishService> getBookWishServiceProvider;

    private FeedViewModel_Factory feedViewModelProvider;

    /**
     * Only the collection list and recommended collection factories use this; neither the feed
     * factory nor the top-genre factory takes it.
     */
    private Provider<ContentActionSheetApi> getActionSheetApiProvider;

    private CollectionListViewModel_Factory collectionListViewModelProvider;

    private CollectionRecomendedViewModel_Factory collectionRecomendedViewModelProvider;

    private TopGenreFeedViewModel_Factory topGenreFeedViewModelProvider;

    private FeedComponentImpl(FeedDependencies feedDependenciesParam) {
      initialize(feedDependenciesParam);
    }

    /**
     * Assignment order follows use, because each X_Factory.create call receives the current values
     * of the provider fields. Every provider a factory needs must be assigned before that factory
     * is created, and each factory must exist before its _Impl wrapper. A provider moved below its
     * first use would be passed as null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FeedDependencies feedDependenciesParam) {
      this.getInputFeedApiProvider = new GetInputFeedApiProvider(feedDependenciesParam);
      this.getFeedPollApiProvider = new GetFeedPollApiProvider(feedDependenciesParam);
      this.getOutputFeedApiProvider = new GetOutputFeedApiProvider(feedDependenciesParam);
      this.getAnalyticsFeedApiProvider = new GetAnalyticsFeedApiProvider(feedDependenciesParam);
      this.getComposeClewProvider = new GetComposeClewProvider(feedDependenciesParam);
      this.getNetworkCheckerProvider = new GetNetworkCheckerProvider(feedDependenciesParam);
      this.getNetworkExceptionProvider = new GetNetworkExceptionProviderProvider(feedDependenciesParam);
      this.getCollectionWishServiceProvider = new GetCollectionWishServiceProvider(feedDependenciesParam);
      this.getBookWishServiceProvider = new GetBookWishServiceProvider(feedDependenciesParam);
      // The main feed factory takes nine providers: every shared one except the action sheet.
      this.feedViewModelProvider = FeedViewModel_Factory.create(getInputFeedApiProvider, getFeedPollApiProvider, getOutputFeedApiProvider, getAnalyticsFeedApiProvider, getComposeClewProvider, getNetworkCheckerProvider, getNetworkExceptionProvider, getCollectionWishServiceProvider, getBookWishServiceProvider);
      this.factoryProvider = FeedViewModel_Factory_Impl.create(feedViewModelProvider);
      // Created after the feed factory, which does not use it, but before the next two factories,
      // which do.
      this.getActionSheetApiProvider = new GetActionSheetApiProvider(feedDependenciesParam);
      // The collection list and recommended factories receive the same seven providers in the same
      // order: input, output, analytics, book wish, ComposeClew, action sheet and network
      // exception. Neither takes the poll API, the network checker or the collection wish service.
      this.collectionListViewModelProvider = CollectionListViewModel_Factory.create(getInputFeedApiProvider, getOutputFeedApiProvider, getAnalyticsFeedApiProvider, getBookWishServiceProvider, getComposeClewProvider, getActionSheetApiProvider, getNetworkExceptionProvider);
      this.factoryProvider2 = CollectionListViewModel_Factory_Impl.create(collectionListViewModelProvider);
      this.collectionRecomendedViewModelProvider = CollectionRecomendedViewModel_Factory.create(getInputFeedApiProvider, getOutputFeedApiProvider, getAnalyticsFeedApiProvider, getBookWishServiceProvider, getComposeClewProvider, getActionSheetApiProvider, getNetworkExceptionProvider);
      this.factoryProvider3 = CollectionRecomendedViewModel_Factory_Impl.create(collectionRecomendedViewModelProvider);
      // The top-genre factory takes eight providers, which is every shared one except ComposeClew
      // and the action sheet.
      this.topGenreFeedViewModelProvider = TopGenreFeedViewModel_Factory.create(getInputFeedApiProvider, getOutputFeedApiProvider, getAnalyticsFeedApiProvider, getFeedPollApiProvider, getNetworkCheckerProvider, getNetworkExceptionProvider, getCollectionWishServiceProvider, getBookWishServiceProvider);
      this.factoryProvider4 = TopGenreFeedViewModel_Factory_Impl.create(topGenreFeedViewModelProvider);
    }

    /**
     * Each of the four getters just calls get() on its provider, so the provider built in
     * initialize decides whether callers share one factory object.
     */
    @Override
    public FeedViewModel.Factory getFeedViewModelFactory() {
      return factoryProvider.get();
    }

    @Override
    public CollectionListViewModel.Factory getCollectionListViewModelFactory() {
      return factoryProvider2.get();
    }

    @Override
    public CollectionRecomendedViewModel.Factory getCollectionRecommendedListViewModelFactory() {
      return factoryProvider3.get();
    }

    @Override
    public TopGenreFeedViewModel.Factory getTopGenreFeedViewModelFactory() {
      return factoryProvider4.get();
    }

    /**
     * Fetches InputFeedApi from FeedDependencies on every get() without caching. A null result
     * throws a NullPointerException that names the component method. The nine providers below
     * follow this same pattern, each for one FeedDependencies getter.
     */
    private static final class GetInputFeedApiProvider implements Provider<InputFeedApi> {
      private final FeedDependencies feedDependencies;

      GetInputFeedApiProvider(FeedDependencies feedDependencies) {
        this.feedDependencies = feedDependencies;
      }

      @Override
      public InputFeedApi get() {
        return Preconditions.checkNotNullFromComponent(feedDependencies.getInputFeedApi());
      }
    }

    private static final class GetFeedPollApiProvider implements Provider<FeedPollApi> {
      private final FeedDependencies feedDependencies;

      GetFeedPollApiProvider(FeedDependencies feedDependencies) {
        this.feedDependencies = feedDependencies;
      }

      @Override
      public FeedPollApi get() {
        return Preconditions.checkNotNullFromComponent(feedDependencies.getFeedPollApi());
      }
    }

    private static final class GetOutputFeedApiProvider implements Provider<OutputFeedApi> {
      private final FeedDependencies feedDependencies;

      GetOutputFeedApiProvider(FeedDependencies feedDependencies) {
        this.feedDependencies = feedDependencies;
      }

      @Override
      public OutputFeedApi get() {
        return Preconditions.checkNotNullFromComponent(feedDependencies.getOutputFeedApi());
      }
    }

    private static final class GetAnalyticsFeedApiProvider implements Provider<AnalyticsFeedApi> {
      private final FeedDependencies feedDependencies;

      GetAnalyticsFeedApiProvider(FeedDependencies feedDependencies) {
        this.feedDependencies = feedDependencies;
      }

      @Override
      public AnalyticsFeedApi get() {
        return Preconditions.checkNotNullFromComponent(feedDependencies.getAnalyticsFeedApi());
      }
    }

    private static final class GetComposeClewProvider implements Provider<ComposeClew> {
      private final FeedDependencies feedDependencies;

      GetComposeClewProvider(FeedDependencies feedDependencies) {
        this.feedDependencies = feedDependencies;
      }

      @Override
      public ComposeClew get() {
        return Preconditions.checkNotNullFromComponent(feedDependencies.getComposeClew());
      }
    }

    private static final class GetNetworkCheckerProvider implements Provider<NetworkChecker> {
      private final FeedDependencies feedDependencies;

      GetNetworkCheckerProvider(FeedDependencies feedDependencies) {
        this.feedDependencies = feedDependencies;
      }

      @Override
      public NetworkChecker get() {
        return Preconditions.checkNotNullFromComponent(feedDependencies.getNetworkChecker());
      }
    }

    private static final class GetNetworkExceptionProviderProvider implements Provider<NetworkExceptionProvider> {
      private final FeedDependencies feedDependencies;

      GetNetworkExceptionProviderProvider(FeedDependencies feedDependencies) {
        this.feedDependencies = feedDependencies;
      }

      @Override
      public NetworkExceptionProvider get() {
        return Preconditions.checkNotNullFromComponent(feedDependencies.getNetworkExceptionProvider());
      }
    }

    private static final class GetCollectionWishServiceProvider implements Provider<CollectionWishService> {
      private final FeedDependencies feedDependencies;

      GetCollectionWishServiceProvider(FeedDependencies feedDependencies) {
        this.feedDependencies = feedDependencies;
      }

      @Override
      public CollectionWishService get() {
        // Read again on each get(), so the collection wish service passed to the feed and
        // top-genre factories is whatever FeedDependencies returns at that moment.
        return Preconditions.checkNotNullFromComponent(feedDependencies.getCollectionWishService());
      }
    }

    private static final class GetBookWishServiceProvider implements Provider<BookWishService> {
      private final FeedDependencies feedDependencies;

      GetBookWishServiceProvider(FeedDependencies feedDependencies) {
        this.feedDependencies = feedDependencies;
      }

      @Override
      public BookWishService get() {
        return Preconditions.checkNotNullFromComponent(feedDependencies.getBookWishService());
      }
    }

    private static final class GetActionSheetApiProvider implements Provider<ContentActionSheetApi> {
      private final FeedDependencies feedDependencies;

      GetActionSheetApiProvider(FeedDependencies feedDependencies) {
        this.feedDependencies = feedDependencies;
      }

      @Override
      public ContentActionSheetApi get() {
        // The one provider that is assigned after the feed factory. It is read per get() like the
        // others and is passed only to the collection list and recommended factories.
        return Preconditions.checkNotNullFromComponent(feedDependencies.getActionSheetApi());
      }
    }
  }
}
