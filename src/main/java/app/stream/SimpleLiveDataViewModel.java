/*
 * ViewModel holding one LiveData; value is the same object as mutableValue under a second name.
 */
package app.stream;

public final class SimpleLiveDataViewModel extends androidx.lifecycle.ViewModel
{
    public final androidx.lifecycle.MutableLiveData mutableValue =
            new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData value = mutableValue;

}
