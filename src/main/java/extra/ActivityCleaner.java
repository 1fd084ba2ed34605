/*
 * Walks a closed activity's view tree depth first from the decor view, detaching background
 * drawables, clearing image drawables and emptying each group once its children have been handled.
 */
package extra;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Frees a closed screen's views and drawables so they can be collected.
 */
public class ActivityCleaner {

	public static void clean(Activity activity) {
		unbind(activity.getWindow().getDecorView());
	}

	private static void unbind(View view) {
		if (view.getBackground() != null) {
			// A drawable holds its view as its callback, so clearing the callback drops that link.
			view.getBackground().setCallback(null);
		}
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(null);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Children are unbound before removeAllViews runs, because once they are removed
				// getChildAt can no longer reach them.
				unbind(group.getChildAt(i));
			}
			// an AdapterView's children belong to its adapter and can't be removed
			if (!(view instanceof AdapterView)) {
				group.removeAllViews();
			}
		}
	}
}
