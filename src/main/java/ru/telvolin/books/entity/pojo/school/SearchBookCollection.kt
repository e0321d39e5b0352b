/*
 * Search-backed collection feeding the request's page and count to the base class, where a missing
 * count becomes 200.
 */
package ru.telvolin.books.entity.pojo.school

data class SearchBookCollection(
  private val param: SchoolParam? = null,
  val toolbarData: ToolbarParam? = null,
  private val fromData: String,
  val searchRequest: SchoolSearchRequest
) : SchoolCollection(
  schoolParam = param,
  toolbarParam = toolbarData,
  fromParam = fromData,
  page = searchRequest.page,
  count = searchRequest.count ?: 200
) {
  override fun description(): String {
    return "searchCollection_${searchRequest.query}"
  }

  override fun clone(page: Int?, count: Int?): SchoolCollection {
    // clone(page = 2) leaves the request count null, so the new base count is 200.
    return this.copy(
      searchRequest = searchRequest.copy(
        count = count,
        page = page
      )
    )
  }
}
