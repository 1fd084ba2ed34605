/*
 * Click listener for one donation tier: it stores this tier's product identifier on the donate
 * activity, then starts a purchase with it through the activity's shared purchase callback.
 */
package site;

import android.view.View;

class Donate100000ClickListener implements View.OnClickListener {
	final BazaarDonate donate;

	Donate100000ClickListener(BazaarDonate donate) {
		this.donate = donate;
	}

	@Override
	public void onClick(View v) {
		this.donate.message = "mdic_donate_100000";
		this.donate.startPurchase(this.donate.message, this.donate.purchaseCallback);
	}
}
