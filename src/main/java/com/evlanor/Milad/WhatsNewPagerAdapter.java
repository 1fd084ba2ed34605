/*
 * Supplies the five image pages of the What's New pager. Each page inflates the single-view
 * layout, sets the image for its position and adds itself to the pager. destroyItem removes it
 * again, and isViewFromObject matches pages by identity.
 */
package com.evlanor.Milad;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class WhatsNewPagerAdapter extends PagerAdapter {
	final WhatsNew whatsNew;
	
	WhatsNewPagerAdapter(WhatsNew wn) {
		this.whatsNew = wn;
	}

	@Override
	public int getCount() {
		// Five pages are used, at positions 0 to 4, and each has a case in the switch below.
		return 5;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		LayoutInflater inflater = (LayoutInflater) whatsNew
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The page is inflated without a parent, and it is attached by the addView call below.
		View itemView = inflater.inflate(R.layout.whats_new_single_view, null);

		ImageView imageView = (ImageView) itemView
				.findViewById(R.id.image_view);

		switch (position) {
		case 0:
			imageView.setImageResource(R.drawable.whats_new_1);
			break;
		case 1:
			imageView.setImageResource(R.drawable.whats_new_2);
			break;
		case 2:
			imageView.setImageResource(R.drawable.whats_new_3);
			break;
		case 3:
			imageView.setImageResource(R.drawable.whats_new_4);
			break;
		// Only the last page gets the finish listener, so tapping its image leaves the guide.
		case 4:
			imageView.setImageResource(R.drawable.whats_new_5);
			imageView.setOnClickListener(new WhatsNewFinishListener(this));
			break;
		}
		((ViewPager) container).addView(itemView, 0);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page view itself is the key, so a plain reference check is enough.
		return view == ((View) object);
	}
}
