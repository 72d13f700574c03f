/*
 * Adds nothing to AndroidViewModel; subclasses get the application through getApplication and pass
 * it up through this constructor.
 */
package com.ixverex.base.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** View model base of the app: holds the application; work runs in viewModelScope. */
public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(Application application) {
        super(application);
    }
}
