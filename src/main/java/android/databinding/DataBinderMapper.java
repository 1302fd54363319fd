package android.databinding;

import android.view.View;

import com.pridevio.radioific.R;
import com.pridevio.radioific.databinding.FragmentRadiostatiosBinding;

/**
 * What the data binding compiler would generate: maps this app's one binding layout to its
 * binding class.
 */
class DataBinderMapper {

    static int TARGET_MIN_SDK = 26;

    /**
     * fragment_radiostatios is the only layout mapped here, so any other layout id gives null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.fragment_radiostatios) {
            return FragmentRadiostatiosBinding.bind(view, bindingComponent);
        }
        return null;
    }
}
