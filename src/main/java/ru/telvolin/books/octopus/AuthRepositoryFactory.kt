/*
 * Supplies Koin with an AuthRepository wired to the auth DAO and the login gateway, both resolved
 * from the scope passed to invoke.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.LoginGateway
import ru.telvolin.books.octopus.repository.AuthRepository
import ru.telvolin.books.octopus.storage.dao.AuthDao

/**
 * Фабрика для создания репозитория хранения данных по текущему пользователю
 */
internal object AuthRepositoryFactory: Function2<Scope, ParametersHolder, AuthRepository> {

    /**
     * The Function2 shape matches Koin's definition lambda, so this object can be registered
     * directly as a definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRepository =
        AuthRepository(
            authDao = scope.get<AuthDao>(),
            loginGateway = scope.get<LoginGateway>(),
        )
}
