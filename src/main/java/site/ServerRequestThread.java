package site;

import android.app.Dialog;
import android.content.Context;

import com.evlanor.Milad.G;

import java.util.List;

/**
 * All request state is static, so only one request's settings exist at a time. configure and
 * setFlags must be called before start().
 */
public class ServerRequestThread extends Thread {
    public static ResponseCallback callback;
    public static Context context;
    public static Dialog dialog;
    public static List params;
    public static String result;
    public static boolean showProgress;
    public static boolean silent;
    public static String url;

    public ServerRequestThread() {
    }

    public static void configure(Context context1, Dialog dialog1, ResponseCallback responsecallback, String s, List arraylist) {
        context = context1;
        callback = responsecallback;
        url = s;
        params = arraylist;
        dialog = dialog1;
    }

    public static void setFlags(boolean flag, boolean flag1) {
        showProgress = flag;
        silent = flag1;
    }

    /**
     * The POST blocks this thread. The two runnables are posted to G.handler before and
     * after it, in that order.
     */
    public void run() {
        super.run();
        G.handler.post(new LoadingDialogRunnable(this));
        result = HttpClientHelper.postForm(url.toString(), params);
        G.handler.post(new DismissAndReportRunnable(this));
    }
}
