/*
 * Works like the plain grade picker, but loads PackageWithGrade items from
 * InputSchoolPackageGradesApi. It passes only their grades to the wheel and keeps the packages in
 * data, so a selected index maps back to a package. The WITH_RESULT_EXTRA flag is written by init
 * next to the default grade id and read back through booleanArgs. That flag decides what a valid
 * choice does: close and return the package as a fragment result, or move forward to the
 * SpecificSchoolGrade screen. Every valid choice is reported to analytics with the grade name
 * before either path runs.
 */
package ru.telvolin.books.school.ui.dialog.grade

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import javax.inject.Inject
import ru.telvolin.books.core.utils.booleanArgs
import ru.telvolin.books.entity.pojo.school.Grade
import ru.telvolin.books.entity.pojo.school.PackageWithGrade
import ru.telvolin.books.school.SchoolScreens
import ru.telvolin.books.school.di.api.AnalyticSchoolApi
import ru.telvolin.books.school.di.api.InputSchoolPackageGradesApi
import ru.telvolin.books.school.di.getSchoolComponent
import ru.telvolin.clew.modo.back
import ru.telvolin.clew.modo.forward

/**
 * Окно выбора класс обучения школьного пакета.
 */
class PackageGradePickerDialogFragment : BaseGradePickerDialogFragment() {

    companion object {

        /**
         * @param withResult true если выбранный пакет надо вернуть обратно,
         * false если надо открыть картоку выбранного пакета.
         * @param gradeId Id класса, который по умолчанию должен быть отображен в пикере.
         */
        fun init(withResult: Boolean, gradeId: Int?): PackageGradePickerDialogFragment {
            return PackageGradePickerDialogFragment().apply {
                arguments = getBundle(gradeId?.toString().orEmpty()).also { bundle ->
                    bundle.putBoolean("WITH_RESULT_EXTRA", withResult)
                }
            }
        }
    }

    @Inject
    lateinit var inputSchoolPackageGradesApi: InputSchoolPackageGradesApi

    @Inject
    lateinit var analyticSchoolApi: AnalyticSchoolApi

    private var data: List<PackageWithGrade> = emptyList()

    /**
     * Read from the WITH_RESULT_EXTRA argument that init puts into the bundle.
     */
    private val withResult: Boolean by booleanArgs("WITH_RESULT_EXTRA")

    override fun inject() {
        getSchoolComponent().inject(this)
    }

    override fun onSelect(selectedItem: String, selectedWheelIndex: Int) {
        // An index outside the loaded packages only closes the dialog, with no analytics call and
        // no result.
        val item = data.getOrNull(index = selectedWheelIndex)
        if (item == null) {
            clew.back()
        } else {
            analyticSchoolApi.chooseSchoolClassClick(item.grade.name)
            if (withResult) {
                clew.back()
                setFragmentResult(
                    requestKey = "PackageGradePickerDialogRequestKey",
                    result = bundleOf("PackageGradePickerDialogBundleKey" to item)
                )
            } else {
                // Opens the package screen using the package id, with the grade name passed as the
                // class number.
                clew.forward(
                    SchoolScreens.SpecificSchoolGrade(
                        packageId = item.id,
                        classNumber = item.grade.name
                    )
                )
            }
        }
    }

    override suspend fun loadData(onSuccess: (List<Grade>) -> Unit, onError: (Throwable) -> Unit) {
        val result = inputSchoolPackageGradesApi.getSchoolPackageGrade()
        val grades = result.data()
        val error = result.error()
        // packages is null when the response data or its packages list is null.
        val packages = grades?.packages
        // The load fails when there are no packages or every package's grade has an empty name; a
        // missing error is replaced by a NullPointerException.
        if (packages == null || packages.none { it.grade.name.isNotEmpty() }) {
            onError(error ?: NullPointerException("Not found response data"))
        } else {
            data = packages
            // map keeps the order, so wheel index i shows the grade of data[i].
            onSuccess(packages.map { it.grade })
        }
    }
}
