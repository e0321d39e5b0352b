/*
 * Collection identified by a subject id, passing its paging values to SchoolCollection and falling
 * back to a count of 200 when none is given.
 */
package ru.telvolin.books.entity.pojo.school

data class SubjectCollection(
    private val param : SchoolParam? = null,
    private val toolbarData : ToolbarParam? = null,
    private val fromData : String,
    val subjectId: Int,
    private val pageNumber : Int? = null,
    private val countOnPage : Int? = null ) :
    SchoolCollection(param, toolbarData, fromData, pageNumber, countOnPage ?: 200){



    override fun description(): String =  "subjectCollection-$subjectId"

    /**
     * copy keeps subjectId and the other fields, replacing only page and count; a null count again
     * becomes 200 in the parent call.
     */
    override fun clone(page: Int?, count: Int?): SchoolCollection = copy(pageNumber = page, countOnPage = count)

}
