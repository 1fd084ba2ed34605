/*
 * Dismisses the dialog showing a comment dislike reply when OK is pressed; the
 * CommentDislikeCallback owner is kept but not read.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DislikeResultDismissClick implements OnClickListener
{
	final CommentDislikeCallback owner;
	private final Dialog dialog;

	DislikeResultDismissClick(CommentDislikeCallback owner, Dialog dialog)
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
