/*
 * Declares the Java side of a native store as a lazily created, process-wide singleton. Apart from
 * getInstance and createInstance, every method is native, so each call crosses JNI into code from
 * a loaded native library. Callers get the instance through getInstance with an injector and then
 * call the query, mutation and logging methods on it directly. Data passes in and comes back as
 * java.util collections and generated model objects. The Java class holds no fields of its own
 * besides the shared instance and enforces no call order.
 */
package com.facebook.moments.data.xplat.generated;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.model.xplat.SyncXPlatAppOpenReason;
import com.facebook.moments.model.xplat.SyncXPlatConnectivityType;
import com.facebook.moments.model.xplat.SyncXPlatPhotosPermissionStatus;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.model.xplat.SyncXPlatSyncSuggestionType;
import com.facebook.moments.model.xplat.generated.SyncXPlatCreateFolderResponse;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderThumb;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocalAsset;
import com.facebook.moments.model.xplat.generated.SyncXPlatMessage;
import com.facebook.moments.model.xplat.generated.SyncXPlatNetworkState;
import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.facebook.moments.model.xplat.generated.SyncXPlatNuxSettings;
import com.facebook.moments.model.xplat.generated.SyncXPlatPeopleFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCluster;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoIdentifier;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoViewerData;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotosAndLocalAssets;
import com.facebook.moments.model.xplat.generated.SyncXPlatSearchResult;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionCardConfig;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionStackState;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NativeStore {
  /**
   * Shared instance; volatile so that the unlocked first null check in getInstance sees a fully
   * constructed object published by another thread.
   */
  private static volatile NativeStore instance;
  /**
   * Takes no dependencies, so the injector in getInstance only sets up scopes around creation.
   */
  @Inject
  public NativeStore() { }
  /**
   * Double-checked locking: the first check skips the class lock once the instance exists, and the
   * second, under the lock, stops two threads that both saw null from creating two instances. When
   * $ui is null and no instance exists yet, nothing is created and null is returned, so a later
   * call with a non-null injector still creates it.
   */
  public static NativeStore getInstance(@Nullable InjectorLike $ui) {
    if (instance == null) {
      synchronized (NativeStore.class) {
          if (instance == null) {
            if ($ui != null) {
              // The thread's scope state is saved before entering singleton scope and restored in
              // the outer finally, so an exception during creation still leaves the caller's scope
              // as it was.
              ScopeSet $scopeSet = ScopeSet.get();
              byte $wasScoped = $scopeSet.save();
              try {
                // enterScope returns the previous thread stack, which the inner finally hands back
                // to exitScope; the two finally blocks unwind in reverse order of setup.
                InjectorThreadStack $previous = $ui.getInstance(SingletonScope.class).enterScope();
                try {
                  $ui.getApplicationInjector();
                  instance = createInstance();
                } finally {
                   SingletonScope.exitScope($previous);
                }
              } finally {
                $scopeSet.restoreState($wasScoped);
              }
            }
          }
      }
    }
    return instance;
  }
  /**
   * Builds the object directly with no injected arguments.
   */
  private static NativeStore createInstance() {
    return new NativeStore(
    );
  }


  /**
   * A native call throws UnsatisfiedLinkError if no loaded native library provides its
   * implementation, and that holds for every native method below. Renaming a native method or
   * changing its parameter types changes the JNI symbol or descriptor the native library must
   * match, so such edits need a matching native change.
   */
  public native int synchronize();


  /**
   * Begin and end are separate native calls with nothing in Java tying them together, so a caller
   * that relies on them being paired has to make the end call itself, for example in a finally
   * block.
   */
  public native void batchAddMutationsBegin();


  public native void batchAddMutationsEnd();


  /**
   * Parameters are declared as concrete java.util classes rather than interfaces, so callers must
   * pass ArrayList, HashMap or HashSet instances or subclasses; this holds across the class.
   */
  public native SyncXPlatCreateFolderResponse createFolder(String name, ArrayList<String> firstIds, ArrayList<String> secondIds, ArrayList<SyncXPlatLocalAsset> localAssets, String otherValue);


  /**
   * The Java signature allows a null return and null map values, so this layer gives callers no
   * non-null guarantee; the same applies to every object-returning method here.
   */
  public native HashMap<String,SyncXPlatPhoto> genPhotosByUUID(ArrayList<String> uuids);


  public native ArrayList<SyncXPlatPhoto> genSortedPhotos();


  public native ArrayList<SyncXPlatPhoto> genFavoritedPhotos();


  public native ArrayList<SyncXPlatPhoto> genPhotosOfFolder(String folderUUID);


  public native SyncXPlatPhoto genCoverPhoto();


  public native ArrayList<SyncXPlatPhoto> genPhotosOfPerson(String personUUID, boolean flag);


  public native ArrayList<SyncXPlatLocalAsset> genLocalPhotosOfPerson(String personUUID);


  public native SyncXPlatPhoto genSinglePhoto(String photoUUID);


  public native SyncXPlatNuxSettings genNuxSettings();


  public native int setNuxSettings(SyncXPlatNuxSettings settings);


  /**
   * Result is a list of lists, one inner ArrayList per group, as the nested generic type declares.
   */
  public native ArrayList<ArrayList<SyncXPlatLocalAsset>> genPhotoPickerGroupsForFolder(String folderUUID);


  public native void ensureMomentsFriendsFetched();


  public native ArrayList<SyncXPlatUser> genFriendsList();


  /**
   * Time values in this class are passed as double, except genInstallTimestamp, which returns
   * long; these declarations fix no unit.
   */
  public native ArrayList<SyncXPlatUser> genRecentSectionFriendsList(double time);


  public native HashMap<String,SyncXPlatFolderThumb> genFolderThumbByUUID();


  public native ArrayList<SyncXPlatFolderThumb> genFolderThumbs(boolean flag, HashSet<String> folderUUIDs);


  public native ArrayList<ArrayList<SyncXPlatLocalAsset>> genUnsyncedLocalAssetGroups();


  public native SyncXPlatFolder genSingleFolder(String folderUUID);


  public native int markPhotoAsFavorite(String photoUUID, boolean favorite, double timestamp);


  public native SyncXPlatSuggestionStackState genSuggestionStackState(ArrayList<SyncXPlatSuggestionCardConfig> cardConfigs, SyncXPlatPhotosPermissionStatus permissionStatus, boolean flag);


  public native ArrayList<SyncXPlatSuggestionUnit> genSortedEventSuggestions();


  public native SyncXPlatPhotosAndLocalAssets genSearchPhotosAndLocalAssetsOfPerson(String personUUID);


  public native ArrayList<SyncXPlatSearchResult> genSearchResultsForQuery(String query, int limit);


  public native ArrayList<SyncXPlatSuggestionUnit> genSortedPeopleSuggestions();


  public native int onSwipeAwayEventAssetIdentifiers(HashSet<String> assetIdentifiers, SyncXPlatSyncSuggestionType suggestionType, boolean flag);


  public native int onSwipeAwayPeopleAssetIdentifiers(HashSet<String> assetIdentifiers, String personUUID, SyncXPlatSyncSuggestionType suggestionType, boolean flag);


  public native int removeFolderMembers(ArrayList<String> userUUIDs, String folderUUID);


  public native void ensureFriendsFetched();


  public native int tagUserInAsset(String firstId, String secondId);


  public native int addFolderMembers(ArrayList<String> userUUIDs, String folderUUID);


  public native int updateFolderTitle(String firstValue, String secondValue);


  public native void unsyncPhotoUUIDs(ArrayList<String> photoUUIDs);


  public native void updateLocalAssets(ArrayList<SyncXPlatLocalAsset> localAssets);


  public native HashMap<String,SyncXPlatUser> genOrFetchUserByUUIDs(HashSet<String> userUUIDs);


  public native ArrayList<SyncXPlatPhoto> genPhotosNeedingUpload(boolean flag);


  public native ArrayList<SyncXPlatUser> genUserSuggestionsForFolder(String folderUUID, boolean flag);


  public native ArrayList<SyncXPlatSuggestionUnit> genSuggestionsForFolder(String folderUUID);


  public native void setLocalNotificationCount(int count);


  public native int genBadgeCount();


  public native void incrementLocalNotificationCount();


  public native int genFinishedSynchronizeSeq();


  public native double genLastAssetIndexTime();


  public native void onNetworkStateChange(SyncXPlatNetworkState networkState);


  /**
   * Takes a full map of assets keyed by identifier plus a double time value.
   */
  public native void setAssetByIdentifier(HashMap<String,SyncXPlatLocalAsset> assetsByIdentifier, double timestamp);


  /**
   * Unlike setAssetByIdentifier, this also takes a separate HashSet of identifiers alongside the
   * map.
   */
  public native void updateAssetByIdentifier(HashMap<String,SyncXPlatLocalAsset> assetsByIdentifier, HashSet<String> identifiers, double timestamp);


  public native HashSet<String> genFaceRecognizedAssetIdentifiers();


  public native int blacklistAssetIdentifiers(HashSet<String> assetIdentifiers);


  public native ArrayList<SyncXPlatPeopleFolder> genPeopleFolders();


  public native SyncXPlatSuggestionUnit genPeopleSuggestionOfUserUUID(String userUUID);


  public native int removePhotosFromFolder(ArrayList<String> photoUUIDs, String folderUUID);


  public native HashMap<String,String> genFaceRecDebugInfo();


  public native HashMap<String,String> genCloudClientDebugInfo();


  public native ArrayList<SyncXPlatNotification> genNotifications();


  public native void markNotificationRead(ArrayList<String> notificationIds);


  public native void markNotificationSeen(ArrayList<String> notificationIds);


  public native void sendMessageToPhoto(String firstValue, String secondValue);


  public native int shareToStoryline(String firstId, String secondId);


  public native ArrayList<SyncXPlatMessage> genMessagesOfPhoto(String photoUUID);


  public native int blacklistAssetIdentifiersForFolder(HashSet<String> assetIdentifiers, String folderUUID);


  public native int blacklistAssetIdentifiersForPerson(HashSet<String> assetIdentifiers, String personUUID);


  public native int untagUserFromAsset(String firstId, String secondId);


  public native ArrayList<SyncXPlatUser> genFavoritesOfPhoto(String photoUUID);


  public native SyncXPlatPhotoViewerData genPhotoViewerData(SyncXPlatPhotoIdentifier photoIdentifier);


  public native int genSeqForSwipedAwaySuggestions();


  public native int genOptimisticMutationSeq();


  public native int untagUserFromPhoto(String firstId, String secondId);


  public native int addPhotosToFolder(ArrayList<String> photoUUIDs, ArrayList<SyncXPlatLocalAsset> localAssets, String folderUUID, HashSet<String> identifiers);


  public native int blacklistUserUUIDFromFolderUserPopupSuggestion(HashSet<String> userUUIDs, String folderUUID);


  public native ArrayList<SyncXPlatNotification> genFeedStories();


  public native int tagUserInPhoto(String firstId, String secondId);


  public native ArrayList<SyncXPlatPhotoCluster> genActivityPhotoClustersOfPerson(String personUUID, HashSet<String> identifiers);


  public native ArrayList<SyncXPlatPhotoCluster> genActivityPhotoClustersForFolder(String firstId, String secondId);


  public native int acceptInviteToFolder(String folderUUID);


  public native ArrayList<SyncXPlatPhoto> genDiversePhotosOfFolder(String folderUUID, int count);


  public native long genInstallTimestamp();


  /**
   * Ten positional parameters, including two ints, two String lists and several model types of the
   * same kinds, so swapping two arguments of matching type compiles silently; arguments must
   * follow the declared order.
   */
  public native void logSyncEvent(int count, double time, ArrayList<String> ids, boolean flag, String text, SyncXPlatSyncInterface syncInterface, SyncXPlatSyncSuggestionType suggestionType, int secondCount, ArrayList<String> otherIds, SyncXPlatAppOpenReason appOpenReason);


  /**
   * Three boolean parameters sit in separate positions, so the compiler cannot catch them being
   * passed in the wrong order.
   */
  public native void logDAUEvent(boolean flag, SyncXPlatAppOpenReason appOpenReason, double time, SyncXPlatConnectivityType connectivityType, boolean secondFlag, boolean thirdFlag);


}
