package ru.telvolin.clew.modo.android

import android.content.Context
import android.content.Intent
import ru.telvolin.clew.modo.NavigationAction

/**
 * Something outside the app (share sheet, market, browser) opened by an intent.
 */
class ExternalScreen(val createIntent: (context: Context) -> Intent)

/**
 * Opens [screen] without changing the navigation state.
 */
class Launch(val screen: ExternalScreen) : NavigationAction
