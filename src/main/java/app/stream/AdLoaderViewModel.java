package app.stream;

import com.unity3d.scar.adapter.common.f_2;

public final class AdLoaderViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData mutableResult = new androidx.lifecycle.MutableLiveData();
    /**
     * result is the same object as mutableResult, not a read-only view.
     */
    public final androidx.lifecycle.MutableLiveData result = mutableResult;

    public AdLoaderViewModel() {
        load();
    }

    /**
     * Loads the categories; the error view's retry calls it again.
     */
    public final void load() {
        f_2.k0(this, new LoadCatsCoroutine(this)).errorHandler = new ErrorHandler(this, 0);
    }
}
