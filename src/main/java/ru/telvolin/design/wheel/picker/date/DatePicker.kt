/*
 * Builds a three-column date wheel (day, month, year) whose bounds, selection and visibility flags
 * live in a DatePickerFactory, which receives this picker as its DatePickerListener. User
 * scrolling flows from each WheelView's onSelected into a factory setter, while the public setters
 * write to the factory first and then rebuild the affected wheel. The listener overrides rebuild
 * the wheels that depend on a changed part. Wheels are rebuilt in year, month, day order, because
 * the month wheel's looping depends on isBorderYear and the day wheel's on isBorderMonth. Months
 * are carried as 0-based indices, matching DateMonth ordinals and Calendar.MONTH.
 */
package ru.telvolin.design.wheel.picker.date

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import java.util.Calendar
import java.util.Locale
import ru.telvolin.design.modalcard.R
import ru.telvolin.design.wheel.TextItem
import ru.telvolin.design.wheel.WheelItem
import ru.telvolin.design.wheel.view.WheelView

/**
 * Класс, представляющий собой календарь, в котором можно выбрать время с точностью до дня.
 */
public class DatePicker(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs),
    DatePickerListener  {

    public interface DataSelectListener

    /**
     * Reads and writes go straight to the factory; the picker keeps no copy of the bounds.
     */
    public var minDate: Long
        @Date
        get() = factory.minDate.date
        set(@Date date) {
            this.factory.setMinDate(date)
        }

    public var maxDate: Long
        @Date
        get() = factory.maxDate.date
        set(@Date date) {
            this.factory.setMaxDate(date)
        }

    public var daysIsVisible: Boolean
        get() = factory.daysIsVisible
        set(visible) {
            factory.setIsVisibleDays(visible)
            // Hiding stops the wheel's scroller task before its column is detached from the
            // container; the flag itself is kept by the factory.
            if (!visible) {
                dayView.stopScrollerTask()
                container.removeView(daysContainer)
            }
        }

    public var monthsIsVisible: Boolean
        get() = factory.monthsIsVisible
        set(visible) {
            factory.setIsVisibleMonths(visible)
            if (!visible) {
                monthView.stopScrollerTask()
                container.removeView(monthsContainer)
            }
        }

    public var yearsIsVisible: Boolean
        get() = factory.yearsIsVisible
        set(visible) {
            factory.setIsVisibleYears(visible)
            if (!visible) {
                yearView.stopScrollerTask()
                container.removeView(yearsContainer)
            }
        }

    public var date: Long
        @Date
        get() = factory.selectedDate.date
        set(@Date date) {
            factory.setSelectedDate(date)
        }

    /**
     * Loaded once, on first use by getIndexOfMonth; the factory gets the same resource from a
     * separate getStringArray call in init.
     */
    private val monthNames by lazy {
        resources.getStringArray(R.array.mts_calendar_months)
    }

    /**
     * Runs after the property initializers above; the lateinit views below are first assigned
     * during this call.
     */
    init {
        init(context)
    }

    /**
     * Colculate selected date by calendar
     * @return selected date by calendar
     */
    @Date
    public val selectedDate: Long
        get() {
            // Calendar.getInstance starts at the current moment and only year, month and day are
            // overwritten, so the returned millis keep the current time of day; the factory's
            // 0-based month is what Calendar.MONTH expects.
            val selectedDate = Calendar.getInstance(Locale.getDefault())
            selectedDate.set(Calendar.YEAR, factory.selectedDate.year)
            selectedDate.set(Calendar.MONTH, factory.selectedDate.month)
            selectedDate.set(Calendar.DAY_OF_MONTH, factory.selectedDate.day)

            return selectedDate.timeInMillis
        }

    /**
     * Listener for select date; it is not stored, the getter always returns null
     * @see DataSelectListener
     */
    public var dataSelectListener: DataSelectListener?
        get() = null
        set(listener) {}

    /**
     * Each wheel and its column container are assigned in the matching create method during init.
     */
    private lateinit var dayView: WheelView

    private lateinit var monthView: WheelView

    private lateinit var yearView: WheelView

    private lateinit var container: LinearLayout

    private lateinit var daysContainer: LinearLayout

    private lateinit var monthsContainer: LinearLayout

    private lateinit var yearsContainer: LinearLayout

    /**
     * Holds the bounds, the selected date and the visibility flags; every property above reads or
     * writes through it.
     */
    private lateinit var factory: DatePickerFactory

    private fun init(context: Context) {
        orientation = HORIZONTAL

        // initialise calendar listener and factory
        factory = DatePickerFactory(this, resources.getStringArray(R.array.mts_calendar_months))

        // initialize the elements of the wheel and set to container
        val layoutParam = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // The picker holds one FrameLayout, which in turn holds this horizontal container for the
        // three wheel columns.
        container = LinearLayout(context).apply {
            layoutParams = layoutParam
            orientation = HORIZONTAL
        }

        val frameLayout = FrameLayout(context).apply { layoutParams = layoutParam }
        addView(frameLayout)

        frameLayout.addView(container)

        // set up all layout
        setUpInitialViews()
    }

    private fun setUpInitialViews() {
        // Clearing first means a repeated call does not stack columns; columns go left to right as
        // day, month, year.
        container.removeAllViews()
        container.addView(createDayView())
        container.addView(createMonthView())
        container.addView(createYearView())

        // init and set up view
        setUpCalendar()
    }

    /**
     * Year first, then month, then day: each later wheel is built from the factory state left by
     * the earlier one.
     */
    private fun setUpCalendar() {
        setUpYearView()
        setUpMonthView()
        setUpDayView()
    }

    private fun setUpYearView() {
        val currentYear = factory.selectedDate.year

        val years = factory.getYearList()
        // Items are replaced only when the lists differ; the check leaves out three entries at
        // each end of the wheel's current items, so items of size 10 are compared on indices 3 to
        // 6 against the year list.
        if (yearView.items.isEmpty() || yearView.items.subList(3, yearView.items.size - 3) != years) {
            yearView.setItems(years.map { TextItem(it) })
        }

        // With fewer than three years the wheel is only redrawn; otherwise the current year is
        // selected by its text, and indexOf yields -1 when that text is absent, which is passed on
        // as is.
        if (years.size < 3) {
            yearView.refreshItemView()
        } else {
            yearView.setSelection(years.indexOf(currentYear.toString()))
        }
        yearView.startScrollerTask()
        // The year read before the rebuild is handed back to the factory once the wheel has been
        // reset.
        factory.setSelectedYear(currentYear)
    }

    private fun setUpMonthView() {
        val months = factory.getMonthList()
        val selectedMonth = factory.selectedDate.month
        // The month wheel wraps around only when the factory reports that the year is not a border
        // year.
        monthView.isLooping = !factory.isBorderYear()
        monthView.setItems(months.map { TextItem(it) })

        // On a looping wheel a month less than three places past monthMin is shifted by the list
        // size: with monthMin 0 and 12 months, February (1) gives index 13 while June (5) gives 5;
        // in a border year February gives 1.
        val selectIndex = if ((selectedMonth - factory.monthMin) < 3 && !factory.isBorderYear()) {
            months.size + (selectedMonth - factory.monthMin)
        } else {
            selectedMonth - factory.monthMin
        }

        monthView.setSelection(selectIndex)
        monthView.startScrollerTask()
        factory.setSelectedMonth(selectedMonth)
    }

    private fun setUpDayView() {
        val currentDay = factory.selectedDate.day
        val days = factory.getDayList()
        // The day wheel wraps around only when the factory reports that the month is not a border
        // month.
        dayView.isLooping = !factory.isBorderMonth()
        dayView.setItems(days.map { TextItem(it) })
        // Days are matched by text, so the day list must hold two-digit strings: day 5 is looked
        // up as "05".
        dayView.setSelection(String.format(Locale.getDefault(), "%02d", currentDay))
        dayView.startScrollerTask()
    }

    private fun createYearView(): LinearLayout {
        yearView = WheelView(context).apply {
            contentDescription = context.getString(R.string.wheel_year_picker)
            layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            onWheelViewListener = object : WheelView.OnWheelViewListener {
                override fun onSelected(selectedIndex: Int, item: WheelItem?) {
                    if (item is TextItem) {
                        // The item text must parse as a number; the year then goes to the factory.
                        factory.setSelectedYear(item.text.toInt())
                    }
                }
            }
            id = generateViewId()
        }

        yearsContainer = wheelContainerView()
        yearsContainer.addView(yearView)
        return yearsContainer
    }

    private fun createMonthView(): LinearLayout {
        monthView = WheelView(context).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            onWheelViewListener = object : WheelView.OnWheelViewListener {
                override fun onSelected(selectedIndex: Int, item: WheelItem?) {
                    if (item is TextItem) {
                        // The factory receives the 0-based month found by name.
                        factory.setSelectedMonth(getIndexOfMonth(item.text))
                    }
                }
            }
            isLooping = true
            id = generateViewId()

        }

        monthsContainer = wheelContainerView()
        monthsContainer.addView(monthView)
        return monthsContainer
    }

    private fun getIndexOfMonth(month: String): Int {
        // Both sides are lowercased with Locale.ROOT, so case differences do not matter; an
        // unknown name falls back to January's ordinal.
        var monthId = monthNames.indexOfFirst { it.lowercase(Locale.ROOT) == month.lowercase(Locale.ROOT) }
        if (monthId == -1) {
            monthId = DateMonth.JANUARY.ordinal
        }
        return monthId
    }

    private fun createDayView(): LinearLayout {
        dayView = WheelView(context).apply {
            contentDescription = context.getString(R.string.wheel_day_picker)
            layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            onWheelViewListener = object : WheelView.OnWheelViewListener {
                override fun onSelected(selectedIndex: Int, item: WheelItem?) {
                    if (item is TextItem) {
                        // Text such as "05" parses to 5.
                        factory.setSelectedDay(item.text.toInt())
                    }
                }
            }
            isLooping = true
            id = generateViewId()
        }

        daysContainer = wheelContainerView()
        daysContainer.addView(dayView)
        return daysContainer
    }

    private fun wheelContainerView() = LinearLayout(context).apply {
        // Zero width with weight 1 makes the columns still in the container share its width
        // equally.
        layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        orientation = VERTICAL
    }

    /**
     * A new year can change the month wheel and, through the month, the day wheel, so both are
     * rebuilt in that order.
     */
    override fun onYearChanged() {
        setUpMonthView()
        setUpDayView()
        notifyDateSelect()
    }

    /**
     * Only the day wheel depends on the month.
     */
    override fun onMonthChanged() {
        setUpDayView()
        notifyDateSelect()
    }

    override fun onDayChanged() {
        notifyDateSelect()
    }

    /**
     * Rebuilds all three wheels, year first.
     */
    override fun onConfigsChanged() {
        setUpCalendar()
    }

    override val year: Int get() {
        // Falls back to 1900 when nothing is selected; otherwise the selected text must be
        // numeric.
        return if (yearView.selectedItem.isEmpty()) {
            1900
        } else {
            yearView.selectedItem.toInt()
        }
    }

    override val month: DateMonth get() =
        if (monthView.isLooping) {
            DateMonth.valueOf(getIndexOfMonth(monthView.selectedItem))
        } else {
            monthView.setSelection(monthView.selectedItem)
            DateMonth.valueOf(getIndexOfMonth(monthView.selectedItem))
        }


    public fun getDay(): Int {
        // Falls back to 1 when nothing is selected; "05" parses to 5.
        return if (dayView.selectedItem.isEmpty()) {
            1
        } else {
            dayView.selectedItem.toInt()
        }
    }

    private fun notifyDateSelect() {
        factory.selectedDate
    }

    /**
     * Set max day
     * @param day max day
     */
    public fun setMaxDay(day: Int) {
        // The bound is written straight into the factory's maxDate, then only the day wheel is
        // rebuilt.
        factory.maxDate.day = day
        setUpDayView()
    }

    /**
     * Set min day
     * @param day min day
     */
    public fun setMinDay(day: Int) {
        factory.minDate.day = day
        setUpDayView()
    }

    /**
     * Set max month
     * @param max month
     */
    public fun setMaxMonth(month: DateMonth) {
        // Only the month wheel is rebuilt here; this method does not rebuild the day wheel.
        factory.maxDate.month = month.ordinal
        setUpMonthView()
    }

    /**
     * Set min month
     * @param min month
     */
    public fun setMinMonth(month: DateMonth) {
        factory.minDate.month = month.ordinal
        setUpMonthView()
    }

    /**
     * Set max year
     * @param year max year
     */
    public fun setMaxYear(year: Int) {
        // Skips the rebuild when the bound is unchanged.
        if (factory.maxDate.year == year) return
        factory.maxDate.year = year
        setUpYearView()
    }

    /**
     * Set min year
     * @param year min year
     */
    public fun setMinYear(year: Int) {
        if (factory.minDate.year == year) return
        factory.minDate.year = year
        setUpYearView()
    }

    /**
     * Set selected date for calendar
     * @param year selected year
     */
    public fun setSelectedYear(year: Int) {
        // The factory is updated first because setUpYearView reads the selected year back from it.
        factory.setSelectedYear(year)
        setUpYearView()
    }

    /**
     * Set selected date for calendar
     * @param month selected month
     */
    public fun setSelectedMonth(month: DateMonth) {
        // The factory is updated first because setUpMonthView reads the selected month back from
        // it.
        factory.setSelectedMonth(month.ordinal)
        setUpMonthView()
    }

    /**
     * Set selected date for calendar
     * @param day selected day
     */
    public fun setSelectedDay(day: Int) {
        // The factory is updated first because setUpDayView reads the selected day back from it.
        factory.setSelectedDay(day)
        setUpDayView()
    }
}
