/*
 * Holds a replaceable list; the constructor accepts List<out T>, and getList returns it as List<T>
 * through an unchecked cast.
 */
package ru.telvolin.books.entity.pojo

open class SimpleListEntity<T>(private var list: List<out T>) {

    @Suppress("UNCHECKED_CAST")
    fun getList(): List<T> {
        return list as List<T>
    }

    fun setList(list: List<T>) {
        this.list = list
    }

}
