/*
 * Builds the favorites feature's object graph from one FavoriteDependencies object. The public
 * factory() returns a Factory whose create rejects a null dependencies object and builds
 * FavoriteComponentImpl. Its constructor runs initialize once, and initialize chains three layers
 * of providers. The first layer reads individual services from the dependencies, the second turns
 * those into per-screen view model factories, and the third wraps each of those into the Factory
 * type that callers get back. The accessor methods only call get() on the last layer, so they can
 * be called in any order after construction, and every provider holds the same dependencies
 * instance.
 */
package ru.telvolin.books.favorites.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService;
import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi;
import ru.telvolin.books.favorites.di.api.InputFavoritesApi;
import ru.telvolin.books.favorites.di.api.OutputFavoriteApi;
import ru.telvolin.books.favorites.di.deps.FavoriteDependencies;
import ru.telvolin.books.favorites.screens.list.authors.WishPersonsViewModel;
import ru.telvolin.books.favorites.screens.list.authors.WishPersonsViewModel_Factory;
import ru.telvolin.books.favorites.screens.list.authors.WishPersonsViewModel_Factory_Impl;
import ru.telvolin.books.favorites.screens.list.collections.WishCollectionsViewModel;
import ru.telvolin.books.favorites.screens.list.collections.WishCollectionsViewModel_Factory;
import ru.telvolin.books.favorites.screens.list.collections.WishCollectionsViewModel_Factory_Impl;
import ru.telvolin.books.favorites.screens.list.done.DoneViewModel;
import ru.telvolin.books.favorites.screens.list.done.DoneViewModel_Factory;
import ru.telvolin.books.favorites.screens.list.done.DoneViewModel_Factory_Impl;
import ru.telvolin.books.favorites.screens.list.offline.OfflineViewModel;
import ru.telvolin.books.favorites.screens.list.offline.OfflineViewModel_Factory;
import ru.telvolin.books.favorites.screens.list.offline.OfflineViewModel_Factory_Impl;
import ru.telvolin.books.favorites.screens.list.own.OwnViewModel;
import ru.telvolin.books.favorites.screens.list.own.OwnViewModel_Factory;
import ru.telvolin.books.favorites.screens.list.own.OwnViewModel_Factory_Impl;
import ru.telvolin.books.favorites.screens.list.purchased.PurchasedViewModel;
import ru.telvolin.books.favorites.screens.list.purchased.PurchasedViewModel_Factory;
import ru.telvolin.books.favorites.screens.list.purchased.PurchasedViewModel_Factory_Impl;
import ru.telvolin.books.favorites.screens.list.quotes.QuoteBooksViewModel;
import ru.telvolin.books.favorites.screens.list.quotes.QuoteBooksViewModel_Factory;
import ru.telvolin.books.favorites.screens.list.quotes.QuoteBooksViewModel_Factory_Impl;
import ru.telvolin.books.favorites.screens.list.quotes.QuotesForBookViewModel;
import ru.telvolin.books.favorites.screens.list.quotes.QuotesForBookViewModel_Factory;
import ru.telvolin.books.favorites.screens.list.quotes.QuotesForBookViewModel_Factory_Impl;
import ru.telvolin.books.favorites.screens.list.readandlisten.ReadAndListenViewModel;
import ru.telvolin.books.favorites.screens.list.readandlisten.ReadAndListenViewModel_Factory;
import ru.telvolin.books.favorites.screens.list.readandlisten.ReadAndListenViewModel_Factory_Impl;
import ru.telvolin.books.favorites.screens.list.wish.WishListViewModel;
import ru.telvolin.books.favorites.screens.list.wish.WishListViewModel_Factory;
import ru.telvolin.books.favorites.screens.list.wish.WishListViewModel_Factory_Impl;
import ru.telvolin.books.favorites.screens.main.FavoriteViewModel;
import ru.telvolin.books.favorites.screens.main.FavoriteViewModel_Factory;
import ru.telvolin.books.favorites.screens.main.FavoriteViewModel_Factory_Impl;

@SuppressWarnings("all")
public final class DaggerFavoriteComponent {
  /**
   * Entry point for callers; each call returns a new, stateless Factory, so calling it repeatedly
   * is harmless.
   */
  public static FavoriteComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FavoriteComponent.Factory {
    @Override
    public FavoriteComponent create(FavoriteDependencies deps) {
      // Fails here with a NullPointerException, so a missing dependencies object surfaces at
      // creation time rather than later inside a provider's get().
      Preconditions.checkNotNull(deps);
      return new FavoriteComponentImpl(deps);
    }
  }

  /**
   * Holds every provider in fields that are assigned once, in initialize, and only read afterwards
   * by the accessor methods below.
   */
  private static final class FavoriteComponentImpl implements FavoriteComponent {
    private final FavoriteComponentImpl favoriteComponentImpl = this;

    /**
     * Kept so getInputApi can return the exact object passed to create; the providers each hold
     * their own reference to the same instance.
     */
    private final FavoriteDependencies favoriteDependencies;

    /**
     * Providers of this kind are shared between several view model factories. For example,
     * getNetworkCheckerProvider feeds the Favorite, Own and Offline factories, so one field serves
     * all of them.
     */
    private Provider<NetworkChecker> getNetworkCheckerProvider;

    private Provider<ContentActionSheetApi> getActionSheetApiProvider;

    private Provider<InputFavoritesApi> getInputFavoritesApiProvider;

    private Provider<OutputFavoriteApi> getOutputFavoriteApiProvider;

    private Provider<AnalyticFavoriteApi> getAnalyticFavoriteApiProvider;

    /**
     * The middle layer. Each *_Factory field receives its dependency providers in the order its
     * own create method lists them, and that order differs between screens.
     */
    private FavoriteViewModel_Factory favoriteViewModelProvider;

    /**
     * Despite its name, this holds the Provider of FavoriteViewModel.Factory, and
     * getMyCollectionViewModelFactory reads it.
     */
    private Provider<FavoriteViewModel.Factory> myCollectionViewModelFactoryProvider;

    /**
     * Holds a Provider<NetworkExceptionProvider>; its implementation class is
     * GetNetworkExceptionProviderProvider.
     */
    private Provider<NetworkExceptionProvider> getNetworkExceptionProvider;

    private Provider<BookWishService> getBookWishServiceProvider;

    private WishListViewModel_Factory wishListViewModelProvider;

    private Provider<WishListViewModel.Factory> wishViewModelFactoryProvider;

    private ReadAndListenViewModel_Factory readAndListenViewModelProvider;

    private Provider<ReadAndListenViewModel.Factory> readAndListenViewModelFactoryProvider;

    private DoneViewModel_Factory doneViewModelProvider;

    private Provider<DoneViewModel.Factory> doneViewModelFactoryProvider;

    private OwnViewModel_Factory ownViewModelProvider;

    private Provider<OwnViewModel.Factory> ownViewModelFactoryProvider;

    private WishPersonsViewModel_Factory wishPersonsViewModelProvider;

    private Provider<WishPersonsViewModel.Factory> wishPersonsViewModelFactoryProvider;

    private Provider<CollectionWishService> getCollectionWishServiceProvider;

    private WishCollectionsViewModel_Factory wishCollectionsViewModelProvider;

    private Provider<WishCollectionsViewModel.Factory> wishCollectionsViewModelFactoryProvider;

    private Provider<ContentAccessManager> getContentAccessManagerProvider;

    private Provider<QuotesService> getQuotesServiceProvider;

    private QuoteBooksViewModel_Factory quoteBooksViewModelProvider;

    private Provider<QuoteBooksViewModel.Factory> quoteBooksViewModelFactoryProvider;

    private Provider<ComposeClew> getComposeClewProvider;

    private QuotesForBookViewModel_Factory quotesForBookViewModelProvider;

    private Provider<QuotesForBookViewModel.Factory> quotesForBookViewModelFactoryProvider;

    private OfflineViewModel_Factory offlineViewModelProvider;

    private Provider<OfflineViewModel.Factory> offlineViewModelFactoryProvider;

    private PurchasedViewModel_Factory purchasedViewModelProvider;

    private Provider<PurchasedViewModel.Factory> purchasedViewModelFactoryProvider;

    /**
     * The field is assigned before initialize runs, so favoriteDependencies is already set if
     * anything reads it during wiring.
     */
    private FavoriteComponentImpl(FavoriteDependencies favoriteDependenciesParam) {
      this.favoriteDependencies = favoriteDependenciesParam;
      initialize(favoriteDependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FavoriteDependencies favoriteDependenciesParam) {
      this.getNetworkCheckerProvider = new GetNetworkCheckerProvider(favoriteDependenciesParam);
      this.getActionSheetApiProvider = new GetActionSheetApiProvider(favoriteDependenciesParam);
      this.getInputFavoritesApiProvider = new GetInputFavoritesApiProvider(favoriteDependenciesParam);
      this.getOutputFavoriteApiProvider = new GetOutputFavoriteApiProvider(favoriteDependenciesParam);
      this.getAnalyticFavoriteApiProvider = new GetAnalyticFavoriteApiProvider(favoriteDependenciesParam);
      // FavoriteViewModel uses NetworkChecker and not NetworkExceptionProvider, so its factory can
      // be built before getNetworkExceptionProvider exists.
      this.favoriteViewModelProvider = FavoriteViewModel_Factory.create(getNetworkCheckerProvider, getActionSheetApiProvider, getInputFavoritesApiProvider, getOutputFavoriteApiProvider, getAnalyticFavoriteApiProvider);
      // Each *_Factory_Impl.create call wraps the view model factory built on the line above.
      // Every pair of lines from here on repeats that pattern.
      this.myCollectionViewModelFactoryProvider = FavoriteViewModel_Factory_Impl.create(favoriteViewModelProvider);
      // Assigned here because the first consumer is the WishList factory on the next wiring line;
      // every later screen except Own, QuotesForBook and Offline also takes it.
      this.getNetworkExceptionProvider = new GetNetworkExceptionProviderProvider(favoriteDependenciesParam);
      this.getBookWishServiceProvider = new GetBookWishServiceProvider(favoriteDependenciesParam);
      // Takes the same six providers as ReadAndListen, Done and Purchased, but in a different
      // order. Each create call's parameter list decides the order.
      this.wishListViewModelProvider = WishListViewModel_Factory.create(getNetworkExceptionProvider, getInputFavoritesApiProvider, getActionSheetApiProvider, getOutputFavoriteApiProvider, getAnalyticFavoriteApiProvider, getBookWishServiceProvider);
      this.wishViewModelFactoryProvider = WishListViewModel_Factory_Impl.create(wishListViewModelProvider);
      this.readAndListenViewModelProvider = ReadAndListenViewModel_Factory.create(getNetworkExceptionProvider, getInputFavoritesApiProvider, getAnalyticFavoriteApiProvider, getActionSheetApiProvider, getOutputFavoriteApiProvider, getBookWishServiceProvider);
      this.readAndListenViewModelFactoryProvider = ReadAndListenViewModel_Factory_Impl.create(readAndListenViewModelProvider);
      this.doneViewModelProvider = DoneViewModel_Factory.create(getNetworkExceptionProvider, getBookWishServiceProvider, getInputFavoritesApiProvider, getAnalyticFavoriteApiProvider, getActionSheetApiProvider, getOutputFavoriteApiProvider);
      this.doneViewModelFactoryProvider = DoneViewModel_Factory_Impl.create(doneViewModelProvider);
      // Own uses the smallest set of providers: the network checker and the three favorites APIs,
      // with no wish service or action sheet API.
      this.ownViewModelProvider = OwnViewModel_Factory.create(getNetworkCheckerProvider, getInputFavoritesApiProvider, getOutputFavoriteApiProvider, getAnalyticFavoriteApiProvider);
      this.ownViewModelFactoryProvider = OwnViewModel_Factory_Impl.create(ownViewModelProvider);
      this.wishPersonsViewModelProvider = WishPersonsViewModel_Factory.create(getNetworkExceptionProvider, getInputFavoritesApiProvider, getAnalyticFavoriteApiProvider, getOutputFavoriteApiProvider);
      this.wishPersonsViewModelFactoryProvider = WishPersonsViewModel_Factory_Impl.create(wishPersonsViewModelProvider);
      // Created just before WishCollectionsViewModel_Factory because that is the only factory that
      // uses it.
      this.getCollectionWishServiceProvider = new GetCollectionWishServiceProvider(favoriteDependenciesParam);
      this.wishCollectionsViewModelProvider = WishCollectionsViewModel_Factory.create(getNetworkExceptionProvider, getInputFavoritesApiProvider, getAnalyticFavoriteApiProvider, getOutputFavoriteApiProvider, getCollectionWishServiceProvider);
      this.wishCollectionsViewModelFactoryProvider = WishCollectionsViewModel_Factory_Impl.create(wishCollectionsViewModelProvider);
      // Only QuoteBooksViewModel_Factory uses the content access manager. The quotes service on
      // the next line is shared with QuotesForBook.
      this.getContentAccessManagerProvider = new GetContentAccessManagerProvider(favoriteDependenciesParam);
      this.getQuotesServiceProvider = new GetQuotesServiceProvider(favoriteDependenciesParam);
      this.quoteBooksViewModelProvider = QuoteBooksViewModel_Factory.create(getNetworkExceptionProvider, getInputFavoritesApiProvider, getOutputFavoriteApiProvider, getContentAccessManagerProvider, getQuotesServiceProvider, getAnalyticFavoriteApiProvider);
      this.quoteBooksViewModelFactoryProvider = QuoteBooksViewModel_Factory_Impl.create(quoteBooksViewModelProvider);
      // Only QuotesForBookViewModel_Factory uses ComposeClew. That screen takes neither the
      // network checker nor the network exception provider.
      this.getComposeClewProvider = new GetComposeClewProvider(favoriteDependenciesParam);
      this.quotesForBookViewModelProvider = QuotesForBookViewModel_Factory.create(getInputFavoritesApiProvider, getOutputFavoriteApiProvider, getAnalyticFavoriteApiProvider, getComposeClewProvider, getQuotesServiceProvider);
      this.quotesForBookViewModelFactoryProvider = QuotesForBookViewModel_Factory_Impl.create(quotesForBookViewModelProvider);
      // Offline takes NetworkChecker, as Favorite and Own do, and puts it last in its argument
      // list.
      this.offlineViewModelProvider = OfflineViewModel_Factory.create(getActionSheetApiProvider, getInputFavoritesApiProvider, getOutputFavoriteApiProvider, getBookWishServiceProvider, getAnalyticFavoriteApiProvider, getNetworkCheckerProvider);
      this.offlineViewModelFactoryProvider = OfflineViewModel_Factory_Impl.create(offlineViewModelProvider);
      // The last assignment; after it, every field read by an accessor is non-null.
      this.purchasedViewModelProvider = PurchasedViewModel_Factory.create(getNetworkExceptionProvider, getBookWishServiceProvider, getInputFavoritesApiProvider, getAnalyticFavoriteApiProvider, getActionSheetApiProvider, getOutputFavoriteApiProvider);
      this.purchasedViewModelFactoryProvider = PurchasedViewModel_Factory_Impl.create(purchasedViewModelProvider);
    }

    @Override
    public FavoriteViewModel.Factory getMyCollectionViewModelFactory() {
      // Returns whatever the stored Provider hands out. All accessors work the same way and are
      // valid only after the constructor finishes.
      return myCollectionViewModelFactoryProvider.get();
    }

    @Override
    public WishListViewModel.Factory getWishViewModelFactory() {
      return wishViewModelFactoryProvider.get();
    }

    @Override
    public ReadAndListenViewModel.Factory getReadAndListenViewModelFactory() {
      return readAndListenViewModelFactoryProvider.get();
    }

    @Override
    public DoneViewModel.Factory getDoneViewModelFactory() {
      return doneViewModelFactoryProvider.get();
    }

    @Override
    public OwnViewModel.Factory getOwnViewModelFactory() {
      return ownViewModelFactoryProvider.get();
    }

    @Override
    public WishPersonsViewModel.Factory getWishPersonsViewModelFactory() {
      return wishPersonsViewModelFactoryProvider.get();
    }

    @Override
    public WishCollectionsViewModel.Factory getWishCollectionsViewModelFactory() {
      return wishCollectionsViewModelFactoryProvider.get();
    }

    @Override
    public QuoteBooksViewModel.Factory getQuoteBooksViewModelFactory() {
      return quoteBooksViewModelFactoryProvider.get();
    }

    @Override
    public QuotesForBookViewModel.Factory getQuotesForBookViewModelFactory() {
      return quotesForBookViewModelFactoryProvider.get();
    }

    @Override
    public OfflineViewModel.Factory getOfflineViewModelFactory() {
      return offlineViewModelFactoryProvider.get();
    }

    @Override
    public PurchasedViewModel.Factory getPurchaseViewModelFactory() {
      // The interface method is named getPurchaseViewModelFactory, while the field and view model
      // use "Purchased".
      return purchasedViewModelFactoryProvider.get();
    }

    @Override
    public FavoriteDependencies getInputApi() {
      // Returns the dependencies object itself rather than anything built from it, so callers can
      // reach the same services the view models receive.
      return favoriteDependencies;
    }

    /**
     * Every Get*Provider below stores the dependencies object and calls one getter on each get();
     * nothing is cached here, so every get() asks the dependencies again.
     */
    private static final class GetNetworkCheckerProvider implements Provider<NetworkChecker> {
      private final FavoriteDependencies favoriteDependencies;

      GetNetworkCheckerProvider(FavoriteDependencies favoriteDependencies) {
        this.favoriteDependencies = favoriteDependencies;
      }

      @Override
      public NetworkChecker get() {
        // checkNotNullFromComponent throws a NullPointerException if the getter returns null, so a
        // missing service fails when it is first requested rather than in initialize.
        return Preconditions.checkNotNullFromComponent(favoriteDependencies.getNetworkChecker());
      }
    }

    private static final class GetActionSheetApiProvider implements Provider<ContentActionSheetApi> {
      private final FavoriteDependencies favoriteDependencies;

      GetActionSheetApiProvider(FavoriteDependencies favoriteDependencies) {
        this.favoriteDependencies = favoriteDependencies;
      }

      @Override
      public ContentActionSheetApi get() {
        // Shared by the Favorite, WishList, ReadAndListen, Done, Offline and Purchased factories.
        return Preconditions.checkNotNullFromComponent(favoriteDependencies.getActionSheetApi());
      }
    }

    private static final class GetInputFavoritesApiProvider implements Provider<InputFavoritesApi> {
      private final FavoriteDependencies favoriteDependencies;

      GetInputFavoritesApiProvider(FavoriteDependencies favoriteDependencies) {
        this.favoriteDependencies = favoriteDependencies;
      }

      @Override
      public InputFavoritesApi get() {
        // The input API goes into every view model factory wired in initialize.
        return Preconditions.checkNotNullFromComponent(favoriteDependencies.getInputFavoritesApi());
      }
    }

    private static final class GetOutputFavoriteApiProvider implements Provider<OutputFavoriteApi> {
      private final FavoriteDependencies favoriteDependencies;

      GetOutputFavoriteApiProvider(FavoriteDependencies favoriteDependencies) {
        this.favoriteDependencies = favoriteDependencies;
      }

      @Override
      public OutputFavoriteApi get() {
        return Preconditions.checkNotNullFromComponent(favoriteDependencies.getOutputFavoriteApi());
      }
    }

    private static final class GetAnalyticFavoriteApiProvider implements Provider<AnalyticFavoriteApi> {
      private final FavoriteDependencies favoriteDependencies;

      GetAnalyticFavoriteApiProvider(FavoriteDependencies favoriteDependencies) {
        this.favoriteDependencies = favoriteDependencies;
      }

      @Override
      public AnalyticFavoriteApi get() {
        // The analytic API also goes into every view model factory wired in initialize.
        return Preconditions.checkNotNullFromComponent(favoriteDependencies.getAnalyticFavoriteApi());
      }
    }

    private static final class GetNetworkExceptionProviderProvider implements Provider<NetworkExceptionProvider> {
      private final FavoriteDependencies favoriteDependencies;

      GetNetworkExceptionProviderProvider(FavoriteDependencies favoriteDependencies) {
        this.favoriteDependencies = favoriteDependencies;
      }

      @Override
      public NetworkExceptionProvider get() {
        // This getter on the dependencies is called only when a factory that received this
        // provider asks for the value.
        return Preconditions.checkNotNullFromComponent(favoriteDependencies.getNetworkExceptionProvider());
      }
    }

    private static final class GetBookWishServiceProvider implements Provider<BookWishService> {
      private final FavoriteDependencies favoriteDependencies;

      GetBookWishServiceProvider(FavoriteDependencies favoriteDependencies) {
        this.favoriteDependencies = favoriteDependencies;
      }

      @Override
      public BookWishService get() {
        // Consumed by WishList, ReadAndListen, Done, Offline and Purchased, but not by the
        // collections screen, which uses CollectionWishService instead.
        return Preconditions.checkNotNullFromComponent(favoriteDependencies.getBookWishService());
      }
    }

    private static final class GetCollectionWishServiceProvider implements Provider<CollectionWishService> {
      private final FavoriteDependencies favoriteDependencies;

      GetCollectionWishServiceProvider(FavoriteDependencies favoriteDependencies) {
        this.favoriteDependencies = favoriteDependencies;
      }

      @Override
      public CollectionWishService get() {
        return Preconditions.checkNotNullFromComponent(favoriteDependencies.getCollectionWishService());
      }
    }

    private static final class GetContentAccessManagerProvider implements Provider<ContentAccessManager> {
      private final FavoriteDependencies favoriteDependencies;

      GetContentAccessManagerProvider(FavoriteDependencies favoriteDependencies) {
        this.favoriteDependencies = favoriteDependencies;
      }

      @Override
      public ContentAccessManager get() {
        // Only the QuoteBooks screen asks for this value, so a null getter here fails only on that
        // path.
        return Preconditions.checkNotNullFromComponent(favoriteDependencies.getContentAccessManager());
      }
    }

    private static final class GetQuotesServiceProvider implements Provider<QuotesService> {
      private final FavoriteDependencies favoriteDependencies;

      GetQuotesServiceProvider(FavoriteDependencies favoriteDependencies) {
        this.favoriteDependencies = favoriteDependencies;
      }

      @Override
      public QuotesService get() {
        // A QuoteBooks request and a QuotesForBook request each call getQuotesService separately,
        // since this provider keeps no instance.
        return Preconditions.checkNotNullFromComponent(favoriteDependencies.getQuotesService());
      }
    }

    private static final class GetComposeClewProvider implements Provider<ComposeClew> {
      private final FavoriteDependencies favoriteDependencies;

      GetComposeClewProvider(FavoriteDependencies favoriteDependencies) {
        this.favoriteDependencies = favoriteDependencies;
      }

      @Override
      public ComposeClew get() {
        // Same null check as the other providers; a null ComposeClew affects only the
        // QuotesForBook screen.
        return Preconditions.checkNotNullFromComponent(favoriteDependencies.getComposeClew());
      }
    }
  }
}
