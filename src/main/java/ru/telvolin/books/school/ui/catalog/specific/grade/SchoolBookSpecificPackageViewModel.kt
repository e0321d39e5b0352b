/*
 * A ViewModel that loads one school package by id through inputSchoolApi and publishes loader,
 * error, content-visibility and package data as LiveData backed by replaying shared flows. Loading
 * starts in init and runs again on a grade pick, reload or refresh. Each run shows the loader,
 * then emits either an error with content hidden or the package with content shown, and hides the
 * loader last. The packageId and grade fields are shared state: onGradeClick replaces them, and
 * the purchase and subject-card actions read them.
 */
package ru.telvolin.books.school.ui.catalog.specific.grade

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.school.CatalogPackageCollection
import ru.telvolin.books.entity.pojo.school.Grade
import ru.telvolin.books.entity.pojo.school.PackageWithGrade
import ru.telvolin.books.entity.pojo.school.SchoolPackage
import ru.telvolin.books.entity.pojo.school.SchoolParam
import ru.telvolin.books.entity.pojo.school.Subject
import ru.telvolin.books.entity.pojo.school.ToolbarParam
import ru.telvolin.books.school.SchoolScreens
import ru.telvolin.books.school.di.api.AnalyticSchoolApi
import ru.telvolin.books.school.di.api.InputSchoolApi
import ru.telvolin.books.school.di.api.OutputSchoolApi
import ru.telvolin.books.school.ui.purchased.Error
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.back
import ru.telvolin.clew.modo.forward

class SchoolBookSpecificPackageViewModel(
    packageId: Int,
    private val inputSchoolApi: InputSchoolApi,
    private val outputSchoolApi: OutputSchoolApi,
    private val analyticSchoolApi: AnalyticSchoolApi,
    private val clew: Clew
) : ViewModel() {

    /**
     * Mutable copy of the constructor argument; onGradeClick replaces it, and
     * loadSchoolSubjectsPerGrade compares against it to drop replies to older requests.
     */
    private var packageId = packageId

    /**
     * Stays null until a successful load or a grade click; while null, subject cards do nothing
     * and the purchase click sends no analytics.
     */
    private var grade: Grade? = null

    /**
     * replay = 1 with DROP_OLDEST keeps only the newest value, so emit never suspends and a newly
     * attached observer gets the current state.
     */
    private val _schoolSubjectsPerGradeObserver: MutableSharedFlow<SchoolPackage> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val _loaderVisibilityObserver: MutableSharedFlow<Boolean> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val _errorVisibilityObserver: MutableSharedFlow<Error> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val _contentVisibilityObserver: MutableSharedFlow<Boolean> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        viewModelScope.launch {
            // Content starts hidden until the first load succeeds.
            _contentVisibilityObserver.emit(false)
            loadSchoolSubjectsPerGrade(this@SchoolBookSpecificPackageViewModel.packageId)
        }
    }

    private suspend fun loadSchoolSubjectsPerGrade(packageId: Int) {
        _loaderVisibilityObserver.emit(true)
        // After the suspending call returns, the reply is discarded if packageId changed
        // meanwhile: a request for 5 answered after a pick of package 7 emits nothing.
        inputSchoolApi.getSchoolPackage(packageId).let { response ->
            if (packageId != this@SchoolBookSpecificPackageViewModel.packageId) return
            val data = response.data()
            val error = response.error()
            // An empty subject list or a missing grade counts as failure even with data present;
            // with no error object, a NullPointerException is built only to map it to an error
            // type.
            if (data == null || data.subjects.isEmpty() || data.grade == null) {
                if (error != null) {
                    _errorVisibilityObserver.emit(Error(visibility = true, errorType = error.toErrorType()))
                    _contentVisibilityObserver.emit(false)
                    _loaderVisibilityObserver.emit(false)
                } else {
                    val e = NullPointerException("Not found response data")
                    _errorVisibilityObserver.emit(Error(visibility = true, errorType = e.toErrorType()))
                    _contentVisibilityObserver.emit(false)
                    _loaderVisibilityObserver.emit(false)
                }
            } else {
                // The grade from the response overwrites the one set by onGradeClick.
                grade = data.grade
                _errorVisibilityObserver.emit(Error(visibility = false))
                _contentVisibilityObserver.emit(true)
                _schoolSubjectsPerGradeObserver.emit(data)
                _loaderVisibilityObserver.emit(false)
            }
        }
    }

    fun onGradeClick(packageWithGrade: PackageWithGrade) {
        // Fields are updated before launching, so a still-running load for the old id drops its
        // reply.
        packageId = packageWithGrade.id
        grade = packageWithGrade.grade
        viewModelScope.launch {
            loadSchoolSubjectsPerGrade(packageId)
        }
    }

    /**
     * Each access builds a new LiveData over the same flow; the replay hands it the latest value.
     */
    val schoolSubjectsPerGradeObserver: LiveData<SchoolPackage>
        get() = _schoolSubjectsPerGradeObserver.asLiveData()

    val loaderVisibilityObserver: LiveData<Boolean>
        get() = _loaderVisibilityObserver.asLiveData()

    val errorVisibilityObserver: LiveData<Error>
        get() = _errorVisibilityObserver.asLiveData()

    val contentVisibilityObserver: LiveData<Boolean>
        get() = _contentVisibilityObserver.asLiveData()

    fun onClassPickerClick() {
        clew.forward(
            SchoolScreens.PackageGradePickerDialog(
                withResult = true
            )
        )
    }

    fun onConfirmPurchaseClick() {
        grade?.name?.let {
            analyticSchoolApi.buyClassSubscriptionClick(it)
        }
        // Navigation uses the current packageId even when grade is null.
        outputSchoolApi.navigateToConfirmPurchaseCatalog(packageId)
    }

    fun onSubjectCardClick(subject: Subject) {
        grade?.let {
            clew.forward(
                SchoolScreens.SchoolBookList(
                    CatalogPackageCollection(
                        param = SchoolParam(packageId = packageId, grade = it),
                        toolbarData = ToolbarParam("Предмет"),
                        fromData = "pre_purchased_package_${subject.name}_${it.name}",
                        packageId = packageId,
                        subjectId = subject.id
                    )
                )
            )
        }
    }

    fun onExitCatalog() {
        clew.back()
    }

    fun onReload() {
        viewModelScope.launch {
            // Unlike onRefresh, content is hidden before loading.
            _contentVisibilityObserver.emit(false)
            loadSchoolSubjectsPerGrade(packageId)
        }
    }

    fun onRefresh() {
        viewModelScope.launch {
            loadSchoolSubjectsPerGrade(packageId)
        }
    }

    /**
     * Callers supply only packageId; the implementation provides the other constructor arguments.
     */
    interface Factory {
        fun create(packageId: Int): SchoolBookSpecificPackageViewModel
    }
}
