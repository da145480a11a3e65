// Stand-in for Play in-app update (no Play Store here): only the members this app calls. The store
// offers no update; the install-state listeners of every manager are kept so that a test (only
// code among the tests) can deliver install states to them with deliverTestInstallState.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    private static final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN));
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
        return false;
    }

    public Task<Void> completeUpdate() {
        return Tasks.forResult(null);
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** Tests only: hands an install state to the listeners registered now. */
    public static void deliverTestInstallState(int installStatus) {
        List<InstallStateUpdatedListener> registered;
        synchronized (listeners) {
            registered = new ArrayList<>(listeners);
        }
        for (InstallStateUpdatedListener listener : registered) {
            listener.onStateUpdate(new InstallState(installStatus));
        }
    }
}
