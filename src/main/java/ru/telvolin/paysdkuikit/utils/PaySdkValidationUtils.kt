/*
 * Validates card input. isValidLuna runs the Luhn checksum, and isValidCardExpiryDate accepts an
 * MM/yy string whose month starts on or after January 2012.
 */
package ru.telvolin.paysdkuikit.utils

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object PaySdkValidationUtils {

    /**
     * Алгоритм Люна
     */
    fun isValidLuna(str: String): Boolean {
        var sum = 0
        var even = false

        val arraySize = str.length
        even = if (arraySize % 2 == 0) {
            true
        } else {
            false
        }

        // Every second digit counted from the right, skipping the last, is doubled; length parity
        // picks the even or odd indices. E.g. 4111111111111111: the doubled 4 and seven 1s give
        // 8+14, the other eight 1s give 8, for a sum of 30, which is valid.
        for (i in 0 until arraySize) {
            // Any non-digit character makes toInt throw NumberFormatException, so the string must
            // hold digits only.
            var current: Int = str.substring(i, i + 1).toInt()

            if (even && i % 2 == 0 || !even && i % 2 != 0) {
                current *= 2

                // Subtracting 9 sums the digits of the product, e.g. 8 doubles to 16, which
                // becomes 7.
                if (current > 0x0009) {
                    current -= 0x0009
                }
            }
            sum += current
        }
        return (sum % 0x000A == 0x0000)
    }

    /**
     * Валидация даты окончания срока действия карты.
     *
     * @param date the dateString - дата в формате = MM/yy("03/19")
     *
     * @return true, если дата в формате MM/yy и не ранее 2012 года
     */
    fun isValidCardExpiryDate(date: String): Boolean {

        // An unparseable string returns false.
        val dateStringUtil: Date? = convertStringToDate(date) ?: return false
        val expCal = Calendar.getInstance()
        expCal.time = dateStringUtil

        expCal.set(Calendar.HOUR_OF_DAY, 0)
        expCal.set(Calendar.MINUTE, 0)
        expCal.set(Calendar.SECOND, 0)
        expCal.set(Calendar.MILLISECOND, 0)

        val expirationDate: Date = expCal.time

        val minMonthCal = Calendar.getInstance()
        minMonthCal.set(Calendar.YEAR, 2012)
        minMonthCal.set(Calendar.MONTH, 0)
        minMonthCal.set(Calendar.DAY_OF_MONTH, 1)

        minMonthCal.set(Calendar.HOUR_OF_DAY, 0)
        minMonthCal.set(Calendar.MINUTE, 0)
        minMonthCal.set(Calendar.SECOND, 0)
        minMonthCal.set(Calendar.MILLISECOND, 0)

        val minimumDate = minMonthCal.time

        // E.g. 11/11 parses to 1 November 2011, which is before the bound and fails, while 01/12
        // equals the bound and passes.
        return !expirationDate.before(minimumDate)
    }

    @SuppressLint("SimpleDateFormat")
    private fun convertStringToDate(date: String): Date? {
        var dateStringUtil: Date? = null
        try {
            val cal = Calendar.getInstance()
            cal.set(2000, Calendar.JANUARY, 1)
            val sdf = SimpleDateFormat("MM/yy")
            // Two-digit years map into the hundred years from 1 January 2000, so 19 becomes 2019;
            // non-lenient parsing rejects months such as 13.
            sdf.set2DigitYearStart(cal.time)
            sdf.isLenient = false
            dateStringUtil = sdf.parse(date)
        } catch (e1: ParseException) {
        }

        return dateStringUtil
    }
}
