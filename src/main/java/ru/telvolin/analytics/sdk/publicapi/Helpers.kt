package ru.telvolin.analytics.sdk.publicapi

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import kotlin.math.pow
import kotlin.math.truncate

public object Helpers {

    private const val MILLS_IN_SECOND = 1000

    /**
     * Формирует произвольный UserID на основе времени
     *
     * @return созданный UserID из случайного числа и текущего времени в секундах
     */
    @JvmStatic
    public fun createMClientId(): String {
        val random = Math.random()
        // The random part is 0..9999999999 with no zero padding, so the length varies. For
        // example, random 0.5 and 12345 ms give "5000000000" + "12" = "500000000012".
        return "" + truncate(10.0.pow(10) * random).toLong() + System.currentTimeMillis() / MILLS_IN_SECOND
    }

    /**
     * Получить ANDROID_ID для девайса
     *
     * @return ANDROID_ID или null если выброшено исключение
     */
    @JvmStatic
    @SuppressLint("HardwareIds")
    public fun getDeviceId(context: Context): String? {
        return try {
            // Any failure gives null, which is also what the lookup returns when no value is set.
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (t: Throwable) {
            null
        }
    }

    @JvmStatic
    public fun getIdWithTimestamp(id: String, timeStamp: Long): String = id + "_" + timeStamp
}
