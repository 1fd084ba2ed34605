/*
 * Shortens text to fit a line of perLine character units and appends "...", cutting at a word
 * boundary where it can.
 */
package extra;

public class TextTruncator
{
    private static int measureWidth(String s)
    {
        int length = s.length();
        String thinChars = s.replaceAll("[^iIl1\\.,']","");
        int thinCount = thinChars.length();
        // Thin characters count half, with integer division. For example, "Ill1" has four thin
        // characters and measures 4 - 2 = 2.
        return length - thinCount / 2;
    }
 
    public static String ellipsize(String s, int perLine)
    {
        String elStr = "...";
        if (measureWidth(s) > perLine)
        {
            int l = perLine - elStr.length();
            int sp = 0;
            // The loop starts at the last space that leaves room for "..." and moves to the next
            // space while the prefix plus "..." still measures under perLine. For example, "abc
            // def ghijk" with perLine 10 starts at index 7, cannot extend, and gives "abc def...".
            for (sp = s.lastIndexOf(' ', l); sp != -1; )
            {
                int np = s.indexOf(' ', sp+1);
                if (np == -1)
                    np = s.length();
                if (measureWidth(s.substring(0, np)+elStr) < perLine)
                    sp = np;
                else
                    break;
            }
            if (sp == -1)
                sp = l;
            s = s.substring(0, sp)+elStr;
        }
        return s;
    }
}
