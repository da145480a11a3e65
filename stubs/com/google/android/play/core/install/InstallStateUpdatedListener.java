// Stand-in for Play in-app update (no Play Store here): only the members this app calls.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
