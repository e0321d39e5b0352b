/*
 * Sealed text source, either a raw value of any type or an Int, so a when needs only two branches.
 */
package ru.telvolin.books.entity.pojo

sealed class ResourceTextTypeModel {
    class Raw(val arg: Any) : ResourceTextTypeModel()
    class ResourceModel(val arg: Int) : ResourceTextTypeModel()
}
