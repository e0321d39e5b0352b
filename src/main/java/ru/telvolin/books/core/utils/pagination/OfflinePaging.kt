/*
 * Loads pages online and, if the first page fails, switches to an offline source and stays offline
 * until disableOfflineMode is called. The result is wrapped into a Response by toResult.
 */
package ru.telvolin.books.core.utils.pagination

import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult

public class OfflinePaging {

    private var isOfflineMode: Boolean = false

    public suspend fun <T> load(
        page: Int,
        onlineRequest: suspend () -> Response<ListInfo<T>>,
        offlineRequest: suspend () -> ListInfo<T>
    ): Response<ListInfo<T>> {
        return toResult {
            try {
                // While offline, every page, 0 included, returns an empty ListInfo without calling
                // either source.
                if (isOfflineMode) {
                    ListInfo(emptyList(), 0)
                } else {
                    onlineRequest().dataNotNull()
                }
            } catch (ex: Exception) {
                // Switch to offline mode if first page load failed
                if (page == 0) {
                    val offlineResponse = offlineRequest()
                    // Set only after offlineRequest returns, so if it throws the mode stays
                    // online.
                    isOfflineMode = true
                    offlineResponse
                } else {
                    throw ex
                }
            }
        }
    }

    public fun disableOfflineMode() {
        isOfflineMode = false
    }
}
