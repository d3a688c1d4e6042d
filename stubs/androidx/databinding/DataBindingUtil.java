// Stand-in for the data binding runtime's DataBindingUtil (the runtime is not served).
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class DataBindingUtil {

    /** Sets the layout as the activity's content and returns the binding of its root view. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) new DataBinderMapperImpl().getDataBinder(content.getChildAt(0), layoutId);
    }
}
