/*
 * Reads the fragment's "details" argument on each call. It throws IllegalArgumentException when
 * there are no arguments or the value is not a String.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

class DetailsArgumentLambda(private val f: Fragment) : Function0<String> {

    override fun invoke(): String {
        return f.arguments?.get("details") as? String
            ?: throw IllegalArgumentException("details")
    }
}
