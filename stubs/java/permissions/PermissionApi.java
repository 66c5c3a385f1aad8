// Stand-in for XXPermissions' PermissionApi (not served): the delegate that answers "is it granted".
package permissions;

public final class PermissionApi {
    public static PermissionDelegate delegate = new PermissionDelegate();

    private PermissionApi() {
    }
}
