/*
 * Declares the Dagger graph for the login feature, built from a LoginDependencies instance plus
 * LoginTransientModule. It exposes the input API, view-model factory, both clews and the identity
 * token repository, which LoginDependencies' getters can supply.
 */
package ru.telvolin.books.login.di

import dagger.Component
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.login.IdentityTokenRepository
import ru.telvolin.books.login.LoginViewModel
import ru.telvolin.books.login.di.api.LoginInputApi
import ru.telvolin.clew.modo.Clew

@Component(
    modules = [LoginTransientModule::class],
    dependencies = [LoginDependencies::class]
)
internal interface LoginComponent {

    @Component.Factory
    interface Factory {
        fun create(dependencies: LoginDependencies): LoginComponent
    }

    val loginInputApi: LoginInputApi

    val loginViewModelFactory: LoginViewModel.Factory

    val composeClew: ComposeClew

    val clew: Clew

    val identityTokenRepository: IdentityTokenRepository
}
