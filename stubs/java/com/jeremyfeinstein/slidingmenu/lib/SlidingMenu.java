/*
 * The menu inflated by setMenu sits inside this layout at the screen width less the behind offset.
 * It stays hidden until toggle() shows it and tints the layout by fadeDegree. setMode and
 * setBehindOffsetRes take effect only when called before setMenu.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the sliding-menu library: the members the app calls, nothing more. The menu is
 * laid over the screen's content and shown or hidden by toggle(); it does not follow swipes.
 */
public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_CONTENT = 1;

	private View menu;
	private int mode = LEFT;
	private int behindOffset;
	private float fadeDegree;

	public SlidingMenu(Activity activity) {
		super(activity);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	// Only swipes would use this, and this menu opens by toggle() alone.
	public void setTouchModeAbove(int touchMode) {
	}

	// The secondary shadow belongs to a right-hand menu; a LEFT menu draws none.
	public void setSecondaryShadowDrawable(int resId) {
	}

	// The width of the screen left uncovered when the menu is open.
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	// How much the screen behind the open menu is darkened, 0 to 1.
	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}

	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		content.addView(this, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layoutResId) {
		menu = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
		int width = getResources().getDisplayMetrics().widthPixels - behindOffset;
		addView(menu, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT,
				mode == LEFT ? Gravity.LEFT : Gravity.RIGHT));
		menu.setClickable(true);
		menu.setVisibility(View.GONE);
	}

	public View getMenu() {
		return menu;
	}

	public void toggle() {
		boolean show = menu.getVisibility() != View.VISIBLE;
		menu.setVisibility(show ? View.VISIBLE : View.GONE);
		setBackgroundColor(show ? Color.argb((int) (fadeDegree * 255), 0, 0, 0) : Color.TRANSPARENT);
	}
}
