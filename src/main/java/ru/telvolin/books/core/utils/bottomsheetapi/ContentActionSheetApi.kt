/*
 * Adds flows of wish and done authorization events, plus suspend status checks by book id.
 */
package ru.telvolin.books.core.utils.bottomsheetapi

import kotlinx.coroutines.flow.Flow

interface ContentActionSheetApi : BaseActionsApi {
    suspend fun observeWishAuthorization(): Flow<Unit>
    suspend fun observeDoneAuthorization(): Flow<Unit>

    suspend fun isWish(bookId: Int): Boolean
    suspend fun isDone(bookId: Int): Boolean
}
