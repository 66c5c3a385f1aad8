// Stand-in for XXPermissions' AndroidManifestInfo.ServiceInfo (not served): one <service>.
package permissions;

public final class ServiceEntry {
    public String permission;
}
