/*
 * A vertical picker wheel: a scroll view holds a LinearLayout with one row per entry of items, and
 * the scroll position decides which row sits in the centre and gets the largest, brightest style.
 * setItems pads or doubles the list, then initData rebuilds the rows. The first created row sets
 * itemHeight, which most position math divides by. Releasing a touch starts a polling runnable
 * that waits for scrolling to stop, snaps to the nearest row and notifies the listener. In looping
 * mode, half of the rows are moved to the other end when the centre reaches an edge.
 */
package ru.telvolin.design.wheel.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import ru.telvolin.design.extensions.getToDp
import ru.telvolin.design.modalcard.R
import ru.telvolin.design.wheel.OffsetItem
import ru.telvolin.design.wheel.TextItem
import ru.telvolin.design.wheel.WheelItem

/**
 * Wheel view with customizable items
 */
open class WheelView : NestedScrollView {

    /**
     * Holds one row per entry of items, in the same order until looping moves rows.
     */
    private lateinit var container: LinearLayout
    /**
     * Rows shown above and below the centred one; also the number of OffsetItem paddings added to
     * each end when not looping.
     */
    private var wheelOffset = DEFAULT_WHEEL_OFFSET

    /**
     * The padded or doubled list, not the list passed to setItems; selectedWheelIndex indexes this
     * list.
     */
    val items: MutableList<WheelItem> = mutableListOf()

    /**
     * Pixel height of one measured TextView; stays 0 until createView runs, and methods that
     * divide by it check for 0 first.
     */
    private var itemHeight: Int = 0

    var isLooping: Boolean = false
    /**
     * Overwritten by refreshItems on every scroll change, so it tracks the centred row.
     */
    var selectedWheelIndex: Int = DEFAULT_SELECTED_WHEEL_INDEX

    var onWheelViewListener: OnWheelViewListener? = null
    private var displayItemCount: Int = 0

    private var scrollerTask: Runnable? = null
    /**
     * scrollY seen at the previous poll; the runnable compares it with the current value to tell
     * that scrolling has stopped.
     */
    private var initialY: Int = 0

    private val containerLayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, 28.getToDp()
    )
    /**
     * Set by setWheelOffset so that the next createView measures again and resizes the container.
     */
    private var configChanged = false
    /**
     * Set on the first touch and never cleared; the looping row moves call setSelection only after
     * it is set.
     */
    private var isTouched = false

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    /**
     * Replace wheel items; without [isLooping] the list is padded with offset items on both sides
     * @param value List<WheelItem>
     */
    fun setItems(value: List<WheelItem>) {
        items.clear()
        items.addAll(value)

        when (isLooping) {
            // Looping doubles the list, e.g. [A,B,C] becomes [A,B,C,A,B,C], giving the two halves
            // that refreshTopValues and refreshBottomValues swap.
            true -> items.addAll(value)
            else -> {
                // With offset 3, [A,B,C] becomes three OffsetItems, A, B, C and three OffsetItems,
                // so A sits at index 3 and is centred at scrollY 0.
                for (i in 0 until wheelOffset) {
                    items.add(0, OffsetItem)
                    items.add(OffsetItem)
                }
            }
        }

        initData()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init(context: Context) {
        this.setVerticalScrollBarEnabled(false)
        this.overScrollMode = OVER_SCROLL_NEVER
        this.isFillViewport = true

        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        addView(container)

        // Stopping the parent from intercepting keeps an enclosing scroller from taking the drag;
        // the event is forwarded to onTouchEvent and always consumed.
        setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event); true
        }

        // Runs every newCheck ms until two polls see the same scrollY, then snaps to the nearest
        // row boundary.
        scrollerTask = Runnable {
            val newY = scrollY
            when (initialY == newY) {
                true -> {
                    // With no row measured yet there is nothing to snap to.
                    val remainder = if (itemHeight == 0) 0 else initialY % itemHeight
                    // With itemHeight 40: initialY 130 gives remainder 10, not above 20, so it
                    // scrolls to 120; initialY 150 gives 30 and scrolls to 160. The listener is
                    // called in the same posted block, right after the scroll is requested.
                    when {
                        remainder == 0 -> onSelectedCallBack()
                        remainder > itemHeight / 2 -> {
                            post {
                                smoothScrollTo(0, this.initialY - remainder + itemHeight)
                                onSelectedCallBack()
                            }
                        }
                        else -> {
                            post {
                                smoothScrollTo(0, this.initialY - remainder)
                                onSelectedCallBack()
                            }
                        }
                    }
                }
                else -> {
                    // Still moving: remember this position and poll again.
                    initialY = scrollY
                    postDelayed(scrollerTask, newCheck)
                }
            }
        }
    }

    /**
     * Start scroller task to navigate Wheel View
     */
    fun startScrollerTask() {
        // Called on ACTION_UP; the first comparison happens newCheck ms later.
        initialY = scrollY
        postDelayed(scrollerTask, newCheck)
    }

    fun stopScrollerTask() {
        scrollerTask = null
    }

    private fun initData() {
        container.removeAllViews()

        // Offset 3 gives 7 visible rows; createView uses this to size the container.
        displayItemCount = wheelOffset * 2 + 1
        items.forEach {
            // The first createView call measures itemHeight, so it is known before refreshItemView
            // below.
            container.addView(createView(it))
        }

        // Highlights selectedWheelIndex as the centered row. With index 1, offset 3 and
        // itemHeight 40 a looping wheel gets the offset -80, which rounds to index 1. Without
        // looping the leading padding rows can never be centered, so the first real row, which
        // is centered at scroll 0, stands in for them.
        val centeredIndex = if (isLooping) selectedWheelIndex else selectedWheelIndex.coerceAtLeast(wheelOffset)
        refreshItemView((centeredIndex - wheelOffset) * itemHeight)

        updateContentDescription()
    }

    /**
     * The delegate reads selectedItem each time node info is built, so the spoken text follows the
     * selection. contentDescription is read once per call. The polite live region lets changes be
     * announced.
     */
    private fun updateContentDescription() {
        val sequence = contentDescription ?: ""
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.also {
                    // A description "Hour" with selection "12" gives "Hour 12"; trim drops the
                    // space when either part is empty.
                    it.contentDescription = "$sequence ${selectedItem}".trim()
                    it.liveRegion = ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE
                    it.roleDescription = context.getString(R.string.wheel_role_description)
                }
            }
        })
    }

    /**
     * Builds one row: a FrameLayout with a centred single-line TextView. OffsetItem and other
     * non-TextItem entries get empty text.
     */
    private fun createView(item: WheelItem): FrameLayout {
        val layout = FrameLayout(context)

        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER

        val view = TextView(context).apply {
            typeface = ResourcesCompat.getFont(context, R.font.mts_compact_regular)
            layoutParams = params
            isSingleLine = true
            textSize = DEFAULT_TEXT_SIZE
            text = (item as? TextItem)?.text ?: ""
            textAlignment = TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER
        }

        layout.layoutParams = containerLayoutParams
        layout.addView(view)

        // Only the first row, or the first after wheelOffset changes, is measured, and every row
        // is assumed to share that height. The container becomes itemHeight * displayItemCount
        // tall and the wheel 172dp tall.
        if (itemHeight == 0 || configChanged) {
            itemHeight = calculateViewMeasuredHeight(view)
            container.layoutParams = LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemHeight * displayItemCount)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                172.getToDp()
            )
            configChanged = false
        }
        return layout
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // Every scroll change, including the steps of smoothScrollTo, restyles the rows around the
        // new centre.
        refreshItemView(t)
    }

    /**
     * Refresh wheel items view to display view layout
     *
     * Turn removed view to added view if [isLooping]
     */
    fun refreshItemView() {
        // Passes itemHeight as the scroll amount, so the row at index wheelOffset + 1 is
        // highlighted.
        refreshItemView(itemHeight)
    }
    private fun refreshItemView(scrollHeight: Int) {
        // No row has been measured, so there is none to refresh.
        if (itemHeight == 0) return
        // Rounds the scroll offset to the nearest row. With itemHeight 40 and offset 3, scroll 130
        // gives 3 + 3 = 6 (remainder 10); scroll 150 gives 3 + 3 + 1 = 7 (remainder 30). A
        // remainder of exactly half rounds down.
        var refreshIndex = scrollHeight / itemHeight + wheelOffset
        val remainder = scrollHeight % itemHeight
        val divided = scrollHeight / itemHeight
        if (remainder == 0) {
            refreshIndex = divided + wheelOffset
        } else if (remainder > itemHeight / 2) {
            refreshIndex = divided + wheelOffset + 1
        }

        refreshItems(refreshIndex)

        // At the top centre index or the bottom one, half of the rows move to the other end so the
        // wheel can keep turning.
        if (isLooping) {
            if (refreshIndex == wheelOffset) refreshTopValues()
            if (refreshIndex == container.childCount - wheelOffset - 1) refreshBottomValues()
        }
    }

    private fun refreshBottomValues() {
        // Moves the first half of the rows, one at a time, to the end: A,B,C,A',B',C' becomes
        // A',B',C',A,B,C.
        container.children.toMutableList().subList(0, container.childCount / 2).forEach {
            container.removeView(it)
            container.addView(it, container.childCount)
            if (isTouched) setSelection(container.childCount / 2 - wheelOffset - 1)
        }
    }

    private fun refreshTopValues() {
        // Moves the second half, in reverse, to index 0, which keeps its order: A,B,C,A',B',C'
        // becomes A',B',C',A,B,C.
        container.children.toMutableList().subList(container.childCount / 2, container.childCount).reversed().forEach {
            container.removeView(it)
            container.addView(it, 0)
            if (isTouched) setSelection(container.childCount / 2 + wheelOffset)
        }
    }

    private fun onSelectedCallBack() {
        // Without a listener or a valid index, it only redraws. Otherwise it refreshes the
        // accessibility delegate and announces the selected text before notifying.
        if (onWheelViewListener == null || selectedWheelIndex < 0 || selectedWheelIndex >= items.size) {
            invalidate()
            return
        }

        updateContentDescription()
        (items.getOrNull(selectedWheelIndex) as? TextItem)?.text?.let { announceForAccessibility(it) }

        onWheelViewListener?.onSelected(selectedWheelIndex, items[selectedWheelIndex])
    }

    /**
     * Change selected item in wheel view according to [position] to emulate wheel navigation
     *
     * @param position — new selected item position
     */
    fun setSelection(position: Int) {
        // position indexes the caller's list; without looping, wheelOffset is added for the
        // padding. Position 2 with offset 3 gives index 5, centred at scroll 2 * itemHeight.
        selectedWheelIndex = if (isLooping) position else position + wheelOffset

        if (isLooping) {
            // A small position is centred through its copy in the second half. With 6 rows, offset
            // 3 and position 1: scroll to 1 * itemHeight and highlight row 4.
            if (position < wheelOffset) {
                post {
                    smoothScrollTo(0, (position + container.childCount / 2 - wheelOffset) * itemHeight)
                }
                refreshItems(position + container.childCount / 2)
            } else {
                post {
                    smoothScrollTo(0, (position - wheelOffset) * itemHeight)
                }
            }
        } else {
            post {
                smoothScrollTo(0, position * itemHeight)
            }
            // A further 1-pixel scroll is posted, which still rounds to the first row.
            if (position == 0) {
                post {
                    smoothScrollTo(0, 1)
                }
            }
        }
    }

    /**
     * Styles each row by its distance from the centre: 20sp in the primary colour at the centre,
     * then 17sp, 14sp at 0.7 alpha, and 12sp at 0.5 alpha in the tertiary colour. Heights come
     * from dimens for distances up to 3; other rows use itemHeight.
     */
    private fun refreshItems(newSelectedItem: Int) {
        selectedWheelIndex = newSelectedItem
        val childCount = container.childCount
        for (index in 0 until childCount) {
            // Assumes the structure from createView: a FrameLayout whose first child is the
            // TextView.
            val itemView = container.getChildAt(index) as FrameLayout
            val textView = itemView.getChildAt(0) as TextView

            when (index) {
                newSelectedItem -> {
                    textView.alpha = 1f
                    textView.textSize = DEFAULT_TEXT_SIZE
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_primary))
                }
                newSelectedItem + 1, newSelectedItem - 1 -> {
                    textView.alpha = 1f
                    textView.textSize = 17f
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_tertiary))
                }
                newSelectedItem + 2, newSelectedItem - 2 -> {
                    textView.alpha = 0.7f
                    textView.textSize = 14f
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_tertiary))
                }
                else -> {
                    textView.alpha = 0.5f
                    textView.textSize = 12f
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_tertiary))
                }
            }

            val height: Int = when (index) {
                newSelectedItem -> context.resources.getDimensionPixelOffset(R.dimen.mts_picker_selector_selected_height)
                newSelectedItem - 1, newSelectedItem + 1 -> context.resources.getDimensionPixelOffset(R.dimen.mts_picker_selector_large_height)
                newSelectedItem - 2, newSelectedItem + 2 -> context.resources.getDimensionPixelOffset(R.dimen.mts_picker_selector_medium_height)
                newSelectedItem - 3, newSelectedItem + 3 -> context.resources.getDimensionPixelOffset(R.dimen.mts_picker_selector_small_height)
                else -> itemHeight
            }

            // The height is written only when it differs.
            if ((itemView.layoutParams as LinearLayout.LayoutParams).height != height) {
                itemView.layoutParams.height = height
            }

            // The selected row gets vertical margins on both sides; rows three away get a margin
            // on the side facing the centre.
            val bottomMargin = when (index) {
                newSelectedItem - 3 -> context.resources.getDimensionPixelOffset(R.dimen.mts_picker_side_items_margin)
                newSelectedItem -> context.resources.getDimensionPixelOffset(R.dimen.mts_picker_selector_margin_vertical)
                else -> 0
            }
            val topMargin = when (index) {
                newSelectedItem + 3 -> context.resources.getDimensionPixelOffset(R.dimen.mts_picker_side_items_margin)
                newSelectedItem -> context.resources.getDimensionPixelOffset(R.dimen.mts_picker_selector_margin_vertical)
                else -> 0
            }

            (itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, topMargin, 0, bottomMargin)

            textView.text = textView.text.toString()
        }
    }

    /**
     * Find selected item in [items] list and call [setSelection]
     */
    fun setSelection(itemText: String) {
        // Counts only TextItems, so padding is skipped and the index matches what
        // setSelection(Int) expects. If the text is missing, it only makes a 1-pixel scroll.
        val itemIndex = items.filterIsInstance<TextItem>().indexOfFirst { it.text == itemText }
        when (itemIndex) {
            -1 -> post {
                smoothScrollTo(0, 1)
            }
            else -> setSelection(itemIndex)
        }
    }

    /**
     * @return string of selected item, or an empty string if there is no selected text item
     */
    val selectedItem: String get() = try {
        // An out-of-range index or a non-text item throws, and the catch turns that into an empty
        // string.
        if (items[selectedWheelIndex] !is OffsetItem) {
            ((if (selectedWheelIndex in items.indices) items[selectedWheelIndex] else TextItem("")) as TextItem).text
        } else {
            ""
        }
    } catch (e: Exception) {
        ""
    }

    override fun fling(velocityY: Int) {
        // The velocity is halved, so a fling travels less far than the default.
        super.fling(velocityY / 2)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        isTouched = true
        // Releasing the finger starts polling for the snap.
        if (event.action == MotionEvent.ACTION_UP) startScrollerTask()
        return super.onTouchEvent(event)
    }

    private fun calculateViewMeasuredHeight(view: View): Int {
        // Measures with unspecified width and at most Int.MAX_VALUE shr 2 in height, the largest
        // size a measure spec can carry.
        view.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        )
        return view.measuredHeight
    }

    private fun setWheelOffset(value: Int) {
        // Flags a change only when the value actually differs.
        if (wheelOffset != value) configChanged = true
        wheelOffset = value
    }

    interface OnWheelViewListener {
        /**
         * Item selected callback
         *
         * @param selectedIndex index in [items] list
         * @param item WheelItem selected
         */
        fun onSelected(selectedIndex: Int, item: WheelItem?)
    }

    companion object {
        private const val DEFAULT_WHEEL_OFFSET = 3
        private const val DEFAULT_TEXT_SIZE = 20f
        private const val DEFAULT_SELECTED_WHEEL_INDEX = 1

        /**
         * Poll interval in milliseconds for scrollerTask.
         */
        private const val newCheck = 50L
    }
}
