// Stand-in for RxPermissions' com.tbruyelle.rxpermissions2.RxPermissions: requestEach asks the platform for the
// permissions and emits each one's state as the platform reports it then (granted, else whether a rationale should be
// shown); it does not wait for the user's answer.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, 0);
        return Observable.fromArray(permissions).map(name -> {
            boolean granted = ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
            return new Permission(name, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name));
        });
    }
}
