/*
 * A TextView that loads fonts/traffic.ttf from the app assets in each constructor. Loading is
 * skipped in the layout editor, where isInEditMode is true.
 */
package extra;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView
{
    public MyTextView(Context context)
    {
        super(context);
        if (!isInEditMode()) 
        {
            applyFont();
        }
    }

    public MyTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (!isInEditMode()) 
        {
            applyFont();
        }
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        if (!isInEditMode()) 
        {
            applyFont();
        }
    }

    public void applyFont() 
    {
        // A new Typeface is created from the asset for every instance; nothing is cached.
        Typeface tp = Typeface.createFromAsset(getContext().getAssets(),"fonts/traffic.ttf");
        setTypeface(tp);
    }
}
