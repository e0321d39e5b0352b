package ru.telvolin.sso.network

/**
 * The authorization event receiver under the name AccountsBottomDialog sends to.
 */
typealias NetworkEventSender = AuthResultListener
