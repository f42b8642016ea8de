package app.stream;

import android.util.Log;

import com.drake.net.utils.ScopeKt;

public final class CategoryViewModel extends androidx.lifecycle.ViewModel {
    public final String category;
    public final androidx.lifecycle.MutableLiveData mutableData;
    public final androidx.lifecycle.MutableLiveData data;

    /**
     * Requires a non-null "cat" entry. A missing key and a null value both throw
     * IllegalArgumentException, with different messages.
     */
    public CategoryViewModel(androidx.lifecycle.SavedStateHandle savedStateHandle) {
        if (!savedStateHandle.contains("cat")) {
            throw new IllegalArgumentException("Required argument \"cat\" is missing and does not have an android:defaultValue");
        }
        String val = savedStateHandle.get("cat");
        if (val == null) {
            throw new IllegalArgumentException("Argument \"cat\" is marked as non-null but was passed a null value");
        }
        this.category = val;
        this.mutableData = new androidx.lifecycle.MutableLiveData();
        this.data = mutableData;

        // Start loading data
        loadData();
    }

    /**
     * Runs from the constructor, and again on the error view's retry. category is final, so every call uses the same category.
     */
    public final void loadData() {
        Log.d("sheda", "getData: " + category);
        ScopeKt.scopeNetLife(this, new CategoryLoader(this)).errorHandler = new ErrorHandler(this, 1);
    }
}
