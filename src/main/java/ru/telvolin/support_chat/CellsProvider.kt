/*
 * Reads the "cells" phone list from the fragment arguments, using the typed Bundle getter on
 * Android 13 and newer and the deprecated one before.
 */
package ru.telvolin.support_chat

import android.os.Build

internal class CellsProvider(
    private val fragment : CallsFragment
) : () -> ArrayList<SupportPhone> {
    override fun invoke(): ArrayList<SupportPhone> {
        // The cast to a non-null list throws when the arguments or the "cells" entry are absent.
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragment.arguments?.getParcelableArrayList("cells", SupportPhone::class.java)
        } else {
            @Suppress("DEPRECATION")
            fragment.arguments?.getParcelableArrayList<SupportPhone>("cells")
        }) as ArrayList<SupportPhone>
    }
}
