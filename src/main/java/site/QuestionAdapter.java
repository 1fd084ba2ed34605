/*
 * Supplies rows for the forum question list, built over the list passed to the constructor, and
 * also drives paging. getView inflates a row or reuses one and binds the item at that position
 * through QuestionViewHolder. When it draws the last loaded row while totalQuestions says more
 * exist, it starts a QuestionsFetchTask for the next page, chosen by the current filter, the
 * search text or neither.
 */
package site;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import java.util.ArrayList;

public class QuestionAdapter extends ArrayAdapter {
    public QuestionAdapter(ArrayList questions) {
        super(G.appContext, R.layout.site_item_question, questions);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
       
        final QuestionViewHolder holder;
        // The item is cast to QuestionItem at every position, the ad rows included, so the list
        // must hold a QuestionItem there too.
        final QuestionItem question = (QuestionItem)getItem(position);
        
        if(convertView == null) {
            // positions 1 and 3 use the ad layouts
            if (position==1) {
            	convertView = G.layoutInflater.inflate(R.layout.adad_ads, parent, false);
            	holder = new QuestionViewHolder(convertView);
            	convertView.setTag(holder);
            } else if (position==3) {
            	convertView = G.layoutInflater.inflate(R.layout.adad_ads2, parent, false);
            	holder = new QuestionViewHolder(convertView);
            	convertView.setTag(holder);
            } else {
            
            convertView = G.layoutInflater.inflate(R.layout.site_item_question, parent, false);
            holder = new QuestionViewHolder(convertView);
            convertView.setTag(holder);
            }
        } else {
            // A recycled view already carries its holder in the tag, so a new holder is built only
            // when a row is inflated.
            holder = (QuestionViewHolder)convertView.getTag();
        }
        
        // load the next page once the last loaded item is shown
        if((position == ForumQuestions.loadedCount-1) && (position<QuestionsFetchTask.totalQuestions-1)) {
        	// filterText wins over searchText; with neither set, all
        	// questions are fetched. E.g. loadedCount 10 and totalQuestions 25: drawing row 9
        	// fetches at offset 10.
        	if(!ForumQuestions.filterText.matches("")) {
	            QuestionsFetchTask loader = new QuestionsFetchTask();
	            loader.setOffset(ForumQuestions.loadedCount);
	            loader.requestSelectedType(ForumQuestions.filterText);
	            loader.start();
	            
        	} else if(!ForumQuestions.searchText.matches("")) {
	            QuestionsFetchTask loader = new QuestionsFetchTask();
	            loader.setOffset(ForumQuestions.loadedCount);
	            loader.requestSearch(ForumQuestions.searchText);
	            loader.start();
	            
        	} else {
	            QuestionsFetchTask loader = new QuestionsFetchTask();
	            loader.setOffset(ForumQuestions.loadedCount);
	            loader.requestAllQuestions();
	            loader.start();
        	}
        }
        
        // bind runs for every row, new or recycled, so a reused view is filled with the item at
        // its current position.
        holder.bind(this, question, position);
        
        return convertView;
    }
}
