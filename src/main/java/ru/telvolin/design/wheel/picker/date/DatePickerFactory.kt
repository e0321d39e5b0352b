/*
 * Holds the state of a day/month/year wheel picker: the selected date, the allowed
 * minDate..maxDate range and which wheels are visible. It also builds the string list each wheel
 * shows. Each setter changes this state and then calls one DatePickerListener callback. The list
 * builders read selectedDate and the bounds, and getDayList also reads month and year back from
 * the listener.
 */
package ru.telvolin.design.wheel.picker.date

class DatePickerFactory(
    private val datePickerListener: DatePickerListener,
    private val months: Array<String>
) {

    /**
     * Index of the first entry returned by the last getMonthList call; 0 unless the selected year
     * is the minimum year.
     */
    var monthMin = 0
        private set
    /**
     * Defaults span 1 January 1900 to 31 December 2100; months are zero-based, so 11 is December.
     */
    var minDate = DateModel(DateUtils.getTimeMiles(1900, 0, 1))
        private set
    var maxDate = DateModel(DateUtils.getTimeMiles(2100, 11, 31))
        private set
    var daysIsVisible = true
        private set
    var monthsIsVisible = true
        private set
    var yearsIsVisible = true
        private set
    /**
     * Starts at today at local midnight.
     */
    var selectedDate = DateModel(DateUtils.getCurrentTime())
        private set

    /**
     * In a border year the month is moved into range, e.g. min 2000-05 with year 2000 and month 2
     * moves the month to 5; the day is only cut to the month's length by updateModel.
     */
    fun setSelectedYear(year: Int) {
        this.selectedDate.year = year
        if (this.selectedDate.year == this.minDate.year) {
            if (this.selectedDate.month < this.minDate.month) {
                this.selectedDate.month = this.minDate.month
            }
        }
        if (this.selectedDate.year == this.maxDate.year) {
            if (this.selectedDate.month > this.maxDate.month) {
                this.selectedDate.month = this.maxDate.month
            }
        }
        // Recomputes the timestamp, and the date setter then rewrites year, month and day from the
        // Calendar result.
        this.selectedDate.updateModel()
        this.datePickerListener.onYearChanged()
    }

    /**
     * The month is taken as given, but updateModel still shortens an overlong day, e.g. day 31
     * with month 1 becomes 28 or 29.
     */
    fun setSelectedMonth(month: Int) {
        this.selectedDate.month = month
        this.selectedDate.updateModel()
        this.datePickerListener.onMonthChanged()
    }

    fun setSelectedDay(day: Int) {
        this.selectedDate.day = day
        selectedDate.updateModel()
        this.datePickerListener.onDayChanged()
    }

    /**
     * Replaces the bound without moving selectedDate into it.
     */
    fun setMaxDate(maxDate: Long) {
        this.maxDate = DateModel(maxDate)
        this.datePickerListener.onConfigsChanged()
    }

    fun setMinDate(minDate: Long) {
        this.minDate = DateModel(minDate)
        this.datePickerListener.onConfigsChanged()
    }

    /**
     * Only this visibility setter skips the callback when the value is unchanged.
     */
    fun setIsVisibleDays(isVisible: Boolean) {
        if (this.daysIsVisible == isVisible) {
            return
        }
        this.daysIsVisible = isVisible
        this.datePickerListener.onConfigsChanged()
    }

    fun setIsVisibleMonths(isVisible: Boolean) {
        this.monthsIsVisible = isVisible
        this.datePickerListener.onConfigsChanged()
    }

    fun setIsVisibleYears(isVisible: Boolean) {
        this.yearsIsVisible = isVisible
        this.datePickerListener.onConfigsChanged()
    }

    fun setSelectedDate(selectedDate: Long) {
        this.selectedDate = DateModel(selectedDate)
        this.datePickerListener.onConfigsChanged()
    }

    /**
     * True when the selected year equals the year of either bound, where the month list gets
     * trimmed.
     */
    fun isBorderYear(): Boolean {
        return isMinYear() || isMaxYear()
    }

    fun isBorderMonth(): Boolean {
        return isMinMonth() || isMaxMonth()
    }

    private fun isMinYear(): Boolean {
        return selectedDate.year == minDate.year
    }

    private fun isMaxYear(): Boolean {
        return selectedDate.year == maxDate.year
    }

    private fun isMinMonth(): Boolean {
        return isMinYear() && (selectedDate.month == minDate.month)
    }

    private fun isMaxMonth(): Boolean {
        return isMaxYear() && (selectedDate.month == maxDate.month)
    }

    /**
     * The day count comes from the listener's month and year, using the Gregorian leap rule:
     * February has 29 days in 2000 and 2024 but 28 in 1900.
     */
    fun getDayList(): List<String> {
        val maxDay = when (datePickerListener.month) {
            DateMonth.JANUARY,
            DateMonth.MARCH,
            DateMonth.MAY,
            DateMonth.JULY,
            DateMonth.AUGUST,
            DateMonth.OCTOBER,
            DateMonth.DECEMBER -> 31
            DateMonth.FEBRUARY -> {
                val year = datePickerListener.year
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) 29 else 28
            }
            else -> 30
        }
        // Labels are two digits, so day 5 becomes 05.
        var dayRange: MutableList<String> = mutableListOf()
        for (i in 1..maxDay) {
            if (i < 10) {
                dayRange.add("0$i")
            } else {
                dayRange.add("$i")
            }
        }

        // In a border month the list is trimmed: maxDate day 15 keeps 01..15, and minDate day 10
        // keeps 10 to the end; if both bounds fall in the same month, only the max trim applies.
        dayRange = when {
            isMaxMonth() ->
                dayRange.subList(0, if (maxDate.day >= dayRange.size) dayRange.size else maxDate.day)
            isMinMonth() ->
                dayRange.subList(minDate.day - 1, dayRange.size)
            else ->
                dayRange
        }

        return dayRange
    }

    /**
     * Gives the months from monthMin up to maxDate.month in the max year, and stores monthMin, so
     * a position in the result plus monthMin is the month index.
     */
    fun getMonthList(): List<String> {
        var max: Int = months.size
        if (selectedDate.year == maxDate.year) {
            max = maxDate.month + 1
        }

        monthMin = 0
        if (selectedDate.year == minDate.year) {
            monthMin = minDate.month
        }

        var monthsList: MutableList<String> = mutableListOf()
        for (i in this.monthMin until max) {
            monthsList.add(months[i])
        }

        return monthsList
    }

    /**
     * Lists each year from minDate.year to maxDate.year inclusive, 201 entries for the defaults.
     */
    fun getYearList(): List<String> {
        val max = maxDate.year
        val min = minDate.year

        val yearsCount = max - min + 1

        var years: MutableList<String> = mutableListOf()
        for (i in 0 until yearsCount) {
            val year = min + i
            years.add("" + year)
        }

        return years
    }

    companion object
}
