/*
 * Loads the client offer for one content id by running the interactor call as a job in this
 * repository's own coroutine scope. Each job is submitted under a key built from the method name
 * and contentId.
 */
package ru.telvolin.books.droid.source.repository.payment

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.CoroutineScope
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.getRepositoryScope
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.interactors.payment.PaymentInteractor
import ru.telvolin.books.octopus.tools.getJobKeyForParams
import ru.telvolin.books.octopus.tools.withBlockDuplicate
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult

@StabilityInferred(parameters = 0)
class ClientOfferRepository(
    appCoroutineScope: AppCoroutineScope,
    private val paymentInteractor: PaymentInteractor
) {

    /**
     * The scope is taken from the app-wide scope and named after this class, so the job runs there
     * rather than in the caller's scope.
     */
    private val scope: CoroutineScope = appCoroutineScope.getRepositoryScope(ClientOfferRepository::class.simpleName)

    /**
     * The caller suspends on await until the job keyed by this contentId yields its Response.
     */
    suspend fun getClientOffer(contentId: Int): Response<ServerData<ClientOffer>> = scope.withBlockDuplicate(
        getJobKeyForParams(::getClientOffer.name, contentId)
    ) {
        toResult { paymentInteractor.getClientOffer(contentId) }
    }.await()
}
