/*
 * Identifies a SchoolCollection of one author by id, forwarding paging values to the superclass
 * constructor.
 */
package ru.telvolin.books.entity.pojo.school

data class AuthorCollection(
    private val param: SchoolParam? = null,
    private val toolbarData: ToolbarParam? = null,
    private val fromData: String,
    val id: Int,
    private val pageNumber: Int? = null,
    private val countOnPage: Int? = null
) : SchoolCollection(param, toolbarData, fromData, pageNumber, countOnPage ?: 200) {
    override fun description(): String {
        return "authorCollection-$id"
    }

    /**
     * copy keeps id, param, toolbarData and fromData; a null count becomes 200 again in the
     * superclass call.
     */
    override fun clone(page: Int?, count: Int?): SchoolCollection {
        return copy(pageNumber = page, countOnPage = count)
    }
}
