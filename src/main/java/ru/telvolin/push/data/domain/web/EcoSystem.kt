/*
 * Fixed lookup tables of hosts, URI schemes and package names. The maps with Unit values act as
 * membership sets checked by key. ecoSystemSchemes maps each of its schemes to exactly one
 * package, and ecoSystemPackages is a plain set of package names.
 */
package ru.telvolin.push.data.domain.web

import androidx.annotation.Keep

internal const val AUTHORITY_MM = "carrier.example"
internal const val AUTHORITY_MOSKVA = "city.carrier.example"
internal const val AUTHORITY_PROFILE = "id.carrier.example"
internal const val AUTHORITY_GOODOK = "ringtones.carrier.example"
internal const val AUTHORITY_PRIZE = "rewards.carrier.example"
internal const val AUTHORITY_LK = "account.carrier.example"
internal const val AUTHORITY_PERSONAL = "private.carrier.example"

internal const val PACKAGE_NAME_MM = "ru.telvolin.mymts"
internal const val PACKAGE_NAME_MM_DEBUG = "ru.telvolin.mymts.debug"
internal const val PACKAGE_NAME_KION = "ru.telvolin.mtstv"
internal const val PACKAGE_NAME_LIVE = "ru.telvolin.live.app"
internal const val PACKAGE_NAME_BANK = "ru.telvolin.money"
internal const val PACKAGE_NAME_CASHBACK_CITY = "ru.telvolin.clientworld"
internal const val PACKAGE_NAME_BOOKS = "ru.telvolin.books.droid"
internal const val PACKAGE_NAME_GOODOK = "com.goodok.mts"
internal const val PACKAGE_NAME_MUSIC = "ru.telvolin.music.android"
internal const val PACKAGE_NAME_GOGYM = "com.app.gogym"

internal const val SCHEME_CASHBACK_CITY = "cashbackcity"
internal const val SCHEME_BANK = "mtsmoneyru"
internal const val SCHEME_LIVE = "mtslive"
internal const val SCHEME_BOOKS = "mtsbooks"
internal const val SCHEME_MM = "mymts"
internal const val SCHEME_MUSIC = "mtsmusic"
internal const val SCHEME_GOGYM = "gogym"
internal const val SCHEME_INTENT = "intent"
internal const val SCHEME_MARKET = "market"

/**
 * A key lookup matches only the exact host string, so a subdomain of a listed host is not found
 * unless it is listed itself.
 */
@Keep
internal val ecoSystemAuthorities = mapOf(
    AUTHORITY_MM to Unit,
    AUTHORITY_MOSKVA to Unit,
    AUTHORITY_PROFILE to Unit,
    AUTHORITY_GOODOK to Unit,
    AUTHORITY_PRIZE to Unit,
    AUTHORITY_LK to Unit,
    AUTHORITY_PERSONAL to Unit,
)
/**
 * Only market and intent are listed; the Unit values carry no data, so only key presence matters.
 */
@Keep
internal val thirdPartySchemes = mapOf(SCHEME_MARKET to Unit,
    SCHEME_INTENT to Unit
)
/**
 * The debug, KION and GOODOK packages have no scheme here, and a lookup for an unlisted scheme
 * returns null.
 */
@Keep
internal val ecoSystemSchemes = mapOf(
    SCHEME_MM to PACKAGE_NAME_MM,
    SCHEME_BOOKS to PACKAGE_NAME_BOOKS,
    SCHEME_BANK to PACKAGE_NAME_BANK,
    SCHEME_CASHBACK_CITY to PACKAGE_NAME_CASHBACK_CITY,
    SCHEME_LIVE to PACKAGE_NAME_LIVE,
    SCHEME_MUSIC to PACKAGE_NAME_MUSIC,
    SCHEME_GOGYM to PACKAGE_NAME_GOGYM
)
/**
 * This set is wider than the values of ecoSystemSchemes, since it also holds packages that no
 * scheme maps to.
 */
@Keep
internal val ecoSystemPackages = setOf(
    PACKAGE_NAME_MM,
    PACKAGE_NAME_MM_DEBUG,
    PACKAGE_NAME_KION,
    PACKAGE_NAME_LIVE,
    PACKAGE_NAME_BANK,
    PACKAGE_NAME_CASHBACK_CITY,
    PACKAGE_NAME_BOOKS,
    PACKAGE_NAME_GOODOK,
    PACKAGE_NAME_MUSIC,
    PACKAGE_NAME_GOGYM
)
