/*
 * Exposes OS and device facts from android.os.Build and the default time zone, all read once when
 * the object initializes.
 */
package ru.telvolin.books.octopus

import android.os.Build
import java.util.TimeZone
import ru.telvolin.books.octopus.entity.PlatformType

object Platform {
    val systemVersion: String = Build.VERSION.SDK_INT.toString()
    val deviceName: String = "${Build.MANUFACTURER} ${Build.PRODUCT}"
    val deviceModel: String = Build.MODEL
    val platformType: PlatformType = PlatformType.ANDROID
    /**
     * rawOffset is in milliseconds, so this gives truncated whole hours without daylight saving;
     * for example, +5:30 gives 5.
     */
    val timezoneOffset: Int = (TimeZone.getDefault().rawOffset / 3600000).toInt()
}
