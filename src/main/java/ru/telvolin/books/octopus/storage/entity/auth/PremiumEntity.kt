/*
 * Premium link and banner flag, each independently nullable.
 */
package ru.telvolin.books.octopus.storage.entity.auth

data class PremiumEntity(val link: String?, val isShowPremiumBanner: Boolean?)
