package ru.telvolin.support_chat

import android.os.Build

internal class CellsProvider(
    private val fragment : CallsFragment
) : () -> ArrayList<Cell2> {
    override fun invoke(): ArrayList<Cell2> {
        // The typed getter needs API 33. The final cast throws if arguments or "cells" are
        // missing.
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragment.arguments?.getParcelableArrayList("cells", Cell2::class.java)
        } else {
            @Suppress("DEPRECATION")
            fragment.arguments?.getParcelableArrayList<Cell2>("cells")
        }) as ArrayList<Cell2>
    }
}
