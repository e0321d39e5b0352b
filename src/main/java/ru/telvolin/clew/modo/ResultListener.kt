/*
 * Single-method callback that receives a delivered result as an untyped value.
 */
package ru.telvolin.clew.modo

fun interface ResultListener {
    fun onResult(data: Any)
}
