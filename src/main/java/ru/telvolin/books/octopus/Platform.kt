package ru.telvolin.books.octopus

import android.os.Build
import java.util.TimeZone
import ru.telvolin.books.octopus.entity.PlatformType

actual object Platform {
    actual val systemVersion: String = Build.VERSION.SDK_INT.toString()
    actual val deviceName: String = "${Build.MANUFACTURER} ${Build.PRODUCT}"
    actual val deviceModel: String = Build.MODEL
    actual val platformType: PlatformType = PlatformType.ANDROID
    /**
     * Whole hours from rawOffset, without daylight saving; truncates, so +5:30 (19,800,000 ms)
     * gives 5.
     */
    actual val timezoneOffset: Int = (TimeZone.getDefault().rawOffset / 3600000).toInt()
}
