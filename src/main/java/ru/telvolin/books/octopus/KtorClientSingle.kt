/*
 * Koin definition that turns setup-time network settings into a KtorClient. It adds AuthDao's
 * access-token stream and adapts responses to ResponseInfoKmm for the callback.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.storage.dao.AuthDao

internal class KtorClientSingle(
    private val isLogEnable: Boolean,
    private val prettyPrint: Boolean,
    private val networkConfig: OctopusNetworkConfig?,
    private val host: suspend () -> String,
    private val defaultHeaders: Map<String, String>,
    private val onSuccessResponse: (previousResponse: ResponseInfoKmm) -> Unit,
) : Function2<Scope, ParametersHolder, KtorClient> {

    override fun invoke(scope: Scope, params: ParametersHolder): KtorClient = KtorClient(
        isLogEnable,
        prettyPrint,
        networkConfig?.toNetworkConfig(),
        host,
        scope.get<AuthDao>().observeAccessToken(),
        { response -> onSuccessResponse(response.toKmm()) },
        defaultHeaders,
    )
}
