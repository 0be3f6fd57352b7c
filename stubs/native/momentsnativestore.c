/*
 * Stands in for the app's native sync engine, libmomentsnativestore, which is not rebuilt. The pom
 * builds this file with gcc into target/native/libmomentsnativestore.so; the app loads it through
 * SoLoader (data/xplat/Prerequisites).
 *
 * Every JNI function here only hands the call to Java: NativeStore's natives go to the method of
 * the same name and signature of standin.nativestore.NativeStoreStandIn.current(), the store;
 * NativeStoreBridge's initialize to the static NativeStoreStandIn.initialize, with the bridge as
 * its first argument, and its onReceiveHTTPResponse to the store. NativeStoreStandIn is found
 * through the class loader of the receiver, i.e. inside the caller's Robolectric sandbox; nothing
 * is cached here, so each class loader has its own store.
 */
#include <jni.h>
#include <stddef.h>

#define STANDIN_SLASHED "standin/nativestore/NativeStoreStandIn"
#define STANDIN_DOTTED "standin.nativestore.NativeStoreStandIn"

/* JNI type descriptors of the signatures below. */
#define STR "Ljava/lang/String;"
#define LIST "Ljava/util/ArrayList;"
#define MAP "Ljava/util/HashMap;"
#define SET "Ljava/util/HashSet;"
#define ENUM(NAME) "Lcom/facebook/moments/model/xplat/" #NAME ";"
#define VALUE(NAME) "Lcom/facebook/moments/model/xplat/generated/" #NAME ";"

/* NativeStoreStandIn as seen from self's class loader; NULL with a pending exception. */
static jclass standin_class(JNIEnv *env, jobject self) {
  jclass cls = (*env)->GetObjectClass(env, self);
  jclass classClass = (*env)->FindClass(env, "java/lang/Class");
  jmethodID getLoader =
      (*env)->GetMethodID(env, classClass, "getClassLoader", "()Ljava/lang/ClassLoader;");
  jobject loader = (*env)->CallObjectMethod(env, cls, getLoader);
  if ((*env)->ExceptionCheck(env)) return NULL;
  if (loader == NULL) return (*env)->FindClass(env, STANDIN_SLASHED);
  jclass loaderClass = (*env)->FindClass(env, "java/lang/ClassLoader");
  jmethodID loadClass = (*env)->GetMethodID(env, loaderClass, "loadClass",
                                            "(Ljava/lang/String;)Ljava/lang/Class;");
  jobject found =
      (*env)->CallObjectMethod(env, loader, loadClass, (*env)->NewStringUTF(env, STANDIN_DOTTED));
  return (*env)->ExceptionCheck(env) ? NULL : (jclass) found;
}

/* The store's method name/sig, the store in *store; NULL with a pending exception. */
static jmethodID store_method(JNIEnv *env, jobject self, const char *name, const char *sig,
                              jobject *store) {
  *store = NULL;
  jclass cls = standin_class(env, self);
  if (cls == NULL) return NULL;
  jmethodID current = (*env)->GetStaticMethodID(env, cls, "current", "()L" STANDIN_SLASHED ";");
  if (current == NULL) return NULL;
  *store = (*env)->CallStaticObjectMethod(env, cls, current);
  if (*store == NULL) return NULL;
  return (*env)->GetMethodID(env, cls, name, sig);
}

/* STORE(ret, name, params...): the JNI function of the instance method NativeStore.name. */
#define STORE(RET, NAME, ...) JNIEXPORT RET JNICALL \
  Java_com_facebook_moments_data_xplat_generated_NativeStore_##NAME(JNIEnv *env, jobject self, \
                                                                    ##__VA_ARGS__)
/* BRIDGE(ret, name, params...): the JNI function of the method NativeStoreBridge.name. */
#define BRIDGE(RET, NAME, ...) JNIEXPORT RET JNICALL \
  Java_com_facebook_moments_data_xplat_NativeStoreBridge_##NAME(JNIEnv *env, jobject self, \
                                                                ##__VA_ARGS__)
/* FORWARD(Kind, name, sig, args...): return store.name(args) (Call<Kind>Method). */
#define FORWARD(KIND, NAME, SIG, ...) \
  jobject store; \
  jmethodID m = store_method(env, self, #NAME, SIG, &store); \
  return m == NULL ? 0 : (*env)->Call##KIND##Method(env, store, m, ##__VA_ARGS__)
#define FORWARD_VOID(NAME, SIG, ...) \
  jobject store; \
  jmethodID m = store_method(env, self, #NAME, SIG, &store); \
  if (m != NULL) (*env)->CallVoidMethod(env, store, m, ##__VA_ARGS__)

BRIDGE(void, initialize, jstring appName, jstring cuid, jstring sessionId, jstring readerPath,
       jstring writerPath, jobject localAssets, jobject deletedLocalAssetIds,
       jdouble installTimestamp) {
  jclass cls = standin_class(env, self);
  if (cls == NULL) return;
  jmethodID m = (*env)->GetStaticMethodID(env, cls, "initialize",
                                          "(Ljava/lang/Object;" STR STR STR STR STR MAP SET "D)V");
  if (m != NULL) {
    (*env)->CallStaticVoidMethod(env, cls, m, self, appName, cuid, sessionId, readerPath,
                                 writerPath, localAssets, deletedLocalAssetIds, installTimestamp);
  }
}
BRIDGE(void, onReceiveHTTPResponse, jstring requestId, jboolean success, jstring response,
       jstring errorMessage) {
  FORWARD_VOID(onReceiveHTTPResponse, "(" STR "Z" STR STR ")V", requestId, success, response,
               errorMessage);
}

STORE(jint, synchronize) {
  FORWARD(Int, synchronize, "()I");
}
STORE(void, batchAddMutationsBegin) {
  FORWARD_VOID(batchAddMutationsBegin, "()V");
}
STORE(void, batchAddMutationsEnd) {
  FORWARD_VOID(batchAddMutationsEnd, "()V");
}
STORE(jobject, createFolder, jstring name, jobject firstIds, jobject secondIds, jobject localAssets,
      jstring otherValue) {
  FORWARD(Object, createFolder, "(" STR LIST LIST LIST STR ")" VALUE(SyncXPlatCreateFolderResponse),
          name, firstIds, secondIds, localAssets, otherValue);
}
STORE(jobject, genPhotosByUUID, jobject uuids) {
  FORWARD(Object, genPhotosByUUID, "(" LIST ")" MAP, uuids);
}
STORE(jobject, genSortedPhotos) {
  FORWARD(Object, genSortedPhotos, "()" LIST);
}
STORE(jobject, genFavoritedPhotos) {
  FORWARD(Object, genFavoritedPhotos, "()" LIST);
}
STORE(jobject, genPhotosOfFolder, jstring folderUUID) {
  FORWARD(Object, genPhotosOfFolder, "(" STR ")" LIST, folderUUID);
}
STORE(jobject, genCoverPhoto) {
  FORWARD(Object, genCoverPhoto, "()" VALUE(SyncXPlatPhoto));
}
STORE(jobject, genPhotosOfPerson, jstring personUUID, jboolean flag) {
  FORWARD(Object, genPhotosOfPerson, "(" STR "Z)" LIST, personUUID, flag);
}
STORE(jobject, genLocalPhotosOfPerson, jstring personUUID) {
  FORWARD(Object, genLocalPhotosOfPerson, "(" STR ")" LIST, personUUID);
}
STORE(jobject, genSinglePhoto, jstring photoUUID) {
  FORWARD(Object, genSinglePhoto, "(" STR ")" VALUE(SyncXPlatPhoto), photoUUID);
}
STORE(jobject, genNuxSettings) {
  FORWARD(Object, genNuxSettings, "()" VALUE(SyncXPlatNuxSettings));
}
STORE(jint, setNuxSettings, jobject settings) {
  FORWARD(Int, setNuxSettings, "(" VALUE(SyncXPlatNuxSettings) ")I", settings);
}
STORE(jobject, genPhotoPickerGroupsForFolder, jstring folderUUID) {
  FORWARD(Object, genPhotoPickerGroupsForFolder, "(" STR ")" LIST, folderUUID);
}
STORE(void, ensureMomentsFriendsFetched) {
  FORWARD_VOID(ensureMomentsFriendsFetched, "()V");
}
STORE(jobject, genFriendsList) {
  FORWARD(Object, genFriendsList, "()" LIST);
}
STORE(jobject, genRecentSectionFriendsList, jdouble time) {
  FORWARD(Object, genRecentSectionFriendsList, "(D)" LIST, time);
}
STORE(jobject, genFolderThumbByUUID) {
  FORWARD(Object, genFolderThumbByUUID, "()" MAP);
}
STORE(jobject, genFolderThumbs, jboolean flag, jobject folderUUIDs) {
  FORWARD(Object, genFolderThumbs, "(Z" SET ")" LIST, flag, folderUUIDs);
}
STORE(jobject, genUnsyncedLocalAssetGroups) {
  FORWARD(Object, genUnsyncedLocalAssetGroups, "()" LIST);
}
STORE(jobject, genSingleFolder, jstring folderUUID) {
  FORWARD(Object, genSingleFolder, "(" STR ")" VALUE(SyncXPlatFolder), folderUUID);
}
STORE(jint, markPhotoAsFavorite, jstring photoUUID, jboolean favorite, jdouble timestamp) {
  FORWARD(Int, markPhotoAsFavorite, "(" STR "ZD)I", photoUUID, favorite, timestamp);
}
STORE(jobject, genSuggestionStackState, jobject cardConfigs, jobject permissionStatus,
      jboolean flag) {
  FORWARD(Object, genSuggestionStackState,
          "(" LIST ENUM(SyncXPlatPhotosPermissionStatus) "Z)" VALUE(SyncXPlatSuggestionStackState),
          cardConfigs, permissionStatus, flag);
}
STORE(jobject, genSortedEventSuggestions) {
  FORWARD(Object, genSortedEventSuggestions, "()" LIST);
}
STORE(jobject, genSearchPhotosAndLocalAssetsOfPerson, jstring personUUID) {
  FORWARD(Object, genSearchPhotosAndLocalAssetsOfPerson,
          "(" STR ")" VALUE(SyncXPlatPhotosAndLocalAssets), personUUID);
}
STORE(jobject, genSearchResultsForQuery, jstring query, jint limit) {
  FORWARD(Object, genSearchResultsForQuery, "(" STR "I)" LIST, query, limit);
}
STORE(jobject, genSortedPeopleSuggestions) {
  FORWARD(Object, genSortedPeopleSuggestions, "()" LIST);
}
STORE(jint, onSwipeAwayEventAssetIdentifiers, jobject assetIdentifiers, jobject suggestionType,
      jboolean flag) {
  FORWARD(Int, onSwipeAwayEventAssetIdentifiers, "(" SET ENUM(SyncXPlatSyncSuggestionType) "Z)I",
          assetIdentifiers, suggestionType, flag);
}
STORE(jint, onSwipeAwayPeopleAssetIdentifiers, jobject assetIdentifiers, jstring personUUID,
      jobject suggestionType, jboolean flag) {
  FORWARD(Int, onSwipeAwayPeopleAssetIdentifiers,
          "(" SET STR ENUM(SyncXPlatSyncSuggestionType) "Z)I", assetIdentifiers, personUUID,
          suggestionType, flag);
}
STORE(jint, removeFolderMembers, jobject userUUIDs, jstring folderUUID) {
  FORWARD(Int, removeFolderMembers, "(" LIST STR ")I", userUUIDs, folderUUID);
}
STORE(void, ensureFriendsFetched) {
  FORWARD_VOID(ensureFriendsFetched, "()V");
}
STORE(jint, tagUserInAsset, jstring firstId, jstring secondId) {
  FORWARD(Int, tagUserInAsset, "(" STR STR ")I", firstId, secondId);
}
STORE(jint, addFolderMembers, jobject userUUIDs, jstring folderUUID) {
  FORWARD(Int, addFolderMembers, "(" LIST STR ")I", userUUIDs, folderUUID);
}
STORE(jint, updateFolderTitle, jstring firstValue, jstring secondValue) {
  FORWARD(Int, updateFolderTitle, "(" STR STR ")I", firstValue, secondValue);
}
STORE(void, unsyncPhotoUUIDs, jobject photoUUIDs) {
  FORWARD_VOID(unsyncPhotoUUIDs, "(" LIST ")V", photoUUIDs);
}
STORE(void, updateLocalAssets, jobject localAssets) {
  FORWARD_VOID(updateLocalAssets, "(" LIST ")V", localAssets);
}
STORE(jobject, genOrFetchUserByUUIDs, jobject userUUIDs) {
  FORWARD(Object, genOrFetchUserByUUIDs, "(" SET ")" MAP, userUUIDs);
}
STORE(jobject, genPhotosNeedingUpload, jboolean flag) {
  FORWARD(Object, genPhotosNeedingUpload, "(Z)" LIST, flag);
}
STORE(jobject, genUserSuggestionsForFolder, jstring folderUUID, jboolean flag) {
  FORWARD(Object, genUserSuggestionsForFolder, "(" STR "Z)" LIST, folderUUID, flag);
}
STORE(jobject, genSuggestionsForFolder, jstring folderUUID) {
  FORWARD(Object, genSuggestionsForFolder, "(" STR ")" LIST, folderUUID);
}
STORE(void, setLocalNotificationCount, jint count) {
  FORWARD_VOID(setLocalNotificationCount, "(I)V", count);
}
STORE(jint, genBadgeCount) {
  FORWARD(Int, genBadgeCount, "()I");
}
STORE(void, incrementLocalNotificationCount) {
  FORWARD_VOID(incrementLocalNotificationCount, "()V");
}
STORE(jint, genFinishedSynchronizeSeq) {
  FORWARD(Int, genFinishedSynchronizeSeq, "()I");
}
STORE(jdouble, genLastAssetIndexTime) {
  FORWARD(Double, genLastAssetIndexTime, "()D");
}
STORE(void, onNetworkStateChange, jobject networkState) {
  FORWARD_VOID(onNetworkStateChange, "(" VALUE(SyncXPlatNetworkState) ")V", networkState);
}
STORE(void, setAssetByIdentifier, jobject assetsByIdentifier, jdouble timestamp) {
  FORWARD_VOID(setAssetByIdentifier, "(" MAP "D)V", assetsByIdentifier, timestamp);
}
STORE(void, updateAssetByIdentifier, jobject assetsByIdentifier, jobject identifiers,
      jdouble timestamp) {
  FORWARD_VOID(updateAssetByIdentifier, "(" MAP SET "D)V", assetsByIdentifier, identifiers,
               timestamp);
}
STORE(jobject, genFaceRecognizedAssetIdentifiers) {
  FORWARD(Object, genFaceRecognizedAssetIdentifiers, "()" SET);
}
STORE(jint, blacklistAssetIdentifiers, jobject assetIdentifiers) {
  FORWARD(Int, blacklistAssetIdentifiers, "(" SET ")I", assetIdentifiers);
}
STORE(jobject, genPeopleFolders) {
  FORWARD(Object, genPeopleFolders, "()" LIST);
}
STORE(jobject, genPeopleSuggestionOfUserUUID, jstring userUUID) {
  FORWARD(Object, genPeopleSuggestionOfUserUUID, "(" STR ")" VALUE(SyncXPlatSuggestionUnit),
          userUUID);
}
STORE(jint, removePhotosFromFolder, jobject photoUUIDs, jstring folderUUID) {
  FORWARD(Int, removePhotosFromFolder, "(" LIST STR ")I", photoUUIDs, folderUUID);
}
STORE(jobject, genFaceRecDebugInfo) {
  FORWARD(Object, genFaceRecDebugInfo, "()" MAP);
}
STORE(jobject, genCloudClientDebugInfo) {
  FORWARD(Object, genCloudClientDebugInfo, "()" MAP);
}
STORE(jobject, genNotifications) {
  FORWARD(Object, genNotifications, "()" LIST);
}
STORE(void, markNotificationRead, jobject notificationIds) {
  FORWARD_VOID(markNotificationRead, "(" LIST ")V", notificationIds);
}
STORE(void, markNotificationSeen, jobject notificationIds) {
  FORWARD_VOID(markNotificationSeen, "(" LIST ")V", notificationIds);
}
STORE(void, sendMessageToPhoto, jstring firstValue, jstring secondValue) {
  FORWARD_VOID(sendMessageToPhoto, "(" STR STR ")V", firstValue, secondValue);
}
STORE(jint, shareToStoryline, jstring firstId, jstring secondId) {
  FORWARD(Int, shareToStoryline, "(" STR STR ")I", firstId, secondId);
}
STORE(jobject, genMessagesOfPhoto, jstring photoUUID) {
  FORWARD(Object, genMessagesOfPhoto, "(" STR ")" LIST, photoUUID);
}
STORE(jint, blacklistAssetIdentifiersForFolder, jobject assetIdentifiers, jstring folderUUID) {
  FORWARD(Int, blacklistAssetIdentifiersForFolder, "(" SET STR ")I", assetIdentifiers, folderUUID);
}
STORE(jint, blacklistAssetIdentifiersForPerson, jobject assetIdentifiers, jstring personUUID) {
  FORWARD(Int, blacklistAssetIdentifiersForPerson, "(" SET STR ")I", assetIdentifiers, personUUID);
}
STORE(jint, untagUserFromAsset, jstring firstId, jstring secondId) {
  FORWARD(Int, untagUserFromAsset, "(" STR STR ")I", firstId, secondId);
}
STORE(jobject, genFavoritesOfPhoto, jstring photoUUID) {
  FORWARD(Object, genFavoritesOfPhoto, "(" STR ")" LIST, photoUUID);
}
STORE(jobject, genPhotoViewerData, jobject photoIdentifier) {
  FORWARD(Object, genPhotoViewerData,
          "(" VALUE(SyncXPlatPhotoIdentifier) ")" VALUE(SyncXPlatPhotoViewerData), photoIdentifier);
}
STORE(jint, genSeqForSwipedAwaySuggestions) {
  FORWARD(Int, genSeqForSwipedAwaySuggestions, "()I");
}
STORE(jint, genOptimisticMutationSeq) {
  FORWARD(Int, genOptimisticMutationSeq, "()I");
}
STORE(jint, untagUserFromPhoto, jstring firstId, jstring secondId) {
  FORWARD(Int, untagUserFromPhoto, "(" STR STR ")I", firstId, secondId);
}
STORE(jint, addPhotosToFolder, jobject photoUUIDs, jobject localAssets, jstring folderUUID,
      jobject identifiers) {
  FORWARD(Int, addPhotosToFolder, "(" LIST LIST STR SET ")I", photoUUIDs, localAssets, folderUUID,
          identifiers);
}
STORE(jint, blacklistUserUUIDFromFolderUserPopupSuggestion, jobject userUUIDs, jstring folderUUID) {
  FORWARD(Int, blacklistUserUUIDFromFolderUserPopupSuggestion, "(" SET STR ")I", userUUIDs,
          folderUUID);
}
STORE(jobject, genFeedStories) {
  FORWARD(Object, genFeedStories, "()" LIST);
}
STORE(jint, tagUserInPhoto, jstring firstId, jstring secondId) {
  FORWARD(Int, tagUserInPhoto, "(" STR STR ")I", firstId, secondId);
}
STORE(jobject, genActivityPhotoClustersOfPerson, jstring personUUID, jobject identifiers) {
  FORWARD(Object, genActivityPhotoClustersOfPerson, "(" STR SET ")" LIST, personUUID, identifiers);
}
STORE(jobject, genActivityPhotoClustersForFolder, jstring firstId, jstring secondId) {
  FORWARD(Object, genActivityPhotoClustersForFolder, "(" STR STR ")" LIST, firstId, secondId);
}
STORE(jint, acceptInviteToFolder, jstring folderUUID) {
  FORWARD(Int, acceptInviteToFolder, "(" STR ")I", folderUUID);
}
STORE(jobject, genDiversePhotosOfFolder, jstring folderUUID, jint count) {
  FORWARD(Object, genDiversePhotosOfFolder, "(" STR "I)" LIST, folderUUID, count);
}
STORE(jlong, genInstallTimestamp) {
  FORWARD(Long, genInstallTimestamp, "()J");
}
STORE(void, logSyncEvent, jint count, jdouble time, jobject ids, jboolean flag, jstring text,
      jobject syncInterface, jobject suggestionType, jint secondCount, jobject otherIds,
      jobject appOpenReason) {
  FORWARD_VOID(logSyncEvent,
               "(ID" LIST "Z" STR ENUM(SyncXPlatSyncInterface) ENUM(SyncXPlatSyncSuggestionType)
               "I" LIST ENUM(SyncXPlatAppOpenReason) ")V",
               count, time, ids, flag, text, syncInterface, suggestionType, secondCount, otherIds,
               appOpenReason);
}
STORE(void, logDAUEvent, jboolean flag, jobject appOpenReason, jdouble time,
      jobject connectivityType, jboolean secondFlag, jboolean thirdFlag) {
  FORWARD_VOID(logDAUEvent,
               "(Z" ENUM(SyncXPlatAppOpenReason) "D" ENUM(SyncXPlatConnectivityType) "ZZ)V", flag,
               appOpenReason, time, connectivityType, secondFlag, thirdFlag);
}
