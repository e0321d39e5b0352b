/*
 * Builds the author card request flow for the view model's base person and forwards all of its
 * states to this collector.
 */
package ru.telvolin.books.author

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.cards.PersonCard
import ru.telvolin.books.response.Response

internal suspend fun FlowCollector<AuthorRequestState<PersonCard>>.emitAuthorRequest(viewModel: AuthorCardViewModel, bypassCache: Boolean) =

    /**
     * Если в структуре ответа с сервера присутствует объект info.
     * То делаем запрос на нотификацию
     * */
    emitAll(authorRequestFlow {
        val authorResponse = viewModel.inputAuthorCardApi.getPerson(viewModel.basePerson.id)

        val personInfo = authorResponse.data()?.info
        // Sent before the response is mapped, so it happens even when unwrapping fails.
        if (personInfo != null) viewModel.inputAuthorCardApi.sendNotification(personInfo.toNotification())

        // Success is narrowed from server data to the inner person card; a failure while
        // unwrapping becomes Response.Error, and an Error keeps its cause.
        return@authorRequestFlow when (authorResponse) {
            is Response.Success -> try {
                val personServerData = (authorResponse).data
                val authorCard = personServerData.data
                Response.Success(authorCard)
            } catch (e: Exception) {
                Response.Error(e)
            }
            is Response.Error -> Response.Error(authorResponse.error)
        }
    })
