/*
 * Small Android helpers. One gets an AndroidViewModel held in a fragment's own ViewModelStore,
 * built with the application-level factory. The others convert dp values to pixels using the
 * system display metrics. Failures in the ViewModel lookup are rethrown unchanged, even checked
 * ones.
 */
package com.activity.tracker;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelUtils {
    public static final <T extends AndroidViewModel> T getViewModel(Fragment fragment, Class<T> modelClass) {
        try {
            Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(modelClass, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Activity activity = fragment.getActivity();
            // A fragment that is not attached has no activity, and so no Application for the
            // factory.
            if (activity == null) {
                throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The store belongs to the fragment, so each fragment instance gets its own model, and
            // it survives configuration changes.
            ViewModel model = new ViewModelProvider(fragment.getViewModelStore(),
                    ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(modelClass);
            Intrinsics.checkNotNullExpressionValue(model, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return (T) model;
        } catch (Throwable thrown) {
            // The helper always throws, so this line never returns; the throw statement only
            // satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public static final float dipToPx(float f) {
        // Unit 1 is COMPLEX_UNIT_DIP. At density 2.0, 16 dp gives 32 px. System resources ignore
        // any app-level display override.
        return TypedValue.applyDimension(1, f, Resources.getSystem().getDisplayMetrics());
    }

    public static final int dipToPxInt(int i) {
        // The cast truncates rather than rounds: at density 1.5, 3 dp gives 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(1, i, Resources.getSystem().getDisplayMetrics());
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
