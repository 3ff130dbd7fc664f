package com.galsaren.DragNDrop;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * A ListView whose rows are dragged by their grabber, the visible ImageView of the row. Letting go
 * on the list drops the row there; letting go off the list removes it.
 */
public class DragNDropListView extends ListView {

	boolean mDragMode;
	int mStartPosition;
	View mDragView;

	DropListener mDropListener;
	RemoveListener mRemoveListener;
	DragListener mDragListener;

	public DragNDropListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDropListener(DropListener l) {
		mDropListener = l;
	}

	public void setRemoveListener(RemoveListener l) {
		mRemoveListener = l;
	}

	public void setDragListener(DragListener l) {
		mDragListener = l;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		final int x = (int) ev.getX();
		final int y = (int) ev.getY();

		if (action == MotionEvent.ACTION_DOWN && onGrabber(x, y)) {
			mDragMode = true;
		}
		if (!mDragMode)
			return super.onTouchEvent(ev);

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			mStartPosition = pointToPosition(x, y);
			mDragView = getChildAt(mStartPosition - getFirstVisiblePosition());
			if (mDragListener != null)
				mDragListener.onStartDrag(mDragView);
			break;
		case MotionEvent.ACTION_MOVE:
			if (mDragListener != null)
				mDragListener.onDrag(x, y, this);
			break;
		default:
			mDragMode = false;
			if (mDragListener != null)
				mDragListener.onStopDrag(mDragView);
			if (x < 0 || y < 0 || x > getWidth() || y > getHeight()) {
				if (mRemoveListener != null)
					mRemoveListener.onRemove(mStartPosition);
			} else if (mDropListener != null) {
				int end = pointToPosition(x, y);
				// Let go below the last row (or between rows) counts as the end of the list.
				if (end == INVALID_POSITION)
					end = getCount() - 1;
				mDropListener.onDrop(mStartPosition, end);
			}
			break;
		}
		return true;
	}

	/**
	 * True when (x, y) lies on the visible ImageView of a row.
	 */
	boolean onGrabber(int x, int y) {
		int position = pointToPosition(x, y);
		if (position == INVALID_POSITION)
			return false;
		View row = getChildAt(position - getFirstVisiblePosition());
		View grabber = findImage(row);
		if (grabber == null || grabber.getVisibility() != View.VISIBLE)
			return false;
		Rect r = new Rect();
		grabber.getDrawingRect(r);
		offsetDescendantRectToMyCoords(grabber, r);
		return r.contains(x, y);
	}

	static View findImage(View v) {
		if (v instanceof ImageView)
			return v;
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View found = findImage(g.getChildAt(i));
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
