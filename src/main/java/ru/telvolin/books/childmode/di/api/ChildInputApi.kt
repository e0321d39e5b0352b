/*
 * Declares what child mode needs from the rest of the app. Flows stream login state, phone number,
 * auth changes and loaded content. Suspending calls cover the kids-mode flag, string settings
 * keyed by ChildModeSettingsKey, genres and paged server queries for the feed, lists, collections
 * and search. The read, done and wish storage events emit only Unit, so a collector learns that
 * something changed but must fetch the data itself. Most server calls return a Response around
 * ServerData, while getKidsMode and getSchoolClientPackages return nullable values instead.
 */
package ru.telvolin.books.childmode.di.api

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.MyContent
import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.entity.pojo.kids.ChildFeedModel
import ru.telvolin.books.entity.pojo.kids.ChildModeSettingsKey
import ru.telvolin.books.entity.pojo.kids.KidsGenreModel
import ru.telvolin.books.entity.pojo.kids.KidsMode
import ru.telvolin.books.entity.pojo.kids.KidsMultiCardModel
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.school.ClientPackage
import ru.telvolin.books.entity.pojo.search.books.BookSearchResult
import ru.telvolin.books.response.Response

interface ChildInputApi {
    fun observeLogin(): Flow<Boolean>
    fun observePhone(): Flow<Long?>
    fun observeAuthChanging(): Flow<Boolean>

    fun onCancelLogin()

    fun observeLoadedContent(): Flow<List<MyContent>>

    fun observeReadContentStoragesEvent(): Flow<Unit>
    fun observeDoneContentStoragesEvent(): Flow<Unit>
    fun observeWishContentStoragesEvent(): Flow<Unit>

    suspend fun updateReadList()
    suspend fun updateWishList()

    suspend fun isFullContentAvailable(content: MediaContent): Boolean
    suspend fun removeContent(content: Content)
    suspend fun setKidsMode(enabled: Boolean): Response<Boolean>
    suspend fun getKidsMode(): ServerData<KidsMode>?

    suspend fun getSettingByKey(key: ChildModeSettingsKey): String
    suspend fun deleteSetting(key: ChildModeSettingsKey)
    suspend fun updateSetting(key: ChildModeSettingsKey, value: String)
    /**
     * The observed value is nullable, while getSettingByKey returns a non-null String, so
     * observers have to handle a null value.
     */
    fun observeSettingByKey(key: ChildModeSettingsKey): Flow<String?>

    suspend fun getSchoolClientPackages(): List<ClientPackage>?

    suspend fun getGenres(): ServerData<List<KidsGenreModel>>

    /**
     * KidsMultiCardModel is the input type of toUiModel, which turns it into a ChildCardUi.Data
     * card.
     */
    suspend fun getMultiCard(contentId: Int): Response<ServerData<KidsMultiCardModel>>

    suspend fun getFeed(page: Int): Response<ServerData<ChildFeedModel>>
    suspend fun getReadList(page: Int): Response<ServerData<List<MyContentWithProgress>>>
    suspend fun getDoneList(page: Int): Response<ServerData<List<MyContentWithProgress>>>
    suspend fun getWishList(page: Int): Response<ServerData<List<MyContentWithProgress>>>
    suspend fun getCollectionList(id: Int, page: Int): Response<ServerData<PileModel>>

    suspend fun searchContent(param: SearchBookInputModel): Response<ServerData<BookSearchResult>>

    suspend fun sendNotification(notification: Notification)
}
