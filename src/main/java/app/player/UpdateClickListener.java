/*
 * Handles clicks on the update screen, chosen by kind. Kind 0 toggles a download. While the view
 * model is loading, it resets the state to idle, cancels the tracked network call tagged 7 and
 * tells the activity the download was cancelled. Otherwise it starts a download coroutine in the
 * view model's network scope and reports progress through a UiPoster. Any other kind passes the
 * view model's webUrl to Checks.openUrl.
 */
package app.player;

import android.view.View;

import com.tv.netstream.R;
import com.tv.netstream.activities.UpdateActivity;

import app.internal.Checks;
import app.net.NetConfig;
import app.store.Idle;
import app.store.Loading;
import app.stream.DownloadCoroutine;
import app.stream.ErrorHandler;
import app.stream.UrlViewModel;
import app.util.RequestTag;

import com.drake.net.utils.ScopeKt;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Request;

public final class UpdateClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                UpdateActivity activity = this.activity;
                Checks.checkParameter(activity, "this$0");
                if(activity.getViewModel().state.getValue() instanceof Loading) {
                    // State becomes Idle before the cancel, so the next click starts a new
                    // download instead of cancelling again.
                    activity.getViewModel().mutableState.setValue(Idle.INSTANCE);
                    // Cancel the running call tagged with the download id
                    Integer tag = 7;
                    if (tag != null) {
                        // runningCalls holds weak references, and entries whose call has been
                        // collected are removed during the scan.
                        Iterator iterator = NetConfig.runningCalls.iterator();
                        Checks.checkValue(iterator, "NetConfig.runningCalls.iterator()");
                        while (iterator.hasNext()) {
                            Call call = (Call) ((WeakReference) iterator.next()).get();
                            if (call == null) {
                                iterator.remove();
                                continue;
                            }
                            Request request = call.request();
                            Checks.checkParameter(request, "<this>");
                            // A call with no RequestTag, or with a null tag value, is compared as
                            // null and so never matches 7.
                            RequestTag requestTag = request.tag(RequestTag.class);
                            Object callTag = null;
                            Object tagValue;
                            if (requestTag != null) {
                                tagValue = requestTag.value;
                            } else {
                                tagValue = null;
                            }
                            if (tagValue != null) {
                                callTag = tagValue;
                            }
                            if (Checks.areEqual(tag, callTag)) {
                                call.cancel();
                                iterator.remove();
                                // Only the first matching call is cancelled and removed, and the
                                // loop stops there.
                                break;
                            }
                        }
                    }
                    activity.onDownloadCancelled();
                    return;
                }

                UrlViewModel viewModel = activity.getViewModel();
                String appName = activity.getString(R.string.app_name);
                Checks.checkValue((Object)appName, "getString(...)");
                // Spaces in the app name become hyphens, so an app named My App saves as
                // My-App-1.2.apk.
                String fileName = appName.replace(" ", "-").concat("-1.2.apk");
                // The file goes in the app's private files directory.
                String filePath = activity.getFilesDir().getAbsolutePath();
                Checks.checkValue((Object)filePath, "getAbsolutePath(...)");
                // A fresh UiPoster starts with lastTime 0, so the first progress report of each
                // download posts at once.
                UiPoster uiPoster = new UiPoster(activity);
                Checks.checkParameter(fileName, "fileName");
                // The error handler is set on the scope that scopeNetLife returns, so failures of
                // this download go to an ErrorHandler bound to the view model.
                ScopeKt.scopeNetLife(viewModel, new DownloadCoroutine(viewModel, fileName, filePath, uiPoster)).errorHandler = new ErrorHandler(viewModel, 4);
                return;
            }
            default: {
                UpdateActivity activity = this.activity;
                Checks.checkParameter(activity, "this$0");
                String webUrl = activity.getViewModel().webUrl;
                Checks.openUrl(activity, webUrl);
                return;
            }
        }
    }

    public final UpdateActivity activity;

    public final int kind;

    public  UpdateClickListener(UpdateActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
}
