package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the outcome of AppActivity's permission request (request code 16) to the listener
 * registered last. Results of other requests are left alone.
 */
public class PermissionHandler {
    private static final int REQUEST_CODE = 16;
    private PermissionListener listener;

    public void setPermissionListener(PermissionListener listener) {
        this.listener = listener;
    }

    public void onPermissionsSuccess() {
        if (listener != null) {
            listener.onPermissionsSuccess();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes belong to other callers. With no listener set, the result is dropped
        // and is not kept for a listener set later.
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        List<String> denied = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant result counts as refused, so a grantResults
            // array shorter than permissions never throws.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An interrupted request comes back with no permissions at all, and counts as refused.
        if (permissions.length > 0 && denied.isEmpty()) {
            listener.onPermissionsSuccess();
        } else {
            listener.onPermissionsDenied(denied);
        }
    }

    /**
     * No screen is started for a result on the handler's behalf, so there is nothing to pass on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
