/*
 * Home screen state holding loaded cells, printed as Success(cells=...).
 */
package ru.telvolin.support_chat

internal data class CellsSuccess(val cells: List<Cell>) : HomeScreenState {
    override fun toString(): String = "Success(cells=$cells)"
}
