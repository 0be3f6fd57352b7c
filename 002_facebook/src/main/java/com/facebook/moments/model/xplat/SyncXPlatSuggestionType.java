/*
 * Five suggestion type constants, whose declaration order sets their ordinals.
 */
package com.facebook.moments.model.xplat;

public enum SyncXPlatSuggestionType {
    UserPhotosSuggestion,
    MomentPhotosSuggestion,
    RecentSuggestion,
    FaceDetectSuggestion,
    FolderReciprocitySuggestion,
}
