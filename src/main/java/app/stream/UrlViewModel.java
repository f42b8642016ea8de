/*
 * ViewModel that reads two required strings from its saved state, under the keys "ul" and "web",
 * and exposes a state LiveData under a second name.
 */
package app.stream;

import kotlin.jvm.internal.Intrinsics;

public final class UrlViewModel extends androidx.lifecycle.ViewModel
{
    public final String url;
    public final String webUrl;
    public final androidx.lifecycle.MutableLiveData mutableState;
    public final androidx.lifecycle.MutableLiveData state;

    public UrlViewModel(androidx.lifecycle.SavedStateHandle savedStateHandle)
    {
        Object url = savedStateHandle.get("ul");
        // Throws NullPointerException if the key is absent or null, so construction fails instead
        // of holding null; a non-String value fails the cast below.
        Intrinsics.checkNotNull(url);
        this.url = (String) url;
        Object webUrl = savedStateHandle.get("web");
        Intrinsics.checkNotNull(webUrl);
        this.webUrl = (String) webUrl;
        this.mutableState = new androidx.lifecycle.MutableLiveData();
        this.state = mutableState;
    }
}
