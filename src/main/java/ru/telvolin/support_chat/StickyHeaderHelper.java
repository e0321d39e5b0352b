/*
 * Computes where a sticky section header is drawn over a RecyclerView with a LinearLayoutManager,
 * in either orientation and with or without reverse layout. computeStickyBounds places the header
 * just before its child, clamped to the list's start padding. When pushing is requested, it uses
 * findPinnedChild and isHeaderPosition to find where the next group's header begins and shifts the
 * current header out of its way. findPinnedChild also records stickyHeaderId and tells a listener
 * once that a header is showing. The two Rect fields are shared scratch space that each offsets
 * lookup overwrites.
 */
package ru.telvolin.support_chat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class StickyHeaderHelper {

    public final HeaderAdapter adapter;
    public final ViewLookup viewFinder;
    public final LayoutManagerChecker layoutHelper;
    public final ItemOffsetsDecoration decorationHelper;
    /**
     * Optional listener; when set, findPinnedChild casts it to ChatLoadingDecorator, so any other
     * implementation throws ClassCastException there.
     */
    public StickyHeaderListener stickyListener;
    /**
     * Scratch rect for the item offsets of whichever header is being measured; every
     * getItemOffsets call into it, including those inside findPinnedChild, replaces its contents.
     */
    public final Rect headerRect = new Rect();
    /**
     * Second scratch rect, holding the current header's offsets while headerRect holds another
     * header's.
     */
    public final Rect previewRect = new Rect();
    /**
     * Stays -1 until findPinnedChild passes a child lying under the header; then it holds that
     * child's header id.
     */
    public long stickyHeaderId = -1L;

    /**
     * Takes the concrete types that the methods below cast adapter, viewFinder and the listener
     * to.
     */
    public StickyHeaderHelper(ChatItemAdapter chatItemAdapter, StickyHeaderViewCache headerViewFinder,
                              LinearLayoutManagerChecker layoutManagerChecker, ItemOffsetsDecoration offsetsDecoration) {
        this.adapter = chatItemAdapter;
        this.viewFinder = headerViewFinder;
        this.layoutHelper = layoutManagerChecker;
        this.decorationHelper = offsetsDecoration;
    }

    /**
     * Returns the first child in layout order (from the last index downward in reverse layout)
     * that the header does not cover: one with no adapter position, one whose header view is a
     * different view, or one starting past the header's far edge plus its offsets. Returns null if
     * every child lies under this header.
     */
    public final View findPinnedChild(View headerView, RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        LinearLayoutManagerChecker.checkLayoutManager(layoutManager);
        boolean reverseLayout = ((LinearLayoutManager) layoutManager).getReverseLayout();
        int step = reverseLayout ? -1 : 1;
        int layoutPos = reverseLayout ? parent.getChildCount() - 1 : 0;
        for (; layoutPos >= 0 && layoutPos <= parent.getChildCount() - 1; layoutPos += step) {
            View childInContact = parent.getChildAt(layoutPos);
            RecyclerView.LayoutManager childLayoutManager = parent.getLayoutManager();
            LinearLayoutManagerChecker.checkLayoutManager(childLayoutManager);
            int orientation = ((LinearLayoutManager) childLayoutManager).getOrientation();
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) childInContact.getLayoutParams();
            // Refills headerRect with headerView's offsets on each pass, so any caller reading
            // headerRect after this method sees these values.
            decorationHelper.getItemOffsets(headerRect, headerView);

            int adapterPosition = parent.getChildAdapterPosition(childInContact);
            // A child without an adapter position, or one belonging to another header, ends the
            // scan.
            if (adapterPosition == RecyclerView.NO_POSITION
                    || ((StickyHeaderViewCache) viewFinder).getHeaderView(parent, adapterPosition) != headerView) {
                return childInContact;
            }

            // Vertical example: a header bottom of 40 with offsets top 4 and bottom 4 gives a
            // limit of 48. A child whose top minus its top margin is 50 is returned; one at 30 is
            // still under the header, and the scan moves on.
            if (orientation == RecyclerView.VERTICAL) {
                int childTop = childInContact.getTop() - layoutParams.topMargin;
                int headerBottom = headerView.getBottom();
                if (childTop > headerBottom + headerRect.bottom + headerRect.top) {
                    return childInContact;
                }
            } else {
                int childLeft = childInContact.getLeft() - layoutParams.leftMargin;
                int headerRight = headerView.getRight();
                if (childLeft > headerRight + headerRect.right + headerRect.left) {
                    return childInContact;
                }
            }
            // Reached only for a child under this header: its header id is remembered, and the
            // visibility callback fires only while headerShown is false, which this then sets to
            // true.
            stickyHeaderId = ((ChatItemAdapter) ((StickyHeaderViewCache) viewFinder).headerAdapter).getHeaderId(adapterPosition);
            StickyHeaderListener listener = stickyListener;
            if (listener != null) {
                ChatLoadingDecorator decorator = (ChatLoadingDecorator) listener;
                if (!decorator.headerShown) {
                    decorator.visibilityCallback.onVisibilityChanged(true);
                    decorator.headerShown = Boolean.TRUE;
                }
            }
        }
        return null;
    }

    /**
     * Tells whether the item at position starts a header group. Positions out of range or with a
     * negative header id are false. Example with header ids [5, 5, 7] and no reverse layout:
     * position 0 is true as the first item, position 1 is false because its neighbour also has id
     * 5, and position 2 is true because 7 differs from 5.
     */
    public final boolean isHeaderPosition(int position, boolean reverseLayout) {
        if (position >= 0 && position < adapter.getItemCount()) {
            long headerId = ((ChatItemAdapter) adapter).getHeaderId(position);
            if (headerId < 0) {
                return false;
            }

            // The neighbour is the item before it in layout order: position - 1 normally, position
            // + 1 in reverse layout. Out of range, the neighbour's id stays -1.
            int neighborOffset = reverseLayout ? 1 : -1;
            long neighborItemId = -1L;
            if (position + neighborOffset >= 0 && position + neighborOffset < adapter.getItemCount()) {
                neighborItemId = ((ChatItemAdapter) adapter).getHeaderId(position + neighborOffset);
            }
            return position == (reverseLayout ? adapter.getItemCount() - 1 : 0)
                    || headerId != neighborItemId;
        } else {
            return false;
        }
    }

    /**
     * Fills stickyRect with the header's bounds, placed just before child but not past the list's
     * start. With requiresPush, the header is shifted when the next group's header starts close
     * enough to overlap it.
     */
    public final void computeStickyBounds(Rect stickyRect, RecyclerView parent, View headerView, View child, boolean requiresPush) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        LinearLayoutManagerChecker.checkLayoutManager(layoutManager);
        int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        decorationHelper.getItemOffsets(headerRect, headerView);

        // Margins stay 0 when the child's layout params carry none.
        int childLeftMargin = 0;
        int childTopMargin = 0;
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            childLeftMargin = marginLayoutParams.leftMargin;
            childTopMargin = marginLayoutParams.topMargin;
        }

        int headerLeft;
        int headerTop;
        // Vertical example: child top 10, top margin 0, header height 30 and bottom offset 2 give
        // -22; with clipToPadding, padding top 8 and top offset 2 give 10; the max puts the header
        // top at 10.
        if (orientation == RecyclerView.VERTICAL) {
            headerLeft = child.getLeft() - childLeftMargin + headerRect.left;
            headerTop = Math.max(child.getTop() - childTopMargin - headerView.getHeight() - headerRect.bottom,
                    (Objects.requireNonNull(parent.getLayoutManager()).getClipToPadding() ? parent.getPaddingTop() : 0) + headerRect.top);
        } else {
            headerTop = child.getTop() - childTopMargin + headerRect.top;
            headerLeft = Math.max(child.getLeft() - childLeftMargin - headerView.getWidth() - headerRect.right,
                    (Objects.requireNonNull(parent.getLayoutManager()).getClipToPadding() ? parent.getPaddingLeft() : 0) + headerRect.left);
        }
        // The rect keeps the header's own width and height; only its origin is computed.
        stickyRect.set(headerLeft, headerTop,
                headerLeft + headerView.getWidth(),
                headerTop + headerView.getHeight());

        if (requiresPush) {
            View contactChild = findPinnedChild(headerView, parent);
            int contactPosition = contactChild != null
                    ? parent.getChildAdapterPosition(contactChild)
                    : RecyclerView.NO_POSITION;
            if (contactPosition != RecyclerView.NO_POSITION) {
                RecyclerView.LayoutManager reverseLayoutManager = parent.getLayoutManager();
                LinearLayoutManagerChecker.checkLayoutManager(reverseLayoutManager);
                boolean reverseLayout = ((LinearLayoutManager) reverseLayoutManager).getReverseLayout();
                // Position 0 never pushes; the contact child must start a new header group.
                if (contactPosition > 0 && isHeaderPosition(contactPosition, reverseLayout)) {
                    View nextHeaderView = ((StickyHeaderViewCache) viewFinder).getHeaderView(parent, contactPosition);
                    // Read after findPinnedChild, which overwrote headerRect: headerRect now holds
                    // the next header's offsets and previewRect the current header's.
                    decorationHelper.getItemOffsets(headerRect, nextHeaderView);
                    decorationHelper.getItemOffsets(previewRect, headerView);

                    RecyclerView.LayoutManager orientationLayoutManager = parent.getLayoutManager();
                    LinearLayoutManagerChecker.checkLayoutManager(orientationLayoutManager);
                    // If the next header's top lies at or beyond the top padding plus the current
                    // header's bottom and offsets, the two do not overlap and the rect stays as
                    // computed.
                    if (((LinearLayoutManager) orientationLayoutManager).getOrientation() == RecyclerView.VERTICAL) {
                        int nextHeaderTop = contactChild.getTop() - headerRect.bottom - nextHeaderView.getHeight() - headerRect.top;
                        if (nextHeaderTop >= parent.getPaddingTop() + headerView.getBottom() + previewRect.top + previewRect.bottom) {
                            return;
                        }
                    } else {
                        int nextHeaderLeft = contactChild.getLeft() - headerRect.right - nextHeaderView.getWidth() - headerRect.left;
                        if (nextHeaderLeft >= parent.getPaddingLeft() + headerView.getRight() + previewRect.left + previewRect.right) {
                            return;
                        }
                    }

                    View pushingChild = findPinnedChild(headerView, parent);
                    int pushingPosition = pushingChild != null
                            ? parent.getChildAdapterPosition(pushingChild)
                            : RecyclerView.NO_POSITION;
                    View pushingHeaderView = ((StickyHeaderViewCache) viewFinder).getHeaderView(parent, pushingPosition);

                    RecyclerView.LayoutManager pushLayoutManager = parent.getLayoutManager();
                    LinearLayoutManagerChecker.checkLayoutManager(pushLayoutManager);
                    int pushOrientation = ((LinearLayoutManager) pushLayoutManager).getOrientation();
                    // headerRect must be refilled here, since the findPinnedChild call just above
                    // overwrote it.
                    decorationHelper.getItemOffsets(headerRect, pushingHeaderView);
                    decorationHelper.getItemOffsets(previewRect, headerView);

                    if (pushOrientation == RecyclerView.VERTICAL) {
                        RecyclerView.LayoutManager clipLayoutManager = parent.getLayoutManager();
                        Objects.requireNonNull(clipLayoutManager);
                        // Example with no clip padding and zero offsets, so minHeaderTop is 0: a
                        // pushing child top of 50 with both headers 30 tall gives an overlap of
                        // -10, moving the top up by 10; a child top of 60 gives 0, and nothing
                        // moves.
                        int minHeaderTop = (clipLayoutManager.getClipToPadding() ? parent.getPaddingTop() : 0)
                                + previewRect.top + previewRect.bottom;
                        int overlap = pushingChild.getTop()
                                - pushingHeaderView.getHeight()
                                - headerRect.bottom
                                - headerRect.top
                                - headerView.getHeight()
                                - minHeaderTop;
                        if (overlap < minHeaderTop) {
                            stickyRect.top += overlap;
                        }
                    } else {
                        // Horizontal mirror of the vertical push, using widths and left edges.
                        RecyclerView.LayoutManager clipLayoutManager = parent.getLayoutManager();
                        Objects.requireNonNull(clipLayoutManager);
                        int minHeaderLeft = (clipLayoutManager.getClipToPadding() ? parent.getPaddingLeft() : 0)
                                + previewRect.left + previewRect.right;
                        int overlap = pushingChild.getLeft()
                                - pushingHeaderView.getWidth()
                                - headerRect.right
                                - headerRect.left
                                - headerView.getWidth()
                                - minHeaderLeft;
                        if (overlap < minHeaderLeft) {
                            stickyRect.left += overlap;
                        }
                    }
                }
            }
        }
    }
}
