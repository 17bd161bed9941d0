package com.renvolia.apptemplate.utils;

/** Outcome of a runtime permission check, with the permissions concerned. */
public interface ATCheckPermissionCallback {

    void permissionGranted(String permissions);

    void permissionDenied(String permissions);

    void showRationale(String permissions);
}
