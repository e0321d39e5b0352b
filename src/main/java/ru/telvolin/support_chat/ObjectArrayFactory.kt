/*
 * Wraps the Array constructor as a Function2 value that can be passed around, with one shared
 * instance.
 */
package ru.telvolin.support_chat

class ObjectArrayFactory() : Function2<Int, (Int) -> Any?, Array<Any?>> {
    override fun invoke(size: Int, creator: (Int) -> Any?): Array<Any?> {
        // creator is called for each index from 0 until size. A negative size throws
        // NegativeArraySizeException.
        return Array(size, creator)
    }

    companion object {
        val instance = ObjectArrayFactory()
    }
}
