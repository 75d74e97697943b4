// Stand-in for the marshmallowpermissionhelper library's ActivityManagePermission (not served by
// the registry): an AppCompatActivity that asks for runtime permissions and reports the answer to a
// PermissionResult.
package permission.auron.com.marshmallowpermissionhelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

public class ActivityManagePermission extends AppCompatActivity {
    private static final int REQUEST_PERMISSIONS = 1001;
    private PermissionResult permissionResult;

    /** Asks for the permissions not yet granted; answers at once when all are. */
    public void askCompactPermissions(String[] permissions, PermissionResult result) {
        permissionResult = result;
        if (isPermissionsGranted(this, permissions)) {
            result.permissionGranted();
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
    }

    public boolean isPermissionsGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /** Opens this app's page in the system settings, where refused permissions can be granted. */
    public void openSettingsApp(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || permissionResult == null)
            return;
        boolean denied = false, forever = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]))
                    forever = true;
            }
        }
        if (forever)
            permissionResult.permissionForeverDienid();
        else if (denied || grantResults.length == 0)
            permissionResult.permissionDenied();
        else
            permissionResult.permissionGranted();
    }
}
