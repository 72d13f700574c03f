// Stand-in for ARouter's launcher (com.alibaba.android.arouter.launcher.ARouter, arouter-api 1.5.2). The real one finds
// its route tables by scanning the APK's dex files, which a JVM host (Robolectric) does not have, so its init fails.
// This one routes by the @Route path written in each manifest activity's class file and injects extras through the
// app's $$ARouter$$Autowired classes. The rest of arouter-api (Postcard, ISyringe, services) is the real library.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    private static final ARouter INSTANCE = new ARouter();
    private static Application app;
    private static boolean debug;
    private Map<String, Class<?>> routes;

    private ARouter() {
    }

    /**
     * Only keeps the application; routes are read on the first navigation, where the library's
     * init loads its route tables up front.
     */
    public static void init(Application application) {
        app = application;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static synchronized void openLog() {
        debug = true;
    }

    public static synchronized void openDebug() {
        debug = true;
    }

    public static synchronized void printStackTrace() {
        debug = true;
    }

    /**
     * Any path, an empty one included, gives a postcard here with no group, where the library
     * throws on an empty path and takes the group from the path.
     */
    public Postcard build(String path) {
        return new Postcard(path, null);
    }

    /** Fills the target's @Autowired fields through its generated injector. */
    public void inject(Object target) {
        try {
            ((ISyringe) Class.forName(target.getClass().getName() + "$$ARouter$$Autowired").newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            if (debug) Log.w(TAG, "no injector for " + target.getClass().getName(), e);
        }
    }

    /** No providers are registered in this app. */
    public <T> T navigation(Class<? extends T> service) {
        // Always null here, where the library looks the service up among its registered providers.
        return null;
    }

    public Object navigation(Context context, Postcard postcard, int requestCode, NavigationCallback callback) {
        // No interceptors run here and a lost route asks no degrade service, unlike the library;
        // the path must match exactly a @Route path read from a manifest activity's class file.
        Class<?> target = routes().get(postcard.getPath());
        if (target == null) {
            if (debug) Log.w(TAG, "no route for " + postcard.getPath());
            if (callback != null) callback.onLost(postcard);
            return null;
        }
        if (callback != null) callback.onFound(postcard);
        Context ctx = context != null ? context : app;
        Intent intent = new Intent(ctx, target).putExtras(postcard.getExtras());
        intent.addFlags(postcard.getFlags());
        if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (requestCode >= 0 && ctx instanceof Activity) {
            ((Activity) ctx).startActivityForResult(intent, requestCode);
        } else {
            ctx.startActivity(intent);
        }
        if (callback != null) callback.onArrival(postcard);
        return null;
    }

    private synchronized Map<String, Class<?>> routes() {
        if (routes != null) return routes;
        routes = new HashMap<>();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    try {
                        Class<?> cls = Class.forName(activity.name);
                        String path = routePath(cls);
                        if (path != null) routes.put(path, cls);
                    } catch (ClassNotFoundException | IOException e) {
                        if (debug) Log.w(TAG, "skipped " + activity.name, e);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no package info", e);
        }
        return routes;
    }

    /** Reads path = "..." of the class's @Route annotation (kept in the class file, not at run time). */
    private static String routePath(Class<?> cls) throws IOException {
        InputStream raw = cls.getClassLoader().getResourceAsStream(cls.getName().replace('.', '/') + ".class");
        if (raw == null) return null;
        try (DataInputStream in = new DataInputStream(raw)) {
            skip(in, 8);
            int count = in.readUnsignedShort();
            String[] utf = new String[count];
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                if (tag == 1) utf[i] = in.readUTF();
                else if (tag == 5 || tag == 6) { skip(in, 8); i++; }
                else if (tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20) skip(in, 2);
                else if (tag == 15) skip(in, 3);
                else skip(in, 4);
            }
            skip(in, 6);
            skip(in, 2 * in.readUnsignedShort());
            for (int part = 0; part < 2; part++) {
                for (int n = in.readUnsignedShort(); n > 0; n--) {
                    skip(in, 6);
                    skipAttributes(in);
                }
            }
            for (int n = in.readUnsignedShort(); n > 0; n--) {
                String name = utf[in.readUnsignedShort()];
                int length = in.readInt();
                if (!"RuntimeInvisibleAnnotations".equals(name)) { skip(in, length); continue; }
                for (int a = in.readUnsignedShort(); a > 0; a--) {
                    String type = utf[in.readUnsignedShort()];
                    for (int p = in.readUnsignedShort(); p > 0; p--) {
                        String element = utf[in.readUnsignedShort()];
                        if (ROUTE.equals(type) && "path".equals(element) && in.readUnsignedByte() == 's') {
                            return utf[in.readUnsignedShort()];
                        }
                        if (!(ROUTE.equals(type) && "path".equals(element))) skipValue(in, in.readUnsignedByte());
                    }
                }
            }
        }
        return null;
    }

    private static void skip(DataInputStream in, int n) throws IOException {
        in.readFully(new byte[n]);
    }

    private static void skipAttributes(DataInputStream in) throws IOException {
        for (int n = in.readUnsignedShort(); n > 0; n--) {
            skip(in, 2);
            skip(in, in.readInt());
        }
    }

    private static void skipValue(DataInputStream in, int tag) throws IOException {
        if (tag == 'e') skip(in, 4);
        else if (tag == '@') {
            skip(in, 2);
            for (int p = in.readUnsignedShort(); p > 0; p--) { skip(in, 2); skipValue(in, in.readUnsignedByte()); }
        } else if (tag == '[') {
            for (int v = in.readUnsignedShort(); v > 0; v--) skipValue(in, in.readUnsignedByte());
        } else skip(in, 2);
    }
}
