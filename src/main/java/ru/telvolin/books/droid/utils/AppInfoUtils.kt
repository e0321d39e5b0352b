package ru.telvolin.books.droid.utils

import android.os.Build
import android.os.Environment
import android.os.StatFs

/**
 * Версия SDK,доступная из андроида, например, 23 (API 23)
 */
val sysVersion: String
    get() = Build.VERSION.SDK_INT.toString()

/**
 * Модель устройства
 */
val deviceModel: String
    get() = Build.MODEL

/**
 * Производитель и название вендора устройства
 */
fun getDeviceName(): String = Build.MANUFACTURER + " " + Build.PRODUCT

/**
 * Количество свободного места на устройстве.
 */
fun getAvailableInternalMemorySpace(): Long {
        val stat = StatFs(Environment.getDataDirectory().path)

        // Bytes free to the app on the data partition, for example 4096-byte blocks × 1000
        // available blocks = 4,096,000.
        return stat.blockSizeLong * stat.availableBlocksLong
    }

/**
 * Fixed value; it is not read from the installed package.
 */
fun getAppVersionCode(): Int = 838

/**
 * Возвращает версию в виде Семантического версионирования (SemVer)
 * **Major.Minor.Patch**, например, "5.15.1", "1.1.0"
 */
fun getAppVersionName(): String = "5.34.1"
