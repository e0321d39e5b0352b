/*
 * Top-level helpers for phone, number, colour and date formatting, plus keyboard, connectivity and
 * process checks. Phone formatting strips the input to digits and queues them in a deque. It then
 * picks a layout from the first digit or the digit count, and the chosen layout helper drains that
 * deque left to right.
 */
package ru.telvolin.books.core.utils

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.app.Activity
import android.os.Process
import android.view.inputmethod.InputMethodManager
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Date
import java.util.Locale
import org.joda.time.LocalDate
import ru.telvolin.books.core.R
import ru.telvolin.books.entity.pojo.subscriptions.PriceHolder
import ru.telvolin.books.entity.pojo.subscriptions.PriceValueHolder
import ru.telvolin.books.entity.pojo.book.buttons.BaseButton

/**
 * Order matters: a leading 7 wins over length, so even a 12-digit number starting with 7 gets the
 * Russian layout. Numbers that match no layout fall back to '+' plus their raw digits, and input
 * without digits gives just "+".
 */
fun String.formatPhone(isBracketNeeded: Boolean = true): String {
    val deque: ArrayDeque<Char> = ArrayDeque()
    clearPhone(this).toCharArray().forEach {
        deque.add(it)
    }
    // В зависимости от числа символов номер форматируется по-своему
    return when {
        isRuOrKz(deque) -> onRuOrKzFormat(deque, isBracketNeeded)
        deque.size == 11 -> onElevenSize(deque)
        deque.size == 12 -> onTwelveSize(deque)
        else -> onUnknownFormat(deque)
    }
}

/**
 * Форматирует строку в формате ru или kz
 */
private fun onRuOrKzFormat(deque: ArrayDeque<Char>, isBracketNeeded: Boolean): String {
    // Groups are 1, 3, 3, 2 and the rest: 79161234567 gives +7(916)123-45-67, or +7 916 123-45-67
    // with non-breaking spaces when brackets are off.
    val sb = java.lang.StringBuilder()
    if (deque.size > 0) {
        sb.append('+')
        sb.append(deque.safeRemove())
        if (isBracketNeeded) sb.append("(") else sb.append("\u00a0")
        for (i in 0..2) {
            sb.append(deque.safeRemove())
        }
        if (isBracketNeeded) sb.append(")") else sb.append("\u00a0")
        for (i in 0..2) {
            sb.append(deque.safeRemove())
        }
        sb.append("-")
        for (i in 0..1) {
            sb.append(deque.safeRemove())
        }
        sb.append("-")
        while (deque.size != 0) {
            sb.append(deque.safeRemove())
        }
    }

    return sb.toString()
}

/**
 * Форматирует строку в формате из 12 символов
 */
private fun onTwelveSize(deque: ArrayDeque<Char>): String {
    // Groups are 3, 2, 3, 2, 2: 123456789012 becomes +123 45 678-90-12.
    val sb = java.lang.StringBuilder()
    sb.append('+')
    for (i in 0..2) {
        sb.append(deque.safeRemove())
    }
    sb.append("\u00a0")
    for (i in 0..1) {
        sb.append(deque.safeRemove())
    }
    sb.append("\u00a0")
    for (i in 0..2) {
        sb.append(deque.safeRemove())
    }
    sb.append('-')
    for (i in 0..1) {
        sb.append(deque.safeRemove())
    }
    sb.append('-')
    for (i in 0..1) {
        sb.append(deque.safeRemove())
    }
    while (deque.size != 0) {
        sb.append(deque.safeRemove())
    }
    return sb.toString()
}

/**
 * Форматирует строку в формате из 11 символов
 */
private fun onElevenSize(deque: ArrayDeque<Char>): String {
    // Groups are 3, 2, 2, 2, 2: 12345678901 becomes +123 45 67-89-01.
    val sb = java.lang.StringBuilder()
    sb.append('+')
    for (i in 0..2) {
        sb.append(deque.safeRemove())
    }
    sb.append("\u00a0")
    for (i in 0..1) {
        sb.append(deque.safeRemove())
    }
    sb.append("\u00a0")
    for (i in 0..1) {
        sb.append(deque.safeRemove())
    }
    sb.append('-')
    for (i in 0..1) {
        sb.append(deque.safeRemove())
    }
    sb.append('-')
    for (i in 0..1) {
        sb.append(deque.safeRemove())
    }
    while (deque.size != 0) {
        sb.append(deque.safeRemove())
    }
    return sb.toString()
}

/**
 * Возвращает начальный номер в формате +**
 */
private fun onUnknownFormat(deque: ArrayDeque<Char>): String {
    val sb = java.lang.StringBuilder()
    sb.append('+')
    while (deque.size != 0) {
        sb.append(deque.safeRemove())
    }
    return sb.toString()
}

/**
 * peekFirst gives null on an empty deque, so input without digits never takes the Russian or
 * Kazakh layout.
 */
private fun isRuOrKz(deque: ArrayDeque<Char>): Boolean {
    return deque.peekFirst() == '7'
}

/**
 * Returns '-' instead of throwing on an empty deque, so a short number still fills every group of
 * its mask, with dashes.
 */
private fun ArrayDeque<Char>.safeRemove(): Char {
    return if (isNotEmpty()) remove() else '-'
}

/**
 * Keeps digits only, in order, so an already formatted number such as +7(916)123-45-67 is
 * reformatted from its bare digits.
 */
private fun clearPhone(phone: String): String {
    val sb = java.lang.StringBuilder()
    phone.toCharArray().forEach {
        if ("1234567890".contains(it, true)) {
            sb.append(it)
        }
    }
    return sb.toString()
}

fun Float.toDecimalFormatString(
    pattern: String = "0.#",
    separator: Char = '.'
): String {
    // Root symbols keep the output independent of the device locale; with the default pattern,
    // 2.5f and ',' give "2,5" and 3.0f gives "3".
    val symbols = DecimalFormatSymbols(Locale.ROOT)
    symbols.decimalSeparator = separator
    return DecimalFormat(pattern, symbols).format(this)
}

/**
 * Any exception from Color.parseColor, such as an unknown name or malformed hex, becomes null.
 */
fun String.parseColor(): Int? = try { Color.parseColor(this) } catch (e: Exception) { null }

/**
 * Returns at the first match, giving whether that element is non-null; a null first match yields
 * false without checking later elements.
 */
fun <T> List<T>.contains(contains: (element: T) -> Boolean): Boolean {
    for (x in this) {
        if (contains(x)) return x != null
    }
    return false
}

fun LocalDate.toHumanReadable() = this.toString("dd/MM/yyyy")

/**
 * True only when the parsed date is strictly after now. Unparsable text gives false, and today's
 * date parses to midnight, so it is also false.
 */
fun String.isValidDate(context: Context): Boolean {
    val c = Date()
    val simpleDateFormat =
        SimpleDateFormat(
            "dd/MM/yyyy",
            Locale(context.getString(R.string.locale_name))
        )
    val formattedDate = try {
        simpleDateFormat.parse(this)
    } catch (e: ParseException) {
        return false
    }
    return c.before(formattedDate)
}

/**
 * Форматирует время [this] в секундах по шаблону [timePattern]
 * (для 0 возвращает пустую строку)
 */
fun Long.toHumanReadableFormat(context: Context, timePattern: String): String =
    if (this == 0L) ""
    else
        SimpleDateFormat(
            timePattern,
            Locale(context.getString(R.string.locale_name))
        ).format(Date(this * 1000))

/**
 * Сокрытие клавиатуры
 */
fun Activity.hideKeypad() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Скрываем клавиатуру для View, который сейчас в фокусе
    imm.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
}

fun Context.hasInternet(): Boolean {
    return try {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // No active network, no capabilities or any exception, such as a missing network-state
        // permission, gives false; the inner return exits the whole function.
        network?.let { notNullNetwork ->
            val capabilities = connectivityManager.getNetworkCapabilities(notNullNetwork)
            return capabilities?.let { notNullCapabilities ->
                notNullCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    notNullCapabilities.hasAnyInternetTransports()
            } ?: false
        } ?: false
    } catch (e: Exception) {
        false
    }
}

/**
 * Only Wi-Fi, cellular and Ethernet count; a network reporting only other transports, such as
 * Bluetooth, is treated as offline.
 */
private fun NetworkCapabilities.hasAnyInternetTransports(): Boolean {
    if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
        return true
    }
    if (hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
        return true
    }
    return hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

/**
 * [Process.myPid] - PID процесса, из которого вызван -> найти в списке запущенных приложений ->
 * определить его реальное имя с помощью [ActivityManager]
 */
private fun currentProcessName(context: Context): String {
    val pid = Process.myPid()
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    // Empty when the service, the process list or a matching PID is missing, which makes
    // isMainProcess false.
    return manager?.runningAppProcesses?.find { it.pid == pid }?.processName.orEmpty()
}

/**
 * Проверка на то, что текущий процесс -- главный
 */
fun Context.isMainProcess(): Boolean = this.packageName == currentProcessName(this)

/**
 * Возвращает цену сразу завернутую в [PriceHolder]
 */
fun BaseButton.getPrice(): PriceValueHolder? =
    actionData?.price?.let { PriceHolder(it.toFloat(), "") }
