package com.galsaren.DragNDrop;

import android.view.View;
import android.widget.ListView;

/**
 * Follows a drag: its start and end with the dragged row, and each move in between.
 */
public interface DragListener {

	void onStartDrag(View itemView);

	void onDrag(int x, int y, ListView listView);

	void onStopDrag(View itemView);
}
