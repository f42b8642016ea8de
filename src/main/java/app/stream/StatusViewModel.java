/*
 * ViewModel that sets status to Initial, launches HomeLoader in a lifecycle-bound scope at
 * construction, and builds a search flow from a text query. fetchIfNeeded launches SportsLoader
 * only while items does not hold a Success, so calls after a successful load do nothing.
 */
package app.stream;

import app.store.Initial;
import app.store.Success;

import com.drake.net.utils.ScopeKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StatusViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData mutableStatus = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData status = mutableStatus;

    public final androidx.lifecycle.MutableLiveData mutableItems = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData items = mutableItems;

    public final MutableStateFlow searchQuery;
    /** The search results: searchQuery run through ChannelSearchFilter. */
    public final Flow pager;

    {
        // The instance initializer runs after the field initializers and before the constructor
        // body, so status is already Initial when HomeLoader launches.
        mutableStatus.setValue(Initial.INSTANCE);
    }

    public StatusViewModel() {
        ScopeKt.scopeNetLife(this, new HomeLoader(this)).errorHandler = new SportsErrorHandler(this, 1);
        this.searchQuery = StateFlowKt.MutableStateFlow("");
        // transformLatest cancels the filter for the previous query when a new one arrives, and
        // MutableStateFlow drops a value equal to the current one, so setting the same text again
        // starts no new search.
        this.pager = FlowKt.transformLatest(searchQuery, new ChannelSearchFilter(this));
    }

    public final void fetchIfNeeded() {
        Object current = mutableItems.getValue();
        // Null, Initial or any other non-Success value falls through and starts a new load.
        if (current instanceof Success) return;
        ScopeKt.scopeNetLife(this, new SportsLoader(this)).errorHandler = new SportsErrorHandler(this, 0);
    }
}
