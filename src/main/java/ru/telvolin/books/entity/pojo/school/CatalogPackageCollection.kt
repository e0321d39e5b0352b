/*
 * Identifies a SchoolCollection keyed by both a package id and a subject id; when countOnPage is
 * null, 200 is passed to the superclass instead.
 */
package ru.telvolin.books.entity.pojo.school

data class CatalogPackageCollection(
    private val param: SchoolParam? = null,
    private val toolbarData: ToolbarParam? = null,
    private val fromData: String,
    val packageId: Int,
    val subjectId: Int,
    private val pageNumber: Int? = null,
    private val countOnPage: Int? = null
) : SchoolCollection(param, toolbarData, fromData, pageNumber, countOnPage ?: 200) {
    override fun description(): String {
        // Both ids appear, so package 5 with subject 7 gives catalogPackageCollection-5-7.
        return "catalogPackageCollection-$packageId-$subjectId"
    }

    override fun clone(page: Int?, count: Int?): SchoolCollection {
        return copy(pageNumber = page, countOnPage = count)
    }
}
