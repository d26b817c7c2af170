package org.cocos2dx.javascript;

import java.util.List;

/**
 * Told once the permissions asked for in checkRequiredPermissions are all granted, or which of
 * them were refused.
 */
public interface PermissionListener {
    void onPermissionsSuccess();

    /**
     * Names come in request order. The list is empty when the request was interrupted and returned
     * no permissions.
     */
    void onPermissionsDenied(List<String> deniedPermissions);
}
