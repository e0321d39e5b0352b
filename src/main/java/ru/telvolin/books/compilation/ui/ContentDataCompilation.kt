/*
 * Models two shapes of compilation screen content: an error variant and a loaded variant. Both
 * pass their paging state to the base, where it is read as uiStatus. Each variant writes its own
 * equals, hashCode and toString, and these cover every constructor field, including callbacks and
 * private ones. Because the base is sealed, callers can branch exhaustively on the two variants.
 */
package ru.telvolin.books.compilation.ui

import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.ui.compose.entity.CompilationContentCardUI

sealed class ContentDataCompilation(val uiStatus: PagingState<List<CompilationContentCardUI>>) {

    /**
     * The private status goes to the base constructor, so outside code reads it as uiStatus.
     */
    class ErrorData(
        val title: String,
        private val networkErrorType: NetworkErrorType,
        val onClickRepeat: () -> Unit,
        val onClickReadOffline: () -> Unit,
        private val status: PagingState<List<CompilationContentCardUI>>
    ) : ContentDataCompilation(status) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorData) return false

            if (title != other.title) return false
            if (networkErrorType != other.networkErrorType) return false
            // Callbacks are compared with the function objects' own equals, which for a plain
            // lambda is reference identity. Two instances built with separate lambdas are
            // therefore unequal even when every other field matches.
            if (onClickRepeat != other.onClickRepeat) return false
            if (onClickReadOffline != other.onClickReadOffline) return false
            if (status != other.status) return false

            return true
        }

        /**
         * Combines the field hashes in the same order that equals checks them, multiplying by 31
         * at each step. For three fields a, b and c this gives (31*a + b)*31 + c, and Int overflow
         * wraps silently.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + networkErrorType.hashCode()
            result = 31 * result + onClickRepeat.hashCode()
            result = 31 * result + onClickReadOffline.hashCode()
            result = 31 * result + status.hashCode()
            return result
        }

        override fun toString(): String =
            "ErrorData(title=$title, networkErrorType=$networkErrorType, onClickRepeat=$onClickRepeat, " +
                "onClickReadOffline=$onClickReadOffline, status=$status)"
    }

    /**
     * A caller must supply only the API object and the status. The other fields start empty, with
     * wishState at NONE.
     */
    class LoadedData(
        val titleCollection: String = "",
        val description: String = "",
        val wishState: WishState = WishState.NONE,
        val list: List<CompilationContentCardUI> = emptyList(),
        val compilationContentCardApi: CompilationContentCardApi,
        private val status: PagingState<List<CompilationContentCardUI>>,
        val imageUrl: String = "",
    ) : ContentDataCompilation(status) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadedData) return false

            if (titleCollection != other.titleCollection) return false
            if (description != other.description) return false
            if (wishState != other.wishState) return false
            if (list != other.list) return false
            if (compilationContentCardApi != other.compilationContentCardApi) return false
            if (status != other.status) return false
            if (imageUrl != other.imageUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = titleCollection.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + wishState.hashCode()
            result = 31 * result + list.hashCode()
            result = 31 * result + compilationContentCardApi.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + imageUrl.hashCode()
            return result
        }

        override fun toString(): String =
            "LoadedData(titleCollection=$titleCollection, description=$description, wishState=$wishState, " +
                "list=$list, compilationContentCardApi=$compilationContentCardApi, status=$status, " +
                "imageUrl=$imageUrl)"
    }
}
