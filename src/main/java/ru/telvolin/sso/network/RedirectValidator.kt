package ru.telvolin.sso.network

/**
 * The URL check under the name RedirectUriValidator implements it by.
 */
typealias RedirectValidator = UrlValidator
