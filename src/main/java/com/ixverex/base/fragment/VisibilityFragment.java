/*
 * Turns resume, pause and hide/show callbacks into one visible flag. The subclass hooks are called
 * only when that flag actually changes, so repeated resumes or hides cause no duplicate calls.
 */
package com.ixverex.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment over a view binding that tells its subclass when it becomes visible to the user and when it stops
 * being visible: resumed and not hidden (tabs switch by hide/show, pagers by resume/pause).
 * {@link #onVisibleFirst} comes once, before the first {@link #onVisible}.
 */
public abstract class VisibilityFragment<T extends ViewBinding> extends Fragment {
    private T binding;
    private boolean visible;
    private boolean shownBefore;

    protected abstract T getBinding(LayoutInflater inflater, ViewGroup container);

    public T getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here by the subclass's getBinding, so getBinding() returns null
        // before onCreateView has run.
        binding = getBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that resumes while hidden stays invisible and becomes visible later through
        // onHiddenChanged.
        setVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        setVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide or show on a fragment that is not resumed changes nothing; onResume settles
        // visibility instead.
        if (isResumed()) {
            setVisible(!hidden);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    private void setVisible(boolean nowVisible) {
        // Only real changes get past this point: a pause after a pause, or a show while already
        // visible, returns here.
        if (nowVisible == visible) {
            return;
        }
        visible = nowVisible;
        if (!nowVisible) {
            onInvisible();
            return;
        }
        // shownBefore is never reset, so onVisibleFirst runs once per fragment instance, even when
        // the view is recreated.
        if (!shownBefore) {
            shownBefore = true;
            onVisibleFirst();
        }
        onVisible();
    }

    public void onVisibleFirst() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public void _$_clearFindViewByIdCache() {
    }
}
