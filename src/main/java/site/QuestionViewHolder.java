/*
 * Holds the views of one question row so an adapter can look them up once and refill them for each
 * item. The constructor finds the views, gives the subject and question a font loaded from the app
 * assets, and sets each text size relative to G.fontSize. bind copies an item's strings into those
 * views, shows or hides the score, and puts a click handler for that item on the row layout.
 */
package site;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

class QuestionViewHolder {
	public TextView nickname;
	public TextView score;
	public TextView categoryTitle;
	public TextView subject;
	public TextView date;
	public TextView question;
	public TextView viewCount;
	public TextView likeCount;
	public TextView dislikeCount;
	public TextView commentCount;
	public LinearLayout layout;

	public QuestionViewHolder(View convertView) {
		this.nickname = (TextView) convertView.findViewById(R.id.txtNickname);
		this.score = (TextView) convertView.findViewById(R.id.txt_user_score);
		this.categoryTitle = (TextView) convertView
				.findViewById(R.id.txtCategoryTitle);
		this.subject = (TextView) convertView.findViewById(R.id.txtSubject);
		this.date = (TextView) convertView.findViewById(R.id.txt_date);
		this.question = (TextView) convertView.findViewById(R.id.txtQuestion);
		
		this.viewCount = (TextView) convertView
				.findViewById(R.id.txt_num_view);
		this.likeCount = (TextView) convertView
				.findViewById(R.id.txt_num_like);
		this.dislikeCount = (TextView) convertView
				.findViewById(R.id.txt_num_dislike);
		this.commentCount = (TextView) convertView
				.findViewById(R.id.txt_num_comments);

		this.layout = (LinearLayout) convertView
				.findViewById(R.id.layoutQuestion);
		
		// Loaded in the constructor, so the asset is read once per holder and not again on each
		// bind.
		Typeface font = Typeface.createFromAsset(
				G.currentActivity
						.getAssets(),
				"fonts/traffic.ttf");

		this.subject.setTypeface(font);
		this.question.setTypeface(font);

		
		// Sizes are offsets from G.fontSize. With 18, nickname, score and date get 14, category
		// 15, question 16, likes, dislikes and comments 17, views 12 and subject 18.
		this.nickname.setTextSize(G.fontSize - 4);
		this.score.setTextSize(G.fontSize - 4);
		this.categoryTitle.setTextSize(G.fontSize - 3);
		this.subject.setTextSize(G.fontSize);
		this.date.setTextSize(G.fontSize - 4);
		this.question.setTextSize(G.fontSize - 2);
		this.viewCount.setTextSize(G.fontSize - 6);
		this.likeCount.setTextSize(G.fontSize - 1);
		this.dislikeCount.setTextSize(G.fontSize - 1);
		this.commentCount.setTextSize(G.fontSize - 1);
		
		
	}

	public void bind(ArrayAdapter<QuestionItem> adapter, QuestionItem item,
			int position) {
		this.nickname.setText(item.nickname);
		this.categoryTitle.setText(item.categoryTitle);
		this.subject.setText(item.subject);
		this.date.setText(item.date);
		this.question.setText(item.question);
		this.viewCount.setText(item.viewCount);
		this.likeCount.setText(item.likeCount);
		this.dislikeCount.setText(item.dislikeCount);
		this.commentCount.setText(item.commentCount);
		// An empty score hides the score view. A recycled row may come with it hidden, so it is
		// shown first.
		this.score.setVisibility(View.VISIBLE);
		// matches("") is true only for the empty string, so a score of 0 is still shown.
		if (!item.score.matches(""))
			this.score.setText("" + item.score);
		else
			this.score.setVisibility(View.GONE);
		this.layout.setOnClickListener(new OpenQuestionClickListener(this, item));
	}
}
