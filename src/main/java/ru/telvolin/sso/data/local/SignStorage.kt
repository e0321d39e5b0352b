package ru.telvolin.sso.data.local

/**
 * The list storage under the name SignStore keeps the signatures by.
 */
typealias SignStorage = AccountStorage
