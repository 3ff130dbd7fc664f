/*
 * One Path in the inner view collects every stroke: a touch-down starts a new subpath, moves and
 * the lift extend it, and onDraw redraws the whole path. Submit draws that view onto an off-screen
 * bitmap of the same size, so the result holds only the strokes on a white background.
 */
package com.mitania.resume;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;

/**
 * The user signs with a finger in linearLayoutCanvas. Submit hands the drawing back as PNG bytes
 * in the "byteArray" extra with RESULT_OK; Formater stores them in resume_sign.
 */
public class Signature extends Activity implements View.OnClickListener {

	/**
	 * Hosts the drawing view, which is added in code rather than inflated.
	 */
	LinearLayout mContent;
	signature mSignature;
	Button btn_clear, btn_submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.signature);
		Intilization();
		setonclick();
	}

	public void Intilization() {
		mContent = (LinearLayout) findViewById(R.id.linearLayoutCanvas);
		btn_clear = (Button) findViewById(R.id.clear);
		btn_submit = (Button) findViewById(R.id.btSubmit);
		// No attributes, since the view is built in code; it fills the container.
		mSignature = new signature(this, null);
		mContent.addView(mSignature, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public void setonclick() {
		btn_clear.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == btn_clear) {
			// Drops all strokes; the same Path is reused for new ones.
			mSignature.clear();
		} else if (v == btn_submit) {
			// The canvas is drawn on white, so the PNG reads the same wherever it is shown.
			Bitmap bitmap = Bitmap.createBitmap(Math.max(mSignature.getWidth(), 1),
					Math.max(mSignature.getHeight(), 1), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(Color.WHITE);
			mSignature.draw(canvas);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			// Formater reads the PNG bytes back from "byteArray".
			setResult(RESULT_OK, new Intent().putExtra("byteArray", stream.toByteArray()));
			finish();
		}
	}

	/**
	 * Draws black, 5-pixel, round-joined, anti-aliased strokes.
	 */
	public class signature extends View {
		Paint paint = new Paint();
		Path path = new Path();

		public signature(Context context, AttributeSet attrs) {
			super(context, attrs);
			paint.setAntiAlias(true);
			paint.setColor(Color.BLACK);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeWidth(5f);
		}

		public void clear() {
			path.reset();
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawPath(path, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float eventX = event.getX();
			float eventY = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Returning true on touch-down is what makes the view receive the following move
				// and up events.
				path.moveTo(eventX, eventY);
				return true;
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				// Only the newest point of each move event is joined, so fast strokes become
				// straight segments; the lift adds the final point.
				path.lineTo(eventX, eventY);
				break;
			default:
				// Any other action, such as a cancel, is not handled and causes no redraw.
				return false;
			}
			invalidate();
			return true;
		}
	}
}
