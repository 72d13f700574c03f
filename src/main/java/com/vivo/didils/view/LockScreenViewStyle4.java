/*
 * A lock-screen view that inflates its own content on show rather than at construction, then wires
 * it up. initView optionally re-themes the top text for one app variant and sets a slide-to-unlock
 * control that finishes the stored activity. initFragment then launches a coroutine on the
 * activity's lifecycle scope that builds a news list fragment and adds it into the fragment
 * container. show is the entry point: it must run before any lookups of views from the inflated
 * layout. addStatusBarHeight pushes the root view below the status bar after the next layout pass.
 */
package com.vivo.didils.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ResultKt;
import kotlin.Unit;
import com.activity.tracker.AppVariant;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.blankj.utilcode.util.BarUtils;
import com.ixverex.wifi_fast.StringDecoder;
import com.vivo.didils.R;
import com.vivo.didils.fragment.BaiduNewsListFragment;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class LockScreenViewStyle4 extends ConstraintLayout {
    /**
     * Static holder mirroring a Kotlin companion object; it has no members of its own.
     */
    public final static Companion Companion = new Companion(null);
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat mHourFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private BaiduNewsListFragment baiduNewsListFragment;
    private static final float normalSize = 14.0F;
    private FragmentActivity mActivity;

    public LockScreenViewStyle4(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Throws a NullPointerException with the decoded message if context is null.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Does nothing unless the view's context is a FragmentActivity; the check uses getContext, not
     * the activity passed to show.
     */
    private final void initFragment() {
        Object context = this.getContext();
        FragmentActivity activity;
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        } else {
            activity = null;
        }

        if (activity == null) {
            return;
        }
        // Tied to the activity's lifecycle scope, so the coroutine is cancelled when the activity
        // is destroyed; DEFAULT start schedules it on that scope's dispatcher at once.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (new InitFragmentContinuation((Continuation) null)));
    }

    private final void initListener() {
    }

    private final void initData() {
    }

    private final void initView() {
        // Null-safe comparison: an unset variant keeps the default colors of the top text.
        Integer currentValue = AppVariant.getVariant();
        int targetValue = AppVariant.BATTERY;
        if (currentValue != null && currentValue.intValue() == targetValue) {
            int topTextId = R.id.ls_tv_top;
            ((TextView) this.findViewById(topTextId)).setBackgroundColor(getContext().getColor(R.color.lock_top_theme_bg));
            ((TextView) this.findViewById(topTextId)).setTextColor(getContext().getColor(R.color.lock_top_theme_text));
        }

        ((CustomSlideToUnlockView) this.findViewById(R.id.ls_view_close)).setCallBack(new CustomSlideToUnlockView.CallBack() {
            @Override
            public void onUnlocked() {
                // Uses the activity stored by show; unlocking before show leaves this null, and
                // nothing happens.
                Activity activity = LockScreenViewStyle4.this.mActivity;
                if (activity != null) {
                    activity.finish();
                }

            }

            @Override
            public void onSlide(int percent) {
            }
        });
        this.updateTimeView();
    }

    @SuppressLint("")
    public final void updateTimeView() {
    }

    /**
     * The isAdded check stops the same fragment instance from being added twice; the class name
     * doubles as the fragment tag.
     */
    private final void jump(Fragment fragment) {
        if (!fragment.isAdded()) {
            String fragmentName = fragment.getClass().getName();
            Object context = this.getContext();
            FragmentActivity activity;
            if (context instanceof FragmentActivity) {
                activity = (FragmentActivity) context;
            } else {
                activity = null;
            }

            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // commitAllowingStateLoss does not throw after the activity saved its state,
                // though the add may then be lost on restore.
                fragmentManager.beginTransaction().add(R.id.fragment_container, fragment, fragmentName).commitAllowingStateLoss();
            }

        }
    }

    /**
     * Needs a view with id style4_rootView in this hierarchy, such as one from the layout inflated
     * by show.
     */
    public final void addStatusBarHeight() {
        final LockScreenViewStyle4 style = this;
        ((ConstraintLayout) this.findViewById(R.id.style4_rootView)).post(new Runnable() {
            // Posted, so it runs on the UI thread after the view is attached and laid out, when
            // the root's layout params exist.
            public final void run() {
                Intrinsics.checkNotNullParameter(style, StringDecoder.decode(new byte[]{}, new byte[]{}));
                int statusBarHeight = BarUtils.getStatusBarHeight();
                int rootViewId = R.id.style4_rootView;
                android.view.ViewGroup.LayoutParams layoutParams = ((ConstraintLayout) style.findViewById(rootViewId)).getLayoutParams();
                // A root that has no layout params yet fails here with a NullPointerException.
                if (layoutParams == null) {
                    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The cast requires the parent to supply margin-capable params, which
                    // ConstraintLayout's own params are.
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
                    marginLayoutParams.topMargin = statusBarHeight;
                    ((ConstraintLayout) style.findViewById(rootViewId)).setLayoutParams(marginLayoutParams);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Must be called once before the other public methods, since it supplies the views they look
     * up.
     */
    public final void show(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.mActivity = activity;
        // Inflating with a null root drops the XML root's layout params, so explicit MATCH_PARENT
        // params are supplied when adding.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_lock_screen_style4, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs after addView because initView looks up views from the inflated layout.
        this.initView();
        this.initData();
        this.initListener();
        this.initFragment();
    }

    public void _$_clearFindViewByIdCache() {
    }

    // Coroutine body launched by initFragment: creates the news fragment and shows it
    @DebugMetadata(
            c = "com.vivo.didils.view.LockScreenViewStyle4$initFragment$1",
            f = "LockScreenViewStyle4.kt",
            l = {},
            m = "invokeSuspend"
    )
    final class InitFragmentContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        // Coroutine state; 0 is the only state, because the body never suspends.
        int label;

        @Override
        public final Object invokeSuspend(Object result) {
            // The suspension marker is fetched but unused, since the body has no suspension
            // points.
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Entering again after the body has run is a state error.
            if (this.label != 0) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                ResultKt.throwOnFailure(result);
                // Created with an empty first argument and false; the fragment is kept in a field
                // before being added.
                BaiduNewsListFragment fragment = BaiduNewsListFragment.Companion.newInstance("", false);
                LockScreenViewStyle4.this.baiduNewsListFragment = fragment;
                LockScreenViewStyle4.this.jump(LockScreenViewStyle4.this.baiduNewsListFragment);
                return Unit.INSTANCE;
            }
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each launch gets a fresh instance bound to the given completion.
            return (Continuation<Unit>) (Continuation) (new LockScreenViewStyle4.InitFragmentContinuation((Continuation) completion));
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            InitFragmentContinuation continuation = (InitFragmentContinuation) (Object) this.create(scope, completion);
            // Runs the body at once with Unit as the resumed result.
            return continuation.invokeSuspend(Unit.INSTANCE);
        }

        InitFragmentContinuation(Continuation completion) {
            // Arity 2 matches Function2: a scope and a continuation.
            super(2, completion);
        }

    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker parameter only tells this constructor apart from the private one; its value
         * is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
