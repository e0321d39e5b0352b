/*
 * Identifies a SchoolCollection for one subject, optionally narrowed by gradeId, with the page
 * size sent as 200 when countOnPage is null.
 */
package ru.telvolin.books.entity.pojo.school

data class CatalogSubjectCollection(
    private val param: SchoolParam? = null,
    private val toolbarData: ToolbarParam? = null,
    private val fromData: String,
    val subjectId: Int,
    val gradeId: Int? = null,
    private val pageNumber: Int? = null,
    private val countOnPage: Int? = null
) : SchoolCollection(param, toolbarData, fromData, pageNumber, countOnPage ?: 200) {
    override fun description(): String {
        // gradeId is left out, so subject 3 yields catalogSubjectCollection-3 whatever the grade.
        return "catalogSubjectCollection-$subjectId"
    }

    override fun clone(page: Int?, count: Int?): SchoolCollection {
        return copy(pageNumber = page, countOnPage = count)
    }
}
