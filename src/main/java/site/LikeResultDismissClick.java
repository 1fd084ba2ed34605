/*
 * Dismisses the dialog showing a comment like reply when OK is pressed; the CommentLikeCallback
 * owner is only stored.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class LikeResultDismissClick implements OnClickListener
{
	final CommentLikeCallback owner;
	private final Dialog dialog;

	LikeResultDismissClick(CommentLikeCallback owner, Dialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View btnView)
	{
		dialog.dismiss();
	}
}
