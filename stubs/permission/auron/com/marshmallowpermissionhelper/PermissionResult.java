// Stand-in for the marshmallowpermissionhelper library's PermissionResult (not served by the
// registry): the answer to ActivityManagePermission.askCompactPermissions.
package permission.auron.com.marshmallowpermissionhelper;

public interface PermissionResult {
    /** Every permission asked for is granted. */
    void permissionGranted();

    /** Some permission was refused; it can be asked for again. */
    void permissionDenied();

    /** Some permission was refused for good ("don't ask again"); only the app settings can grant it. */
    void permissionForeverDienid();
}
