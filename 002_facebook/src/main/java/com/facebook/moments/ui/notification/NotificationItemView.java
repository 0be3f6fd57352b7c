/*
 * Renders one notification row: the constructor inflates the layout, fills the injected services
 * from the context's injector, caches the child views and loads two reciprocity subtitle strings.
 * bindNotification stores the notification and its position, then fills the profile picture, the
 * HTML alert text, the first thumbnail, the unread overlay, the relative time and the reciprocity
 * line from it. Rebinding the same notification instance returns early, so its new position is not
 * recorded. Divider visibility reads the stored position, so setDividerVisible gives the right
 * result only after a bind.
 */
package com.facebook.moments.ui.notification;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.drawee.fbpipeline.FbDraweeControllerBuilder;
import com.facebook.drawee.fbpipeline.FbDraweeView;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.suggestion.SyncSuggestionStore;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.model.xplat.SyncXPlatNotificationType;
import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.facebook.moments.ui.base.SyncPhotoThumbnailView;
import com.facebook.moments.ui.listview.SyncPhotoRowElement;
import com.facebook.moments.ui.utils.TextUtil;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Provider;

public class NotificationItemView extends CustomFrameLayout {
  /**
   * One context shared by all instances and passed with every profile picture URI given to the
   * image view.
   */
  private static final CallerContext callerContext =
      CallerContext.create(NotificationItemView.class, AnalyticsTag.UNKNOWN);

  private View dividerView;
  private int position;

  /**
   * Created once per view and set as the foreground for unread items, so it overlays the
   * pressed-state background instead of replacing it.
   */
  private ColorDrawable unreadBackground;

  @Inject Provider<FbDraweeControllerBuilder> draweeControllerBuilderProvider;
  @Inject NotificationTextUtil textUtil;
  private FbDraweeView profilePicView;
  private FbTextView alertTextView;
  private FbTextView timeTextView;
  private FbTextView reciprocityTextView;
  private SyncPhotoThumbnailView photoThumbnailView;
  @Inject SyncSuggestionStore suggestionStore;
  @Inject @ForUiThread ExecutorService uiExecutor;
  @Inject StringChooser stringChooser;

  private SyncXPlatNotification notification;

  /**
   * Static, so each new view overwrites these with freshly loaded strings during init;
   * bindReciprocity reads them.
   */
  private static String peopleReciprocitySubtitle;
  private static String reciprocityUnitSubtitle;


  public NotificationItemView(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    // Must run first, because stringChooser, used a few lines below, is null until injection
    // assigns it.
    injectView(this);
    setContentView(R.layout.sync_notification_item);
    dividerView = getView(R.id.notification_summary_divider);
    profilePicView = (FbDraweeView) getView(R.id.profile_pic);
    alertTextView = (FbTextView) getView(R.id.alert_text);
    timeTextView = (FbTextView) getView(R.id.alert_time);
    reciprocityTextView = (FbTextView) getView(R.id.reciprocity_text);
    photoThumbnailView = (SyncPhotoThumbnailView) getView(R.id.photo_thumbnail);

    unreadBackground = new ColorDrawable(getResources().getColor(R.color.notification_unread_background));
    setBackgroundResource(R.drawable.press_state_background);

    // The people subtitle is looked up by name through StringChooser, while the unit subtitle is a
    // plain string resource.
    peopleReciprocitySubtitle = stringChooser.getLocalizedString(getResources(),
        "notification_people_sync_reciprocity_unit_subtitle");
    reciprocityUnitSubtitle = getResources().getString(R.string.notification_reciprocity_unit_subtitle);

    photoThumbnailView.setLongClickable(false);
  }

  public final void bindNotification(SyncXPlatNotification notification, int position) {
    // Compares references, not equals. Binding the same object at position 3 and then at position
    // 5 keeps position 3 and skips every bind step.
    if (this.notification == notification) {
      return;
    }

    this.notification = notification;
    this.position = position;

    // Asks for a divider on every bind; setDividerVisible still hides it when the stored position
    // is 0.
    setDividerVisible(true);
    bindProfilePic();
    bindAlertText();
    bindThumbnails();
    bindReadState();
    bindTime();
    bindReciprocity();
  }

  public SyncXPlatNotification getBindedNotification() {
    return notification;
  }

  public int getPosition() {
    return position;
  }

  public SyncXPlatNotificationType getType() {
    // Returns null until a notification has been bound.
    return notification != null ? notification.getType() : null;
  }

  public void setDividerVisible(boolean visible) {
    // The first item never shows a divider.
    boolean divider = position == 0 ? false : visible;
    // INVISIBLE rather than GONE keeps the divider's space, so hiding it does not change the row
    // height.
    dividerView.setVisibility(divider ? View.VISIBLE : View.INVISIBLE);
  }

  public View getThumbnailView() {
    return photoThumbnailView;
  }

  private void bindProfilePic() {
    // Only the first sender's 96-pixel picture URL is used; with null or empty senders the image
    // view is left as it was.
    if (notification.getSenders() != null && !notification.getSenders().isEmpty()) {
      Uri uri = Uri.parse(notification.getSenders().get(0).getProfilePic96URL());
      profilePicView.setImageURI(uri, callerContext);
    }
  }

  private void bindTime() {
    // Reciprocity notifications get the time text with a bullet before the reciprocity line; all
    // other types show it plain.
    if (NotificationTextUtil.isReciprocal(notification)) {
      timeTextView.setText(TextUtil.withBullet(textUtil.getRelativeTimeTextFromSeconds(
          getResources(), notification.getDateToRender())));
    } else {
      timeTextView.setText(textUtil.getRelativeTimeTextFromSeconds(getResources(), notification.getDateToRender()));
    }
  }

  private void bindReciprocity() {
    if (NotificationTextUtil.isReciprocal(notification)) {
      reciprocityTextView.setVisibility(View.VISIBLE);
      // Event reciprocity shows the unit subtitle; any other reciprocal notification shows the
      // people subtitle.
      if (notification.getHasEventReciprocity()) {
        reciprocityTextView.setText(reciprocityUnitSubtitle);
      } else {
        reciprocityTextView.setText(peopleReciprocitySubtitle);
      }
    } else {
      // GONE removes the line's space, so non-reciprocal rows collapse to the alert and time.
      reciprocityTextView.setVisibility(View.GONE);
    }
  }

  private void bindAlertText() {
    // The notification text is parsed as HTML, so any markup it contains becomes styled spans
    // instead of literal tags.
    alertTextView.setText(Html.fromHtml(textUtil.getNotificationText(notification)));
  }

  private void bindThumbnails() {
    // A null or empty thumbnail list hides the thumbnail; otherwise only the first thumbnail is
    // shown, wrapped in a row element whose first argument is null.
    if (notification.getThumbnailsToRender() == null || notification.getThumbnailsToRender().isEmpty()) {
      photoThumbnailView.setVisibility(View.GONE);
    } else {
      photoThumbnailView.setVisibility(View.VISIBLE);
      SyncPhotoRowElement element = new SyncPhotoRowElement(
          null, notification.getThumbnailsToRender().get(0));
      photoThumbnailView.bindElement(element);
    }
  }

  private void bindReadState() {
    // Both branches set the foreground, so a rebound row never keeps the overlay from its previous
    // notification's read state.
    if (notification.getIsRead()) {
      setForeground(null);
    } else {
      setForeground(unreadBackground);
    }
  }

  private static void injectDependencies(Object object, Context context) {
    FbInjector injector = FbInjector.get(context);
    NotificationItemView targetClass = (NotificationItemView) object;
    targetClass.draweeControllerBuilderProvider = FbDraweeControllerBuilder.getProvider(injector);
    targetClass.textUtil = NotificationTextUtil.getInstance(injector);
    targetClass.suggestionStore = SyncSuggestionStore.getInstance(injector);
    targetClass.uiExecutor = ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
    targetClass.stringChooser = StringChooser.getInstance(injector);
  }

  private static <T extends View> void injectView(T target) {
    injectDependencies(target, target.getContext());
  }
}
