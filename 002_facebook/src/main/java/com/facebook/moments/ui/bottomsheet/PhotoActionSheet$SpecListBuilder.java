/*
 * Collects which actions the photo action sheet should offer, then builds an immutable list of
 * PhotoActionSpec for them. The with* methods only set flags and callbacks, so they must be called
 * before build(). build() emits the fixed actions in a set order, followed by one SHARE spec per
 * receiver the sheet's PhotoActionManager reports. Every spec gets the same enable and visibility
 * callbacks, so the adapter can later filter and dim them.
 */
package com.facebook.moments.ui.bottomsheet;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.facebook.R;
import com.facebook.moments.media.ReceiverAssets;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Builder class for the spec list. Supports a small number of fixed actions plus the
 * available share targets.
 */
public class PhotoActionSheet$SpecListBuilder {
    private final Context context;
    private final PackageManager packageManager;
    @Nullable
    PhotoActionSpec.EnableStateCallback enableStateCallback;
    @Nullable
    PhotoActionSpec.VisibilityStateCallback visibilityStateCallback;
    /**
     * When true, share specs come from getSendMultipleReceivers instead of getShareReceivers.
     */
    boolean useAlternateShareTargets;
    boolean includeShare;
    boolean includeUnshare;
    boolean includeDownload;
    boolean includeCopyTo;
    boolean includeFaces;
    final PhotoActionSheet sheet;

    public PhotoActionSheet$SpecListBuilder(PhotoActionSheet sheet, Context context,
                                            PackageManager packageManager) {
        this.sheet = sheet;
        this.context = context;
        this.packageManager = packageManager;
    }

    public final PhotoActionSheet$SpecListBuilder withEnableStateCallback(
            @Nullable PhotoActionSpec.EnableStateCallback enableStateCallback) {
        this.enableStateCallback = enableStateCallback;
        return this;
    }

    public final PhotoActionSheet$SpecListBuilder withVisibilityStateCallback(
            @Nullable PhotoActionSpec.VisibilityStateCallback visibilityStateCallback) {
        this.visibilityStateCallback = visibilityStateCallback;
        return this;
    }

    public final PhotoActionSheet$SpecListBuilder withUnshare() {
        this.includeUnshare = true;
        return this;
    }

    public final PhotoActionSheet$SpecListBuilder withCopyTo() {
        this.includeCopyTo = true;
        return this;
    }

    public final PhotoActionSheet$SpecListBuilder withDownload() {
        this.includeDownload = true;
        return this;
    }

    public final PhotoActionSheet$SpecListBuilder withFaces() {
        this.includeFaces = true;
        return this;
    }

    /**
     * Repeated calls keep only the last useAlternateShareTargets value.
     */
    public final PhotoActionSheet$SpecListBuilder withShare(boolean useAlternateShareTargets) {
        this.includeShare = true;
        this.useAlternateShareTargets = useAlternateShareTargets;
        return this;
    }

    private PhotoActionSpec buildUnshareSpec() {
        // Unlike the other fixed actions, the title is looked up by key through the sheet's
        // StringChooser rather than read from a string resource.
        return new PhotoActionSpec(PhotoActionSpec.ActionType.UNSHARE,
                this.sheet.stringChooser
                        .getLocalizedString(this.sheet.getResources(), "permalink_selection_action_unshare"),
                this.context.getResources().getDrawable(R.drawable.bottomsheet_unsync),
                this.enableStateCallback, this.visibilityStateCallback, null);
    }

    private PhotoActionSpec buildCopyToSpec() {
        return new PhotoActionSpec(PhotoActionSpec.ActionType.COPY_TO,
                this.context.getString(R.string.permalink_selection_action_sync_to),
                this.context.getResources().getDrawable(R.drawable.bottomsheet_sync_to),
                this.enableStateCallback, this.visibilityStateCallback, null);
    }

    private PhotoActionSpec buildDownloadSpec() {
        return new PhotoActionSpec(PhotoActionSpec.ActionType.DOWNLOAD,
                this.context.getString(R.string.permalink_selection_action_download),
                this.context.getResources().getDrawable(R.drawable.bottomsheet_save),
                this.enableStateCallback, this.visibilityStateCallback, null);
    }

    private PhotoActionSpec buildFacesSpec() {
        return new PhotoActionSpec(PhotoActionSpec.ActionType.FACES,
                this.context.getString(R.string.permalink_selection_action_faces),
                this.context.getResources().getDrawable(R.drawable.bottomsheet_faces),
                this.enableStateCallback, this.visibilityStateCallback, null);
    }

    private ImmutableList<PhotoActionSpec> buildShareSpecs() {
        ImmutableList.Builder builder = ImmutableList.builder();
        // Each entry maps a receiver's ActivityInfo to its label and icon; the ActivityInfo is
        // stored in the spec so a share click can target that receiver.
        Map receivers = this.useAlternateShareTargets ?
                this.sheet.photoActionManager.getSendMultipleReceivers() :
                this.sheet.photoActionManager.getShareReceivers();
        // A null or empty map yields an empty list, so withShare may add nothing.
        if (receivers != null && !receivers.isEmpty()) {
            Iterator iterator = receivers.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry shareReceiver = (Map.Entry) iterator.next();
                ReceiverAssets assets = (ReceiverAssets) shareReceiver.getValue();
                builder.add(new PhotoActionSpec(PhotoActionSpec.ActionType.SHARE,
                        assets.getLabel(), assets.getIcon(), this.enableStateCallback, this.visibilityStateCallback,
                        (ActivityInfo) shareReceiver.getKey()));
            }
        }

        return builder.build();
    }

    public final ImmutableList<PhotoActionSpec> build() {
        ImmutableList.Builder builder = ImmutableList.builder();
        // Output order is fixed here (download, unshare, faces, copy-to, then shares), whatever
        // order the with* methods were called in.
        if (this.includeDownload) {
            builder.add(this.buildDownloadSpec());
        }

        if (this.includeUnshare) {
            builder.add(this.buildUnshareSpec());
        }

        if (this.includeFaces) {
            builder.add(this.buildFacesSpec());
        }

        if (this.includeCopyTo) {
            builder.add(this.buildCopyToSpec());
        }

        if (this.includeShare) {
            builder.addAll(this.buildShareSpecs());
        }

        return builder.build();
    }
}
