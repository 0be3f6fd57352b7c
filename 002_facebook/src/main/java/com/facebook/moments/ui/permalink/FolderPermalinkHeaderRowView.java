/*
 * Header row for a photo group in the permalink list. During setup it injects its text helpers and
 * finds the two title views in the header title layout. On each bind it fills the main title with
 * an HTML group title and the second title with the group's end date. setTitleHtml replaces the
 * main title and hides the second line, and setIsHighlighted switches the title colour.
 */
package com.facebook.moments.ui.permalink;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.ui.listview.SyncSelectablePhotosListHeaderView;
import com.facebook.moments.ui.notification.NotificationTextUtil;
import com.facebook.moments.ui.utils.TextUtil;
import com.facebook.resources.ui.FbTextView;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class FolderPermalinkHeaderRowView extends SyncSelectablePhotosListHeaderView {
    private FbTextView mainTitle;
    private FbTextView secondTitle;
    @Inject
    NotificationTextUtil notificationTextUtil;
    @Inject
    TextUtil textUtil;

    public FolderPermalinkHeaderRowView(Context context) {
        super(context);
    }

    @Override
    protected final void initView() {
        super.initView();
        // Injection comes before any bind can read the helpers. The two getView lookups need the
        // header title layout to be present by the end of super.initView.
        inject(this);
        this.mainTitle = (FbTextView) getView(R.id.main_title);
        this.secondTitle = (FbTextView) getView(R.id.second_title);
    }

    @Override
    public final void bindPhotoGroup(@Nullable SyncPhotoGroup photoGroup) {
        super.bindPhotoGroup(photoGroup);
        updateCheckmark();
    }

    @Override
    public final void onTitleContainerReady(ViewGroup titleContainer) {
        // Inflates the title layout straight into the given container.
        LayoutInflater.from(getContext()).inflate(R.layout.folder_permalink_header_title, titleContainer, true);
    }

    public final void setTitleHtml(String titleHtml) {
        this.mainTitle.setText(Html.fromHtml(titleHtml));
        // 8 is View.GONE, so the date line takes no space under a plain HTML title.
        this.secondTitle.setVisibility(8);
    }

    private void updateCheckmark() {
        // A null group, a null photo list or an empty photo list blanks the main title and returns
        // early, leaving the second title as it was.
        if (this.photoGroup == null || this.photoGroup.getPhotos() == null || this.photoGroup.getPhotos().isEmpty()) {
            this.mainTitle.setText("");
            return;
        }
        this.mainTitle.setText(Html.fromHtml(this.notificationTextUtil.getGroupHeaderTitle(this.photoGroup)));
        // 0 is View.VISIBLE, which undoes any hide done by setTitleHtml.
        this.secondTitle.setVisibility(0);
        this.secondTitle.setText(this.textUtil.formatDate(this.photoGroup.getEndDate()));
    }

    public void setIsHighlighted(boolean isHighlighted) {
        this.mainTitle.setTextColor(isHighlighted ? getResources().getColor(R.color.sync_cyan) : getResources().getColor(R.color.sync_list_header_title));
    }

    private static <T extends View> void inject(T view) {
        injectMembers(view, view.getContext());
    }

    /**
     * Looks the helpers up from the injector tied to the view's context. The cast requires
     * instance to be this header view type.
     */
    private static void injectMembers(Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        FolderPermalinkHeaderRowView folderPermalinkHeaderRowView = (FolderPermalinkHeaderRowView) instance;
        folderPermalinkHeaderRowView.notificationTextUtil = NotificationTextUtil.getInstance(injector);
        folderPermalinkHeaderRowView.textUtil = TextUtil.getInstance(injector);
    }
}
