/*
 * An image that shades itself while a finger is down and clears the shade on release or cancel. On
 * each release it first records whether the lift landed inside its bounds and then calls the
 * registered listener, so a listener can read isClickValid during onImageClick and get the result
 * for that same release. The flag keeps its value until the next release.
 */
package com.ljp.ani;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image that darkens while pressed and reports every release to its OnImageClickListener.
 * isClickValid tells whether that release was lifted inside the image.
 */
public class MyImageView extends ImageView {
	private static final int PRESSED_SHADE = Color.argb(96, 0, 0, 0);
	private OnImageClickListener listener;
	private boolean clickValid = false;

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnImageClickListener(OnImageClickListener listener) {
		this.listener = listener;
	}

	public boolean isClickValid() {
		return clickValid;
	}

	/**
	 * Returns the image to its resting look.
	 */
	public void initState() {
		clearColorFilter();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setColorFilter(PRESSED_SHADE);
			break;
		case MotionEvent.ACTION_UP:
			initState();
			// The bounds are half-open in view coordinates: for a 100-pixel-wide view, x = 99.5
			// counts as inside, while x = 100 or x = -5 does not.
			clickValid = event.getX() >= 0 && event.getX() < getWidth()
					&& event.getY() >= 0 && event.getY() < getHeight();
			if (listener != null) {
				listener.onImageClick();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			initState();
			break;
		}
		// Returning true for every action, ACTION_DOWN included, keeps the later UP or CANCEL
		// events of the same gesture coming to this view.
		return true;
	}
}
