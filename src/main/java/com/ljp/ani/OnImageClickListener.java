/*
 * The single callback MyImageView invokes after each release, whether or not the release landed
 * inside.
 */
package com.ljp.ani;

/**
 * Called by MyImageView each time a touch on it is released.
 */
public interface OnImageClickListener {
	void onImageClick();
}
