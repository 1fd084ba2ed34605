/*
 * Plain data holder for one forum question. Every field except state is kept as a string, counts
 * and score included.
 */
package site;

/**
 * One forum question row, filled from the server's reply by UpdateQuestionsList.
 */
public class QuestionItem {
	public String id;
	public String date;
	public String nickname;
	public String score;
	public String categoryTitle;
	public String subject;
	public String question;
	public String viewCount;
	public String likeCount;
	public String dislikeCount;
	public String commentCount;
	public int state;
}
