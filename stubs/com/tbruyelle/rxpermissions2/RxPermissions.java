/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions2:rxpermissions), which no registry here
 * serves: permissions already held are answered at once; the others are asked for (on the main
 * thread) through the activity's ActivityResultRegistry, i.e. the system dialog. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxPermissions {

    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * One Permission for all of them: granted if every one is, with a rationale to show if any
     * denied one has.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.<Permission>create(emitter -> {
            Permission held = combine(permissions);
            if (held.granted) {
                emitter.onNext(held);
                emitter.onComplete();
                return;
            }
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(mActivity.getActivityResultRegistry().register("RxPermissions#" + sNextKey.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher.get().unregister();
                        emitter.onNext(combine(permissions));
                        emitter.onComplete();
                    }));
            launcher.get().launch(permissions);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private Permission combine(String[] permissions) {
        boolean granted = true;
        boolean rationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
            }
        }
        return new Permission(granted, rationale);
    }
}
