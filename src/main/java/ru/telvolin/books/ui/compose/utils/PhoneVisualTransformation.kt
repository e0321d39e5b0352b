/*
 * Shows up to ten typed digits as a Russian-style phone number with a fixed "+7 " prefix and
 * inserted separators, without changing the stored text. filter builds the displayed string, and
 * offsetMapping moves the cursor between stored and shown positions. For example, "9161234567" is
 * shown as "+7 916 123-45-67", which is 16 characters long.
 */
package ru.telvolin.books.ui.compose.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Digits past the tenth are dropped from the display, so both the loop bound and the
        // substring are capped here.
        val maxPhoneLength = 10
        val phoneNumberLength =
            minOf(text.text.length, maxPhoneLength)

        var truncatedText = if (text.text.length >= maxPhoneLength) {
            text.text.substring(0..(maxPhoneLength - 1))
        } else {
            text.text
        }

        val res = "+7 ".let {
            var result = it
            // A separator is added before digits at index 3, 6 and 8, giving the groups 3-3-2-2.
            for (i in 0..<phoneNumberLength) {
                when (i) {
                    3 -> result += " "
                    6 -> result += "-"
                    8 -> result += "-"
                }
                result += truncatedText[i]
            }
            result
        }

        return TransformedText(AnnotatedString(res), offsetMapping)
    }

    private val offsetMapping = object : OffsetMapping {
        // Adds the 3-character prefix plus one for each separator already passed. For example,
        // original offset 4 maps to 4+4=8, just after "+7 916 1".
        override fun originalToTransformed(offset: Int): Int {
            return when {
                //+7 |___|__|__-_
                offset <= 3 -> offset + 3
                //+7 ___ |___|__-_
                offset <= 6 -> offset + 4
                //+7 ___ ___-|__-_
                offset <= 8 -> offset + 5
                //+7 ___ ___-__-|_
                offset <= 10 -> offset + 6
                else -> 16
            }
        }

        // Reverses the mapping by subtracting the prefix and the separators before the offset. Any
        // position inside the prefix maps to 0.
        override fun transformedToOriginal(offset: Int): Int {
            return when {
                offset <= 3 -> 0
                //+7 |___|__|__-_
                offset <= 6 -> offset - 3
                //+7 ___ |___|__-_
                offset <= 10 -> offset - 4
                offset <= 13 -> offset - 5
                offset <= 16 -> offset - 6
                else -> 9
            }
        }
    }
}
