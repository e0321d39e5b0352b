package ru.telvolin.books.profile.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri

private const val MARKET_DETAILS = "market://details?id="
private const val WEB_DETAILS = "https://play.google.com/store/apps/details?id="
private const val MARKET_DEVELOPER = "market://search?q=pub:"
private const val WEB_DEVELOPER = "https://play.google.com/store/search?q=pub:"
private const val DEVELOPER_NAME = "Telvolin"

/**
 * Opens this app's page in the store app, or its web page when no store app is installed.
 */
fun Context.openPlayMarket() {
    openStoreLink(MARKET_DETAILS + packageName, WEB_DETAILS + packageName)
}

/**
 * Opens the list of the developer's other apps in the store app, or on the store's web site.
 */
fun Context.goToDeveloperApps() {
    openStoreLink(MARKET_DEVELOPER + DEVELOPER_NAME, WEB_DEVELOPER + DEVELOPER_NAME)
}

private fun Context.openStoreLink(marketLink: String, webLink: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, marketLink.toUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, webLink.toUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
