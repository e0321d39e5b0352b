/*
 * Turns a download into its request id for printing.
 */
package ru.telvolin.books.player.service

import androidx.media3.exoplayer.offline.Download

val printKeysSelector: (Download) -> CharSequence = { it.request.id }
