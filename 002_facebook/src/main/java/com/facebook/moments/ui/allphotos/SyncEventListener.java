/*
 * Gives subclasses separate hooks for updates carrying a string, a photo list, a user list, an id
 * list, or a string with an immutable user list. A subclass overrides only the hooks it cares
 * about, and the others stay empty.
 */
package com.facebook.moments.ui.allphotos;

import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Receives sync event callbacks; every callback does nothing unless overridden.
 */
public class SyncEventListener {
    public void onStringUpdated(String s) {
    }

    public void onPhotosUpdated(List<SyncXPlatPhoto> photos) {
    }

    public void onUsersUpdated(List<SyncXPlatUser> users) {
    }

    public void onIdsUpdated(List<String> ids) {
    }

    public void onStringUsersUpdated(String s, ImmutableList<SyncXPlatUser> users) {
    }
}
