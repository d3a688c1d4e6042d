package androidx.databinding;

import android.view.View;

import com.bralevan.webchating.databinding.ActivityMainBinding;
import com.hazht.mtjq.R;

/**
 * Maps the app's layouts to their bindings, as data binding generates it.
 */
public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(View root, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            return new ActivityMainBinding(root);
        }
        return null;
    }
}
