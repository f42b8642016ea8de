package app.stream;

import app.store.Initial;
import app.store.Success;

import com.unity3d.scar.adapter.common.f_2;

public final class StatusViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData mutableStatus = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData status = mutableStatus;

    public final androidx.lifecycle.MutableLiveData mutableItems = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData items = mutableItems;

    public final app.flow.MutableStateFlow searchQuery;

    {
        // Instance initializers run before the constructor body, so status already holds Initial
        // before HomeLoader is passed on.
        mutableStatus.j(Initial.INSTANCE);
    }

    public StatusViewModel() {
        f_2.k0(this, new HomeLoader(this, null)).a = new SportsErrorHandler(this, 1);
        this.searchQuery = app.flow.StateFlowKt.MutableStateFlow("");
    }

    /**
     * Returns without loading when items already holds a Success. Any other value, including none
     * yet, starts SportsLoader again.
     */
    public final void fetchIfNeeded() {
        Object current = mutableItems.getValue();
        if (current instanceof Success) return;
        f_2.k0(this, new SportsLoader(this, null)).a = new SportsErrorHandler(this, 0);
    }
}
