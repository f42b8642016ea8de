package com.tv.netstream.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.internal.Checks;

import com.google.android.material.button.MaterialButton;
import com.tv.netstream.R;
import com.tv.netstream.databinding.ErrorLyBinding;
import com.tv.netstream.databinding.LoadingLyBinding;

import app.store.ButtonClickListener;

import kotlin.jvm.functions.Function0;

/**
 * A view responsible for handling different states such as loading and error states.
 */
public final class StateHandlerView extends FrameLayout {
    public static final int STATE_NONE = 0;

    public LoadingLyBinding loadingBinding;
    public ErrorLyBinding errorBinding;

    public StateHandlerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Checks.checkParameter(context, "context");
    }

    /**
     * The overlays are added after the XML children, so child 0 stays the main content. A layout
     * with no XML child would make the loading view child 0.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        final LayoutInflater inflater = LayoutInflater.from(getContext());

        this.loadingBinding = LoadingLyBinding.inflate(inflater, null, false);
        this.addView(loadingBinding.getRoot());

        this.errorBinding = ErrorLyBinding.inflate(inflater, null, false);
        this.addView(errorBinding.getRoot());
    }

    private View getMainView() {
        return this.getChildAt(0);
    }

    /**
     * Sets whether to show the loading state.
     *
     * @param show Whether to show the loading state or not.
     */
    public final void setLoading(final boolean show) {
        // Loading and main content swap visibility, and the error view is hidden whatever show is.
        final View mainView = getMainView();
        Checks.checkValue(mainView, "<get-mainView>(...)");
        mainView.setVisibility(show ? GONE : VISIBLE);

        if (errorBinding != null) {
            errorBinding.getRoot().setVisibility(GONE);
        }

        if (loadingBinding != null) {
            final View loadingView = loadingBinding.getRoot();
            Checks.checkValue(loadingView, "getRoot(...)");
            loadingView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Shows the error state.
     *
     * @param fragmentManager Passed to the cancel button's click listener.
     * @param code The error code to display.
     * @param onRetry The callback to invoke when the retry button is clicked.
     */
    public final void showError(final FragmentActivity fragmentManager,
                                  final int code,
                                  final Function0 onRetry) {
        // Before onFinishInflate both bindings are null, so only the main content gets hidden.
        getMainView().setVisibility(GONE);

        if (errorBinding != null) {
            errorBinding.getRoot().setVisibility(GONE);
        }

        if (errorBinding != null) {
            errorBinding.getRoot().setVisibility(VISIBLE);

            final MaterialButton retryButton = errorBinding.retryButton;

            // Code 3 turns the screen into an update prompt. The retry label, title and text all
            // change, and a retry click leaves this screen up.
            retryButton.setText(getContext().getResources().getString(code == 3 ? R.string.update : R.string.retry));

            retryButton.setOnClickListener(new ButtonClickListener(
                    code,
                    StateHandlerView.this,
                    onRetry));

            errorBinding.cancelButton.setOnClickListener(v -> fragmentManager.finish());

            final String title = getResources().getString(
                    code == 3 ? R.string.update_title : R.string.oops);
            errorBinding.errorTitle.setText(title);

            // Codes 0 and 1 get their own text. Any other code, 2 included, falls back to the
            // unknown error text.
            final String text = getResources().getString(
                    switch(code) {
                        case 0 -> R.string.offline_error_txt;
                        case 1 -> R.string.connect_error_txt;
                        case 3 -> R.string.update_txt;
                        default -> R.string.unknown_error_txt;
                    });
            errorBinding.errorText.setText(text);
        }
    }

    /**
     * Handles retry button click events, performing the appropriate action.
     *
     * @param errorCode The error code associated with the state.
     * @param view The StateHandlerView instance.
     * @param onRetry The callback to invoke when the retry button is clicked.
     */
    public static void onRetryClicked(final int errorCode,
                                       final StateHandlerView view,
                                       final Function0 onRetry) {
        // For any code but 3, the main content is restored and both overlays are hidden before
        // onRetry runs. onRetry is invoked for every code and must not be null.
        Checks.checkParameter(view, "this$0");
        Checks.checkParameter(onRetry, "$onRetry");

        if (errorCode != 3) {
            if (view.loadingBinding != null) {
                view.loadingBinding.getRoot().setVisibility(GONE);
            }

            if (view.errorBinding != null) {
                view.errorBinding.getRoot().setVisibility(GONE);
            }

            view.getMainView().setVisibility(VISIBLE);
        }

        onRetry.invoke();
    }

}
