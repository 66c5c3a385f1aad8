/*
 * Packs several helpers into four Object slots (buffer, context, handler, debugFlag), filled by
 * whichever constructor ran, with kind recording the choice; methods cast the slots to the types
 * their role stores. As a permission requester it finds the Activity behind a Context, checks the
 * request against manifest and SDK rules when debugging, adds companion permissions for older
 * releases and hands the list to an interceptor. Other roles write indented JSON through a scope
 * stack, bridge ActionMode callbacks, re-dispatch load and DRM events, hold bound views, set up
 * from emoji metadata, remember named entries and order dependencies.
 */
package app.permission;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.support.v4.media.a_2;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.d_2;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.p_2;
import androidx.emoji2.text.v_2;
import androidx.navigation.h_2;

import androidx.viewbinding.ViewBindings;

import collection.IndexedMap;
import collection.LongKeyMap;
import collection.SimpleMap;

import com.google.android.exoplayer2.util.Util;
import com.model.sketch3d.R;
import permission.PermissionCallback;
import com.threed.jpct.o_2;

import drm.DrmEventDispatcher;
import drm.DrmEventListener;

import emoji.EmojiMetadataList;

import interceptor.DefaultInterceptor;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.core.util.Preconditions;

import manifest.UsesSdk;

import menu.AppMenu;
import menu.AppMenuItemWrapper;
import menu.AppMenuWrapper;

import menucompat.AppMenuItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.ActivityEntry;
import permissions.AndroidManifestInfo;
import permissions.Permission;
import permissions.PermissionApi;
import permissions.PermissionDelegate;
import permissions.PermissionEntry;
import permissions.PermissionInterceptor;
import permissions.PermissionUtils;
import permissions.ServiceEntry;

import pools.ObjectPool;
import pools.Variable;

import rxhttp.wrapper.utils.e_2;

import source.CompositeSource;
import source.LoadData;
import source.LoadInfo;
import source.MaskingSource;
import source.MaskingTimeline;
import source.PeriodId;
import source.SourceEventDispatcher;
import source.SourceEventListener;

import statelist.AnimatorTuple;

import version.AndroidVersion;

/**
 * 描述：权限请求帮助类
 */
public final class PermissionHelper implements ActionModeCallback, SourceEventListener, DrmEventListener {

   /**
    * Third slot: the PermissionInterceptor for requests, the indent string for JSON output, the
    * current DrmEventDispatcher when forwarding events, the list of action-mode wrappers, the item
    * view of a bound layout, or the entry getEntry last matched, depending on the constructor.
    */
   public Object handler;

   /**
    * Kind 0 bridges a framework ActionMode.Callback: buffer keeps the callback, handler collects
    * the wrappers made by getActionModeWrapper, and debugFlag maps each AppMenu to its Menu
    * wrapper so a menu is wrapped only once.
    */
   public PermissionHelper(Context context, ActionMode.Callback callback) {
      this.kind = 0;
      this.context = context;
      this.buffer = callback;
      this.handler = new ArrayList<>();
      this.debugFlag = new SimpleMap();
   }

   /**
    * Holds a bound layout: buffer is the root, context the first child view, handler the item view
    * and debugFlag the title view, which is the order the getters at the end read them back in.
    */
   public PermissionHelper(ConstraintLayout root, View coverView, View layoutView, View titleView, int kind) {
      this.kind = kind;
      buffer = root;
      this.context = coverView;
      handler = layoutView;
      debugFlag = titleView;
   }

   /**
    * Process-wide cache of the app's debuggable flag, read from ApplicationInfo on the first
    * request whose debugFlag is null and reused by all later requests.
    */
   public static Boolean isDebuggable;
   /**
    * Shared fallback interceptor, built on the first request that has no handler of its own and
    * reused by every later one.
    */
   public static DefaultInterceptor defaultHandler;

   /**
    * Validates and expands the list in buffer, then either reports it as granted or launches a
    * request through the interceptor in handler; context must be a Context, and a null one returns
    * at once. Bad input throws when debugging, so mistakes surface during development, and
    * otherwise makes the method return without doing anything.
    */
   public final void requestPermissions(PermissionCallback callback) {
      Context context = (Context) this.context;
      if (context == null) {
         return;
      }
      if (handler == null) {
         if (defaultHandler == null) {
            defaultHandler = new DefaultInterceptor(13);
         }
         handler = defaultHandler;
      }
      PermissionInterceptor iPermission = (PermissionInterceptor) handler;
      // The caller's list is copied, so the companion permissions appended further down stay local
      // to this request and never change buffer.
      List<String> permissions = new ArrayList<>((List<String>) buffer);
      if (debugFlag == null) {
         if (isDebuggable == null) {
            // 2 is ApplicationInfo.FLAG_DEBUGGABLE
            isDebuggable = (context.getApplicationInfo().flags & 2) != 0;
         }
         // A Boolean already set in debugFlag takes priority over the app's flag, so a caller can
         // force the checks on or off.
         debugFlag = isDebuggable;
      }
      boolean isDebuggable = (boolean) debugFlag;

      // Unwrap the context until an activity is found
      Activity activity;
      // ContextWrapper chains are followed through getBaseContext until an Activity turns up; a
      // non-wrapper, or a wrapper whose base is null, ends the search with no activity. For
      // example, a ContextThemeWrapper around an Activity yields that Activity after one step.
      Context current = context;
      while (true) {
         if (current instanceof Activity) {
            activity = (Activity) current;
            break;
         }
         if (current instanceof ContextWrapper) {
            current = ((ContextWrapper) current).getBaseContext();
            if (current != null) {
               continue;
            }
         }
         activity = null;
         break;
      }

      if (activity == null) {
         if (isDebuggable) {
            throw new IllegalArgumentException("The instance of the context must be an activity object");
         }
         return;
      }

      // A finishing or destroyed activity is refused as the request target: thrown when debugging,
      // otherwise silently dropped.
      if (activity.isFinishing()) {
         if (isDebuggable) {
            throw new IllegalStateException("The activity has been finishing, please manually determine the status of the activity");
         }
         return;
      }

      if (activity.isDestroyed()) {
         if (isDebuggable) {
            throw new IllegalStateException("The activity has been destroyed, please manually determine the status of the activity");
         }
         return;
      }

      // An empty request stops here; nothing after this point removes names, so the list stays
      // non-empty for the rest of the method.
      if (permissions.isEmpty()) {
         if (isDebuggable) {
            throw new IllegalArgumentException("The requested permission cannot be empty");
         }
         return;
      }
      // Debug-only check on devices up to API 33: every String constant declared on Permission is
      // collected by reflection and each requested name must be among them. If Permission declares
      // no fields at all, the check is skipped.
      if ((Build.VERSION.SDK_INT <= 33) && isDebuggable) {
         List<String> allDangerousAndSpecialPermissions = new ArrayList<>();
         Field[] fields = Permission.class.getDeclaredFields();
         if (fields.length != 0) {
            for (Field field : fields) {
               if (String.class.equals(field.getType())) {
                  try {
                     String permission = (String) field.get(null);
                     allDangerousAndSpecialPermissions.add(permission);
                  } catch (IllegalAccessException e) {
                     // A constant that cannot be read is only logged and left out, so a name
                     // matching it would then fail the membership test below.
                     e.printStackTrace();
                  }
               }
            }
            for (String permission : permissions) {
               if (!PermissionUtils.containsPermission(allDangerousAndSpecialPermissions, permission)) {
                  throw new IllegalArgumentException("The " + permission + " is not a dangerous permission or special permission, please do not request dynamically");
               }
            }
         }
      }
      if (isDebuggable) {
         // The manifest is parsed once for all checks below; a null result skips only the checks
         // that need it, while the pure list checks still run.
         AndroidManifestInfo parser = PermissionUtils.parseManifest(context);
         // ACCESS_MEDIA_LOCATION may be combined only with the four storage and image names
         // listed, and needs READ_MEDIA_IMAGES at targetSdk 33 or higher, READ_EXTERNAL_STORAGE
         // below that, or MANAGE_EXTERNAL_STORAGE in either case.
         if (PermissionUtils.containsPermission(permissions, "android.permission.ACCESS_MEDIA_LOCATION")) {
            for (String permission : permissions) {
               if (!PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION") && !PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_IMAGES") && !PermissionUtils.equalsPermission(permission, "android.permission.READ_EXTERNAL_STORAGE") && !PermissionUtils.equalsPermission(permission, "android.permission.WRITE_EXTERNAL_STORAGE") && !PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                  throw new IllegalArgumentException("Because it includes access media location permissions, do not apply for permissions unrelated to access media location");
               }
            }
            if (context.getApplicationInfo().targetSdkVersion >= 33) {
               if (!PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_IMAGES") && !PermissionUtils.containsPermission(permissions, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                  throw new IllegalArgumentException("You must add android.permission.READ_MEDIA_IMAGES or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights");
               }
            } else {
               if (!PermissionUtils.containsPermission(permissions, "android.permission.READ_EXTERNAL_STORAGE") && !PermissionUtils.containsPermission(permissions, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                  throw new IllegalArgumentException("You must add android.permission.READ_EXTERNAL_STORAGE or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights");
               }
            }
         }

         // With targetSdk 33 or higher READ_EXTERNAL_STORAGE is refused in favour of the
         // READ_MEDIA_* names; the legacy-storage checks that follow run only when none of
         // READ_MEDIA_IMAGES, VIDEO, AUDIO or ACCESS_MEDIA_LOCATION was requested.
         if (PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_IMAGES") || PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_VIDEO") || PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_AUDIO") || PermissionUtils.containsPermission(permissions, "android.permission.MANAGE_EXTERNAL_STORAGE") || PermissionUtils.containsPermission(permissions, "android.permission.READ_EXTERNAL_STORAGE") || PermissionUtils.containsPermission(permissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (context.getApplicationInfo().targetSdkVersion >= 33) {
               if (PermissionUtils.containsPermission(permissions, "android.permission.READ_EXTERNAL_STORAGE")) {
                  throw new IllegalArgumentException("When targetSdkVersion >= 33 should use android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO, android.permission.READ_MEDIA_AUDIO instead of android.permission.READ_EXTERNAL_STORAGE");
               }
            }
            if (!PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_IMAGES") && !PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_VIDEO") && !PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_AUDIO") && !PermissionUtils.containsPermission(permissions, "android.permission.ACCESS_MEDIA_LOCATION")) {
               if (parser != null) {
                  AndroidManifestInfo.ApplicationInfo appInfo = (AndroidManifestInfo.ApplicationInfo) parser.d;
                  if (appInfo != null) {
                     // Reads the ScopedStorage meta-data flag of the application
                     boolean isCompatible;
                     // isCompatible is true only when the manifest meta-data holds a ScopedStorage
                     // entry whose string form parses as true, ignoring case; a missing bundle, a
                     // missing key or a failed package lookup all give false.
                     try {
                        BaseBundle metaData = context.getPackageManager()
                                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                        if (metaData != null && metaData.containsKey("ScopedStorage")) {
                           isCompatible = Boolean.parseBoolean(String.valueOf(metaData.get("ScopedStorage")));
                        } else {
                           isCompatible = false;
                        }
                     } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        isCompatible = false;
                     }
                     int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
                     boolean legacyStorage = appInfo.c;
                     // Worked cases: targetSdk 29 with legacyStorage false throws when
                     // MANAGE_EXTERNAL_STORAGE is requested or ScopedStorage is not true;
                     // targetSdk 30 with legacyStorage true still throws below unless
                     // MANAGE_EXTERNAL_STORAGE is requested or ScopedStorage is true.
                     if (targetSdkVersion >= 29 && !legacyStorage) {
                        if (PermissionUtils.containsPermission(permissions, "android.permission.MANAGE_EXTERNAL_STORAGE") || !isCompatible) {
                           throw new IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" " +
                                   "attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version");
                        }
                     }
                     if (targetSdkVersion >= 30) {
                        if (!PermissionUtils.containsPermission(permissions, "android.permission.MANAGE_EXTERNAL_STORAGE") && !isCompatible) {
                           throw new IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register " +
                                   "the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use android.permission.MANAGE_EXTERNAL_STORAGE to apply for permission");
                        }
                     }

                  }
               }
            }
         }

         // Background body sensors need BODY_SENSORS in the same request and may not be combined
         // with background location or media location.
         if (PermissionUtils.containsPermission(permissions, "android.permission.BODY_SENSORS_BACKGROUND")) {
            if (PermissionUtils.containsPermission(permissions, "android.permission.BODY_SENSORS_BACKGROUND") && !PermissionUtils.containsPermission(permissions, "android.permission.BODY_SENSORS")) {
               throw new IllegalArgumentException("Applying for background sensor permissions must contain android.permission.BODY_SENSORS");
            }
            for (String permission : permissions) {
               if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                  throw new IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_BACKGROUND_LOCATION at the same time is not supported");
               }
               if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
                  throw new IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_MEDIA_LOCATION at the same time is not supported");
               }
            }
         }

         // With ACCESS_BACKGROUND_LOCATION, coarse without fine is refused and any name other than
         // the three location permissions is refused; background location alone, with neither fine
         // nor coarse, passes this block.
         if (PermissionUtils.containsPermission(permissions, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
            if (PermissionUtils.containsPermission(permissions, "android.permission.ACCESS_COARSE_LOCATION") && !PermissionUtils.containsPermission(permissions, "android.permission.ACCESS_FINE_LOCATION")) {
               throw new IllegalArgumentException("Applying for background positioning permissions must include android.permission.ACCESS_FINE_LOCATION");
            }
            for (String permission : permissions) {
               if (!PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_FINE_LOCATION") &&
                       !PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_COARSE_LOCATION") &&
                       !PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                  throw new IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location");
               }
            }
         }

         // Picture-in-picture needs at least one manifest activity with supportsPictureInPicture.
         // The message suggests the current activity with its package removed, e.g. class
         // com.example.ui.Main in package com.example is shown as .ui.Main.
         if (PermissionUtils.containsPermission(permissions, "android.permission.PICTURE_IN_PICTURE")) {
            if (parser != null) {
               List activityDataList = (List) parser.e;
               boolean supportsPip = false;
               for (int i = 0; i < activityDataList.size(); i++) {
                  if (((ActivityEntry) activityDataList.get(i)).supportsPictureInPicture) {
                     supportsPip = true;
                     break;
                  }
               }
               if (!supportsPip) {
                  String activityClassName = activity.getClass().getName().replace(activity.getPackageName(), "");
                  throw new IllegalArgumentException("No activity registered supportsPictureInPicture attribute, please register \n<activity android:name=\"" + activityClassName + "\" android:supportsPictureInPicture=\"true\" > in AndroidManifest.xml");
               }
            }
         }

         // A notification listener request needs a manifest service declared with
         // android:permission equal to BIND_NOTIFICATION_LISTENER_SERVICE; the first such service
         // ends the search.
         if (PermissionUtils.containsPermission(permissions, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            if (parser != null) {
               List serviceDataList = (List) parser.f;
               boolean serviceRegistered = false;
               for (int i = 0; i < serviceDataList.size(); i++) {
                  if (TextUtils.equals(((ServiceEntry) serviceDataList.get(i)).permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                     serviceRegistered = true;
                     break;
                  }
               }
               if (!serviceRegistered) {
                  throw new IllegalArgumentException("No service registered permission attribute, please register <service android:permission=\"android.permission.BIND_NOTIFICATION_LISTENER_SERVICE\" > in AndroidManifest.xml");
               }
            }

         }

         // When BLUETOOTH_SCAN or NEARBY_WIFI_DEVICES is requested without ACCESS_FINE_LOCATION,
         // each matching PermissionEntry must carry the NEVER_FOR_LOCATION flag; the first one
         // without it throws.
         if (PermissionUtils.containsPermission(permissions, "android.permission.BLUETOOTH_SCAN") || PermissionUtils.containsPermission(permissions, "android.permission.NEARBY_WIFI_DEVICES")) {
            if (!PermissionUtils.containsPermission(permissions, "android.permission.ACCESS_FINE_LOCATION") && parser != null) {

               for (PermissionEntry permissionData : (List<PermissionEntry>) parser.c) {
                  if ((PermissionUtils.equalsPermission(permissionData.name, "android.permission.BLUETOOTH_SCAN") || PermissionUtils.equalsPermission(permissionData.name, "android.permission.NEARBY_WIFI_DEVICES")) && (permissionData.usesPermissionFlags & PermissionEntry.NEVER_FOR_LOCATION) == 0) {
                     String maxSdkVersionTag;
                     // A maxSdkVersion of Integer.MAX_VALUE is treated as absent, so the suggested
                     // manifest node omits the attribute; any other value, e.g. 30, is repeated as
                     // android:maxSdkVersion="30".
                     if (permissionData.maxSdkVersion != Integer.MAX_VALUE) {
                        maxSdkVersionTag = "android:maxSdkVersion=\"" + permissionData.maxSdkVersion + "\" ";
                     } else {
                        maxSdkVersionTag = "";
                     }
                     throw new IllegalArgumentException("If your app doesn't use " +
                             permissionData.name + " to get physical location, please change the <uses-permission android:name=\"" +
                             permissionData.name + "\" " + maxSdkVersionTag + "/> node in the manifest file to <uses-permission android:name=\"" +
                             permissionData.name + "\" android:usesPermissionFlags=\"neverForLocation\" " + maxSdkVersionTag + "/> node, if your app need use " +
                             permissionData.name + " to get physical location, also need to add android.permission.ACCESS_FINE_LOCATION permissions");
                  }
               }

            }
         }

         // READ_MEDIA_VISUAL_USER_SELECTED must come with READ_MEDIA_IMAGES, READ_MEDIA_VIDEO or
         // both.
         if (PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            if (!PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_IMAGES") && !PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_VIDEO")) {
               throw new IllegalArgumentException("You cannot request the android.permission.READ_MEDIA_VISUAL_USER_SELECTED permission alone. must add either android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO permission, or maybe both");
            }
         }

         // Each name's minimum level must not exceed the app's targetSdk;
         // READ_MEDIA_VISUAL_USER_SELECTED is pinned to 33 instead of being looked up. Example:
         // targetSdk 32 with that name throws, since 32 < 33.
         for (String permission : permissions) {
            int minSdkVersion;
            if (PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
               minSdkVersion = 33;
            } else {
               minSdkVersion = Permission.getIntroducedSdk(permission);
            }
            if (context.getApplicationInfo().targetSdkVersion < minSdkVersion) {
               throw new IllegalStateException("Request " + permission + " permission, The targetSdkVersion SDK must be " + minSdkVersion + " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permission");
            }
         }

         // If permissionList is empty no name could ever match, so this throws before the per-name
         // checks.
         if (parser != null) {

            List permissionList = (List) parser.c;
            if (permissionList.isEmpty()) {
               throw new IllegalStateException("No permissions are registered in the AndroidManifest.xml file");
            }
            // minSdk is read from ApplicationInfo.minSdkVersion on API 24 and above, where that
            // field exists; older devices fall back to the parsed manifest value, or 14 when none
            // was parsed.
            int apiLevel = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? context.getApplicationInfo().minSdkVersion : parser.b != null ? ((UsesSdk) parser.b).minSdkVersion : 14;

            // Checks that each requested permission is registered in the manifest
            for (String permission : permissions) {
               // These four names are never passed to the h_2.g calls below.
               if (PermissionUtils.equalsPermission(permission, "android.permission.NOTIFICATION_SERVICE") || PermissionUtils.equalsPermission(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE") || PermissionUtils.equalsPermission(permission, "android.permission.BIND_VPN_SERVICE") || PermissionUtils.equalsPermission(permission, "android.permission.PICTURE_IN_PICTURE")) {
                  continue;
               }
               h_2.g(permissionList, permission, Integer.MAX_VALUE);
               // Some names also pass a companion name with a level: BODY_SENSORS_BACKGROUND with
               // BODY_SENSORS, background location with fine location (level R, 30, when targetSdk
               // is S or higher) plus coarse, and GET_INSTALLED_APPS with QUERY_ALL_PACKAGES.
               if (PermissionUtils.equalsPermission(permission, "android.permission.BODY_SENSORS_BACKGROUND")) {
                  h_2.g(permissionList, "android.permission.BODY_SENSORS", Integer.MAX_VALUE);
               } else if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                  if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S) {
                     h_2.g(permissionList, "android.permission.ACCESS_FINE_LOCATION", Build.VERSION_CODES.R);
                     h_2.g(permissionList, "android.permission.ACCESS_COARSE_LOCATION", Integer.MAX_VALUE);
                  } else {
                     h_2.g(permissionList, "android.permission.ACCESS_FINE_LOCATION", Integer.MAX_VALUE);
                  }
               } else if (PermissionUtils.equalsPermission(permission, "com.android.permission.GET_INSTALLED_APPS")) {
                  h_2.g(permissionList, "android.permission.QUERY_ALL_PACKAGES", Integer.MAX_VALUE);
               } else {
                  // Other names get companion checks only when minSdk is below the level
                  // getIntroducedSdk gives; e.g. with minSdk 21 and a level of 33 for
                  // READ_MEDIA_IMAGES, READ_EXTERNAL_STORAGE is also passed with S_V2 (32), while
                  // minSdk 33 skips it.
                  if (apiLevel >= Permission.getIntroducedSdk(permission)) {
                     continue;
                  }
                  if (PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_IMAGES") || PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_VIDEO") || PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_AUDIO")) {
                     h_2.g(permissionList, "android.permission.READ_EXTERNAL_STORAGE", Build.VERSION_CODES.S_V2);
                  } else if (PermissionUtils.equalsPermission(permission, "android.permission.NEARBY_WIFI_DEVICES")) {
                     h_2.g(permissionList, "android.permission.ACCESS_FINE_LOCATION", Build.VERSION_CODES.S_V2);
                  } else if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_SCAN")) {
                     h_2.g(permissionList, "android.permission.BLUETOOTH_ADMIN", Build.VERSION_CODES.R);
                     h_2.g(permissionList, "android.permission.ACCESS_FINE_LOCATION", Build.VERSION_CODES.R);
                  } else if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_CONNECT")) {
                     h_2.g(permissionList, "android.permission.BLUETOOTH", Build.VERSION_CODES.R);
                  } else if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_ADVERTISE")) {
                     h_2.g(permissionList, "android.permission.BLUETOOTH_ADMIN", Build.VERSION_CODES.R);
                  } else if (PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                     h_2.g(permissionList, "android.permission.READ_EXTERNAL_STORAGE", Build.VERSION_CODES.Q);
                     h_2.g(permissionList, "android.permission.WRITE_EXTERNAL_STORAGE", Build.VERSION_CODES.Q);
                  } else if (PermissionUtils.equalsPermission(permission, "android.permission.READ_PHONE_NUMBERS")) {
                     h_2.g(permissionList, "android.permission.READ_PHONE_STATE", Build.VERSION_CODES.N_MR1);
                  }
               }
            }

         }


      }
      // Below Android 13, companion names are appended so the request also covers the older
      // equivalents: NOTIFICATION_SERVICE for POST_NOTIFICATIONS, fine location for
      // NEARBY_WIFI_DEVICES and READ_EXTERNAL_STORAGE for any READ_MEDIA_* name. Each is added
      // only if not already present, so no duplicates appear.
      if (!AndroidVersion.isAndroid13()) {
         if (PermissionUtils.containsPermission(permissions, "android.permission.POST_NOTIFICATIONS")) {
            if (!PermissionUtils.containsPermission(permissions, "android.permission.NOTIFICATION_SERVICE")) {
               permissions.add("android.permission.NOTIFICATION_SERVICE");
            }
         }

         if (PermissionUtils.containsPermission(permissions, "android.permission.NEARBY_WIFI_DEVICES")) {
            if (!PermissionUtils.containsPermission(permissions, "android.permission.ACCESS_FINE_LOCATION")) {
               permissions.add("android.permission.ACCESS_FINE_LOCATION");
            }
         }

         if (PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_IMAGES") || PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_VIDEO") || PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_AUDIO")) {
            if (!PermissionUtils.containsPermission(permissions, "android.permission.READ_EXTERNAL_STORAGE")) {
               permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            }
         }
      }

      // Before Android 12 (S, 31), BLUETOOTH_SCAN also brings ACCESS_FINE_LOCATION.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && PermissionUtils.containsPermission(permissions, "android.permission.BLUETOOTH_SCAN")) {
         if (!PermissionUtils.containsPermission(permissions, "android.permission.ACCESS_FINE_LOCATION")) {
            permissions.add("android.permission.ACCESS_FINE_LOCATION");
         }
      }

      // This runs in debug and release alike and sees the additions above, so below Android 13
      // READ_MEDIA_* together with MANAGE_EXTERNAL_STORAGE also throws here. Below Android 11 the
      // two legacy storage names are then appended alongside it.
      if (PermissionUtils.containsPermission(permissions, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
         if (PermissionUtils.containsPermission(permissions, "android.permission.READ_EXTERNAL_STORAGE") || PermissionUtils.containsPermission(permissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            throw new IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions");
         }
         if (!AndroidVersion.isAndroid11()) {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
         }
      }

      // Below Android 10, ACTIVITY_RECOGNITION brings BODY_SENSORS.
      if (!AndroidVersion.isAndroid10()) {
         if (PermissionUtils.containsPermission(permissions, "android.permission.ACTIVITY_RECOGNITION")) {
            if (!PermissionUtils.containsPermission(permissions, "android.permission.BODY_SENSORS")) {
               permissions.add("android.permission.BODY_SENSORS");
            }
         }
      }

      // Below Android 8 (O, 26), READ_PHONE_NUMBERS brings READ_PHONE_STATE.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && PermissionUtils.containsPermission(permissions, "android.permission.READ_PHONE_NUMBERS")) {
         if (!PermissionUtils.containsPermission(permissions, "android.permission.READ_PHONE_STATE")) {
            permissions.add("android.permission.READ_PHONE_STATE");
         }
      }
      PermissionDelegate permissionRequestHandler = PermissionApi.delegate;
      if (!permissions.isEmpty()) {
         // Stops at the first name PermissionApi.delegate reports as not granted. When all are
         // granted the interceptor gets the full list as both requested and granted names and the
         // request is finished without showing anything; otherwise the interceptor launches the
         // system request with the expanded list.
         boolean allPermissionsGranted = true;
         for (String permission : permissions) {
            permissionRequestHandler = PermissionApi.delegate;
            if (!permissionRequestHandler.isGranted(context, permission)) {
               allPermissionsGranted = false;
               break;
            }
         }
         if (!allPermissionsGranted) {
            iPermission.launchPermissionRequest(activity, permissions, callback);
         } else {
            iPermission.grantedPermissionRequest(activity, permissions, permissions, true, callback);
            iPermission.finishPermissionRequest();
         }
      } else {
         iPermission.launchPermissionRequest(activity, permissions, callback);
      }
   }

   /**
    * Kind 7 is the permission builder: buffer starts as an empty list for getPermissions, context
    * is the activity, and handler and debugFlag stay null so requestPermissions falls back to the
    * shared interceptor and the app's debuggable flag.
    */
   public PermissionHelper(AppCompatActivity activity) {
      this.kind = 7;
      this.buffer = new ArrayList<>();
      this.context = activity;
   }

   /**
    * First slot, assigned once at construction: the permission list, the JSON text builder, the
    * ActionMode callback, the emoji metadata, the entry list, a root view or an object pool,
    * depending on the constructor.
    */
   public final Object buffer;

   /**
    * Records which constructor ran; toString is the only reader, returning JSON text for kind 13.
    */
   public int kind;

    /**
     * Kind 13 is a JSON writer: context is the scope stack and handler an indent of ellipsizeWidth
     * spaces, repeated once per open scope on each new line. A width of 0 gives an empty string,
     * which still breaks lines; a negative width throws NegativeArraySizeException.
     */
    public PermissionHelper(int ellipsizeWidth) {
        kind = 13;
        buffer = new StringBuilder();
        context = new ArrayList<>();
        char[] indentChars = new char[ellipsizeWidth];
        Arrays.fill(indentChars, ' ');
        handler = new String(indentChars);
    }

   /**
    * Picks a slot layout by kind: 2, 4, 6 and 12 each get their own mix of containers, and every
    * other kind gets three ObjectPools of 256 and a 32-slot Variable array. The second argument is
    * not read.
    */
   public PermissionHelper(int kind, int ignored) {
      this.kind = kind;
      if (kind == 2) {
         buffer = new ObjectPool(10, 1);
         debugFlag = new SimpleMap(0);
         handler = new ArrayList<>();
         context = new HashSet<>();
      } else if (kind == 4) {
         buffer = new IndexedMap(0);
         context = new SparseArray<>();
         handler = new LongKeyMap();
         debugFlag = new IndexedMap(0);
      } else if (kind == 6) {
         handler = new ArrayList<>();
         buffer = null;
         context = null;
         debugFlag = new d_2(this, 6);
      } else if (kind == 12) {
         buffer = new ArrayList<>(4);
         context = new HashSet<>();
         handler = null;
         debugFlag = null;
      } else {
         buffer = new ObjectPool(256, 0);
         context = new ObjectPool(256, 0);
         handler = new ObjectPool(256, 0);
         debugFlag = new Variable[32];
      }
   }

   /**
    * Writes one value at the current position: JSONArray and Collection become arrays, Map an
    * object with keys taken from toString, JSONObject goes to writeObject, and anything else is a
    * literal. With no open scope it throws, so a bare top-level value is refused and output must
    * start with writeObject or openScope.
    */
   public final void writeValue(Object value) throws JSONException {
      String valueAsString;
      if (((List) context).isEmpty()) {
         throw new JSONException("Nesting problem");
      }

      if (value instanceof JSONArray) {
         JSONArray array = (JSONArray) value;
         openScope(e_2.EMPTY_ARRAY, "[");
         for (int i = 0, size = array.length(); i < size; i++) {
            writeValue(array.opt(i));
         }
         closeScope(e_2.EMPTY_ARRAY, e_2.NONEMPTY_ARRAY, "]");
      } else if (value instanceof JSONObject) {
         writeObject((JSONObject) value);
      } else if (value instanceof Collection) {
         Collection arrayList = (Collection) value;
         openScope(e_2.EMPTY_ARRAY, "[");
         for (Object current : arrayList) {
            writeValue(current);
         }
         closeScope(e_2.EMPTY_ARRAY, e_2.NONEMPTY_ARRAY, "]");
      } else if (value instanceof Map) {
         Map map = (Map) value;
         openScope(e_2.EMPTY_OBJECT, "{");
         for (Object current : map.entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) current;
            writeName(entry.getKey().toString());
            writeValue(entry.getValue());
         }
         closeScope(e_2.EMPTY_OBJECT, e_2.NONEMPTY_OBJECT, "}");
      } else {
         beforeValue();
         // null, Booleans and JSONObject.NULL print through StringBuilder.append as null, true or
         // false; numbers go through JSONObject.numberToString, so 2.0 prints as 2.
         if (value == null || value instanceof Boolean || value == JSONObject.NULL) {
            ((StringBuilder) buffer).append(value);
         } else if (value instanceof Number) {
            valueAsString = JSONObject.numberToString((Number) value);
            ((StringBuilder) buffer).append(valueAsString);
         } else {
            a_2.y(debugFlag);
            // Any other value is written as the quoted, escaped form of its toString.
            valueAsString = value.toString();
            appendJsonString(valueAsString);
         }
      }
   }


   /**
    * Writes each key of jsonObject in iterator order with its value. Unlike writeValue there is no
    * empty-stack check, so this can open the root; an empty object prints {} on one line because
    * closeScope adds a newline only for NONEMPTY_OBJECT.
    */
   public final void writeObject(JSONObject jsonObject) throws JSONException {
      openScope(e_2.EMPTY_OBJECT, "{");
      final Iterator<?> iterator = jsonObject.keys();
      while (iterator.hasNext()) {
         final String currentKey = iterator.next().toString();
         writeName(currentKey);
         final Object currentValue = jsonObject.opt(currentKey);
         writeValue(currentValue);
      }
      closeScope(e_2.EMPTY_OBJECT, e_2.NONEMPTY_OBJECT, "}");
   }

    /**
     * Kind 12: buffer is the entry list and context the name set used by putEntry, while handler
     * and debugFlag start null, so getEntry begins with nothing remembered.
     */
    public PermissionHelper() {
      this(12, 0);
   }

   /**
    * Second slot: the Context for permissions and wrappers, the JSON scope stack, the current
    * SourceEventDispatcher, a bound child view, the emoji char array or the name set, depending on
    * the constructor.
    */
   public Object context;

   /**
    * Writes the separator a value needs in the current scope: the first array element flips
    * EMPTY_ARRAY to NONEMPTY_ARRAY, later ones get a comma, and a value after a key writes the
    * colon (plus a space when indenting) and marks the object NONEMPTY_OBJECT. An empty stack or
    * NULL writes nothing; an object still waiting for a key throws.
    */
   public final void beforeValue() throws JSONException {
      if (((List) context).isEmpty()) {
         return;
      }
      e_2 currentScopeType = peekScope();
      if (currentScopeType == e_2.EMPTY_ARRAY) {
         List list = (List) this.context;
         e_2 token = e_2.NONEMPTY_ARRAY;
         list.set(list.size() - 1, token);
      } else if (currentScopeType == e_2.NONEMPTY_ARRAY) {
         ((StringBuilder) buffer).append(',');
      } else if (currentScopeType == e_2.DANGLING_KEY) {
         String indent = (String) handler == null ? ":" : ": ";
         ((StringBuilder) buffer).append(indent);
         List list = (List) this.context;
         e_2 token = e_2.NONEMPTY_OBJECT;
         list.set(list.size() - 1, token);
         return;
      } else if (currentScopeType != e_2.NULL) {
         throw new JSONException("Nesting problem");
      } else {
         return;
      }
      // Array elements begin on a fresh indented line; a value after a key stays on the key's line
      // because that branch returned early.
      newlineIndent();
   }

   /**
    * Returns the innermost scope without popping it; an empty stack throws.
    */
   public final e_2 peekScope() throws JSONException {
      final List<e_2> stack = (List) this.context;
      if (stack
              .isEmpty()) {
         throw new JSONException("Nesting problem");
      }
      return stack.get(stack
              .size() - 1);
   }

   /**
    * Without an indent string all output stays on one line. Otherwise one indent is written per
    * open scope, e.g. two open scopes with a two-space indent give a newline and four spaces.
    */
   public final void newlineIndent() {
      if ((String) handler == null) {
         return;
      }
      ((StringBuilder) buffer).append("\n");
      for (int i = 0; i < ((List) context).size(); i++) {
         ((StringBuilder) buffer).append((String) handler);
      }
   }

   /**
    * The innermost scope must be the given empty or non-empty kind, so closing an array while an
    * object is open throws. The pop happens before the newline, so the bracket is indented one
    * level less than the members and lines up with its opening line; an empty scope closes on the
    * same line.
    */
   public final void closeScope(e_2 empty, e_2 nonEmpty, String closeBracket) throws JSONException {
      final e_2 context = peekScope();
      if (context != nonEmpty && context != empty) {
         throw new JSONException("Nesting problem");
      }
      List list = (List) this.context;
      list.remove(list.size() - 1);
      if (context == nonEmpty) {
         newlineIndent();
      }
      ((StringBuilder) buffer).append(closeBracket);
   }

   /**
    * Writes a key: a comma when the object already has members, then a newline and indent, then
    * DANGLING_KEY so the next beforeValue writes the colon. Null names, keys outside an object and
    * a second key with no value in between all throw.
    */
   public final void writeName(String name) throws JSONException {
      if (name == null) {
         throw new JSONException("Names must be non-null");
      }
      e_2 peek = peekScope();
      if (peek == e_2.NONEMPTY_OBJECT) {
         ((StringBuilder) buffer).append(',');
      } else if (peek != e_2.EMPTY_OBJECT) {
         throw new JSONException("Nesting problem");
      }
      newlineIndent();
      e_2 token = e_2.DANGLING_KEY;
      List list = (List) this.context;
      list.set(list.size() - 1, token);
      appendJsonString(name);
   }

   /**
    * Writes any separator the enclosing scope needs before pushing the new scope and its bracket.
    * With no open scope, text already in buffer means a completed root, so a second root is
    * refused; the first root passes because buffer is still empty.
    */
   public final void openScope(e_2 scope, String openBracket) throws JSONException {
      if (((List) context).isEmpty() && ((StringBuilder) buffer).length() > 0) {
         throw new JSONException("Nesting problem: multiple top-level roots");
      }
      beforeValue();
      ((List) context).add(scope);
      ((StringBuilder) buffer).append(openBracket);
   }

   @Override
   public final String toString() {
      // For kind 13 returns the JSON written so far, or null when nothing has been written; every
      // other kind falls back to Object.toString.
      switch (kind) {
         case 13:
            return ((StringBuilder) buffer).length() == 0 ? null : ((StringBuilder) buffer).toString();
         default:
            return super.toString();
      }
   }

   // Refreshes both event dispatchers when the window index or period id changes
   public final void updateState(int requestId, PeriodId tag) {
      // A period whose uid equals the masking timeline's replacedPeriodUid is renamed to
      // MaskingTimeline.MASKING_PERIOD_UID; a null tag gives a null period id. debugFlag is read
      // here as a MaskingSource and below as a CompositeSource, so it must be both.
      PeriodId periodId;
      if (tag != null) {
         MaskingSource maskingSource = (MaskingSource) debugFlag;
         Object replacedUid = maskingSource.timeline.replacedPeriodUid;
         Object periodUid = tag.periodUid;
         periodId = tag.copyWithPeriodUid(replacedUid != null && replacedUid.equals(periodUid) ? MaskingTimeline.MASKING_PERIOD_UID : periodUid);
      } else {
         periodId = null;
      }
      SourceEventDispatcher eventDispatcher = (SourceEventDispatcher) this.context;
      // The dispatcher is rebuilt only when requestId or the period id differs from what it
      // already carries, reusing the listener list of the source's own dispatcher; otherwise the
      // current one stays.
      if (eventDispatcher.windowIndex != requestId || !Util.areEqual(eventDispatcher.periodId, periodId)) {
         SourceEventDispatcher permissionsResultListener = ((CompositeSource) debugFlag).eventDispatcher;
         this.context = new SourceEventDispatcher(permissionsResultListener.listeners, requestId, periodId);
      }
      DrmEventDispatcher drmEventDispatcher = (DrmEventDispatcher) this.handler;
      // The DRM dispatcher is compared on its own, so one dispatcher can be rebuilt while the
      // other is kept.
      if (drmEventDispatcher.windowIndex != requestId || !Util.areEqual(drmEventDispatcher.periodId, periodId)) {
         DrmEventDispatcher permissionsResultListener = ((CompositeSource) debugFlag).drmEventDispatcher;
         this.handler = new DrmEventDispatcher(permissionsResultListener.listeners, requestId, periodId);
      }
   }

    /**
     * Fourth slot: the Boolean forcing the permission checks on or off, the AppMenu-to-wrapper
     * map, the forwarded source, a typeface, a title view, the key-to-dependencies map read by
     * visitDependency, or the name getEntry last matched, depending on the constructor.
     */
    public Object debugFlag;

   /**
    * Finds the wrapper already made for mode by identity in handler's list; with no match a new
    * one is built from the stored Context and appended, so later callbacks for the same mode reuse
    * it. The search is linear in the number of wrappers made.
    */
   public final SupportActionModeWrapper getActionModeWrapper(SupportActionMode mode) {
      SupportActionModeWrapper wrapper = null;
      for (int i = 0, count = ((ArrayList) handler).size(); i < count; i++) {
         wrapper = (SupportActionModeWrapper) ((ArrayList) handler).get(i);
         if (wrapper != null && wrapper.wrappedMode == mode) {
            return wrapper;
         }
      }
      wrapper = new SupportActionModeWrapper((Context) context, mode);
      ((List) handler).add(wrapper);
      return wrapper;
   }

   @Override
   public final void onSuccess(int retryCount, PeriodId tag, LoadData body) {
      // Every load callback runs in this order: first the dispatchers are refreshed for this
      // window and period, then the source dispatcher is notified with the data passed through
      // rebaseTimes.
      updateState(retryCount, tag);
      ((SourceEventDispatcher) this.context).notifySuccess(rebaseTimes(body));
   }

   /**
    * Kind 3: context gets two chars per metadata entry, so 5 entries give 10 chars, and
    * Character.toChars writes entry i starting at slot i*2; a supplementary code point fills both
    * slots, a BMP one only the first. Preconditions.checkArgument throws IllegalArgumentException
    * for an entry whose b() is not positive, before it reaches handler.
    */
   public PermissionHelper(Typeface typeface, EmojiMetadataList metadataList) {
      this.kind = 3;
      this.handler = new v_2(1024);
      debugFlag = typeface;
      buffer = metadataList;
      final int count = ((EmojiMetadataList) buffer).size() * 2;
      context = new char[count];
      final int codepointsSize = ((EmojiMetadataList) buffer).size();
      for (int i = 0; i < codepointsSize; ++i) {
         final p_2 emoji = new p_2(this, i);
         Character.toChars(emoji.c(), (char[]) context, i * 2);
         Preconditions.checkArgument(emoji.b() > 0, "invalid metadata codepoint length");
         ((v_2) handler).a(emoji, 0, emoji.b() - 1);
      }
   }

   /**
    * One wrapper per AppMenu is kept in debugFlag; it is created with the stored Context on the
    * first lookup and returned as is afterwards.
    */
   public final Menu getMenuWrapper(AppMenu menu) {
      Menu wrapper = (Menu) ((SimpleMap) debugFlag).get(menu);
      if (wrapper == null) {
         wrapper = new AppMenuWrapper((Context) context, menu);
         ((SimpleMap) debugFlag).put(menu, wrapper);
      }
      return wrapper;
   }

   @Override
   public final void onCancelled(int retryCount, PeriodId tag, LoadInfo exception, LoadData body) {
      updateState(retryCount, tag);
      ((SourceEventDispatcher) this.context).notifyCancelled(exception, rebaseTimes(body));
   }

   @Override
   public final void onFailure(int retryCount, PeriodId tag, LoadInfo request, LoadData body, IOException exception, boolean isCancel) {
      // The IOException and isCancel are passed through untouched; only the dispatcher's window,
      // period and the data's times are adjusted.
      updateState(retryCount, tag);
      ((SourceEventDispatcher) this.context).notifyFailure(request, rebaseTimes(body), exception, isCancel);
   }

   @Override
   public final void onRetryable(int retryCount, PeriodId tag, LoadInfo request, LoadData body) {
      updateState(retryCount, tag);
      ((SourceEventDispatcher) this.context).notifyRetryable(request, rebaseTimes(body));
   }

   @Override
   public final void onCompleted(int retryCount, PeriodId tag, LoadInfo request, LoadData body) {
      updateState(retryCount, tag);
      ((SourceEventDispatcher) this.context).notifyCompleted(request, rebaseTimes(body));
   }

   /**
    * A copy is built only when the start or end time differs from the locals; since both are read
    * from body itself, body comes back unchanged.
    */
   public final LoadData rebaseTimes(LoadData body) {
      long startTime = body.startTime;
      long endTime = body.endTime;
      if (startTime == body.startTime && endTime == body.endTime) {
         return body;
      }
      return new LoadData(body.dataType, body.trackType, body.trackFormat, body.selectionReason, body.selectionData, startTime, endTime);
   }

    @Override
   public final boolean onPrepareActionMode2(SupportActionMode actionMode, AppMenu menu) {
      // Each support callback is translated into the framework callback in buffer, with the mode
      // and menu taken from the two wrapper caches.
      return ((ActionMode.Callback) buffer).onPrepareActionMode(getActionModeWrapper(actionMode), getMenuWrapper(menu));
   }

   @Override
   public final void onDestroyActionMode2(SupportActionMode actionMode) {
      ((ActionMode.Callback) buffer).onDestroyActionMode(getActionModeWrapper(actionMode));
   }

   @Override
   public final boolean onActionItemClicked2(SupportActionMode actionMode, MenuItem menuItem) {
      // Menu items are wrapped anew on every click rather than cached, and menuItem must be an
      // AppMenuItem for the cast to hold.
      return ((ActionMode.Callback) buffer).onActionItemClicked(getActionModeWrapper(actionMode), new AppMenuItemWrapper((Context) context, (AppMenuItem) menuItem));
   }

    /**
     * Kind 5 forwards events for setting: both dispatchers start at window 0 with no period and
     * share the listener lists of the source's own dispatchers, and updateState replaces them as
     * events arrive.
     */
    public PermissionHelper(CompositeSource setting) {
        this.kind = 5;
        this.debugFlag = setting;
        this.context = new SourceEventDispatcher(setting.eventDispatcher.listeners, 0, null);
        this.handler = new DrmEventDispatcher(setting.drmEventDispatcher.listeners, 0, null);
        this.buffer = null;
    }

   /**
    * Quote and backslash get a backslash, the five named controls get their short escapes, any
    * other char up to 0x1F becomes a Unicode escape with four lowercase hex digits (char 1 gives
    * 0001), and everything else, including slash and non-ASCII, is copied as is.
    */
   public final void appendJsonString(String string) {
      ((StringBuilder) buffer).append("\"");
      for (int i = 0, length = string.length(); i < length; i++) {
         char c = string.charAt(i);

         switch (c) {
            case '"':
            case '\\':
               ((StringBuilder) buffer).append('\\').append(c);
               break;

            case '\t':
               ((StringBuilder) buffer).append("\\t");
               break;

            case '\b':
               ((StringBuilder) buffer).append("\\b");
               break;

            case '\n':
               ((StringBuilder) buffer).append("\\n");
               break;

            case '\r':
               ((StringBuilder) buffer).append("\\r");
               break;

            case '\f':
               ((StringBuilder) buffer).append("\\f");
               break;

            default:
               if (c <= 0x1F) {
                  ((StringBuilder) buffer).append(String.format("\\u%04x", (int) c));
               } else {
                  ((StringBuilder) buffer).append(c);
               }
               break;
         }
      }
      ((StringBuilder) buffer).append("\"");

   }

      /**
       * debugFlag must be an Animator.AnimatorListener; it is attached to valueAnimator and the
       * pair of iArr and valueAnimator is kept in handler's list.
       */
      public final void addAnimatorListener(int[] iArr, ValueAnimator valueAnimator) {
         AnimatorTuple listener = new AnimatorTuple(iArr, valueAnimator);
         valueAnimator.addListener((Animator.AnimatorListener) debugFlag);
         ((ArrayList) handler).add(listener);
      }


    // Depth-first visit that adds dependencies before the key itself
    public final void visitDependency(Object key, ArrayList visited, HashSet visiting) {
      // visited is both the finished set and the output order, while visiting holds keys on the
      // current path, so reaching one of them again means a cycle. Example: with a mapped to [b]
      // and b to [c], visiting a appends c, b, a. A key with no entry is a leaf; contains on
      // ArrayList makes each check linear.
      if (visited.contains(key)) {
         return;
      }
      if (visiting.contains(key)) {
         throw new RuntimeException("This graph contains cyclic dependencies");
      }
      visiting.add(key);
      ArrayList requiredKeys = (ArrayList) ((SimpleMap) debugFlag).get(key);
      if (requiredKeys != null) {
         for (int i = 0, count = requiredKeys.size(); i < count; i++) {
            visitDependency(requiredKeys.get(i), visited, visiting);
         }
      }
      visiting.remove(key);
      visited.add(key);
   }

   /**
    * name is added to the context set first; the first entry whose h equals name is then replaced
    * in place, keeping its position, or the entry is appended when none matches.
    */
   public final void putEntry(String name, o_2 entry) {
      int size = ((List) buffer).size();
      ((Set) context).add(name);
      for (int i = 0; i < size; i++) {
         if (((o_2) ((List) buffer).get(i)).h.equals(name)) {
            ((List) buffer).set(i, entry);
            return;
         }
      }
      ((List) buffer).add(entry);
   }

   // Returns the entry with the given name, remembering the last match
   public final o_2 getEntry(String name) {
      // A hit on the remembered name skips the scan; otherwise the list is scanned in order and
      // the first entry whose h equals name becomes the remembered one. A miss returns null and
      // leaves the memory untouched, and a null name throws NullPointerException.
      if (name.equals((String) debugFlag)) {
         o_2 cached = (o_2) handler;
         if (cached != null) {
            return cached;
         }
      }
      int size = ((List) buffer).size();
      for (int i = 0; i < size; i++) {
         o_2 entry = (o_2) ((List) buffer).get(i);
         if (entry.h.equals(name)) {
            handler = entry;
            debugFlag = name;
            return entry;
         }
      }
      return null;
   }


   @Override
   public final void onRetry(int retryCount, PeriodId tag) {
      // DRM callbacks follow the same order as the load ones: refresh the dispatchers, then notify
      // the DRM dispatcher in handler.
      updateState(retryCount, tag);
      ((DrmEventDispatcher) handler).notifyRetry();
   }

   @Override
   public final void onRequestCanceled(int retryCount, PeriodId tag) {
      updateState(retryCount, tag);
      ((DrmEventDispatcher) handler).notifyRequestCanceled();
   }

   @Override
   public final void onProgress(int retryCount, PeriodId tag, int percentDownloaded) {
      // percentDownloaded is forwarded unchanged.
      updateState(retryCount, tag);
      ((DrmEventDispatcher) this.handler).notifyProgress(percentDownloaded);
   }

   @Override
   public final void onLoaded(int retryCount, PeriodId tag) {
      updateState(retryCount, tag);
      ((DrmEventDispatcher) handler).notifyLoaded();
   }

   /**
    * This event triggers no dispatcher refresh and notifies nothing.
    */
   @Override
   public final void onEmptyEvent() {}

    @Override
   public final void onStart(int retryCount, PeriodId tag, Exception exception) {
      updateState(retryCount, tag);
      ((DrmEventDispatcher) handler).notifyStart(exception);
   }

   @Override
   public final void onStop(int retryCount, PeriodId tag) {
      updateState(retryCount, tag);
      ((DrmEventDispatcher) handler).notifyStop();
   }

   @Override
   public final boolean onCreateActionMode2(SupportActionMode actionMode, AppMenu menu) {
      return ((ActionMode.Callback) buffer).onCreateActionMode(getActionModeWrapper(actionMode), getMenuWrapper(menu));
   }

   /**
    * view must itself be the ConstraintLayout root. id is updated before each lookup, so the
    * exception names whichever child was missing first; the root fills both buffer and handler.
    */
   public static PermissionHelper bind(View view) {
      int id = R.id.informationCoverImg;
      ImageFilterView coverImage = (ImageFilterView) ViewBindings.findChildViewById(view, id);
      if (coverImage != null) {
         ConstraintLayout constraintLayout = (ConstraintLayout) view;
         id = R.id.informationTitleTv;
         AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
         if (titleText != null) {
            return new PermissionHelper(constraintLayout, coverImage, constraintLayout, titleText, 10);
         }
      }
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /** Kind 7: the names to request; callers add to this list before requestPermissions. */
   public final List<String> getPermissions() {
      return (List<String>) buffer;
   }

   /** The app's page in the system settings, where permissions denied for good can be turned on. */
   public static Intent getSettingIntent(Activity activity, List<String> permissions) {
      return PermissionUtils.getSmartPermissionIntent(activity, permissions);
   }

   // Kinds 10 (item_information_list) and 11 (item_model_list_type): their views under the names
   // the adapters read them by.
   public final ImageFilterView getInformationCoverImg() {
      return (ImageFilterView) context;
   }

   public final AppCompatTextView getInformationTitle() {
      return (AppCompatTextView) debugFlag;
   }

   public final ConstraintLayout getInformationItemView() {
      return (ConstraintLayout) handler;
   }

   /**
    * These read the same slots as the information getters above, so the slot that holds the cover
    * image in one layout holds the arrow in the other.
    */
   public final AppCompatImageView getModelTypeArrow() {
      return (AppCompatImageView) context;
   }

   public final AppCompatTextView getModelTypeTitle() {
      return (AppCompatTextView) debugFlag;
   }

   public final ConstraintLayout getModelTypeItemView() {
      return (ConstraintLayout) handler;
   }

}
