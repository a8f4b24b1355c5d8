// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2.RxPermissions): request(..) (one Boolean:
// all granted), requestEach(..) (one Permission per name). Permissions already granted answer at once;
// the others are requested from the activity through a headless fragment, and answer when the
// activity delivers the result.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** request: emits true once when every permission is granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> results) {
                for (Permission p : results) {
                    if (!p.granted) {
                        return false;
                    }
                }
                return true;
            }
        }).toObservable();
    }

    /** requestEach: emits one Permission per name, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        // An empty list completes at once here, so request emits true. The library rejects a call
        // with no permissions with an IllegalArgumentException.
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(ObservableEmitter<Permission> emitter) {
                List<String> missing = new ArrayList<>();
                for (String name : permissions) {
                    if (isGranted(name)) {
                        emitter.onNext(new Permission(name, true, false));
                    } else {
                        missing.add(name);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onComplete();
                } else {
                    requestFromActivity(missing.toArray(new String[0]), emitter);
                }
            }
        });
    }

    private boolean isGranted(String name) {
        return ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestFromActivity(String[] names, ObservableEmitter<Permission> emitter) {
        // A new headless fragment is added for every call and removed after its result. The
        // library keeps one fragment per activity, found by its tag, and reuses it.
        RequestFragment fragment = new RequestFragment();
        fragment.names = names;
        fragment.emitter = emitter;
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        fragment.requestPermissions(names, REQUEST_CODE);
    }

    /** Headless fragment that receives the activity's permission result. */
    public static class RequestFragment extends Fragment {

        String[] names;
        ObservableEmitter<Permission> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || emitter == null) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                boolean rationale = !granted && getActivity() != null
                        && getActivity().shouldShowRequestPermissionRationale(permissions[i]);
                emitter.onNext(new Permission(permissions[i], granted, rationale));
            }
            emitter.onComplete();
            emitter = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
