/*
 * Runs a year-range filter screen. It keeps the confirmed start and finish years, tracks a picker
 * dialog, and writes confirmed years into the shared FiltersCommonShareData. When the dialog is
 * Visible, the picker widget calls setFirstItem and setSecondItem, which change only the dialog's
 * draft years. onSelectClick then copies that draft into the selected state and the shared filter
 * params. onYearsFilterClearClick resets the search params, the filter params and the local
 * selection together.
 */
package ru.telvolin.books.search.filters.year

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.entity.pojo.filter.newfilter.FilterParamsModel
import ru.telvolin.books.entity.pojo.filter.newfilter.Years
import ru.telvolin.books.search.filters.FiltersCommonShareData
import ru.telvolin.books.search.filters.update
import ru.telvolin.books.search.filters.year.widget.YearPickerClickEvents

class YearFilterViewModel(
    private val clew: ComposeClew,
    private val filters: FiltersCommonShareData
) : ViewModel(), YearPickerClickEvents {

    /**
     * Read once when the view model is built, so it marks the top end of the range and the default
     * finish year for this instance's whole life.
     */
    val currentYear =
        Calendar.getInstance().get(Calendar.YEAR)

    /**
     * The 2000-to-currentYear default is soon replaced by init, which copies the shared filter's
     * years; those may hold nulls.
     */
    private val selectedYearsMutableState: MutableStateFlow<Years> = MutableStateFlow(
        Years(2000, currentYear)
    )
    private val dialogYearMutableState = MutableStateFlow<DialogYearState>(DialogYearState.Hidden)

    val dialogYearState: StateFlow<DialogYearState> = dialogYearMutableState.asStateFlow()

    private val filterParamsFlow = filters.observe()

    val filterState: StateFlow<FilterParamsModel>
        get() = filterParamsFlow

    /**
     * Holds 1900 through currentYear inclusive, and it is the list that filteredYear slices.
     */
    private val filterYearsRange = (1900..currentYear).toList()

    init {
        setCurrentStartAndFinishYear()
    }

    private fun setCurrentStartAndFinishYear() {
        viewModelScope.launch {
            selectedYearsMutableState.emit(filterState.value.years)
        }
    }

    fun showDialog() {
        viewModelScope.launch {
            dialogYearMutableState.emit(
                DialogYearState.Visible(
                    years = selectedYearsMutableState.value.run {
                        // Fills null bounds so the dialog always opens with concrete years; for
                        // example, Years() opens as 2000 to currentYear.
                        copy(
                            startYear = startYear ?: 2000,
                            finishYear = finishYear ?: currentYear
                        )
                    },
                    finishYearsRange = filteredYear(
                        years = filterYearsRange,
                        startYear = selectedYearsMutableState.value.startYear ?: 2000
                    ),
                    startYearsRange = filterYearsRange
                )
            )
        }
    }

    fun onYearsFilterClearClick() {
        viewModelScope.launch {
            // Both the search params and the filter params are cleared, so neither keeps the old
            // bounds.
            filters.searchParamsFlow.update { prevState ->
                prevState.copy(
                    startYear = null,
                    finishYear = null
                )
            }
            filters.setFilterParams(
                filterState.value.copy(
                    years = Years()
                )
            )
            selectedYearsMutableState.emit(
                Years()
            )
        }
    }

    fun onSearchClick() {
        viewModelScope.launch {
            clew.back()
        }
    }

    fun onBackPressed() {
        clew.back()
    }

    override fun onSelectClick() {
        viewModelScope.launch {
            // Clicks that arrive while the dialog is Hidden do nothing.
            val visibleState = (dialogYearState.value as? DialogYearState.Visible) ?: return@launch
            selectedYearsMutableState.emit(
                visibleState.years
            )
            dialogYearMutableState.emit(DialogYearState.Hidden)
            // Runs after the emit above, so the shared params receive the draft years from the
            // dialog.
            filters.setFilterParams(
                filterParamsFlow.value.copy(years = selectedYearsMutableState.value)
            )
        }
    }

    override fun onDismissDialog() {
        viewModelScope.launch {
            dialogYearMutableState.emit(DialogYearState.Hidden)
        }
    }

    override fun setFirstItem(item: Int) {
        viewModelScope.launch {
            val currentState = (dialogYearMutableState.value as? DialogYearState.Visible) ?: return@launch
            // If the old finish falls before the new start, it moves up to the start. For example,
            // a start of 2010 with a finish of 2005 becomes 2010 to 2010. The finish-year list is
            // also narrowed to 2010 through currentYear.
            val filteredYears = filteredYear(years = filterYearsRange, startYear = item)
            val updatedYears = currentState.years.copy(
                startYear = item,
                finishYear =
                if (filteredYears.contains(currentState.years.finishYear)) {
                    currentState.years.finishYear
                } else item
            )
            dialogYearMutableState.emit(
                currentState.copy(
                    years = updatedYears,
                    finishYearsRange = filteredYears
                )
            )
        }
    }

    override fun setSecondItem(item: Int) {
        viewModelScope.launch {
            val currentState = (dialogYearMutableState.value as? DialogYearState.Visible) ?: return@launch
            val updatedYears = currentState.years.copy(
                finishYear = item
            )
            // Only the finish changes here. The finish-year range stays as it is, so the choices
            // are still bounded by the current start.
            dialogYearMutableState.emit(
                currentState.copy(
                    years = updatedYears
                )
            )
        }
    }

    // Years from startYear up to the end of the list
    private fun filteredYear(
        years: List<Int>,
        startYear: Int,
    ): List<Int> {
        // The start year is looked up by value in years. For example, a start of 2000 yields 2000
        // through currentYear.
        return years.subList(years.indexOf(startYear), years.size)
    }

    fun interface Factory {
        fun create(): YearFilterViewModel
    }
}
