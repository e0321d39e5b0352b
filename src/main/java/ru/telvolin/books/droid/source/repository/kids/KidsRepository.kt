/*
 * Serves child-mode data by combining network proxies, an interactor and local settings storage
 * behind suspend calls that return Response or toResult-wrapped results. Most server requests
 * first read the child's age from the stored AGE setting, so getAge feeds the feed, multi-card,
 * collection, genre and search calls. The child-mode flag is copied into appCommonSettings on both
 * set and get, and getKidsMode falls back to that stored flag when its request fails. getMultiCard
 * switches to offline content when its request throws.
 */
package ru.telvolin.books.droid.source.repository.kids

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.telvolin.books.droid.source.proxy.ChildContentReadProxy
import ru.telvolin.books.droid.source.proxy.ChildWishBooksProxy
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.entity.pojo.book.ReadStatus
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.entity.pojo.kids.ChildFeedModel
import ru.telvolin.books.entity.pojo.kids.ChildModeSettingsKey
import ru.telvolin.books.entity.pojo.kids.KidsGenreModel
import ru.telvolin.books.entity.pojo.kids.KidsMode
import ru.telvolin.books.entity.pojo.kids.KidsMultiCardModel
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.books.BookSearchResult
import ru.telvolin.books.interactors.KidsInteractor
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.room.storage.ChildSettingsStorage
import ru.telvolin.books.settings.AppCommonSettings

class KidsRepository(
    private val appCommonSettings: AppCommonSettings,
    private val offlineContentProxy: OfflineContentProxy,
    private val childSettingsStorage: ChildSettingsStorage,
    private val childInteractor: KidsInteractor,
    private val wishBooksProxy: ChildWishBooksProxy,
    private val contentReadProxy: ChildContentReadProxy
) {

    /**
     * Builds a new ServerData around the proxy's list. An error response passes through with its
     * error, and an exception while building the success result becomes Response.Error.
     */
    suspend fun getReadList(readStatus: ReadStatus, page: Int, count: Int = 200): Response<ServerData<List<MyContentWithProgress>>> {
        return when (val response = contentReadProxy.getBookList(readStatus = readStatus, page = page, count = count)) {
            is Response.Error -> Response.Error(response.error)
            is Response.Success -> {
                try {
                    Response.Success(
                        ServerData(
                            data = response.data
                        )
                    )
                } catch (e: Exception) {
                    Response.Error(e)
                }
            }
        }
    }

    /**
     * Follows the same steps as getReadList, but takes its data from the wish-list proxy.
     */
    suspend fun getWishList(page: Int, count: Int = 200): Response<ServerData<List<MyContentWithProgress>>> {
        return when (val response = wishBooksProxy.getWishList(page = page, count = count)) {
            is Response.Error -> Response.Error(response.error)
            is Response.Success -> {
                try {
                    Response.Success(
                        ServerData(
                            data = response.data
                        )
                    )
                } catch (e: Exception) {
                    Response.Error(e)
                }
            }
        }
    }

    /**
     * The age comes from local settings before the request; a missing or non-numeric setting sends
     * age 0.
     */
    suspend fun getFeed(count: Int, page: Int) = toResult { childInteractor.getFeed(age = getAge(), count = count, page = page) }

    suspend fun setKidsMode(kidsMode: Boolean) = toResult {
        // The local flag is written before the server call, so it keeps the new value even if the
        // request then fails.
        appCommonSettings.isChildMode = kidsMode
        childInteractor.setKidsMode(kidsMode)
    }

    // Falls back to the locally stored child mode when the request fails
    suspend fun getKidsMode() = toResult {
        try {
            // Only an explicit true is stored; null data or a null flag stores false.
            childInteractor.isKidsMode().also { appCommonSettings.isChildMode = it.data?.isKidsMode == true }
        } catch (e: Exception) {
            // Returning null instead of rethrowing leaves the elvis below to build the fallback
            // from the stored flag.
            null
        }
    }.data() ?: ServerData(KidsMode(false, appCommonSettings.isChildMode), null)

    /**
     * A missing setting is emitted as an empty string, so collectors never receive null.
     */
    fun observeSettingByKey(key: ChildModeSettingsKey): Flow<String> = childSettingsStorage.observeSetting(key).map { it ?: "" }

    suspend fun getSettingByKey(key: ChildModeSettingsKey) = childSettingsStorage.getSetting(key) ?: ""

    suspend fun updateSetting(key: ChildModeSettingsKey, value: String) {
        childSettingsStorage.insertSetting(key, value)
    }

    suspend fun deleteSetting(key: ChildModeSettingsKey) {
        childSettingsStorage.deleteSetting(key)
    }

    /**
     * For example, "7" gives 7, while "" or "seven" gives 0.
     */
    suspend fun getAge(): Int = getSettingByKey(ChildModeSettingsKey.AGE).toIntOrNull() ?: 0

    suspend fun updateMyWishList(sendIfEmpty: Boolean = true) = toResult { wishBooksProxy.updateMyWishList(sendIfEmpty = sendIfEmpty) }

    suspend fun updateReadList(sendIfEmpty: Boolean = true) = toResult { contentReadProxy.updateReadList(sendIfEmpty = sendIfEmpty) }

    suspend fun getMultiCard(contentId: Int) =  toResult {
        try {
            // Reading the age inside the try means a settings failure also leads to the offline
            // fallback.
            val age = getAge()
            childInteractor.getMultiCard(contentId = contentId, age = age)
        } catch (e: Exception) {
            // Offline content is used when the request fails; an empty result rethrows the original error
            val list = offlineContentProxy.getChildContentById(id = contentId)
            // A null list does not count as empty, so it yields ServerData(null, null) instead of
            // rethrowing.
            if (list?.isEmpty() == true) {
                throw e
            }
            ServerData(list, null)
        }
    }

    /**
     * Every collection page request is filtered by the stored age.
     */
    suspend fun getCollectionList(id: Int, page: Int, count: Int = 200) = toResult {
        childInteractor.getCollections(id = id, age = getAge(), page = page, count = count)
    }

    suspend fun getGenres() = toResult { childInteractor.getGenres(age = getAge()) }

    suspend fun searchContent(param: SearchBookInputModel) = toResult {
        childInteractor.bookSearch(
            param.copy(
                age = getAge(),
                count = 200
            )
        )
    }
}
