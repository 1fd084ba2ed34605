/*
 * Runs one form POST off the UI thread. Callers set up the request through the static configure
 * and setFlags, whose fields every instance shares, and then start a new thread. run reads url and
 * params, stores the reply in the static result and posts UI work to G.handler.
 */
package site;

import android.app.Dialog;
import android.content.Context;

import com.evlanor.Milad.G;

import java.util.List;

public class ServerRequestThread extends Thread {
    public static ResponseCallback callback;
    public static Context context;
    public static Dialog dialog;
    public static List params;
    public static String result;
    public static boolean showDismissButton;
    public static boolean cancelable;
    public static String url;

    /**
     * Only references are stored; run reads these fields when it executes, so they must not be
     * replaced before then.
     */
    public static void configure(Context requestContext, Dialog loadingDialog, ResponseCallback responseCallback, String requestUrl, List requestParams) {
        context = requestContext;
        callback = responseCallback;
        url = requestUrl;
        params = requestParams;
        dialog = loadingDialog;
    }

    /**
     * Both values are static and stay set until the next call, so each request should set them
     * again.
     */
    public static void setFlags(boolean showButton, boolean canCancel) {
        showDismissButton = showButton;
        cancelable = canCancel;
    }

    /**
     * The POST blocks this thread. The two runnables are posted to G.handler before and
     * after it, in that order.
     */
    public void run() {
        super.run();
        G.handler.post(new LoadingDialogRunnable(this));
        // The reply is stored in a static field, so a second running thread can overwrite it
        // before the reporting runnable reads it.
        result = HttpClientHelper.postForm(url, params);
        G.handler.post(new DismissAndReportRunnable(this));
    }
}
