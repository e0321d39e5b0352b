/*
 * Unwraps the server envelope into its inner multicard model. Errors pass through with their
 * original cause, and any exception thrown while reading the payload on success becomes an error
 * response.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel
import ru.telvolin.books.response.Response

internal class MultiCardResponseMapper {
    fun map(
        response: Response<ServerData<MultiCardFullModel>>,
    ): Response<MultiCardFullModel?> = when (response) {
        is Response.Error -> Response.Error(error = response.error)
        is Response.Success -> try {
            Response.Success(response.data.data)
        } catch (ex: java.lang.Exception) {
            Response.Error(error = ex)
        }
    }
}
