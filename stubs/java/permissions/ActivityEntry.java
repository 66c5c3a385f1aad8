// Stand-in for XXPermissions' AndroidManifestInfo.ActivityInfo (not served): one <activity>.
package permissions;

public final class ActivityEntry {
    public boolean supportsPictureInPicture;
}
