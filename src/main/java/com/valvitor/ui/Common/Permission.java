/*
 * Checks five location, network and storage permissions on API 23 and above, collects the denied
 * ones and requests them in a single dialog. It returns false when it issued a request and true
 * when nothing was missing or the device is older. The grant arrives later in the activity's
 * onRequestPermissionsResult.
 */
package com.valvitor.ui.Common;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public class Permission
{
    /**
     * Request code passed with the batch so the activity can recognise its result.
     */
    private static final int PERMISSION_REQUEST_LOGIN=8889;

    public boolean checkpermission(Activity activity)
    {
        // Below API 23 permissions are granted at install, so the method goes straight to true.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP_MR1)
        {
            List<String> listPermissionsNeed = new ArrayList<String>();

            if (PermissionChecker.checkSelfPermission(activity,Manifest.
                    permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_DENIED) {
                listPermissionsNeed.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (PermissionChecker.checkSelfPermission(activity, Manifest.
                    permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_DENIED) {
                listPermissionsNeed.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (PermissionChecker.checkSelfPermission(activity, Manifest.
                    permission.INTERNET) == PermissionChecker.PERMISSION_DENIED) {
                listPermissionsNeed.add(Manifest.permission.INTERNET);
            }

            if (PermissionChecker.checkSelfPermission(activity, Manifest.
                    permission.READ_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_DENIED) {
                listPermissionsNeed.add(Manifest.permission.READ_EXTERNAL_STORAGE);

            }


            if (PermissionChecker.checkSelfPermission(activity, Manifest.
                    permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_DENIED) {
                listPermissionsNeed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }



            // False means only that a request was shown; the caller must wait for the result
            // callback before relying on any permission.
            if (listPermissionsNeed.size()>0)
            {
                // The list is copied into an exactly sized array, the form requestPermissions
                // expects.
                String[] permissions=new String[listPermissionsNeed.size()];
                listPermissionsNeed.toArray(permissions);
                ActivityCompat.requestPermissions(activity,permissions,PERMISSION_REQUEST_LOGIN);
                return false;
            }
        }

        return true;
    }




}
