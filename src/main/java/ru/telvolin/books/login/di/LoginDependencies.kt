/*
 * Lists what the host must supply to build the login component: a remote logger, a network
 * checker, both login APIs, the two clews and the identity token repository. It is reached through
 * LoginDependenciesProvider on the application.
 */
package ru.telvolin.books.login.di

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.login.IdentityTokenRepository
import ru.telvolin.books.login.di.api.LoginInputApi
import ru.telvolin.books.login.di.api.LoginOutputApi
import ru.telvolin.clew.modo.Clew

interface LoginDependencies {

    val remoteLogger: RemoteLogger

    val networkChecker: NetworkChecker

    val inputLoginApi: LoginInputApi

    val outputLoginApi: LoginOutputApi

    val composeClew: ComposeClew

    val clew: Clew

    val identityTokenRepository: IdentityTokenRepository
}
