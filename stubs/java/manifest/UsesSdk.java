// Stand-in for XXPermissions' AndroidManifestInfo.UsesSdkInfo (not served): <uses-sdk minSdkVersion>.
package manifest;

public final class UsesSdk {
    public int minSdkVersion;
}
