/* Switch-maps live data: the result follows the live data that fn gives for the source's newest value. */
package ae;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

public final class LiveDataTransforms {
    public static <X, Y> MediatorLiveData<Y> transform(LiveData<X> source, Function<? super X, LiveData<Y>> fn) {
        // switchMap's result is a MediatorLiveData
        return (MediatorLiveData<Y>) Transformations.switchMap(source, fn::apply);
    }
}
