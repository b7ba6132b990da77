package com.teldera.FengRuiNong.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks and requests for activities (passed as a Context) and fragments.
 * A check reports one of three states: granted; denied before, so the system would explain it
 * (shouldShowRequestPermissionRationale); or denied with no explanation due, which is also the
 * state of a permission never asked for. Telling "never asked" apart is left to the caller (the
 * app keeps "first request" flags in MyPreference). The answer to a request arrives in the host's
 * onRequestPermissionsResult with the request code given here.
 */
public class PermissionUtils {

    public interface PermissionCheckCallBack {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static String[] deniedOf(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    private static boolean rationale(Context context, String[] permissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    private static boolean rationale(Fragment fragment, String[] permissions) {
        for (String permission : permissions) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private static void report(String[] denied, boolean rationale, PermissionCheckCallBack callBack) {
        if (denied.length == 0) {
            callBack.onHasPermission();
        } else if (rationale) {
            callBack.onUserHasAlreadyTurnedDown(denied);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(denied);
        }
    }

    public static void checkPermission(Context context, String permission, PermissionCheckCallBack callBack) {
        checkMorePermissions(context, new String[]{permission}, callBack);
    }

    public static void checkMorePermissions(Context context, String[] permissions, PermissionCheckCallBack callBack) {
        String[] denied = deniedOf(context, permissions);
        report(denied, rationale(context, denied), callBack);
    }

    public static void fragmentCheckMorePermission(Fragment fragment, String permission, PermissionCheckCallBack callBack) {
        fragmentCheckMorePermissions(fragment, new String[]{permission}, callBack);
    }

    public static void fragmentCheckMorePermissions(Fragment fragment, String[] permissions, PermissionCheckCallBack callBack) {
        String[] denied = deniedOf(fragment.requireContext(), permissions);
        report(denied, rationale(fragment, denied), callBack);
    }

    /**
     * Needs an Activity as context; with any other context nothing is requested.
     */
    public static void requestPermission(Context context, String permission, int requestCode) {
        requestMorePermissions(context, new String[]{permission}, requestCode);
    }

    public static void requestMorePermissions(Context context, String[] permissions, int requestCode) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        } else {
            MyLog.d("requestPermissions needs an Activity, got " + context);
        }
    }

    public static void fragmentRequestPermission(Fragment fragment, String permission, int requestCode) {
        fragmentRequestMorePermissions(fragment, new String[]{permission}, requestCode);
    }

    public static void fragmentRequestMorePermissions(Fragment fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * True when there is at least one result and every one is granted.
     */
    public static boolean isPermissionRequestSuccess(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the system settings page of this app, where the user can grant permissions.
     */
    public static void toAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
