package site;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import java.util.ArrayList;

/**
 * Lists forum questions and starts fetching the next page once the last loaded row is drawn.
 */
public class QuestionAdapter extends ArrayAdapter {
    public QuestionAdapter(ArrayList v) {
        super(G.appContext, R.layout.site_item_question, v);
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
       
        final QuestionViewHolder holder;
        final QuestionItem question = (QuestionItem)getItem(i);
        
        // Position decides the layout only for new views. A recycled view keeps the layout and
        // holder it already has.
        if(view == null) {
            // positions 1 and 3 use the ad layouts
            if (i==1) {
            	view = G.layoutInflater.inflate(R.layout.adad_ads, viewgroup, false);
            	holder = new QuestionViewHolder(view);
            	view.setTag(holder);
            } else if (i==3) {
            	view = G.layoutInflater.inflate(R.layout.adad_ads2, viewgroup, false);
            	holder = new QuestionViewHolder(view);
            	view.setTag(holder);
            } else {
            
            view = G.layoutInflater.inflate(R.layout.site_item_question, viewgroup, false);
            holder = new QuestionViewHolder(view);
            view.setTag(holder);
            }
        } else {
            holder = (QuestionViewHolder)view.getTag();
        }
        
        // load the next page once the last loaded item is shown
        if((i == ForumQuestions.currentPage-1) && (i<QuestionsFetchTask.totalQuestions-1)) {
        	// filterText wins over sortOrder, which holds search text; with neither set, all
        	// questions are fetched. E.g. currentPage 10 and totalQuestions 25: drawing row 9
        	// fetches at offset 10.
        	if(ForumQuestions.filterText.matches("") == false) {
	            QuestionsFetchTask loader = new QuestionsFetchTask();
	            loader.setOffset(ForumQuestions.currentPage);
	            loader.requestSelectedType(ForumQuestions.filterText);
	            loader.start();
	            
        	} else if(ForumQuestions.sortOrder.matches("") == false) {
	            QuestionsFetchTask loader = new QuestionsFetchTask();
	            loader.setOffset(ForumQuestions.currentPage);
	            loader.requestSearch(ForumQuestions.sortOrder);
	            loader.start();
	            
        	} else {
	            QuestionsFetchTask loader = new QuestionsFetchTask();
	            loader.setOffset(ForumQuestions.currentPage);
	            loader.requestAllQuestions();
	            loader.start();
        	}
        }
        
        holder.bind(this, question, i);
        
        return view;
    }
}
