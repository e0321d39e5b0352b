/*
 * Helpers for the player: millisecond and second conversion, mapping playback speed floats to
 * PlayerSpeed and back, clearing sentinel times, and storing download records. A record is turned
 * into a Gson JSON string, using a custom adapter for MediaContentWithAuthors, and that string is
 * written with Java object serialization. migrateDownloadData rewrites legacy bytes into this
 * form, and toPlayerDownload reads it back.
 */
package ru.telvolin.books.player.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutput
import java.io.ObjectOutputStream
import kotlin.math.roundToLong
import ru.telvolin.books.entity.pojo.PlayerSpeed
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.logger.log
import ru.telvolin.books.player.PlayerDownload
import ru.telvolin.books.player.PodcastPlayerDownload

/**
 * Converts milliseconds to seconds, rounded to the nearest second: 1500 gives 1.5 and then 2,
 * while 1499 gives 1.
 */
fun Long.mapToSecond(): Long = (this.toFloat() / 1000).roundToLong()

@Deprecated("Use it only for migrate data")
fun ByteArray.migrateDownloadData(): ByteArray? = try {
    // Legacy bytes hold a serialized PlayerDownload object, not a JSON string. Any failure,
    // including a failed cast, is logged and yields null.
    val objectInputStream = DecompressibleInputStream(inputStream())
    val download = objectInputStream.readObject() as PlayerDownload
    objectInputStream.close()
    download.toByteArray()
} catch (e: Exception) {
    e.log()
    null
}

fun PlayerDownload.toByteArray(): ByteArray {
    val byteArrayOutput = ByteArrayOutputStream()
    val objectOutput: ObjectOutput = ObjectOutputStream(byteArrayOutput)
    // The JSON text is written as a serialized String, so toPlayerDownload must read a String back
    // before parsing it.
    objectOutput.writeObject(playerDownloadJson.toJson(this))
    // Closing flushes the object stream into the buffer before its bytes are taken.
    objectOutput.close()
    return byteArrayOutput.toByteArray()
}

fun PodcastPlayerDownload.toByteArray(): ByteArray {
    val byteArrayOutput = ByteArrayOutputStream()
    val objectOutput: ObjectOutput = ObjectOutputStream(byteArrayOutput)
    objectOutput.writeObject(playerDownloadJson.toJson(this))
    objectOutput.close()
    return byteArrayOutput.toByteArray()
}

fun ByteArray.toPlayerDownload(): PlayerDownload? = try {
    val objectInputStream = ObjectInputStream(inputStream())
    // The cast fails on bytes that were never migrated; the catch then logs it and returns null.
    val string = objectInputStream.readObject() as String
    val download: PlayerDownload = playerDownloadJson.fromJson(string, PlayerDownload::class.java)
    objectInputStream.close()
    download
} catch (e: Exception) {
    e.log()
    null
}

/**
 * A new Gson is built on every access, each time with the adapter for MediaContentWithAuthors
 * registered.
 */
private val playerDownloadJson: Gson
    get() = GsonBuilder().registerTypeAdapter(MediaContentWithAuthors::class.java, MediaContentTypeAdapter()).create()

/**
 * Matches by exact float equality, so any other value, such as 1.1f or 3.0f, falls back to
 * SPEED_1_0.
 */
fun Float.toSpeedState() =
    when (this) {
        0.5f -> PlayerSpeed.SPEED_0_5
        0.75f -> PlayerSpeed.SPEED_0_75
        1.0f -> PlayerSpeed.SPEED_1_0
        1.25f -> PlayerSpeed.SPEED_1_25
        1.5f -> PlayerSpeed.SPEED_1_5
        1.75f -> PlayerSpeed.SPEED_1_75
        2.0f -> PlayerSpeed.SPEED_2_0
        2.5f -> PlayerSpeed.SPEED_2_5
        else -> PlayerSpeed.SPEED_1_0
    }

/**
 * Covers every PlayerSpeed and is the inverse of toSpeedState for the eight listed speeds.
 */
fun PlayerSpeed.toPlaybackSpeed() =
    when (this) {
        PlayerSpeed.SPEED_0_5 -> 0.5f
        PlayerSpeed.SPEED_0_75 -> 0.75f
        PlayerSpeed.SPEED_1_0 -> 1.0f
        PlayerSpeed.SPEED_1_25 -> 1.25f
        PlayerSpeed.SPEED_1_5 -> 1.5f
        PlayerSpeed.SPEED_1_75 -> 1.75f
        PlayerSpeed.SPEED_2_0 -> 2.0f
        PlayerSpeed.SPEED_2_5 -> 2.5f
    }

// -9223372036854775807L marks an unset time
fun Long.getNormalTime() = if (this == -9223372036854775807L || this == Long.MIN_VALUE) 0L else this

/**
 * Converts seconds to milliseconds, so 5 becomes 5000.
 */
fun Long.mapToMilliSecond() = this * 1000
