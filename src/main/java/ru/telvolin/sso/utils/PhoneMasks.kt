/*
 * Holds phone display masks keyed by country calling-code prefix. applyMask fills each '_' with
 * the next digit and copies all other characters literally.
 */
package ru.telvolin.sso.utils

object PhoneMasks {

    /**
     * The "" key has a fixed +7 prefix, so its template takes 10 digits, while the "7" template
     * takes 11.
     */
    val phoneMasks = mapOf(
        ""    to "+7 ___ ___-__-__",
        "7"   to "+_ ___ ___-__-__",
        "994" to "+___ __ ___-__-__",
        "374" to "+___ __ __-__-__", // AM
        "375" to "+___ __ ___-__-__",
        "995" to "+___ __ ___-__-__",
        "996" to "+___ __ ___-__-__",
        "992" to "+___ __ ___-__-__",
        "380" to "+___ __ ___-__-__",
        "998" to "+___ __ ___-__-__",
        "373" to "+___ __ __-__-__",
        "993" to "+___ ___ ___-__",

    )

    /**
     * For example, "79161234567" with the "7" mask gives "+7 916 123-45-67". Output stops after
     * the last digit, so "7916" gives "+7 916". Digits beyond the mask's underscores are dropped,
     * and a mask containing '_' needs non-empty digits.
     */
    fun applyMask(digits: String, mask: String): String {
        var digitsIndex = 0
        return buildString {
            for (i in mask.indices) {
                when (mask[i]) {
                    '_' -> {
                        append(digits[digitsIndex])
                        digitsIndex++
                        if (digitsIndex >= digits.length) break
                    }
                    else -> append(mask[i])
                }
            }
        }
    }

}
