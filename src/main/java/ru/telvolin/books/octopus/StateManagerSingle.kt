/*
 * Koin definition that returns an anonymous StateManagerApi whose login check reads the current
 * auth record from AuthRepository on each call.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.entity.response.login.isUserLoggedIn
import ru.telvolin.books.octopus.processor.state.StateManagerApi
import ru.telvolin.books.octopus.repository.AuthRepository

internal object StateManagerSingle : Function2<Scope, ParametersHolder, StateManagerApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): StateManagerApi = object : StateManagerApi {
        override suspend fun isUserLogin(): Boolean {
            // The repository is looked up at each check, not when the manager is built.
            val authRepository: AuthRepository = scope.get()
            return authRepository.getAuth().isUserLoggedIn
        }
    }
}
