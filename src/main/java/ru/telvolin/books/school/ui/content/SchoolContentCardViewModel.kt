/*
 * Drives the card screen for one school book. On creation and on refresh it requests the book
 * content and the access check in parallel, then pushes the results into flows that the screen
 * reads as LiveData. The loaded book is kept in bookStatusData and the access result in isFull.
 * Click handlers that need the book read it from bookStatusData and ignore the tap while it is
 * null; otherwise they forward a screen to clew, hand the book to the output API, or emit a list
 * so the screen can show a chooser. A content result with data also starts a request for up to 30
 * books of the book's first grade, which fills the collection flows.
 */
package ru.telvolin.books.school.ui.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.data.CachedStatusData
import ru.telvolin.books.core.utils.data.awaitCachedStatusDataResult
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.entity.pojo.author.Author
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.entity.pojo.school.AuthorCollection
import ru.telvolin.books.entity.pojo.school.Editor
import ru.telvolin.books.entity.pojo.school.EditorCollection
import ru.telvolin.books.entity.pojo.school.Grade
import ru.telvolin.books.entity.pojo.school.GradeCollection
import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.entity.pojo.school.SchoolBookCollection
import ru.telvolin.books.entity.pojo.school.SchoolCollection
import ru.telvolin.books.entity.pojo.school.SchoolParam
import ru.telvolin.books.entity.pojo.school.Subject
import ru.telvolin.books.entity.pojo.school.SubjectCollection
import ru.telvolin.books.entity.pojo.school.ToolbarParam
import ru.telvolin.books.response.Response
import ru.telvolin.books.school.SchoolScreens
import ru.telvolin.books.school.di.api.AnalyticSchoolApi
import ru.telvolin.books.school.di.api.InputSchoolApi
import ru.telvolin.books.school.di.api.OutputSchoolApi
import ru.telvolin.books.ui.utils.LoadBookImage
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.InnerScreen
import ru.telvolin.clew.modo.forward

/**
 * The constructor's schoolParam decides whether a purchase goes to package confirmation or to a
 * grade picker. It is also passed to every collection screen opened from here.
 */
class SchoolContentCardViewModel(
    private val schoolBookId: Int,
    private val schoolParam: SchoolParam?,
    private val inputSchoolApi: InputSchoolApi,
    private val outputSchoolApi: OutputSchoolApi,
    private val analyticSchoolApi: AnalyticSchoolApi,
    private val clew: Clew,
) : ViewModel() {

    /**
     * Set only by a successful access response. An error response leaves it untouched, so it stays
     * false until the first success and keeps the earlier value after a failed refresh.
     */
    private var isFull = false
    /**
     * Passed to awaitCachedStatusDataResult in loadData. Its data() is null until a book has
     * loaded, and most handlers return early in that case.
     */
    private val bookStatusData = CachedStatusData<SchoolBook>()

    /**
     * The visibility and content state flows use REPLAY. The author, editor, grade and subject
     * lists below are emitted only from click handlers and use LISTENER.
     */
    private val loaderVisibilityObserver = flow<Boolean>(FlowType.REPLAY)
    private val subscribeAccessObserver = flow<Boolean>(FlowType.REPLAY)
    private val errorVisibilityObserver = flow<Boolean>(FlowType.REPLAY)
    private val contentVisibilityObserver = flow<Boolean>(FlowType.REPLAY)
    private val collectionVisibilityObserver = flow<Boolean>(FlowType.REPLAY)
    private val contentObserver = flow<ContentCardData>(FlowType.REPLAY)
    private val collectionObserver = flow<SchoolBookCollection>(FlowType.REPLAY)
    private val authorObserver = flow<List<Author>>(FlowType.LISTENER)
    private val editorObserver = flow<List<Editor>>(FlowType.LISTENER)
    private val gradeObserver = flow<List<Grade>>(FlowType.LISTENER)
    private val subjectObserver = flow<List<Subject>>(FlowType.LISTENER)
    /**
     * True only when the loaded book has a preview and access is not full. It is set once at the
     * end of every loadData.
     */
    private val contentReadSampleVisibility = flow<Boolean>(FlowType.REPLAY)

    /**
     * Content is hidden before the first load starts; loadData then drives the loader, error and
     * content flags.
     */
    init {
        viewModelScope.launch {
            contentVisibilityObserver.emit(false)
            loadData(viewModelScope)
        }
    }

    /**
     * Each getter wraps the flow's observe() with asLiveData, so every call returns a separate
     * LiveData instance.
     */
    fun getLoaderVisibilityObserver(): LiveData<Boolean> = loaderVisibilityObserver.observe().asLiveData()

    fun getSubscribeStatusObserver(): LiveData<Boolean> = subscribeAccessObserver.observe().asLiveData()

    fun getErrorVisibilityObserver(): LiveData<Boolean> = errorVisibilityObserver.observe().asLiveData()

    fun getContentVisibilityObserver(): LiveData<Boolean> = contentVisibilityObserver.observe().asLiveData()

    fun getCollectionVisibilityObserver(): LiveData<Boolean> = collectionVisibilityObserver.observe().asLiveData()

    fun getContentObserver(): LiveData<ContentCardData> = contentObserver.observe().asLiveData()

    fun getCollectionObserver(): LiveData<SchoolBookCollection> = collectionObserver.observe().asLiveData()

    fun getContentReadSampleVisibilityObserver(): LiveData<Boolean> = contentReadSampleVisibility.observe().asLiveData()

    fun getAuthorObserver(): LiveData<List<Author>> = authorObserver.observe().asLiveData()

    fun getEditorObserver(): LiveData<List<Editor>> = editorObserver.observe().asLiveData()

    fun getGradeObserver(): LiveData<List<Grade>> = gradeObserver.observe().asLiveData()

    fun getSubjectObserver(): LiveData<List<Subject>> = subjectObserver.observe().asLiveData()

    /**
     * Access is read from the isFull field, which stays false until a successful access check.
     * Nothing happens before the book is loaded.
     */
    fun onOpenContentClick(): Job = viewModelScope.launch {
        val book = bookStatusData.data() ?: return@launch
        val isFull = this@SchoolContentCardViewModel.isFull
        analyticSchoolApi.onOpenContentClick(book, isFull)
        // This is the same navigation as onReadSample; only the analytics event before it differs.
        outputSchoolApi.navigateToReader(book)
    }

    /**
     * Each call launches a new loadData without cancelling an earlier one, so the flows end with
     * the values of whichever load finishes last.
     */
    fun onRefresh() {
        viewModelScope.launch { loadData(viewModelScope) }
    }

    /**
     * Both requests start at once in the given scope. The access result is awaited and processed
     * before the content, so isFull is already updated when the preview flag is computed. For
     * example, access Success(false) with a book whose hasPreview is true shows the sample
     * control, while Success(true) hides it.
     */
    private suspend fun loadData(scope: CoroutineScope) {
        loaderVisibilityObserver.emit(true)
        val contentRequest = scope.async { inputSchoolApi.getSchoolBookContent(schoolBookId) }
        val subscribeRequest = scope.async { inputSchoolApi.isSchoolBookAvailable(schoolBookId) }

        processResult(subscribeRequest.await())
        // bookStatusData is handed to the await helper, and the click handlers read the book from
        // it afterwards; the result goes to the CachedStatusData overload of processResult.
        processResult(contentRequest.awaitCachedStatusDataResult(bookStatusData))

        // Comparing with true treats a null book, or a null hasPreview, as having no preview.
        contentReadSampleVisibility.emit(bookStatusData.data()?.hasPreview == true && !isFull)

        // The loader is hidden only after both results and the preview flag have been processed.
        loaderVisibilityObserver.emit(false)
    }

    /**
     * With more than one author, the list goes to the chooser flow. With exactly one, it opens
     * that author's list directly. An empty or null list does nothing.
     */
    fun onAuthorsClick() {
        viewModelScope.launch {
            val book = bookStatusData.data() ?: return@launch
            val authors = book.authorsName ?: return@launch
            if (authors.size > 1) authorObserver.emit(authors)
            else {
                // The item is widened to Any and matched against all four kinds. For an Author,
                // the branch builds an AuthorCollection with a fixed toolbar title and a fromData
                // tag ending in the name; an author named X gives card_content_author_X.
                val router: SchoolCollection = when (val item: Any = authors.firstOrNull() ?: return@launch) {
                    is Author -> AuthorCollection(
                        param = schoolParam,
                        toolbarData = ToolbarParam("Автор"),
                        fromData = "card_content_author_${item.name}",
                        id = item.id
                    )
                    is Editor -> EditorCollection(
                        param = schoolParam,
                        toolbarData = ToolbarParam("Редактор"),
                        fromData = "card_content_editor_${item.name}",
                        id = item.id
                    )
                    is Grade -> GradeCollection(
                        param = schoolParam,
                        toolbarData = ToolbarParam("Класс"),
                        fromData = "card_content_grade_${item.name}",
                        id = item.id
                    )
                    is Subject -> SubjectCollection(
                        param = schoolParam,
                        toolbarData = ToolbarParam("Предмет"),
                        fromData = "card_content_subject_${item.name}",
                        subjectId = item.id
                    )
                    else -> throw IllegalArgumentException("Can't process item ${item::class.java.simpleName}")
                }
                // The built collection, which carries schoolParam, becomes the argument of the
                // book list screen.
                clew.forward(SchoolScreens.SchoolBookList(router))
            }
        }
    }

    /**
     * This follows the same rules as onAuthorsClick, applied to editors. Several editors go to the
     * editor chooser flow, one editor opens its EditorCollection, and a null or empty list does
     * nothing.
     */
    fun onEditorClick() {
        viewModelScope.launch {
            val book = bookStatusData.data() ?: return@launch
            val editors = book.editors ?: return@launch
            if (editors.size > 1) editorObserver.emit(editors)
            else {
                val router: SchoolCollection = when (val item: Any = editors.firstOrNull() ?: return@launch) {
                    is Author -> AuthorCollection(
                        param = schoolParam,
                        toolbarData = ToolbarParam("Автор"),
                        fromData = "card_content_author_${item.name}",
                        id = item.id
                    )
                    is Editor -> EditorCollection(
                        param = schoolParam,
                        toolbarData = ToolbarParam("Редактор"),
                        fromData = "card_content_editor_${item.name}",
                        id = item.id
                    )
                    is Grade -> GradeCollection(
                        param = schoolParam,
                        toolbarData = ToolbarParam("Класс"),
                        fromData = "card_content_grade_${item.name}",
                        id = item.id
                    )
                    is Subject -> SubjectCollection(
                        param = schoolParam,
                        toolbarData = ToolbarParam("Предмет"),
                        fromData = "card_content_subject_${item.name}",
                        subjectId = item.id
                    )
                    else -> throw IllegalArgumentException("Can't process item ${item::class.java.simpleName}")
                }
                clew.forward(SchoolScreens.SchoolBookList(router))
            }
        }
    }

    /**
     * Several grades go to the grade chooser flow, and a single grade opens its GradeCollection.
     * It uses first() rather than firstOrNull(), so a non-null grades list must hold at least one
     * entry.
     */
    fun onGradeClick() {
        viewModelScope.launch {
            val book = bookStatusData.data() ?: return@launch
            val grades = book.grades ?: return@launch
            if (grades.size > 1) gradeObserver.emit(grades)
            else {
                val router: SchoolCollection = when (val item: Any = grades.first()) {
                    is Author -> AuthorCollection(
                        param = schoolParam,
                        toolbarData = ToolbarParam("Автор"),
                        fromData = "card_content_author_${item.name}",
                        id = item.id
                    )
                    is Editor -> EditorCollection(
                        param = schoolParam,
                        toolbarData = ToolbarParam("Редактор"),
                        fromData = "card_content_editor_${item.name}",
                        id = item.id
                    )
                    is Grade -> GradeCollection(
                        param = schoolParam,
                        toolbarData = ToolbarParam("Класс"),
                        fromData = "card_content_grade_${item.name}",
                        id = item.id
                    )
                    is Subject -> SubjectCollection(
                        param = schoolParam,
                        toolbarData = ToolbarParam("Предмет"),
                        fromData = "card_content_subject_${item.name}",
                        subjectId = item.id
                    )
                    else -> throw IllegalArgumentException("Can't process item ${item::class.java.simpleName}")
                }
                clew.forward(SchoolScreens.SchoolBookList(router))
            }
        }
    }

    /**
     * Several subjects go to the subject chooser flow, and a single subject opens its
     * SubjectCollection. As with grades, first() requires a non-null subjects list to be
     * non-empty.
     */
    fun onSubjectClick() {
        viewModelScope.launch {
            val book = bookStatusData.data() ?: return@launch
            val subjects = book.subjects ?: return@launch
            if (subjects.size > 1) subjectObserver.emit(subjects)
            else {
                val router: SchoolCollection = when (val item: Any = subjects.first()) {
                    is Author -> AuthorCollection(
                        param = schoolParam,
                        toolbarData = ToolbarParam("Автор"),
                        fromData = "card_content_author_${item.name}",
                        id = item.id
                    )
                    is Editor -> EditorCollection(
                        param = schoolParam,
                        toolbarData = ToolbarParam("Редактор"),
                        fromData = "card_content_editor_${item.name}",
                        id = item.id
                    )
                    is Grade -> GradeCollection(
                        param = schoolParam,
                        toolbarData = ToolbarParam("Класс"),
                        fromData = "card_content_grade_${item.name}",
                        id = item.id
                    )
                    is Subject -> SubjectCollection(
                        param = schoolParam,
                        toolbarData = ToolbarParam("Предмет"),
                        fromData = "card_content_subject_${item.name}",
                        subjectId = item.id
                    )
                    else -> throw IllegalArgumentException("Can't process item ${item::class.java.simpleName}")
                }
                clew.forward(SchoolScreens.SchoolBookList(router))
            }
        }
    }

    fun onBuyContentClick() {
        buyContent()
    }

    /**
     * This uses the constructor id, not the loaded book, so it works before the content arrives.
     */
    fun onContentImageClick() {
        outputSchoolApi.navigateToDetailImage(schoolBookId)
    }

    /**
     * With a schoolParam, purchase goes straight to confirmation of its packageId. Without one,
     * the grade picker opens with the book's first grade id, or with null when the book or its
     * grades are not loaded.
     */
    private fun buyContent() {
        if (schoolParam != null) {
            clew.forward(
                SchoolScreens.ConfirmPurchaseGrade(schoolParam.packageId)
            )
        } else {
            val gradeId = bookStatusData.data()?.grades?.firstOrNull()?.id
            clew.forward(SchoolScreens.PackageGradePickerDialog(gradeId))
        }
    }

    fun onReadSample() {
        // It does nothing while the book is null. Otherwise it performs the same reader navigation
        // as onOpenContentClick, without the analytics event.
        bookStatusData.data()?.let(outputSchoolApi::navigateToReader)
    }

    fun onShareClick() {
        viewModelScope.launch {
            // Sharing needs the loaded book, so the tap is ignored before the content arrives.
            val book = bookStatusData.data() ?: return@launch
            outputSchoolApi.shareSchoolBook(book)
        }
    }

    /**
     * A result without data changes the screen only when it carries an error: the error is shown
     * and the content hidden. A result with neither data nor error leaves every flag as it is.
     * With data, the card content is emitted together with the image loader, the error is hidden,
     * the content is shown, and the grade collection request starts.
     */
    private suspend fun processResult(result: CachedStatusData<SchoolBook>) {
        val data = result.data()
        val error = result.error()
        if (data == null) {
            if (error != null) {
                errorVisibilityObserver.emit(true)
                contentVisibilityObserver.emit(false)
            }
            return
        }

        contentObserver.emit(ContentCardData(data, inputSchoolApi.loadImage))
        errorVisibilityObserver.emit(false)
        contentVisibilityObserver.emit(true)

        // Only the first grade drives the related collection, so a book with no grades gets no
        // collection request.
        loadCollectionForGrade(data.grades.firstOrNull())
    }

    /**
     * The request runs in its own coroutine, so loadData does not wait for the collection. A null
     * grade leaves the collection flags unchanged, and at most 30 books are requested.
     */
    private fun loadCollectionForGrade(grade: Grade?) {
        viewModelScope.launch {
            grade ?: return@launch
            processCollectionResult(inputSchoolApi.getSchoolBookByGrade(grade.id, count = 30))
        }
    }

    /**
     * This overload handles the access check. A Success stores the flag in isFull and emits it to
     * the subscribe flow; an Error changes neither.
     */
    private suspend fun processResult(result: Response<Boolean>) {
        when (result) {
            is Response.Success -> {
                isFull = result.data
                subscribeAccessObserver.emit(result.data)
            }
            is Response.Error -> Unit
        }
    }

    /**
     * The collection is emitted before the list is made visible, so the screen has data when the
     * list appears. An error only hides the list.
     */
    private suspend fun processCollectionResult(result: Response<SchoolBookCollection>) {
        when (result) {
            is Response.Success -> {
                collectionObserver.emit(result.data)
                collectionVisibilityObserver.emit(true)
            }
            is Response.Error -> collectionVisibilityObserver.emit(false)
        }

    }

    /**
     * This is called with an editor chosen from the chooser. An Editor argument takes the else
     * branch and opens its EditorCollection, with fromData ending in the editor's name.
     */
    fun onEditorClick(editor: Editor) = clew.forward(when (val item: Any = editor) {
        is Author -> SchoolScreens.SchoolBookList(
            AuthorCollection(
                param = schoolParam,
                toolbarData = ToolbarParam("Автор"),
                fromData = "card_content_author_${item.name}",
                id = item.id
            )
        )
        else -> SchoolScreens.SchoolBookList(
            EditorCollection(
                param = schoolParam,
                toolbarData = ToolbarParam("Редактор"),
                fromData = "card_content_editor_${editor.name}",
                id = editor.id
            )
        )
    })

    /**
     * For a grade chosen from the chooser, a Grade argument reaches the else branch and opens its
     * GradeCollection, tagged with the grade's name.
     */
    fun onGradeClick(grade: Grade) = clew.forward(when (val item: Any = grade) {
        is Author -> SchoolScreens.SchoolBookList(
            AuthorCollection(
                param = schoolParam,
                toolbarData = ToolbarParam("Автор"),
                fromData = "card_content_author_${item.name}",
                id = item.id
            )
        )
        is Editor -> SchoolScreens.SchoolBookList(
            EditorCollection(
                param = schoolParam,
                toolbarData = ToolbarParam("Редактор"),
                fromData = "card_content_editor_${item.name}",
                id = item.id
            )
        )
        else -> SchoolScreens.SchoolBookList(
            GradeCollection(
                param = schoolParam,
                toolbarData = ToolbarParam("Класс"),
                fromData = "card_content_grade_${grade.name}",
                id = grade.id
            )
        )
    })

    /**
     * For a subject chosen from the chooser, a Subject argument reaches the else branch.
     * SubjectCollection takes the id as subjectId rather than id.
     */
    fun onSubjectClick(subject: Subject) = clew.forward(when (val item: Any = subject) {
        is Author -> SchoolScreens.SchoolBookList(
            AuthorCollection(
                param = schoolParam,
                toolbarData = ToolbarParam("Автор"),
                fromData = "card_content_author_${item.name}",
                id = item.id
            )
        )
        is Editor -> SchoolScreens.SchoolBookList(
            EditorCollection(
                param = schoolParam,
                toolbarData = ToolbarParam("Редактор"),
                fromData = "card_content_editor_${item.name}",
                id = item.id
            )
        )
        is Grade -> SchoolScreens.SchoolBookList(
            GradeCollection(
                param = schoolParam,
                toolbarData = ToolbarParam("Класс"),
                fromData = "card_content_grade_${item.name}",
                id = item.id
            )
        )
        else -> SchoolScreens.SchoolBookList(
            SubjectCollection(
                param = schoolParam,
                toolbarData = ToolbarParam("Предмет"),
                fromData = "card_content_subject_${subject.name}",
                subjectId = subject.id
            )
        )
    })

    /**
     * This opens the chosen author's book list directly; fromData is card_content_author_ followed
     * by the author's name.
     */
    fun onAuthorClick(item: Author) = clew.forward(
        SchoolScreens.SchoolBookList(
            AuthorCollection(
                param = schoolParam,
                toolbarData = ToolbarParam("Автор"),
                fromData = "card_content_author_${item.name}",
                id = item.id
            )
        )
    )

    /**
     * It returns the same loader that processResult places into every ContentCardData.
     */
    fun getLoadImage(): LoadBookImage = inputSchoolApi.loadImage

    /**
     * This opens another content card for the tapped book, identified only by its id.
     */
    fun onBookClick(title: String, book: BaseSchoolBook) = clew.forward(
        SchoolScreens.ContentCard(bookId = book.id)
    )

    /**
     * This opens the full list for the book's first grade, the same grade whose collection was
     * loaded. The title serves as both the toolbar title and the suffix of fromData, and the tap
     * is ignored until the book and a grade are known.
     */
    fun onOpenCollectionClick(title: String) {
        val grade = bookStatusData.data()?.grades?.firstOrNull() ?: return
        clew.forward(*arrayOf<InnerScreen>(
            SchoolScreens.SchoolBookList(
                GradeCollection(
                    param = schoolParam,
                    toolbarData = ToolbarParam(title),
                    fromData = "card_content_collection_$title",
                    id = grade.id
                )
            )
        ))
    }

    fun onConfirmPurchaseClick() {
        // It acts only when a schoolParam was given; without one the tap does nothing.
        schoolParam?.run { outputSchoolApi.navigateToConfirmPurchaseCatalog(packageId) }
    }

    /**
     * It builds the view model from the book id and the optional school parameter, which fill the
     * constructor's first two arguments.
     */
    interface Factory {
        fun create(id: Int, schoolParam: SchoolParam?): SchoolContentCardViewModel
    }
}
