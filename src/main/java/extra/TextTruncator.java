package extra;

public class TextTruncator
{
    private static int measureWidth(String s)
    {
        int l = s.length();
        String s2 = s.replaceAll("[^iIl1\\.,']","");
        int l2 = s2.length();
        int s1 = l - l2 / 2;
        return s1;
    }
 
    public static String ellipsize(String s, int perLine)
    {
        String elStr = "...";
        if (measureWidth(s) > perLine)
        {
            int l = perLine - elStr.length();
            int sp = 0;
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
