/*
 * Shows a paged list of books from one school collection and exposes the pagination state as
 * LiveData. Construction and onRefresh both call loadData, which gives PaginationService a
 * per-page request and then asks for the next page. onNextPage asks for another page using the
 * request already set. Opening a book and confirming a purchase both use the collection's
 * schoolParam.
 */
package ru.telvolin.books.school.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.pagination.EmptyPaginationException
import ru.telvolin.books.core.utils.pagination.PaginationService
import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.entity.pojo.school.SchoolCollection
import ru.telvolin.books.school.SchoolScreens
import ru.telvolin.books.school.di.api.InputSchoolApi
import ru.telvolin.books.school.di.api.OutputSchoolApi
import ru.telvolin.books.ui.utils.LoadBookImage
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.forward

class SchoolBookListViewModel @AssistedInject constructor(
    @Assisted
    private val collectionType: SchoolCollection,
    private val inputSchoolApi: InputSchoolApi,
    private val outputSchoolApi: OutputSchoolApi,
    private val clew: Clew,
    networkExceptionProvider: NetworkExceptionProvider,
) : ViewModel() {

    val paginationService = PaginationService<ContentData, SchoolBook>(networkExceptionProvider)

    /**
     * Each read of this getter builds a new LiveData from the service flow.
     */
    val loaderVisibilityObserver: LiveData<Boolean>
        get() = paginationService.loadingObserver.asLiveData()

    val errorVisibilityObserver: LiveData<Throwable>
        get() = paginationService.getErrorObserver().asLiveData()

    val contentObserver: LiveData<ContentData>
        get() = paginationService.observe()
            .mapNotNull { status -> status.data() }
            .asLiveData()

    // An empty-pagination error or an empty list both mean "nothing found"
    val notFoundVisibilityObserver: LiveData<Boolean>
        get() = paginationService.observe()
            .mapNotNull { status ->
                if (status.error() is EmptyPaginationException) {
                    return@mapNotNull true
                }
                // Yields false for a non-empty list and null when there is no data, which
                // mapNotNull drops so nothing is emitted.
                status.data()?.getList()?.isEmpty()
            }
            .asLiveData()

    private fun loadData() {
        viewModelScope.launch {
            paginationService.setRequest { page ->
                val schoolSchoolCollection = collectionType.clone(page)
                val response = inputSchoolApi.getSchoolCollection(schoolSchoolCollection)

                if (response.hasError()) {
                    // An error response that carries no exception still fails the page with a
                    // plain RuntimeException.
                    throw response.error() ?: RuntimeException()
                }
                // The title may be null, while the book list is read through dataNotNull.
                ContentData(
                    title = response.data()?.name,
                    list = response.dataNotNull().books,
                )
            }
            paginationService.loadNextPage()
        }
    }

    init {
        loadData()
    }

    fun onRefresh() {
        loadData()
    }

    fun onNextPage() {
        viewModelScope.launch {
            paginationService.loadNextPage()
        }
    }

    fun onOpenSchoolBook(schoolBook: SchoolBook) {
        clew.forward(SchoolScreens.ContentCard(schoolBook.id, collectionType.schoolParam))
    }

    val loadImage: LoadBookImage
        get() = inputSchoolApi.loadImage

    fun onConfirmPurchaseClick() {
        // Nothing happens when schoolParam or its packageId is null.
        collectionType.schoolParam?.packageId?.let { packageId ->
            outputSchoolApi.navigateToConfirmPurchaseCatalog(packageId)
        }
    }

    /**
     * The caller supplies only collectionType, and injection provides the other constructor
     * parameters.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            collectionType: SchoolCollection,
        ): SchoolBookListViewModel
    }
}
