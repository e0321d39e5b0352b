/*
 * Identifies a SchoolCollection of one editor by id, sending countOnPage to the superclass, or 200
 * when it is null.
 */
package ru.telvolin.books.entity.pojo.school

data class EditorCollection(
    private val param: SchoolParam? = null,
    private val toolbarData: ToolbarParam? = null,
    private val fromData: String,
    val id: Int,
    private val pageNumber: Int? = null,
    private val countOnPage: Int? = null
) : SchoolCollection(param, toolbarData, fromData, pageNumber, countOnPage ?: 200) {
    override fun description(): String {
        return "editorCollection-$id"
    }

    /**
     * Returns a copy for another page and count, keeping id and source.
     */
    override fun clone(page: Int?, count: Int?): SchoolCollection {
        return copy(pageNumber = page, countOnPage = count)
    }
}
