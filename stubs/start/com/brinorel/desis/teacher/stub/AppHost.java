/*
 * Stand-in for the host's part of the start: the launcher, the permission dialog, the system that
 * starts activities and services and hands back the image picker's result, and the user's taps.
 * It runs the app in Robolectric against the school server stand-in (SchoolServer).
 */
package com.brinorel.desis.teacher.stub;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.brinorel.desis.teacher.activities.SplashActivity;
import com.brinorel.desis.teacher.firebaseutils.DEFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import net.gotev.uploadservice.UploadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.stream.Stream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {
    /** One server for the process: the app's services keep the address they first read. */
    private static SchoolServer shared;
    public final SchoolServer server;
    /** Intents the app handed to other apps (viewers, dialers, ...). */
    public final List<Intent> outside = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Object> uploadDelegates = new ArrayList<>();

    public AppHost() throws Exception {
        if (shared == null) shared = SchoolServer.start();
        server = shared;
        server.reset();
        // Sandboxes of other configurations have servers of their own: sign in at this one.
        System.setProperty(SchoolServer.LOGIN_PROPERTY, server.loginUrl());
        freshProcess();
        // The system installs the manifest's content providers (FirebaseInitProvider among them)
        // when the process starts; Robolectric does not.
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /**
     * Each run is a new process: the app's singletons (services, database access) forget the
     * application of the run before.
     */
    private static void freshProcess() throws Exception {
        URL root = AppHost.class.getClassLoader().getResource("com/brinorel/desis/teacher/Initializer.class");
        try (Stream<Path> files = Files.walk(Paths.get(root.toURI()).getParent())) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = file.toString();
                if (!name.endsWith(".class")) continue;
                String cls = name.substring(name.indexOf("com/brinorel/")).replace(".class", "").replace('/', '.');
                for (Field field : Class.forName(cls).getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                            && !field.getType().isPrimitive() && field.getType() != String.class) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        }
        // So do the local broadcast receivers: those of the run before (never unregistered) are gone.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        // And the FileProvider's roots, which name the folders of the run before.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Opens the app as the launcher does and answers the permission dialog. */
    public Activity launch(boolean grant) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), SplashActivity.class);
        open(Robolectric.buildActivity(SplashActivity.class, intent), -1);
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        if (request != null) {
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (grant) shadowOf(app()).grantPermissions(request.requestedPermissions);
            current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        settle();
        return current();
    }

    /** Opens the app and signs in on LoginActivity as the user does. */
    public Activity signIn(String userid, String password) {
        launch(true);
        step("type:et_user_id=" + userid);
        step("type:et_password=" + password);
        step("tap:btn_sign_in");
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Follows the user's step: "type:id=text", "tap:id", "tapText:text", "longTapText:text" (a long
     * press), "select:id=position", "scroll:id=position" (a list), "menu:item id" (in the open action
     * mode, else the options menu), "back", "date:yyyy-mm-dd" (on the showing date picker),
     * "push:payload=message" or "push:payload=message=photo" (FCM delivers a push), "openTray:n" (taps
     * the n-th notification), "launch" (the launcher opens the app). An id may be "id#n": the n-th
     * view with that id, in layout order.
     */
    public void step(String step) {
        String[] parts = step.split(":", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "type": {
                String[] kv = arg.split("=", 2);
                ((TextView) view(kv[0])).setText(kv[1]);
                break;
            }
            case "tap":
                view(arg).performClick();
                break;
            case "tapText":
                clickable(withText(root(), arg)).performClick();
                break;
            case "select": {
                String[] kv = arg.split("=", 2);
                ((AdapterView<?>) view(kv[0])).setSelection(Integer.parseInt(kv[1]));
                break;
            }
            case "longTapText": {
                View v = withText(root(), arg);
                while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performLongClick();
                break;
            }
            case "menu": {
                int id = app().getResources().getIdentifier(arg, "id", app().getPackageName());
                ActionMode mode = actionMode();
                if (mode != null) mode.getMenu().performIdentifierAction(id, 0);
                else shadowOf(current()).clickMenuItem(id);
                break;
            }
            case "scroll": {
                String[] kv = arg.split("=", 2);
                View list = view(kv[0]);
                if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(Integer.parseInt(kv[1]));
                else ((AdapterView<?>) list).setSelection(Integer.parseInt(kv[1]));
                break;
            }
            case "back": {
                // Back closes an open action mode first, as on a device.
                ActionMode mode = actionMode();
                if (mode != null) mode.finish();
                else current().onBackPressed();
                break;
            }
            case "date": {
                String[] ymd = arg.split("-");
                ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(Integer.parseInt(ymd[0]),
                        Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                break;
            }
            case "push": {
                String[] push = arg.split("=", 3);
                push(push[0], push[1], push.length > 2 && push[2].equals("photo") ? server.baseUrl() + "photos/photo-1.png" : null);
                break;
            }
            case "openTray": {
                NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
                StatusBarNotification shown = manager.getActiveNotifications()[Integer.parseInt(arg) - 1];
                try {
                    shown.getNotification().contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    throw new RuntimeException(e);
                }
                if ((shown.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(shown.getTag(), shown.getId());
                break;
            }
            case "launch":
                launch(true);
                break;
            default:
                throw new IllegalArgumentException("Unknown step " + step);
        }
        settle();
    }

    /** The view with that id, or with "id#n" the n-th of them in layout order. */
    public View view(String idName) {
        String[] named = idName.split("#", 2);
        int n = named.length > 1 ? Integer.parseInt(named[1]) : 1;
        for (String pkg : new String[]{app().getPackageName(), "android"}) {
            int id = app().getResources().getIdentifier(named[0], "id", pkg);
            List<View> found = new ArrayList<>();
            for (View v : views(root())) if (id != 0 && v.getId() == id) found.add(v);
            if (found.size() >= n) return found.get(n - 1);
        }
        throw new IllegalArgumentException("No view " + idName + " on " + current());
    }

    /** The view and all views below it, in layout order. */
    public static List<View> views(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /**
     * FCM delivers a data push to the app's messaging service ("payload" is the JSON the app reads,
     * imageUrl may be null). The app counts as in the foreground while one of its activities is
     * resumed, else in the background.
     */
    public void push(String payload, String message, String imageUrl) {
        boolean foreground = false;
        for (ActivityController<? extends Activity> controller : stack) foreground |= controller.get().isResumed();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app().getPackageName();
        process.pkgList = new String[]{app().getPackageName()};
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        Bundle data = new Bundle();
        data.putString("title", "DESIS");
        data.putString("message", message);
        data.putString("imageUrl", imageUrl);
        data.putString("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        data.putString("payload", payload);
        Robolectric.buildService(DEFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        settle();
    }

    /** The showing dialog's view, else the current activity's. */
    public View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return current().getWindow().getDecorView();
    }

    public static View withText(View root, String text) {
        for (View v : views(root)) {
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        }
        return null;
    }

    private static View clickable(View v) {
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        return c.isClickable() ? c : v;
    }

    /** Texts shown on the screen, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View v : views(root())) {
            if (v.isShown() && v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    public void screenshot(File png) throws Exception {
        View v = root().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        v.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Runs the main thread until the app is quiet: replies from the server arrive on other threads,
     * so it stops only when nothing has happened for a while.
     */
    public void settle() {
        long deadline = System.currentTimeMillis() + 60000;
        int quiet = 0;
        while (quiet < 8 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // What drawing a frame does for views that animate by scrolling (a drawer sliding open, a
            // pager turning): Robolectric draws no frames, so the host moves them on.
            if (current() != null) views(current().getWindow().getDecorView()).forEach(View::computeScroll);
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() | system();
            if (busy) {
                quiet = 0;
            } else {
                // A call still running is waited for: its reply comes later.
                quiet = requestsInFlight() ? 0 : quiet + 1;
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                // The app's clock moves on too, so delayed messages (Picasso's batched results) come due.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40));
            }
        }
    }

    /** The current activity's open action mode (started with startSupportActionMode), or null. */
    public ActionMode actionMode() {
        if (!(current() instanceof AppCompatActivity)) return null;
        try {
            Object delegate = ((AppCompatActivity) current()).getDelegate();
            Field field = delegate.getClass().getDeclaredField("mActionMode");
            field.setAccessible(true);
            return (ActionMode) field.get(delegate);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** True while a call of the networking stand-in's client is running (its reply is still to come). */
    private static boolean requestsInFlight() {
        try {
            Field field = AndroidNetworking.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            // An upload task runs on UploadService's own threads until its reply is reported.
            return client != null && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0
                    || !UploadService.getTaskList().isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** What the system does for the app: starts activities and services, ends finished ones. */
    private boolean system() {
        boolean acted = false;
        Activity top = current();
        Intent intent;
        int requestCode = -1;
        // Robolectric logs each start twice (as an intent and as an intent for result): take both.
        ShadowActivity.IntentForResult forResult = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
        intent = shadowOf(app()).getNextStartedActivity();
        if (forResult != null) {
            requestCode = forResult.requestCode;
        }
        if (intent != null) {
            acted = true;
            start(intent, requestCode);
        }
        Intent service = shadowOf(app()).getNextStartedService();
        if (service != null) {
            acted = true;
            startService(service);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing()) continue;
            acted = true;
            ActivityController<? extends Activity> done = stack.remove(i);
            int code = requestCodes.remove(i);
            done.pause().stop().destroy();
            if (i > 0 && i == stack.size()) {
                Activity parent = stack.get(i - 1).get();
                if (code >= 0) {
                    shadowOf(parent).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                stack.get(i - 1).resume();
            }
        }
        return acted;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        if (Intent.ACTION_GET_CONTENT.equals(intent.getAction())) {
            // The user picks a picture in the system picker.
            shadowOf(current()).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
            return;
        }
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return; // the dialog launch() answers
        if (intent.getComponent() == null) {
            outside.add(intent);
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            open(Robolectric.buildActivity(cls, intent), requestCode);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private void open(ActivityController<? extends Activity> controller, int requestCode) {
        stack.add(controller);
        requestCodes.add(requestCode);
        controller.setup();
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            keepUploadDelegates();
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * UploadService holds the app's upload delegates only weakly; in this host the many allocations
     * would collect one mid-upload (its result then goes out as a broadcast nobody hears), so the
     * host keeps them as long as it runs.
     */
    private void keepUploadDelegates() {
        try {
            Field field = UploadService.class.getDeclaredField("uploadDelegates");
            field.setAccessible(true);
            for (Object ref : ((Map<?, ?>) field.get(null)).values()) {
                Object delegate = ((WeakReference<?>) ref).get();
                if (delegate != null && !uploadDelegates.contains(delegate)) uploadDelegates.add(delegate);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** A photo on the device, for the picker to hand back. */
    private File picture() {
        try {
            File file = new File(app().getCacheDir(), "picked.jpg");
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(30, 120, 200));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
