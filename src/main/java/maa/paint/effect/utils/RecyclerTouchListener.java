/*
 * Turns raw touches on a RecyclerView into tap and long-press callbacks that carry the touched
 * item's view and adapter position. A GestureDetector built in the constructor sends its
 * single-tap-up and long-press events through report, which finds the child under the touch point.
 * onInterceptTouchEvent feeds each event to the detector but returns false, so the RecyclerView
 * and its children still receive and handle every touch themselves.
 */
package maa.paint.effect.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;
    private ClickListener clickListener;

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener clickListener) {
        this.recyclerView = recyclerView;
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                report(e, false);
                // The detector hands this value back from its onTouchEvent, and
                // onInterceptTouchEvent ignores it, so returning true takes no touch away from the
                // list.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                report(e, true);
            }
        });
    }

    // Reports the item under the touch, if any, with its adapter position.
    private void report(MotionEvent e, boolean longPress) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // A touch in a gap between items, or below the last one, finds no child, so neither
        // callback runs.
        if (child == null)
            return;
        int position = recyclerView.getChildAdapterPosition(child);
        if (longPress)
            clickListener.onLongClick(child, position);
        else
            clickListener.onClick(child, position);
    }

    // Only watches the touches; the RecyclerView still scrolls as usual.
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
