/*
 * ViewModel that starts a network load in a lifecycle-bound scope as soon as it is created, with
 * LoadCatsCoroutine as the work and ErrorHandler as the failure path.
 */
package app.stream;

import com.drake.net.utils.ScopeKt;

public final class AdLoaderViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData mutableResult = new androidx.lifecycle.MutableLiveData();
    /**
     * Same object as mutableResult under a second name, not a read-only copy.
     */
    public final androidx.lifecycle.MutableLiveData result = mutableResult;

    public AdLoaderViewModel() {
        load();
    }

    /**
     * Loads the categories; the error view's retry calls it again.
     */
    public final void load() {
        ScopeKt.scopeNetLife(this, new LoadCatsCoroutine(this)).errorHandler = new ErrorHandler(this, 0);
    }
}
