/*
 * A caller builds a Configurator through fromFile or fromSource, sets its options and calls load.
 * load closes any earlier document and opens the new one on the worker thread. Back on the main
 * thread, onLoaded stores the page sizes, and once the view has a size, layoutPages turns them
 * into on-screen page sizes and positions along the swipe axis. Gestures, flings and animations
 * all end in moveTo, which clamps the offsets, updates the current page and invalidates. onDraw
 * then draws cached bitmaps or white blanks and calls loadPages to queue renders; the generation
 * counter shared by load, render and recycle lets late worker results be dropped.
 */
package ru.telvolin.books.lib.android.android.pdf.viewer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.OverScroller
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.shockwave.pdfium.util.Size
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import ru.telvolin.books.lib.android.android.pdf.viewer.link.LinkHandler
import ru.telvolin.books.lib.android.android.pdf.viewer.listener.OnDrawErrorListener
import ru.telvolin.books.lib.android.android.pdf.viewer.listener.OnErrorListener
import ru.telvolin.books.lib.android.android.pdf.viewer.listener.OnPageChangeListener
import ru.telvolin.books.lib.android.android.pdf.viewer.listener.OnRenderListener
import ru.telvolin.books.lib.android.android.pdf.viewer.listener.OnTapListener
import ru.telvolin.books.lib.android.android.pdf.viewer.model.LinkTapEvent
import ru.telvolin.books.lib.android.android.pdf.viewer.source.DocumentSource
import ru.telvolin.books.lib.android.android.pdf.viewer.source.FileSource
import ru.telvolin.books.lib.android.android.pdf.viewer.util.FitPolicy

/**
 * Shows a PDF document opened through Pdfium: its pages one after another, down or across
 * ([Configurator.swipeHorizontal]), scrolled, flung and pinch-zoomed (1x to 3x). Pages are drawn
 * into bitmaps on one worker thread, which alone calls Pdfium; only the pages around the current
 * one are kept. Offsets are negative: a page's point x is drawn at x * zoom + [currentXOffset].
 */
class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Opens, renders and document closes are queued here in order, so none of them overlaps
     * another on the worker.
     */
    private val worker: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Worker results are posted back through this handler, so bitmaps, rendering, failedPages and
     * the document fields are updated on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Serialises Pdfium use between the worker and the link lookup that handleLinkTap runs on the
     * main thread during a tap.
     */
    private val lock = Any()
    /**
     * Created on the worker by the first load and kept across recycle, so later documents reuse
     * it.
     */
    private var pdfium: PdfiumCore? = null
    private var document: PdfDocument? = null
    private var config: Configurator? = null

    /** Bumped by [recycle], so work started for an earlier document is dropped. */
    private var generation = 0

    /** Document page of each shown page. */
    private var shownPages: IntArray = IntArray(0)
    /**
     * Sizes of all document pages as Pdfium reports them, indexed by document page number;
     * shownPages maps a shown index into this list.
     */
    private var pageSizes: List<Size> = emptyList()

    /** Page sizes at zoom 1 in px, and each page's start along the swipe axis. */
    private var pageWidths = FloatArray(0)
    private var pageHeights = FloatArray(0)
    private var pageStarts = FloatArray(0)
    /**
     * Space each page takes along the swipe axis, including its gap, and with autoSpacing at least
     * one view length. Adding slots from the start is how getPageFromOffset finds a page.
     */
    private var pageSlots = FloatArray(0)
    /**
     * Total length of all pages along the swipe axis at zoom 1; maxCross is the largest page size
     * across that axis, used to centre smaller pages and to bound cross-axis scrolling.
     */
    private var contentLength = 0f
    private var maxCross = 0f

    /**
     * Keyed by shown page index. Each entry holds the zoom it was drawn at, so loadPages can
     * redraw it after a zoom change. rendering holds pages queued on the worker; failedPages holds
     * pages Pdfium could not draw, which are not retried until recycle.
     */
    private val bitmaps = HashMap<Int, RenderedPage>()
    private val rendering = HashSet<Int>()
    private val failedPages = HashSet<Int>()
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val blankPaint = Paint().apply { color = Color.WHITE }

    private var bestQuality = false
    private var renderDuringScale = false
    /**
     * True during a pinch while zooming is enabled; onDraw then skips loadPages unless
     * renderDuringScale is set.
     */
    private var scaling = false
    /**
     * Makes layoutPages report the first page change and the initial render only once per
     * document, even if the view is resized later.
     */
    private var initiallyRendered = false
    private var animator: ValueAnimator? = null
    private val scroller = OverScroller(context)

    /**
     * Zoom 1 shows pages at their laid-out size; only zoomCenteredTo, layoutPages and recycle
     * change it.
     */
    var zoom: Float = MIN_ZOOM
        private set
    /**
     * Along the swipe axis the offset is 0 or negative; across it the offset can be positive while
     * narrow content is centred.
     */
    var currentXOffset: Float = 0f
        private set
    var currentYOffset: Float = 0f
        private set
    var currentPage: Int = 0
        private set
    val pageCount: Int
        get() = shownPages.size

    /**
     * Vertical is the default, also while no configuration is set.
     */
    private val swipeVertical: Boolean
        get() = config?.swipeHorizontal != true

    fun isSwipeVertical(): Boolean = swipeVertical

    fun useBestQuality(bestQuality: Boolean) {
        this.bestQuality = bestQuality
    }

    fun enableAntialiasing(enableAntialiasing: Boolean) {
        paint.isAntiAlias = enableAntialiasing
    }

    fun enableRenderDuringScale(renderDuringScale: Boolean) {
        this.renderDuringScale = renderDuringScale
    }

    fun fromFile(file: File): Configurator = Configurator(FileSource(file))

    fun fromSource(documentSource: DocumentSource): Configurator = Configurator(documentSource)

    /**
     * Closes the shown document and forgets its pages and callbacks.
     */
    fun recycle() {
        // Bumping the generation first means any load or render result already on its way back
        // from the worker sees a different value and is thrown away.
        generation++
        animator?.cancel()
        scroller.forceFinished(true)
        val closing = document
        document = null
        // The close is queued on the worker rather than run here, so it comes after any open or
        // render already queued for this document.
        closing?.let { doc -> worker.execute { synchronized(lock) { pdfium?.closeDocument(doc) } } }
        // Only bitmaps the worker has already returned are in the map; a bitmap still being drawn
        // is freed when its stale result arrives.
        bitmaps.values.forEach { it.bitmap.recycle() }
        bitmaps.clear()
        rendering.clear()
        failedPages.clear()
        shownPages = IntArray(0)
        pageSizes = emptyList()
        pageStarts = FloatArray(0)
        contentLength = 0f
        zoom = MIN_ZOOM
        currentXOffset = 0f
        currentYOffset = 0f
        currentPage = 0
        initiallyRendered = false
        config = null
        invalidate()
    }

    private fun load(configurator: Configurator) {
        // A second load on the same view first closes the earlier document and bumps the
        // generation, so that document's pending results are dropped.
        if (config != null) recycle()
        config = configurator
        // Captured on the main thread before queueing, then compared again on the main thread when
        // the result arrives.
        val loadGeneration = generation
        worker.execute {
            try {
                // The worker has a single thread, so this lazy creation cannot run twice at once.
                val core = pdfium ?: PdfiumCore(context).also { pdfium = it }
                val opened = synchronized(lock) {
                    val doc = configurator.documentSource.createDocument(context, core, configurator.password)
                    // Sizes for every page are read up front, in the same locked block as the
                    // open.
                    doc to (0 until core.getPageCount(doc)).map { core.getPageSize(doc, it) }
                }
                mainHandler.post {
                    // If recycle or another load ran in the meantime, the newly opened document is
                    // not shown and is closed on the worker instead.
                    if (loadGeneration == generation) {
                        onLoaded(opened.first, opened.second)
                    } else {
                        worker.execute { synchronized(lock) { core.closeDocument(opened.first) } }
                    }
                }
            } catch (t: Throwable) {
                // Any Throwable from opening or sizing reaches onErrorListener, but only while
                // this load is still the current one.
                mainHandler.post {
                    if (loadGeneration == generation) configurator.onErrorListener?.onError(t)
                }
            }
        }
    }

    private fun onLoaded(doc: PdfDocument, sizes: List<Size>) {
        val configurator = config ?: return
        document = doc
        pageSizes = sizes
        // Requested numbers outside the document are dropped, so pages(0, 99) on a 10-page
        // document shows only page 0. An empty request shows no pages, and no request shows every
        // page in document order.
        shownPages = configurator.pageNumbers?.filter { it in sizes.indices }?.toIntArray()
            ?: IntArray(sizes.size) { it }
        // defaultPage is a shown-page index and is clamped: with 5 shown pages, defaultPage(9)
        // starts at index 4, and with none shown it becomes 0.
        currentPage = configurator.defaultPage.coerceIn(0, max(0, shownPages.size - 1))
        // If the view has no size yet, layout waits for onSizeChanged.
        if (width > 0 && height > 0) layoutPages()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every resize lays the pages out again and resets zoom to 1, keeping the current page.
        if (document != null && w > 0 && h > 0) layoutPages()
    }

    private fun layoutPages() {
        val configurator = config ?: return
        val viewW = width.toFloat()
        val viewH = height.toFloat()
        val count = shownPages.size
        // Sizes are looked up through shownPages, so the layout follows the order chosen in
        // pages().
        val sizes = shownPages.map { pageSizes[it] }
        val maxW = sizes.maxOfOrNull { it.width }?.toFloat() ?: 1f
        val maxH = sizes.maxOfOrNull { it.height }?.toFloat() ?: 1f
        pageWidths = FloatArray(count)
        pageHeights = FloatArray(count)
        for (i in 0 until count) {
            val w = sizes[i].width.toFloat().coerceAtLeast(1f)
            val h = sizes[i].height.toFloat().coerceAtLeast(1f)
            // Without fitEachPage every page uses the largest page as its reference, so all pages
            // share one scale and smaller pages stay smaller. For example, under WIDTH in a 1080
            // px view, a 500-wide page beside a 1000-wide one gets scale 1.08 and is drawn 540 px
            // wide.
            val refW = if (configurator.fitEachPage) w else maxW
            val refH = if (configurator.fitEachPage) h else maxH
            val scale = when (configurator.pageFitPolicy) {
                FitPolicy.WIDTH -> viewW / refW
                FitPolicy.HEIGHT -> viewH / refH
                FitPolicy.BOTH -> min(viewW / refW, viewH / refH)
            }
            pageWidths[i] = w * scale
            pageHeights[i] = h * scale
        }
        // spacing is given in dp and converted to px with the screen density.
        val spacing = configurator.spacing * resources.displayMetrics.density
        val viewAxis = if (swipeVertical) viewH else viewW
        pageStarts = FloatArray(count)
        pageSlots = FloatArray(count)
        var position = 0f
        for (i in 0 until count) {
            val axisSize = axisSize(i)
            // With autoSpacing each page gets at least a full view length and is centred in it;
            // for example, a 1500 px page in a 2000 px view gets a 2000 px slot and starts 250 px
            // into it. Otherwise the slot is the page plus the gap.
            val slot = if (configurator.autoSpacing) max(axisSize, viewAxis) else axisSize + spacing
            pageStarts[i] = position + if (configurator.autoSpacing) (slot - axisSize) / 2 else 0f
            pageSlots[i] = slot
            position += slot
        }
        // Without autoSpacing the gap after the last page is not counted: three 1000 px pages with
        // 20 px spacing give 3040, not 3060.
        contentLength = if (configurator.autoSpacing) position else max(0f, position - spacing)
        maxCross = (0 until count).maxOfOrNull { crossSize(it) } ?: 0f
        // Layout always starts again at zoom 1 before jumping to the current page.
        zoom = MIN_ZOOM
        jumpTo(currentPage)
        if (!initiallyRendered) {
            initiallyRendered = true
            configurator.onPageChangeListener?.onPageChanged(currentPage, pageCount)
            configurator.onRenderListener?.onInitiallyRendered(pageCount)
        }
    }

    private fun axisSize(page: Int) = if (swipeVertical) pageHeights[page] else pageWidths[page]

    private fun crossSize(page: Int) = if (swipeVertical) pageWidths[page] else pageHeights[page]

    /**
     * Shows [page] (an index among the shown pages) at the start of the view.
     */
    @JvmOverloads
    fun jumpTo(page: Int, withAnimation: Boolean = false) {
        // Before layout only the wanted page is stored in currentPage; the jumpTo call in
        // layoutPages uses it and clamps it then.
        if (pageStarts.isEmpty()) {
            currentPage = page
            return
        }
        // Requests out of range are clamped, so jumpTo(-1) shows the first page.
        val target = page.coerceIn(0, pageStarts.size - 1)
        // With autoSpacing the jump goes to the start of the slot, not of the page, so a page
        // shorter than the view ends up centred in it.
        val slotStart = pageStarts[target] - if (config?.autoSpacing == true) (pageSlots[target] - axisSize(target)) / 2 else 0f
        val offset = -slotStart * zoom
        // Only the swipe-axis offset changes; the cross offset is kept, and moveTo clamps it
        // again.
        val (toX, toY) = if (swipeVertical) currentXOffset to offset else offset to currentYOffset
        if (withAnimation) {
            animateTo(toX, toY)
        } else {
            moveTo(toX, toY)
        }
    }

    private fun animateTo(toX: Float, toY: Float) {
        animator?.cancel()
        val fromX = currentXOffset
        val fromY = currentYOffset
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            addUpdateListener {
                val f = it.animatedValue as Float
                moveTo(fromX + (toX - fromX) * f, fromY + (toY - fromY) * f)
            }
            start()
        }
    }

    fun moveRelativeTo(dx: Float, dy: Float) {
        moveTo(currentXOffset + dx, currentYOffset + dy)
    }

    /**
     * Moves the document to the offsets, kept inside the content; content smaller than the view is
     * centred across the swipe axis.
     */
    fun moveTo(offsetX: Float, offsetY: Float) {
        val viewW = width.toFloat()
        val viewH = height.toFloat()
        val axisLength = contentLength * zoom
        val crossLength = maxCross * zoom
        if (swipeVertical) {
            currentXOffset = clampCross(offsetX, crossLength, viewW)
            // Along the swipe axis the offset runs from 0 (start shown) down to the view length
            // minus the content length. For example, 3040 px of content in a 2000 px view at zoom
            // 1 allows -1040 to 0, and content shorter than the view is pinned at 0.
            currentYOffset = offsetY.coerceIn(min(0f, viewH - axisLength), 0f)
        } else {
            currentYOffset = clampCross(offsetY, crossLength, viewH)
            currentXOffset = offsetX.coerceIn(min(0f, viewW - axisLength), 0f)
        }
        updateCurrentPage()
        invalidate()
    }

    /**
     * Across the swipe axis, content no wider than the view is centred whatever offset is asked;
     * for example, 800 px pages in a 1080 px view sit at 140. Wider content is held between the
     * view size minus the content size and 0.
     */
    private fun clampCross(offset: Float, contentSize: Float, viewSize: Float): Float =
        if (contentSize <= viewSize) (viewSize - contentSize) / 2 else offset.coerceIn(viewSize - contentSize, 0f)

    private fun updateCurrentPage() {
        // Nothing changes while no pages are laid out.
        val page = getPageFromOffset(if (swipeVertical) currentYOffset else currentXOffset) ?: return
        if (page != currentPage) {
            currentPage = page
            // Listeners hear only real changes, given as a shown-page index rather than a document
            // page number.
            config?.onPageChangeListener?.onPageChanged(page, pageCount)
        }
    }

    /**
     * The page at the middle of the view when the document is at [offset] along the swipe axis,
     * or null while no document is laid out.
     */
    fun getPageFromOffset(offset: Float): Int? {
        if (pageStarts.isEmpty()) return null
        val viewAxis = if (swipeVertical) height else width
        // The middle of the view is turned into a position at zoom 1. For example, offset -2500 in
        // a 2000 px view at zoom 1 gives 3500, which with 1020 px slots falls in the fourth slot,
        // index 3.
        val position = (-offset + viewAxis / 2f) / zoom
        var slotStart = 0f
        for (i in pageStarts.indices) {
            slotStart += pageSlots[i]
            if (position < slotStart) return i
        }
        // Positions past the end map to the last page.
        return pageStarts.size - 1
    }

    /**
     * Draws the pages now in view that are not yet drawn at this zoom, and drops those far away.
     */
    fun loadPages() {
        val doc = document ?: return
        if (pageStarts.isEmpty() || width == 0 || height == 0) return
        val visible = visiblePages()
        // Bitmaps more than KEEP_AROUND pages away from every visible page are freed; with pages 4
        // and 5 visible, pages 2 to 7 are kept.
        bitmaps.keys.filter { page -> visible.none { abs(it - page) <= KEEP_AROUND } }.forEach { page ->
            bitmaps.remove(page)?.bitmap?.recycle()
        }
        for (page in visible) {
            val rendered = bitmaps[page]
            // A bitmap drawn at another zoom is queued again, and the old one stays and is drawn
            // until the new one arrives. Pages already queued or known to fail are skipped.
            if ((rendered == null || rendered.zoom != zoom) && page !in rendering && page !in failedPages) {
                render(doc, page)
            }
        }
    }

    private fun visiblePages(): List<Int> {
        val viewAxis = if (swipeVertical) height else width
        val offset = if (swipeVertical) currentYOffset else currentXOffset
        // A page counts as visible if any part of it, or just its edge, lies within the view along
        // the swipe axis; the cross axis is not checked.
        return pageStarts.indices.filter { page ->
            val start = pageStarts[page] * zoom + offset
            val end = start + axisSize(page) * zoom
            end >= 0 && start <= viewAxis
        }
    }

    private fun render(doc: PdfDocument, page: Int) {
        val configurator = config ?: return
        val core = pdfium ?: return
        // The zoom is captured now, so the cached bitmap records the zoom it was drawn for even if
        // the user zooms before it arrives.
        val renderZoom = zoom
        // Bitmaps are capped at MAX_BITMAP_SIZE on their longer side. For example, a 1080 x 1500
        // page at zoom 3 would need 4500 px, so the scale is about 0.455 and the bitmap is about
        // 1474 x 2048, stretched over the page when drawn.
        val scale = min(1f, MAX_BITMAP_SIZE / max(pageWidths[page], pageHeights[page]) / renderZoom)
        val bitmapW = max(1, (pageWidths[page] * renderZoom * scale).toInt())
        val bitmapH = max(1, (pageHeights[page] * renderZoom * scale).toInt())
        val documentPage = shownPages[page]
        val renderGeneration = generation
        // The page is marked before queueing, so the next onDraw does not queue it again.
        rendering += page
        worker.execute {
            // A failure is returned as a value, so a result is posted to the main thread either
            // way.
            val result: Any = try {
                synchronized(lock) {
                    val bitmap = Bitmap.createBitmap(
                        bitmapW,
                        bitmapH,
                        if (bestQuality) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565,
                    )
                    core.openPage(doc, documentPage)
                    core.renderPageBitmap(doc, bitmap, documentPage, 0, 0, bitmapW, bitmapH, true)
                    bitmap
                }
            } catch (e: Exception) {
                e
            }
            mainHandler.post {
                // A stale result is dropped and its bitmap freed; rendering is left alone, since
                // recycle has already cleared it.
                if (renderGeneration != generation) {
                    (result as? Bitmap)?.recycle()
                    return@post
                }
                rendering -= page
                when (result) {
                    is Bitmap -> {
                        // put returns the bitmap drawn at an older zoom, which is freed once the
                        // new one replaces it.
                        bitmaps.put(page, RenderedPage(result, renderZoom))?.bitmap?.recycle()
                        invalidate()
                    }
                    is Exception -> {
                        // A failed page stays blank until recycle clears failedPages.
                        failedPages += page
                        configurator.onDrawErrorListener?.onDrawError(result)
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageStarts.isEmpty()) return
        val pageRect = RectF()
        for (page in visiblePages()) {
            // Pages without a bitmap yet are drawn as white rectangles of their laid-out size.
            pageRect.set(pageBounds(page))
            val rendered = bitmaps[page]
            if (rendered == null) {
                canvas.drawRect(pageRect, blankPaint)
            } else {
                canvas.drawBitmap(rendered.bitmap, null as Rect?, pageRect, paint)
            }
        }
        // Drawing drives rendering: each frame queues missing pages, and each result that comes
        // back invalidates, which queues more. During a pinch this waits for onScaleEnd unless
        // renderDuringScale is set.
        if (!scaling || renderDuringScale) loadPages()
    }

    /** Where [page] is drawn in the view now. */
    private fun pageBounds(page: Int): RectF {
        val along = pageStarts[page] * zoom + if (swipeVertical) currentYOffset else currentXOffset
        // Smaller pages are centred within the largest one across the swipe axis; for example, a
        // 540 px page beside a 1080 px one starts 270 px in at zoom 1.
        val across = (maxCross - crossSize(page)) / 2 * zoom + if (swipeVertical) currentXOffset else currentYOffset
        return if (swipeVertical) {
            RectF(across, along, across + pageWidths[page] * zoom, along + pageHeights[page] * zoom)
        } else {
            RectF(along, across, along + pageWidths[page] * zoom, across + pageHeights[page] * zoom)
        }
    }

    /**
     * Zooms to [newZoom] (kept within 1x and 3x) keeping the point at ([focusX], [focusY]) in place.
     */
    fun zoomCenteredTo(newZoom: Float, focusX: Float, focusY: Float) {
        val target = newZoom.coerceIn(MIN_ZOOM, MAX_ZOOM)
        // Scaling the distance from focus to offset by the zoom ratio keeps the document point
        // under the focus fixed, before moveTo clamps it. For example, going from zoom 1 to 2 with
        // focus 500 and offset 0 moves the offset to -500.
        val factor = target / zoom
        zoom = target
        moveTo(
            focusX - (focusX - currentXOffset) * factor,
            focusY - (focusY - currentYOffset) * factor,
        )
    }

    fun resetZoom() {
        // This returns to zoom 1 around the top-left corner; moveTo then clamps the offsets into
        // the smaller content.
        zoomCenteredTo(MIN_ZOOM, 0f, 0f)
    }

    private fun onTapConfirmed(e: MotionEvent): Boolean {
        val configurator = config ?: return false
        // A tap on a link is consumed by the link handler and does not reach onTapListener.
        if (handleLinkTap(configurator.linkHandler, e.x, e.y)) return true
        return configurator.onTapListener?.onTap(e) ?: false
    }

    private fun handleLinkTap(linkHandler: LinkHandler?, x: Float, y: Float): Boolean {
        val doc = document ?: return false
        val core = pdfium ?: return false
        if (linkHandler == null) return false
        val page = visiblePages().firstOrNull { pageBounds(it).contains(x, y) } ?: return false
        val bounds = pageBounds(page)
        val documentPage = shownPages[page]
        val hit = try {
            synchronized(lock) {
                // Each link's rectangle is mapped to view pixels from the page's current bounds,
                // then sorted so its left and top are the smaller edges before the hit test.
                core.getPageLinks(doc, documentPage).firstNotNullOfOrNull { link ->
                    val mapped = core.mapRectToDevice(
                        doc, documentPage,
                        bounds.left.toInt(), bounds.top.toInt(),
                        bounds.width().toInt(), bounds.height().toInt(),
                        0, link.bounds,
                    )
                    mapped.sort()
                    if (mapped.contains(x, y)) link to mapped else null
                }
            }
        } catch (e: Exception) {
            // Any failure while looking up links counts as no link, so the tap falls through to
            // onTapListener.
            null
        } ?: return false
        // The event carries the view point, the same point in content pixels at zoom 1, the link's
        // mapped rectangle and the link itself.
        linkHandler.handleLinkEvent(
            LinkTapEvent(x, y, (x - currentXOffset) / zoom, (y - currentYOffset) / zoom, hit.second, hit.first),
        )
        return true
    }

    private fun snapToPage(velocity: Float = 0f) {
        val configurator = config ?: return
        if (!configurator.pageSnap || pageStarts.isEmpty()) return
        val target = when {
            // Dragging toward later pages gives a negative velocity, so a fling faster than
            // FLING_PAGE_VELOCITY moves one page forward or back. A slower release returns to the
            // current page.
            velocity < -FLING_PAGE_VELOCITY -> currentPage + 1
            velocity > FLING_PAGE_VELOCITY -> currentPage - 1
            else -> currentPage
        }
        jumpTo(target.coerceIn(0, pageStarts.size - 1), withAnimation = true)
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            animator?.cancel()
            scroller.forceFinished(true)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            moveRelativeTo(-distanceX, -distanceY)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val configurator = config ?: return false
            // Page-by-page flinging applies only at zoom 1. When zoomed in, the fling scrolls
            // freely within the same bounds that moveTo uses.
            if (configurator.pageFling && configurator.pageSnap && zoom == MIN_ZOOM) {
                snapToPage(if (swipeVertical) velocityY else velocityX)
            } else {
                val minX = min(0f, width - (if (swipeVertical) maxCross else contentLength) * zoom)
                val minY = min(0f, height - (if (swipeVertical) contentLength else maxCross) * zoom)
                scroller.fling(
                    currentXOffset.toInt(), currentYOffset.toInt(),
                    velocityX.toInt(), velocityY.toInt(),
                    minX.toInt(), 0, minY.toInt(), 0,
                )
                // computeScroll then passes each fling position through moveTo until the scroller
                // finishes.
                postInvalidateOnAnimation()
            }
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = onTapConfirmed(e)

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (config?.doubleTapEnabled != true) return false
            // A double tap zooms to MID_ZOOM around the tap point, or back to 1 from any zoom at
            // or above it, including after a pinch to 3x.
            if (zoom < MID_ZOOM) zoomCenteredTo(MID_ZOOM, e.x, e.y) else resetZoom()
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // Returning false while zooming is disabled makes the detector ignore the rest of this
            // pinch.
            scaling = config?.zoomEnabled == true
            return scaling
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomCenteredTo(zoom * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            scaling = false
            // Pages skipped during the pinch are queued at the final zoom.
            loadPages()
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no document, or with swiping disabled, touches get only the default View handling,
        // so pinches and taps are ignored too.
        if (document == null || config?.swipeEnabled == false) return super.onTouchEvent(event)
        // Both detectors see every event, and the scale detector is fed first.
        var handled = scaleDetector.onTouchEvent(event)
        handled = gestureDetector.onTouchEvent(event) || handled
        // On release at zoom 1, with pageSnap on, the view snaps to the current page. A fling
        // started by this same release leaves the scroller running, so the fling is not
        // overridden.
        if (event.actionMasked == MotionEvent.ACTION_UP && scroller.isFinished && animator?.isRunning != true && zoom == MIN_ZOOM) {
            snapToPage()
        }
        return handled || super.onTouchEvent(event)
    }

    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.currX.toFloat(), scroller.currY.toFloat())
            postInvalidateOnAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        // Leaving the window closes the document; the view must be loaded again after it is
        // attached again.
        recycle()
        super.onDetachedFromWindow()
    }

    /**
     * zoom is the view zoom this bitmap was drawn for, compared with the current zoom in
     * loadPages.
     */
    private class RenderedPage(val bitmap: Bitmap, val zoom: Float)

    /**
     * Settings of one document load, ended by [load].
     */
    inner class Configurator internal constructor(internal val documentSource: DocumentSource) {
        /**
         * Null means every page is shown; only pages() sets it.
         */
        internal var pageNumbers: IntArray? = null
        internal var defaultPage = 0
        internal var password: String? = null
        internal var swipeHorizontal = false
        internal var pageSnap = false
        internal var pageFling = false
        internal var autoSpacing = false
        internal var fitEachPage = false
        internal var spacing = 0
        internal var pageFitPolicy = FitPolicy.WIDTH
        internal var swipeEnabled = true
        internal var zoomEnabled = true
        internal var doubleTapEnabled = true
        internal var linkHandler: LinkHandler? = null
        internal var onPageChangeListener: OnPageChangeListener? = null
        internal var onErrorListener: OnErrorListener? = null
        internal var onRenderListener: OnRenderListener? = null
        internal var onDrawErrorListener: OnDrawErrorListener? = null
        internal var onTapListener: OnTapListener? = null

        /** Shows only these document pages, in this order. */
        fun pages(vararg pageNumbers: Int) = apply { this.pageNumbers = pageNumbers }

        fun defaultPage(defaultPage: Int) = apply { this.defaultPage = defaultPage }

        fun password(password: String?) = apply { this.password = password }

        fun swipeHorizontal(swipeHorizontal: Boolean) = apply { this.swipeHorizontal = swipeHorizontal }

        fun enableSwipe(enableSwipe: Boolean) = apply { swipeEnabled = enableSwipe }

        fun enableDoubletap(enableDoubletap: Boolean) = apply { doubleTapEnabled = enableDoubletap }

        fun pageSnap(pageSnap: Boolean) = apply { this.pageSnap = pageSnap }

        fun pageFling(pageFling: Boolean) = apply { this.pageFling = pageFling }

        fun autoSpacing(autoSpacing: Boolean) = apply { this.autoSpacing = autoSpacing }

        fun fitEachPage(fitEachPage: Boolean) = apply { this.fitEachPage = fitEachPage }

        /** Gap between pages in dp (ignored with [autoSpacing]). */
        fun spacing(spacing: Int) = apply { this.spacing = spacing }

        fun pageFitPolicy(pageFitPolicy: FitPolicy) = apply { this.pageFitPolicy = pageFitPolicy }

        fun linkHandler(linkHandler: LinkHandler?) = apply { this.linkHandler = linkHandler }

        fun onPageChange(onPageChangeListener: OnPageChangeListener?) = apply { this.onPageChangeListener = onPageChangeListener }

        fun onError(onErrorListener: OnErrorListener?) = apply { this.onErrorListener = onErrorListener }

        fun onRender(onRenderListener: OnRenderListener?) = apply { this.onRenderListener = onRenderListener }

        fun onDrawError(onDrawErrorListener: OnDrawErrorListener?) = apply { this.onDrawErrorListener = onDrawErrorListener }

        fun onTap(onTapListener: OnTapListener?) = apply { this.onTapListener = onTapListener }

        /** Opens the document in the view, closing the one shown before. */
        fun load() {
            // The view keeps this object as its config and reads gesture options from it at each
            // event, so later changes to those options still take effect. Layout options are read
            // only at the next layout.
            this@PDFView.load(this)
        }
    }

    private companion object {
        /**
         * Zoom bounds for pinch, double tap and zoomCenteredTo. MAX_BITMAP_SIZE caps each side of
         * a rendered bitmap in px, KEEP_AROUND is the page distance beyond which cached bitmaps
         * are freed, and FLING_PAGE_VELOCITY is in px per second as GestureDetector reports it.
         */
        const val MIN_ZOOM = 1f
        const val MID_ZOOM = 1.75f
        const val MAX_ZOOM = 3f
        const val MAX_BITMAP_SIZE = 2048f
        const val KEEP_AROUND = 2
        const val ANIMATION_DURATION = 400L
        const val FLING_PAGE_VELOCITY = 1000f
    }
}
