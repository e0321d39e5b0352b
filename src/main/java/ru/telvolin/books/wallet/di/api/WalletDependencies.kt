/*
 * Everything WalletComponent needs from outside: both wallet APIs, ComposeClew, the certificate
 * manager used by the WebView client, and a network checker.
 */
package ru.telvolin.books.wallet.di.api

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.certificates.CertificateManager

/**
 * зависимости, которые ожидает [WalletComponent]
 */
interface WalletDependencies {

    val inputWalletApi: InputWalletApi

    val outputWalletApi: OutputWalletApi

    val composeClew: ComposeClew

    val certificateManager: CertificateManager

    val networkChecker: NetworkChecker
}
