/*
 * Main screen whose buttons request location permissions, start a Wi-Fi scan, show an error toast,
 * and open a web view screen or a tab screen, while three buttons have empty handlers. onCreate
 * sets the layout before handleClick wires the buttons, because the wiring looks them up in that
 * layout. Permission outcomes arrive one per permission through an RxPermissions stream and are
 * matched by name. A scan hands a fresh MainActivity$ScanListener to the shared WiFiModule
 * instance.
 */
package com.ixverex.wifi_fast.module;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseActivity;
import com.ixverex.wifi_fast.base.BaseTabActivity;
import com.ixverex.wifi_fast.base.BaseWebViewActivity;

import es.dmoral.toasty.Toasty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseActivity {
    /**
     * Set once, when the class is loaded.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The public constructor that takes a DefaultConstructorMarker is the one this field calls,
     * since the no-argument constructor is private.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Bound to this activity when the object is built, before onCreate runs; the static click
     * handlers reach it through the activity they are passed.
     */
    private final RxPermissions rxPermissions = new RxPermissions(this);

    /**
     * Each lambda captures this activity and forwards to a static handler. A button ID that is
     * missing from the layout would make findViewById return null and fail here.
     */
    private final void handleClick() {
        MainActivity activity = this;
        ((Button) findViewById(R.id.bt1)).setOnClickListener(view -> onPermissionClick(activity, view));
        ((Button) findViewById(R.id.bt2)).setOnClickListener(view -> onScanClick(activity, view));
        ((Button) findViewById(R.id.bt3)).setOnClickListener(view -> onBt3Click(view));
        ((Button) findViewById(R.id.bt4)).setOnClickListener(view -> onToastClick(activity, view));
        ((Button) findViewById(R.id.bt5)).setOnClickListener(view -> onWebClick(activity, view));
        ((Button) findViewById(R.id.bt6)).setOnClickListener(view -> onTabClick(activity, view));
        ((Button) findViewById(R.id.bt7)).setOnClickListener(view -> onBt7Click(view));
        ((Button) findViewById(R.id.bt8)).setOnClickListener(view -> onBt8Click(view));
    }

    private static final void onPermissionClick(MainActivity activity, View view) {
        // Fails fast if the captured activity is null, before any permission request is made.
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // requestEach emits one Permission per requested name, so onPermissionResult runs twice:
        // once for fine location and once for coarse location.
        activity.rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(permission -> onPermissionResult(permission));
    }

    // The decoded strings in each branch are computed but not used.
    private static final void onPermissionResult(Permission permission) {
        // The outcome is split into granted and not granted first, and the name is then compared
        // with two decoded names. A name that matches neither falls through without effect.
        if (permission.granted) {
            String name = permission.name;
            if (Intrinsics.areEqual(name, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (Intrinsics.areEqual(name, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            String name = permission.name;
            if (Intrinsics.areEqual(name, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (Intrinsics.areEqual(name, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
    }

    private static final void onScanClick(MainActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The click only delegates, so all scan setup stays in scanWifi.
        activity.scanWifi();
    }

    private static final void onToastClick(MainActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // In Toasty's error call, the trailing true asks for the error icon to be shown beside the
        // short-length message.
        Toasty.error(activity,
                StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT, true)
                .show();
    }

    private static final void onWebClick(MainActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The screen is opened with a single string extra, and both its key and its value come
        // from the decoder.
        activity.startActivity(new Intent(activity, BaseWebViewActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    private static final void onTabClick(MainActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Opens the tab screen with no extras.
        activity.startActivity(new Intent(activity, BaseTabActivity.class));
    }

    private final void scanWifi() {
        // Each click builds a new listener and passes it to the same shared module instance.
        com.darklycoder.wifitool.lib.WiFiModule.getInstance()
                .startScan(new MainActivity$ScanListener());
    }

    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before handleClick, because findViewById searches the
        // current content view.
        setContentView(2131492900);
        handleClick();
    }

    /**
     * Buttons bt3, bt7 and bt8 receive click listeners that do nothing.
     */
    private static final void onBt3Click(View view) {}

    private static final void onBt7Click(View view) {}

    private static final void onBt8Click(View view) {}

    @Override
    public void _$_clearFindViewByIdCache() {}

    public MainActivity() {
        super();
    }

    /**
     * Holds no members; it exists only as the object stored in the static Companion field.
     */
    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
