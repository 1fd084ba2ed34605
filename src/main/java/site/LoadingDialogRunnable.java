/*
 * Sets up and shows the loading dialog of a ServerRequestThread, reading the thread's dialog,
 * flags and callback through owner. After showing the dialog, it calls the callback with success
 * false and an empty result. Every callback in these files returns at once when success is false,
 * so this call has no visible effect for them.
 */
package site;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

class LoadingDialogRunnable implements Runnable {
	final ServerRequestThread owner;

	LoadingDialogRunnable(ServerRequestThread thread) {
		this.owner = thread;
	}

	@Override
	public void run() {
		owner.dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// The layout must be set before the findViewById calls below, which search inside it.
		owner.dialog.setContentView(R.layout.dialog_loading);

		final TextView txtResult = (TextView) owner.dialog
				.findViewById(R.id.txt_result);
		final Button btn = (Button) owner.dialog.findViewById(R.id.btn);

		txtResult.setTextSize(G.fontSize - 2);
		btn.setTextSize(G.fontSize - 2);

		// The button is hidden unless asked for. A dialog that isn't cancelable can't be closed
		// with back.
		if (!owner.showDismissButton)
			btn.setVisibility(View.GONE);
		if (!owner.cancelable)
			owner.dialog.setCancelable(false);

		btn.setOnClickListener(new DismissClickListener(this));

		owner.dialog.show();
		owner.callback.onResponse(false, "");
	}
}
