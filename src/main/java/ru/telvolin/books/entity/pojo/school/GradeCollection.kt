/*
 * Holds a paged school collection picked by grade id; a null per-page count reaches the parent as
 * 200.
 */
package ru.telvolin.books.entity.pojo.school

data class GradeCollection(
    val param: SchoolParam? = null,
    private val toolbarData: ToolbarParam? = null,
    private val fromData: String,
    val id: Int,
    private val pageNumber: Int? = null,
    private val countOnPage: Int? = null
) : SchoolCollection(param, toolbarData, fromData, pageNumber, countOnPage ?: 200) {

    /**
     * For example, id 7 gives "gradeCollection-7".
     */
    override fun description(): String = "gradeCollection-$id"

    /**
     * A null count here again falls back to 200 in the copy.
     */
    override fun clone(page: Int?, count: Int?): SchoolCollection = copy(pageNumber = page, countOnPage = count)
}
