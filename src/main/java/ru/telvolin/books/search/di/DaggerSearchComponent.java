/*
 * Builds the search feature's dependency graph from one SearchDependencies object. factory()
 * returns a creator whose create rejects a null argument and constructs the component, and the
 * component's constructor wires nine view-model factory providers in initialize. Every leaf
 * dependency is reached through a small Provider wrapper that calls the matching
 * SearchDependencies getter on each get() and rejects null results, so building the wrappers in
 * initialize queries nothing. The public getters only hand out what those providers yield, so
 * initialize must run before any of them, which the constructor ensures.
 */
package ru.telvolin.books.search.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService;
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService;
import ru.telvolin.books.core.utils.NetworkExceptionProvider;
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi;
import ru.telvolin.books.search.SearchViewModel;
import ru.telvolin.books.search.SearchViewModel_Factory;
import ru.telvolin.books.search.SearchViewModel_Factory_Impl;
import ru.telvolin.books.search.di.api.AnalyticsSearchApi;
import ru.telvolin.books.search.di.api.InputSearchApi;
import ru.telvolin.books.search.di.api.OutputSearchApi;
import ru.telvolin.books.search.di.api.SearchDependencies;
import ru.telvolin.books.search.filters.FiltersCommonShareData;
import ru.telvolin.books.search.filters.FiltersViewModel;
import ru.telvolin.books.search.filters.FiltersViewModel_Factory;
import ru.telvolin.books.search.filters.FiltersViewModel_Factory_Impl;
import ru.telvolin.books.search.filters.genre.GenreFilterViewModel;
import ru.telvolin.books.search.filters.genre.GenreFilterViewModel_Factory;
import ru.telvolin.books.search.filters.genre.GenreFilterViewModel_Factory_Impl;
import ru.telvolin.books.search.filters.language.LanguageFilterViewModel;
import ru.telvolin.books.search.filters.language.LanguageFilterViewModel_Factory;
import ru.telvolin.books.search.filters.language.LanguageFilterViewModel_Factory_Impl;
import ru.telvolin.books.search.filters.publisher.PublisherFilterViewModel;
import ru.telvolin.books.search.filters.publisher.PublisherFilterViewModel_Factory;
import ru.telvolin.books.search.filters.publisher.PublisherFilterViewModel_Factory_Impl;
import ru.telvolin.books.search.filters.year.YearFilterViewModel;
import ru.telvolin.books.search.filters.year.YearFilterViewModel_Factory;
import ru.telvolin.books.search.filters.year.YearFilterViewModel_Factory_Impl;
import ru.telvolin.books.search.list.CompilationsViewModel_Factory;
import ru.telvolin.books.search.list.CompilationsViewModel_Factory_Impl;
import ru.telvolin.books.search.list.cover.CoverSearchListViewModel;
import ru.telvolin.books.search.list.cover.CoverSearchListViewModel_Factory;
import ru.telvolin.books.search.list.cover.CoverSearchListViewModel_Factory_Impl;
import ru.telvolin.books.search.paramssearchresult.ParamsSearchResultViewModel;
import ru.telvolin.books.search.paramssearchresult.ParamsSearchResultViewModel_Factory;
import ru.telvolin.books.search.paramssearchresult.ParamsSearchResultViewModel_Factory_Impl;

/**
 * Serves only as an entry point; the component class itself is private and reached through
 * factory().
 */
public final class DaggerSearchComponent {
  /**
   * Returns a new stateless creator on each call, and each create on it builds a separate
   * component with its own providers.
   */
  public static SearchComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Holds no state, so one instance can create any number of independent components.
   */
  private static final class Factory implements SearchComponent.Factory {
    @Override
    public SearchComponent create(SearchDependencies searchDependencies) {
      // Throws NullPointerException on a null argument before any wiring happens; without it, a
      // null would surface only later, inside a wrapper's get().
      Preconditions.checkNotNull(searchDependencies);
      return new SearchComponentImpl(searchDependencies);
    }
  }

  /**
   * Each instance belongs to one SearchDependencies, and every wrapper it creates receives that
   * same object at construction.
   */
  private static final class SearchComponentImpl implements SearchComponent {
    private final SearchComponentImpl searchComponentImpl = this;

    /**
     * These provider fields are assigned once in initialize and never changed afterwards; they
     * cannot be final because a separate method assigns them.
     */
    private Provider<SearchViewModel.Factory> searchViewModelFactoryProvider;

    private Provider<CoverSearchListViewModel.Factory> coverSearchListViewModelFactoryProvider;

    private Provider<FiltersViewModel.Factory> filtersViewModelFactoryProvider;

    private Provider<LanguageFilterViewModel.Factory> languageFilterViewModelFactoryProvider;

    private Provider<PublisherFilterViewModel.Factory> publisherFilterViewModelFactoryProvider;

    private Provider<YearFilterViewModel.Factory> yearFilterViewModelFactoryProvider;

    private Provider<GenreFilterViewModel.Factory> genreFilterViewModelFactoryProvider;

    private Provider<Object> compilationsViewModelFactoryProvider;

    private Provider<ParamsSearchResultViewModel.Factory> paramsSearchResultViewModelFactoryProvider;

    /**
     * Hands all wiring to initialize, so every provider field is set by the time the constructor
     * returns and any getter can be called.
     */
    private SearchComponentImpl(SearchDependencies searchDependencies) {

      initialize(searchDependencies);
    }

    /**
     * Suppresses unchecked warnings from the generic provider assignments below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SearchDependencies searchDependencies) {
      // Each factory gets its own fresh wrapper instances. The wrappers hold only the dependencies
      // reference, so the duplicates change no behaviour. The argument order follows the
      // SearchViewModel_Factory constructor: clew, book wish, collection wish, input, output,
      // analytics, action sheet, network exception.
      this.searchViewModelFactoryProvider = SearchViewModel_Factory_Impl.create(new SearchViewModel_Factory(new GetComposeClewProvider(searchDependencies), new GetBookWishServiceProvider(searchDependencies), new GetCollectionWishServiceProvider(searchDependencies), new GetInputSearchApiProvider(searchDependencies), new GetOutputSearchApiProvider(searchDependencies), new GetAnalyticsSearchApiProvider(searchDependencies), new GetActionSheetApiProvider(searchDependencies), new GetNetworkExceptionProviderProvider(searchDependencies)));
      // Takes seven providers in a different order from the line above, starting with the input
      // API and placing the clew fourth; it receives no collection wish service and no filters.
      this.coverSearchListViewModelFactoryProvider = CoverSearchListViewModel_Factory_Impl.create(new CoverSearchListViewModel_Factory(new GetInputSearchApiProvider(searchDependencies), new GetOutputSearchApiProvider(searchDependencies), new GetAnalyticsSearchApiProvider(searchDependencies), new GetComposeClewProvider(searchDependencies), new GetBookWishServiceProvider(searchDependencies), new GetActionSheetApiProvider(searchDependencies), new GetNetworkExceptionProviderProvider(searchDependencies)));
      // From here on the shared filters provider is added. This factory and the language,
      // publisher, year, genre, compilations and params search result factories all receive it;
      // the search and cover factories above do not.
      this.filtersViewModelFactoryProvider = FiltersViewModel_Factory_Impl.create(new FiltersViewModel_Factory(new GetComposeClewProvider(searchDependencies), new GetFiltersProvider(searchDependencies), new GetInputSearchApiProvider(searchDependencies)));
      this.languageFilterViewModelFactoryProvider = LanguageFilterViewModel_Factory_Impl.create(new LanguageFilterViewModel_Factory(new GetComposeClewProvider(searchDependencies), new GetFiltersProvider(searchDependencies), new GetInputSearchApiProvider(searchDependencies), new GetOutputSearchApiProvider(searchDependencies)));
      this.publisherFilterViewModelFactoryProvider = PublisherFilterViewModel_Factory_Impl.create(new PublisherFilterViewModel_Factory(new GetComposeClewProvider(searchDependencies), new GetFiltersProvider(searchDependencies), new GetInputSearchApiProvider(searchDependencies), new GetOutputSearchApiProvider(searchDependencies)));
      // Year filtering gets only the clew and the shared filters, with no search APIs.
      this.yearFilterViewModelFactoryProvider = YearFilterViewModel_Factory_Impl.create(new YearFilterViewModel_Factory(new GetComposeClewProvider(searchDependencies), new GetFiltersProvider(searchDependencies)));
      this.genreFilterViewModelFactoryProvider = GenreFilterViewModel_Factory_Impl.create(new GenreFilterViewModel_Factory(new GetComposeClewProvider(searchDependencies), new GetFiltersProvider(searchDependencies), new GetInputSearchApiProvider(searchDependencies), new GetOutputSearchApiProvider(searchDependencies)));
      // Has the same seven-slot shape as the cover list factory, but swaps the book wish service
      // and action sheet for the collection wish service and the shared filters.
      this.compilationsViewModelFactoryProvider = CompilationsViewModel_Factory_Impl.create(new CompilationsViewModel_Factory(new GetInputSearchApiProvider(searchDependencies), new GetOutputSearchApiProvider(searchDependencies), new GetAnalyticsSearchApiProvider(searchDependencies), new GetComposeClewProvider(searchDependencies), new GetCollectionWishServiceProvider(searchDependencies), new GetFiltersProvider(searchDependencies), new GetNetworkExceptionProviderProvider(searchDependencies)));
      // The widest factory here, taking all nine dependency kinds that the wrappers below expose.
      this.paramsSearchResultViewModelFactoryProvider = ParamsSearchResultViewModel_Factory_Impl.create(new ParamsSearchResultViewModel_Factory(new GetComposeClewProvider(searchDependencies), new GetFiltersProvider(searchDependencies), new GetBookWishServiceProvider(searchDependencies), new GetCollectionWishServiceProvider(searchDependencies), new GetOutputSearchApiProvider(searchDependencies), new GetInputSearchApiProvider(searchDependencies), new GetAnalyticsSearchApiProvider(searchDependencies), new GetActionSheetApiProvider(searchDependencies), new GetNetworkExceptionProviderProvider(searchDependencies)));
    }

    /**
     * Each getter returns whatever its provider from initialize yields; none of them read
     * SearchDependencies directly.
     */
    @Override
    public SearchViewModel.Factory getSearchViewModelFactory() {
      return searchViewModelFactoryProvider.get();
    }

    @Override
    public CoverSearchListViewModel.Factory getCoverSearchListViewModelFactory() {
      return coverSearchListViewModelFactoryProvider.get();
    }

    @Override
    public FiltersViewModel.Factory getFiltersViewModelFactory() {
      return filtersViewModelFactoryProvider.get();
    }

    /**
     * Returns the language filter's Factory, not a view model, despite the method name; the
     * publisher, year, genre and params getters below do the same for their own types.
     */
    @Override
    public LanguageFilterViewModel.Factory getLanguagesFilterViewModel() {
      return languageFilterViewModelFactoryProvider.get();
    }

    @Override
    public PublisherFilterViewModel.Factory getPublisherFilterViewModel() {
      return publisherFilterViewModelFactoryProvider.get();
    }

    @Override
    public YearFilterViewModel.Factory getYearFilterViewModel() {
      return yearFilterViewModelFactoryProvider.get();
    }

    @Override
    public GenreFilterViewModel.Factory getGenreFilterViewModel() {
      return genreFilterViewModelFactoryProvider.get();
    }

    @Override
    public ParamsSearchResultViewModel.Factory getParamsSearchResultViewModel() {
      return paramsSearchResultViewModelFactoryProvider.get();
    }

    /**
     * Each wrapper keeps the dependencies object and calls its getter again on every get(), with
     * no caching, so a changed return value from SearchDependencies is seen by the next view model
     * built.
     */
    private static final class GetComposeClewProvider implements Provider<ComposeClew> {
      private final SearchDependencies searchDependencies;

      GetComposeClewProvider(SearchDependencies searchDependencies) {
        this.searchDependencies = searchDependencies;
      }

      @Override
      public ComposeClew get() {
        // checkNotNullFromComponent throws NullPointerException if getComposeClew returns null, so
        // a missing binding fails where the view model is being built rather than later inside it.
        return Preconditions.checkNotNullFromComponent(searchDependencies.getComposeClew());
      }
    }

    /**
     * Follows the same pattern as GetComposeClewProvider, this time over getBookWishService; the
     * wrappers after it repeat the pattern for their own getters.
     */
    private static final class GetBookWishServiceProvider implements Provider<BookWishService> {
      private final SearchDependencies searchDependencies;

      GetBookWishServiceProvider(SearchDependencies searchDependencies) {
        this.searchDependencies = searchDependencies;
      }

      @Override
      public BookWishService get() {
        return Preconditions.checkNotNullFromComponent(searchDependencies.getBookWishService());
      }
    }

    private static final class GetCollectionWishServiceProvider implements Provider<CollectionWishService> {
      private final SearchDependencies searchDependencies;

      GetCollectionWishServiceProvider(SearchDependencies searchDependencies) {
        this.searchDependencies = searchDependencies;
      }

      @Override
      public CollectionWishService get() {
        return Preconditions.checkNotNullFromComponent(searchDependencies.getCollectionWishService());
      }
    }

    private static final class GetInputSearchApiProvider implements Provider<InputSearchApi> {
      private final SearchDependencies searchDependencies;

      GetInputSearchApiProvider(SearchDependencies searchDependencies) {
        this.searchDependencies = searchDependencies;
      }

      @Override
      public InputSearchApi get() {
        return Preconditions.checkNotNullFromComponent(searchDependencies.getInputSearchApi());
      }
    }

    private static final class GetOutputSearchApiProvider implements Provider<OutputSearchApi> {
      private final SearchDependencies searchDependencies;

      GetOutputSearchApiProvider(SearchDependencies searchDependencies) {
        this.searchDependencies = searchDependencies;
      }

      @Override
      public OutputSearchApi get() {
        return Preconditions.checkNotNullFromComponent(searchDependencies.getOutputSearchApi());
      }
    }

    private static final class GetAnalyticsSearchApiProvider implements Provider<AnalyticsSearchApi> {
      private final SearchDependencies searchDependencies;

      GetAnalyticsSearchApiProvider(SearchDependencies searchDependencies) {
        this.searchDependencies = searchDependencies;
      }

      @Override
      public AnalyticsSearchApi get() {
        return Preconditions.checkNotNullFromComponent(searchDependencies.getAnalyticsSearchApi());
      }
    }

    private static final class GetActionSheetApiProvider implements Provider<ContentActionSheetApi> {
      private final SearchDependencies searchDependencies;

      GetActionSheetApiProvider(SearchDependencies searchDependencies) {
        this.searchDependencies = searchDependencies;
      }

      @Override
      public ContentActionSheetApi get() {
        return Preconditions.checkNotNullFromComponent(searchDependencies.getActionSheetApi());
      }
    }

    /**
     * Provides a NetworkExceptionProvider instance through getNetworkExceptionProvider, which is
     * why the word Provider appears twice in the name.
     */
    private static final class GetNetworkExceptionProviderProvider implements Provider<NetworkExceptionProvider> {
      private final SearchDependencies searchDependencies;

      GetNetworkExceptionProviderProvider(SearchDependencies searchDependencies) {
        this.searchDependencies = searchDependencies;
      }

      @Override
      public NetworkExceptionProvider get() {
        return Preconditions.checkNotNullFromComponent(searchDependencies.getNetworkExceptionProvider());
      }
    }

    /**
     * Supplies the FiltersCommonShareData used by seven of the nine factories. Whether they share
     * one instance depends entirely on what getFilters returns on each call, since nothing here
     * stores it.
     */
    private static final class GetFiltersProvider implements Provider<FiltersCommonShareData> {
      private final SearchDependencies searchDependencies;

      GetFiltersProvider(SearchDependencies searchDependencies) {
        this.searchDependencies = searchDependencies;
      }

      @Override
      public FiltersCommonShareData get() {
        return Preconditions.checkNotNullFromComponent(searchDependencies.getFilters());
      }
    }
  }
}
