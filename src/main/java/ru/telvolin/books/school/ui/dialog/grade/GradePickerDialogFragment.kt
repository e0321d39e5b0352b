/*
 * Loads the list of school grades through InputSchoolGradesApi, hands it to the base picker
 * through onSuccess and keeps the same list in data, so a wheel index chosen later maps back to a
 * Grade. init stores the default grade id as a string in the arguments through getBundle. When a
 * null grade is given, orEmpty() is applied. After a choice the dialog closes, and if the index
 * matches a loaded grade, that grade is published under "GradePickerDialogRequestKey".
 */
package ru.telvolin.books.school.ui.dialog.grade

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import javax.inject.Inject
import ru.telvolin.books.entity.pojo.school.Grade
import ru.telvolin.books.school.di.api.InputSchoolGradesApi
import ru.telvolin.books.school.di.getSchoolComponent
import ru.telvolin.clew.modo.back

/**
 * Окно выбора класса обучения.
 */
class GradePickerDialogFragment : BaseGradePickerDialogFragment() {

    companion object {

        /**
         * @param defaultGrade класс, который по умолчанию должен быть отображен в пикере.
         */
        fun init(defaultGrade: Grade?): GradePickerDialogFragment {
            return GradePickerDialogFragment().apply {
                arguments = getBundle(defaultGrade?.id?.toString().orEmpty())
            }
        }
    }

    @Inject
    lateinit var inputSchoolGradesApi: InputSchoolGradesApi

    private var data: List<Grade> = emptyList()

    override fun inject() {
        getSchoolComponent().inject(this)
    }

    override fun onSelect(selectedItem: String, selectedWheelIndex: Int) {
        // getOrNull gives null when the index is outside data, as when nothing has loaded yet, so
        // the dialog only closes and sends no result.
        val item = data.getOrNull(index = selectedWheelIndex)
        if (item == null) {
            clew.back()
        } else {
            clew.back()
            setFragmentResult(
                requestKey = "GradePickerDialogRequestKey",
                result = bundleOf("GradePickerDialogBundleKey" to item)
            )
        }
    }

    override suspend fun loadData(onSuccess: (List<Grade>) -> Unit, onError: (Throwable) -> Unit) {
        val result = inputSchoolGradesApi.getSchoolGrades()
        val grades = result.data()
        val error = result.error()
        // The load counts as failed when data is missing or every grade has an empty name; if the
        // response carries no error, a NullPointerException is passed instead.
        if (grades == null || grades.none { it.name.isNotEmpty() }) {
            onError(error ?: NullPointerException("Not found response data"))
        } else {
            // Stored in the same order as the list given to onSuccess, so wheel index i is
            // data[i].
            data = grades
            onSuccess(grades)
        }
    }
}
