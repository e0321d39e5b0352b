/*
 * Loads a school book catalog of subjects, either for every grade or for one chosen grade, and
 * feeds the results to the screen through six replaying shared flows that are exposed as LiveData.
 * loadData runs on creation and on reload or refresh, and it picks the request from the stored
 * gradeId. onClassesClick stores a new grade and loads its subjects. Each load sets the loader on,
 * then error and content visibility plus the data, then the loader off. Navigation goes through
 * Clew and passes the last grade and gradeId on to the next screens.
 */
package ru.telvolin.books.school.ui.catalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.school.CatalogSubjectCollection
import ru.telvolin.books.entity.pojo.school.Grade
import ru.telvolin.books.entity.pojo.school.SchoolCatalog
import ru.telvolin.books.entity.pojo.school.Subject
import ru.telvolin.books.entity.pojo.school.ToolbarParam
import ru.telvolin.books.school.SchoolScreens
import ru.telvolin.books.school.di.api.InputSchoolApi
import ru.telvolin.books.school.ui.purchased.Error
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.back
import ru.telvolin.clew.modo.forward

class SchoolCatalogBookViewModel(
    private val inputSchoolApi: InputSchoolApi,
    private val clew: Clew,
) : ViewModel() {

    /**
     * Stays null until a grade is picked. After that, loadData asks for that grade's subjects
     * instead of the full catalog, and subject clicks pass it on.
     */
    private var gradeId: Int? = null

    /**
     * replay = 1 with DROP_OLDEST keeps only the newest value, so emit never suspends and a new
     * observer at once gets the latest state.
     */
    private val _schoolSubjectsObserver =
        MutableSharedFlow<SchoolCatalog>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * The getter wraps the flow again on every read, and the replay gives each wrapper the latest
     * value.
     */
    val schoolSubjectsObserver: LiveData<SchoolCatalog>
        get() = _schoolSubjectsObserver.asLiveData()

    private val _schoolGradeObserver =
        MutableSharedFlow<Grade>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val schoolGradeObserver: LiveData<Grade>
        get() = _schoolGradeObserver.asLiveData()

    private val _schoolSubjectsPerGradeObserver =
        MutableSharedFlow<SchoolCatalog>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val schoolSubjectsPerGradeObserver: LiveData<SchoolCatalog>
        get() = _schoolSubjectsPerGradeObserver.asLiveData()

    private val _loaderVisibilityObserver =
        MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val loaderVisibilityObserver: LiveData<Boolean>
        get() = _loaderVisibilityObserver.asLiveData()

    private val _errorVisibilityObserver =
        MutableSharedFlow<Error>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val errorVisibilityObserver: LiveData<Error>
        get() = _errorVisibilityObserver.asLiveData()

    private val _contentVisibilityObserver =
        MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val contentVisibilityObserver: LiveData<Boolean>
        get() = _contentVisibilityObserver.asLiveData()

    init {
        loadData()
    }

    /**
     * A response counts as failed when data is null or has no subjects. The error then comes from
     * the response, or from a NullPointerException when it carries none, and content is hidden. On
     * success the error is cleared with Error(false) before content is shown and the data is
     * emitted.
     */
    private suspend fun loadSchoolSubjects() {
        _loaderVisibilityObserver.emit(true)
        val response = inputSchoolApi.getSchoolCatalogSubject()
        val data = response.data()
        val error = response.error()
        if (data == null || data.subjects.isEmpty()) {
            if (error != null) {
                _errorVisibilityObserver.emit(Error(true, error.toErrorType()))
            } else {
                _errorVisibilityObserver.emit(Error(true, NullPointerException("Not found response data").toErrorType()))
            }
            _contentVisibilityObserver.emit(false)
        } else {
            _errorVisibilityObserver.emit(Error(false))
            _contentVisibilityObserver.emit(true)
            _schoolSubjectsObserver.emit(data)
        }
        _loaderVisibilityObserver.emit(false)
    }

    /**
     * Follows the same steps as loadSchoolSubjects but queries one grade and emits into the
     * per-grade flow, which leaves the full catalog's last value untouched.
     */
    private suspend fun loadSchoolSubjectsPerClass(schoolGrade: Int) {
        _loaderVisibilityObserver.emit(true)
        val response = inputSchoolApi.getSchoolCatalogSubject(schoolGrade)
        val data = response.data()
        val error = response.error()
        if (data == null || data.subjects.isEmpty()) {
            if (error != null) {
                _errorVisibilityObserver.emit(Error(true, error.toErrorType()))
            } else {
                _errorVisibilityObserver.emit(Error(true, NullPointerException("Not found response data").toErrorType()))
            }
            _contentVisibilityObserver.emit(false)
        } else {
            _errorVisibilityObserver.emit(Error(false))
            _contentVisibilityObserver.emit(true)
            _schoolSubjectsPerGradeObserver.emit(data)
        }
        _loaderVisibilityObserver.emit(false)
    }

    /**
     * For example, after grade 5 is picked, a refresh hides content and requests grade 5 rather
     * than the full catalog.
     */
    private fun loadData() {
        viewModelScope.launch {
            _contentVisibilityObserver.emit(false)
            if (gradeId == null) {
                loadSchoolSubjects()
            } else {
                // gradeId is a mutable property, so it is read again through let instead of being
                // smart-cast.
                gradeId?.let { loadSchoolSubjectsPerClass(it) }
            }
        }
    }

    fun onClassesClick(grade: Grade) {
        viewModelScope.launch {
            // gradeId is set before loading, so later refreshes and subject clicks use this grade
            // even if the load fails.
            gradeId = grade.id
            _schoolGradeObserver.emit(grade)
            loadSchoolSubjectsPerClass(grade.id)
        }
    }

    fun onExitCatalog() {
        clew.back()
    }

    fun onSearchClick() {
        clew.forward(SchoolScreens.SchoolSearch)
    }

    fun onClassPickerClick() {
        // The replay cache is empty before any grade is picked, so the dialog then gets null.
        clew.forward(SchoolScreens.GradePickerDialog(_schoolGradeObserver.replayCache.firstOrNull()))
    }

    fun onSubjectCardClick(subject: Subject, subtitle: String) {
        clew.forward(
            SchoolScreens.SchoolBookList(
                CatalogSubjectCollection(
                    toolbarData = ToolbarParam(subject.name, subtitle),
                    fromData = "school_catalog_subject_${subject.name}",
                    subjectId = subject.id,
                    gradeId = gradeId,
                    countOnPage = 200,
                )
            )
        )
    }

    fun onReload() {
        viewModelScope.launch {
            // loadData starts its own coroutine, so this one only hides content and returns
            // without waiting for the load.
            _contentVisibilityObserver.emit(false)
            loadData()
        }
    }

    fun onRefresh() {
        viewModelScope.launch {
            // Unlike onReload, content is not hidden here first, though loadData itself hides it
            // before requesting.
            loadData()
        }
    }
}
