package util;

/**
 * Stand-in for the permission library's handler (not served): told when every asked permission is
 * granted.
 */
public abstract class PermissionCallback {
    public abstract void onGranted();
}
