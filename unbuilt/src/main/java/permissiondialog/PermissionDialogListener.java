/*
 * Marker interface for permission dialog callbacks that adds nothing to PermissionResultCallback.
 */
package permissiondialog;

import compat.PermissionResultCallback;

public interface PermissionDialogListener extends PermissionResultCallback {
}
