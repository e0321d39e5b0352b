/*
 * Describes one notification channel to create; importance defaults to IMPORTANCE_DEFAULT.
 */
package ru.telvolin.books.droid.source.manager

import android.app.NotificationManager

data class ChannelInfo(
    val channelId: String,
    val name: String,
    val description: String,
    val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
)
