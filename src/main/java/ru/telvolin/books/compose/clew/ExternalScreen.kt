/*
 * Wraps a factory that builds an Android Intent from a Context.
 */
package ru.telvolin.books.compose.clew

import android.content.Context
import android.content.Intent

public class ExternalScreen(public val createIntent: (context: Context) -> Intent)
