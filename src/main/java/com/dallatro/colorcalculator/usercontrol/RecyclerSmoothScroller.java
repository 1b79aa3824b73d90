/*
 * A horizontal, non-reversed linear layout manager whose smooth scrolls end with the target item
 * aligned to the start edge. Each smoothScrollToPosition call builds an inner scroller, gives it
 * the target position and starts it. The inner scroller asks the enclosing manager for the scroll
 * direction and only changes where the item comes to rest.
 */
package com.dallatro.colorcalculator.usercontrol;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class RecyclerSmoothScroller extends LinearLayoutManager {

    public RecyclerSmoothScroller(Context context) {
        // HORIZONTAL with reverseLayout false, so adapter positions run left to right.
        super(context, HORIZONTAL, false);
    }

    @Override public void smoothScrollToPosition(RecyclerView recyclerView,
                                                 RecyclerView.State state, int position) {

        TopSnappedSmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the enclosing manager, which gives the direction toward targetPosition
            // from its current children; the class is non-static so it can reach that manager.
            return RecyclerSmoothScroller.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            // By default LinearSmoothScroller snaps to the end edge when scrolling forward;
            // SNAP_TO_START brings the target's leading edge to the start in both directions.
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}
