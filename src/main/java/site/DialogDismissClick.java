/*
 * Closes the reply dialog of a question dislike when its OK button is clicked; the owner is only
 * stored.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DialogDismissClick implements OnClickListener
{
	final QuestionDislikeCallback owner;
	private final Dialog dialog;

	DialogDismissClick(QuestionDislikeCallback owner, Dialog dialog)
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
