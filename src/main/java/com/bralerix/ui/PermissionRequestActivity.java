package com.bralerix.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bralerix.event.app.PermissionEventReporter;

/**
 * Asks the system for the permissions the keyboard needs (an input method cannot ask itself): the
 * intent's "permissions", with the optional "event_reporter" told the answer. It finishes then.
 */
public class PermissionRequestActivity extends Activity {
    private PermissionEventReporter reporter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        reporter = (PermissionEventReporter) getIntent().getSerializableExtra("event_reporter");
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        requestPermissions(permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (reporter != null) {
            reporter.reportResult(granted);
        }
        finish();
    }
}
