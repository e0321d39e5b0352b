/*
 * Builds the three adapters the search feature depends on. The first fetches badges, suggestions,
 * filter groups, search results and top genres from repositories, and passes notifications on. The
 * second turns search actions into navigation through ComposeClew. The third relays search events
 * to the login, content, search and screen event trackers. Each provider returns a new anonymous
 * object that only delegates to the injected collaborators and holds no state of its own. The
 * file-level suppression covers the unchecked generic casts in the input adapter.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.telvolin.books.droid.di.module

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.action.backToLocalRoot
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.droid.screen.containers.main.selectStack
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.source.repository.BadgesRepository
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.SearchRepository
import ru.telvolin.books.droid.source.repository.TopGenresRepository
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.topgenre.TopGenreModel
import ru.telvolin.books.favorites.screens.list.offline.OfflineFavorite
import ru.telvolin.books.feed.ui.feed.genre.TopGenreFeedScreen
import ru.telvolin.books.login.Login
import ru.telvolin.books.metrics.events.common.category.content.AnalyticData
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.search.SearchAnalyticEvents
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents
import ru.telvolin.books.search.SearchUiEventContent
import ru.telvolin.books.search.di.api.AnalyticsSearchApi
import ru.telvolin.books.search.di.api.InputSearchApi
import ru.telvolin.books.search.di.api.OutputSearchApi
import ru.telvolin.books.search.filters.FiltersCommonShareData
import ru.telvolin.books.article.ArticleCardScreen
import ru.telvolin.books.author.AuthorCardScreen
import ru.telvolin.books.compilation.ui.CompilationCollectionList
import ru.telvolin.books.publisher.PublishersCardScreen
import ru.telvolin.books.series.ui.SeriesCardScreen
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.filter.newfilter.PublisherGroupsModel
import ru.telvolin.books.entity.pojo.filter.newfilter.newgenre.GenreTreeModel
import ru.telvolin.books.entity.pojo.filter.newfilter.newlanguage.LanguageGroupsModel
import ru.telvolin.books.entity.pojo.search.books.BookSearchResult
import ru.telvolin.books.entity.pojo.search.newsearch.SearchModelResult
import ru.telvolin.books.entity.pojo.topgenre.TopGenresList
import ru.telvolin.books.response.Response

class SearchModule {

  /**
   * Each call constructs a new FiltersCommonShareData and nothing here caches it, so any sharing
   * between screens depends on how the caller keeps the instance.
   */
  fun provideFiltersShareData(): FiltersCommonShareData {
    return FiltersCommonShareData()
  }

  fun provideInputCompilationApi(
    searchRepository: SearchRepository,
    badgesRepository: BadgesRepository,
    repository: TopGenresRepository,
    notificationRepository: NotificationRepository,
  ): InputSearchApi {
    // The anonymous adapter only captures the four repositories and has no fields, so each method
    // is a single call to one of them.
    return object : InputSearchApi {
      /**
       * Each cast narrows a repository result to the exact Response type the API declares. Generic
       * arguments are erased, so at runtime only the outer Response class is checked, and a
       * mismatch in the inner types would surface only where the value is later used as that type.
       */
      override suspend fun getBadges() = badgesRepository.getBadges() as Response<ServerData<List<BaseBadgeModel>>?>
      /**
       * Suggestions pass through with no cast, so the repository's return type must already match
       * what the API expects.
       */
      override suspend fun getSuggestions(query: String) = searchRepository.searchSuggestions(query)
      override suspend fun getLanguageGroups() = searchRepository.getLanguageGroups() as Response<ServerData<LanguageGroupsModel?>>
      override suspend fun getPublisherGroups() = searchRepository.getPublisherGroups() as Response<ServerData<PublisherGroupsModel?>>
      override suspend fun getGenreTreeModel() = searchRepository.getGenreTree() as Response<ServerData<GenreTreeModel?>>
      override suspend fun searchAll(searchParams: SearchBookInputModel) = searchRepository.search(searchParams) as Response<ServerData<SearchModelResult?>>
      override suspend fun searchBooks(searchParams: SearchBookInputModel) = searchRepository.bookSearch(searchParams) as Response<ServerData<BookSearchResult?>>
      /**
       * Top genres come from the separate TopGenresRepository, not from the search repository.
       */
      override suspend fun getTopGenres() = repository.getTopGenres() as Response<ServerData<TopGenresList?>>
      /**
       * The notification is handed to the notification repository and nothing is returned to the
       * caller.
       */
      override suspend fun sendNotification(notification: Notification) {
        notificationRepository.emitNotification(notification)
      }
    }
  }

  fun provideOutputCompilationApi(
    clew: ComposeClew,
    settingsDataProvider: SettingsDataProvider,
  ): OutputSearchApi {
    // Apart from goToLogin, goToCompilationShare and goToOfflineList, each method is one forward
    // call that pushes a screen built from its arguments.
    return object : OutputSearchApi {
      override fun goToSeries(id: Int, title: String, onlyAccessible: Boolean) {
        clew.forward(SeriesCardScreen(id, title, onlyAccessible))
      }

      override fun goToAuthor(id: Int, title: String) {
        clew.forward(AuthorCardScreen(id, title))
      }

      override fun goToArticle(id: Int) {
        clew.forward(ArticleCardScreen(id))
      }

      override fun goToPublisher(id: Int, title: String) {
        clew.forward(PublishersCardScreen(id, title))
      }

      override fun goToContentCard(content: MediaContent) {
        clew.forward(Screens.contentCard(content))
      }

      /**
       * Login is opened with externalOpen instead of being pushed with forward like the other
       * destinations.
       */
      override fun goToLogin() {
        clew.externalOpen(Login())
      }

      /**
       * This suspends to fetch the share URL from settings first, so the ShareCollection screen
       * gets the link when it is created. The screen is started with launch, not forward.
       */
      override suspend fun goToCompilationShare(id: Int, title: String) {
        val shareLink = settingsDataProvider.getLinkUrl(SettingsLink.UrlToShareCollection)
        clew.launch(Screens.ShareCollection(id, title, shareLink))
      }

      override fun goToCompilationCard(id: Int, title: String, contentType: ContentType) {
        clew.forward(CompilationCollectionList(id, title, contentType))
      }

      /**
       * The order matters. The favorites tab is selected first, then its stack goes back to its
       * local root, and only then is OfflineFavorite pushed. The offline list therefore opens on
       * that tab rather than on top of the current stack.
       */
      override fun goToOfflineList() {
        clew.selectStack(MainTab.FAVORITES)
        clew.backToLocalRoot()
        clew.forward(OfflineFavorite())
      }

      override fun goToTopGenre(id: Int) {
        clew.forward(TopGenreFeedScreen(id))
      }
    }
  }

  fun provideAnalyticsSearchApi(
    loginAnalyticEvents: LoginAnalyticEvents,
    contentAnalyticEvents: ContentAnalyticEvents,
    searchAnalyticEvents: SearchAnalyticEvents,
    screenAnalyticsEvents: ScreenAnalyticEvents,
  ): AnalyticsSearchApi {
    // Most callbacks forward their arguments to one tracker chosen by topic. onLoginButtonClick
    // and onOpenContent reshape their input first.
    return object : AnalyticsSearchApi {
      override fun onParametersSearchSuccess(
        resultSize: Int,
        isFiltered: Boolean,
        parameters: String,
      ) {
        // Arguments are bound by name, so their order here does not have to match the tracker's
        // parameter order.
        searchAnalyticEvents.onParametersSearchSuccess(
          resultSize = resultSize,
          isFiltered = isFiltered,
          paramaters = parameters,
        )
      }

      override fun onWordSearchSuccess(
        resultSize: Int,
        searchQuarry: String,
        isFiltered: Boolean,
      ) {
        searchAnalyticEvents.onWordSearchSuccess(
          resultSize = resultSize,
          searchQuarry = searchQuarry,
          isFiltered = isFiltered,
        )
      }

      override fun onCategoryTap(name: String) {
        searchAnalyticEvents.onCategoryTap(name = name)
      }

      /**
       * Only the id and name of the TopGenreModel are reported, and they go through the content
       * tracker, not the search tracker.
       */
      override fun onTopGenreClick(genreModel: TopGenreModel) {
        contentAnalyticEvents.onSearchTopGenreTap(genreModel.id, genreModel.name)
      }

      /**
       * The SearchUiEventContent is converted to a LoginTapPlace by toAnalyticEvent before it
       * reaches the login tracker.
       */
      override fun onLoginButtonClick(isFromPopUp: Boolean, eventContent: SearchUiEventContent) {
        loginAnalyticEvents.onLoginButtonClick(
          isFromPopUp = isFromPopUp,
          eventContent = eventContent.toAnalyticEvent(),
        )
      }

      /**
       * The availability flag is wrapped in an AnalyticData whose first field is left null. The
       * nullable isFilter is passed on unchanged.
       */
      override fun onOpenContent(content: MediaContent, isAvailableForUser: Boolean, isFilter: Boolean?) {
        contentAnalyticEvents.onContentTap(AnalyticData(
          null, isAvailableForUser
        ), isFilter = isFilter, content = content)
      }

      override fun onArticleClick(id: Int, name: String, isFilter: Boolean?) {
        contentAnalyticEvents.onArticleTap(id, name, isFilter = isFilter)
      }

      override fun onChipsClick(chipType: String) {
        searchAnalyticEvents.onChipsClick(chipType = chipType)
      }

      override fun onSuccessFilterContentClick() {
        contentAnalyticEvents.onSuccessFilterClick()
      }

      /**
       * The screen name goes unchanged to the screen tracker.
       */
      override fun openScreen(screenName: String) {
        screenAnalyticsEvents.openScreen(screenName)
      }

    }
  }
}
