package ru.telvolin.push.utils

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import androidx.annotation.ChecksSdkIntAtLeast
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S)
val isAtLeastAndroid12 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

/** Проверяем, выполняется ли код в главном потоке или нет. */
fun checkRunningOnMainThread(): Boolean {
    return Looper.getMainLooper().thread == Thread.currentThread()
}

fun emulatePushIntent(withVideo: Boolean = Random.nextBoolean()): Intent {
    val urlList = listOf(
        "https://lk.operator.example",
        "https://profile.operator.example",
        "https://kruti.operator.example",
        "https://moskva.operator.example"
    )
    val bundle = Bundle().apply {
        putString("message_id", UUID.randomUUID().toString())
        putString("msisdn", "79991234567")
        putString("url", urlList.random())
        putString("date", millisToPushDate())
        // Ids fall in 1_000_000 until 100_000_000, so they always have seven or eight digits.
        putString("from", Random.nextLong(1_000_000, 100_000_000).toString())
        putString("title", "Тестовый пуш SDK")
        putString("text", "Нажмите это уведомление")
        putString("attachment-url", "https://placebear.com/200/300")
        putString("inform-id", Random.nextLong(1_000_000, 100_000_000).toString())
        putString("unread_count", "1")
        if (withVideo) {
            putString("video-attachment-url", "https://bitdash-a.akamaihd.net/content/MI201109210084_1/m3u8s/f08e80da-bf1d-4e3d-8899-f0f6155f6efa.m3u8")
        }
    }
    return Intent().apply { putExtras(bundle) }
}

fun emulateSilentPushIntent(): Intent {
    // A no-video push plus the two silent-push command extras.
    val bundle = emulatePushIntent(withVideo = false)
    bundle.putExtra("ums-app-command", "silent_push_command")
    bundle.putExtra("ums-data", "silent_push_data")
    return bundle
}

fun flagsCompat(flags: Int): Int {
    // FLAG_IMMUTABLE is added to every caller's flags, so the extras of the resulting
    // PendingIntent cannot be filled in by the sender.
    return flags or PendingIntent.FLAG_IMMUTABLE
}

private val pushDateFormat = "yyyy-MM-dd'T'HH:mm:ssXXX"

/**
 *  Функция получает системное время в формате "yyyy-MM-dd'T'HH:mm:ss.SS'Z'"
 *  @return Возвращает время в формате ISO 8601
 */
@SuppressLint("SimpleDateFormat")
fun getCurrentTimeIso8601(): String {
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'")
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date())
}

/** Возвращает hex-представление целого числа. */
val Int.hex: String get() = String.format("%08X", this)

/** Возвращает время в формате "HH:mm:ss.SSS" из экземпляра даты. */
val Date.timeLog: String get() = SimpleDateFormat("HH:mm:ss.SSS").format(this)

/** Генерирует уникальный код запроса из текущего времени. */
val uniqueRequestCode: Int get() = try {
    // MD5 of the eight nanoTime bytes, reduced to a 32-bit hashCode, so two calls can still
    // collide.
    UUID
        .nameUUIDFromBytes(longToBytes(System.nanoTime())) // nameUUIDFromBytes generate UUID from bytes using md5 algorithm
        .hashCode()
} catch (e: Exception) {
    // Fallback range is 1 until 100_000_000, which never yields 0 or a negative code.
    Random.nextInt(1, 100_000_000)
}

/** Преобразует значение long в массив байтов. */
fun longToBytes(x: Long): ByteArray = ByteBuffer.allocate(8).apply { putLong(x) }.array()

/**
 * A zero offset is written as "Z" and +3 hours as "+03:00", the form pushDateToMillis reads back.
 */
fun millisToPushDate(millis: Long = System.currentTimeMillis()): String {
    val dateFormat = SimpleDateFormat(pushDateFormat, Locale.US)
    return dateFormat.format(Date(millis))
}

/**
 * Parsing date in format [pushDateFormat].
 * Returns 0 if the parser yields no date; parse errors are thrown.
 */
fun pushDateToMillis(rawDate: String): Long {
    // The offset parsed from XXX is applied to the wall-clock fields to get the instant.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        OffsetDateTime.parse(rawDate, DateTimeFormatter.ofPattern(pushDateFormat))
            .toInstant()
            .toEpochMilli()
    } else {
        // Text that does not fit the pattern throws ParseException; 0 is returned only when parse
        // yields null.
        SimpleDateFormat(pushDateFormat, Locale.getDefault()).parse(rawDate)?.time ?: 0
    }
}

fun runOnUiThread(op: () -> Unit) {
    // On the main looper op runs before returning; otherwise each call gets a new scope, and op
    // runs later on Main.
    if (Looper.getMainLooper() == Looper.myLooper()) op() else CoroutineScope(Dispatchers.Main + Job())
        .launch {
            op()
        }
}
