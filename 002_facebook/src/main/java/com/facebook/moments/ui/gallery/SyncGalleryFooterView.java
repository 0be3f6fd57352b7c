/*
 * Footer view shown under a gallery photo, holding its author, date, folder line, counts and
 * action buttons. init injects dependencies, inflates the layout and wires the check and touch
 * listeners. bindPhoto then records selection mode and whether the photo is synced (has an object
 * UUID), and sets the footer's visibility from those two flags. For a synced photo it fills
 * author, relative date and folder line, and redraws like and comment counts when SyncDataManager
 * returns changed viewer data. Clicks on the more, share, comment, folder-name and like views go
 * to the listener given to setFooterOnClickListener; the like button first adjusts the locally
 * held count.
 */
package com.facebook.moments.ui.gallery;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.common.internal.Objects;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoIdentifier;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoViewerData;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.base.SelectionController;
import com.facebook.moments.ui.events.MomentsEventBus;
import com.facebook.moments.ui.notification.NotificationTextUtil;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomViewGroup;
import com.facebook.widget.PhotoButton;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Container for the UFI, more button, and share button.
 */
public class SyncGalleryFooterView extends CustomViewGroup {

  private class PhotoActionListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
  }

  /*
   * Touch listener for the UFI container: highlights the counts while pressed and opens the
   * comments popover when released inside its bounds.
   */
  private class FooterViewOnTouchListener implements OnTouchListener {
    /**
     * Bounds and location arrays are reused on every touch event rather than allocated per call.
     */
    private final Rect touchBounds = new Rect();
    private final int[] screenLocation = new int[] {0, 0};

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      // The screen position is read again on each event, so the bounds follow the view if it has
      // moved or scrolled.
      v.getLocationOnScreen(screenLocation);
      int x = screenLocation[0];
      int y = screenLocation[1];
      // Example: a view at screen (100, 1800) sized 400x120 gives bounds (100,1800)-(500,1920), so
      // a raw touch at (520, 1850) counts as outside.
      touchBounds.set(x, y, x + v.getWidth(), y + v.getHeight());

      // We use rawX and rawY since touchBounds is also in absolute coordinates.
      boolean touchWithinBounds =
          touchBounds.contains((int) event.getRawX(), (int) event.getRawY());

      // This listener is attached only to ufiContainer in init, so this branch handles every event
      // it receives.
      if (v == ufiContainer) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            setUfiPressed(v, true);
            break;
          case MotionEvent.ACTION_MOVE:
            // Leaving the bounds clears the highlight; moving back in does not restore it, but
            // release inside the bounds still opens the popover.
            if (!touchWithinBounds) {
              setUfiPressed(v, false);
            }
            break;
          case MotionEvent.ACTION_UP:
            setUfiPressed(v, false);
            // Open the popover comment fragment only if the finger finishes within the bounds
            if (touchWithinBounds) {
              // The popover is built for whichever photo is bound at the moment of release.
              SyncPopoverFragment.show(
                  SyncPhotoCommentFragment.newInstance(photo), fragmentManager, null);
            }
            break;
          case MotionEvent.ACTION_CANCEL:
            setUfiPressed(v, false);
            break;
        }

      }
      // Returning true for every event, ACTION_DOWN included, is what keeps the later MOVE, UP and
      // CANCEL events coming to this listener.
      return true;
    }
  }

  /**
   * These fields are assigned by the static inject helpers at the bottom of the class, called
   * first thing in init.
   */
  @Inject NotificationTextUtil notificationTextUtil;
  @Inject MomentsEventBus eventBus;
  @Inject StringChooser stringChooser;
  @Inject SyncDataManager syncDataManager;
  @Inject TransitionManager transitionManager;

  /**
   * Holds the last non-null photo; binding null hides the footer but leaves this field set.
   */
  SyncXPlatPhoto photo;
  /**
   * Starts null and is compared with freshly fetched viewer data to decide whether the counts need
   * redrawing.
   */
  private SyncXPlatPhotoViewerData viewerData;
  @Nullable SelectionController selectionController;

  View.OnClickListener footerOnClickListener;
  private PhotoActionListener photoActionListener;
  FragmentManager fragmentManager;
  private boolean selectionMode;
  private boolean synced;
  /**
   * Last counts shown on screen; favoriteCount is also raised or lowered by like clicks before any
   * new viewer data arrives.
   */
  private int commentCount;
  int favoriteCount;

  private FbTextView authorName;
  private FbTextView syncedDateText;
  private FbTextView receiverName;
  private FbTextView likeCountText;
  private FbTextView commentCountText;

  private ViewGroup photoInfoContainer;
  // Container for the action buttons for the photo
  private ViewGroup photoOptionButtonsContainer;

  private ImageButton moreButton;
  private ImageButton shareButton;
  private PhotoButton commentButton;
  PhotoButton checkButton;
  ColorFilterPhotoToggleButton likeButton;
  LinearLayout ufiContainer;

  public SyncGalleryFooterView(Context context) {
    super(context);
    init();
  }

  public SyncGalleryFooterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public SyncGalleryFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    inject(this);
    // The view's context must be a FragmentActivity, otherwise this cast throws
    // ClassCastException.
    fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
    setContentView(R.layout.gallery_footer);
    authorName = (FbTextView) getView(R.id.author_name);
    syncedDateText = (FbTextView) getView(R.id.synced_date_text);
    receiverName = (FbTextView) getView(R.id.receiver_name);
    moreButton = (ImageButton) getView(R.id.more_button);
    shareButton = (ImageButton) getView(R.id.share_button);
    commentButton = (PhotoButton) getView(R.id.moments_gallery_footer_comment_button);
    likeButton =
        (ColorFilterPhotoToggleButton) getView(R.id.moments_gallery_footer_like_button);
    checkButton = (PhotoButton) getView(R.id.check_button);
    // Stays hidden until bindPhoto is called with selection mode on.
    checkButton.setVisibility(View.GONE);
    ufiContainer = (LinearLayout) getView(R.id.ufi_container);
    likeCountText = (FbTextView) getView(R.id.like_count);
    commentCountText = (FbTextView) getView(R.id.comment_count);
    ufiContainer.setOnTouchListener(new FooterViewOnTouchListener());
    photoInfoContainer = (ViewGroup) getView(R.id.photo_info_container);
    photoOptionButtonsContainer = (ViewGroup) getView(R.id.photo_option_buttons_container);
    photoActionListener = new PhotoActionListener();

    // MULTIPLY tints the like button by multiplying its pixels with the primary color.
    PorterDuffColorFilter colorFilter =
        new PorterDuffColorFilter(
            getResources().getColor(R.color.sync_primary_color), PorterDuff.Mode.MULTIPLY);
    likeButton.setTintColorFilter(colorFilter);

    checkButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // With no controller or no bound photo the tap does nothing; otherwise the selection
            // is flipped in the controller and mirrored on the button.
            if (selectionController != null && photo != null) {
              boolean isPhotoSelected = selectionController.isSelected(photo);
              selectionController.setSelected(photo, !isPhotoSelected);
              checkButton.setSelected(!isPhotoSelected);
            }
          }
        });
  }

  public final void bindPhoto(@Nullable SyncXPlatPhoto photo, boolean selectionMode) {
    this.selectionMode = selectionMode;
    // A null photo hides the whole footer; the new selection mode is still recorded but the
    // previous photo and texts stay as they were.
    if (photo == null) {
      this.setVisibility(View.GONE);
    } else {
      this.setVisibility(View.VISIBLE);
      this.photo = photo;
      // Unsynced photos skip the author, date, folder and count block below, and
      // updateButtonVisibility hides the info container and the like, comment and share buttons
      // for them.
      this.synced = SyncModelUtils.hasObjectUuid(this.photo);
      updateButtonVisibility();
      if (SyncModelUtils.hasObjectUuid(this.photo)) {
        SyncXPlatUser owner = this.photo.getOwner();
        if (owner != null) {
          authorName.setText(owner.getFullName());
        } else {
          authorName.setText("");
        }
        syncedDateText.setText(
            notificationTextUtil.getRelativeTimeTextFromSeconds(getResources(), photo.getDate()));
        bindFolder(photo);

        // Viewer data is looked up by the photo's cloud UUID alone.
        SyncXPlatPhotoIdentifier photoIdentifier =
            SyncXPlatPhotoIdentifier.newBuilder().setCloudUUID(this.photo.getObjectUUID()).build();
        SyncXPlatPhotoViewerData newPhotoViewerData =
            syncDataManager.photoViewerData(photoIdentifier);
        // The counts are redrawn only when the viewer data has changed.
        if (!Objects.equal(viewerData, newPhotoViewerData)) {
          viewerData = newPhotoViewerData;
          updateCounts();
        }
      }
      // Every photo, synced or not, reaches this refresh.
      if (selectionController != null) {
        setIsSelected(selectionController.isSelected(this.photo));
      }
    }
  }

  /**
   * A null argument is ignored, so once a controller is set this method cannot clear it.
   */
  public void setSelectionController(@Nullable SelectionController selectionController) {
    if (selectionController != null) {
      this.selectionController = selectionController;
    }
  }

  /**
   * Resulting states: browsing a synced photo shows the UFI and option buttons; selecting a synced
   * photo shows the check, keeps the UFI's space but hides it, and removes the option buttons; an
   * unsynced photo hides the info container and the like, comment and share buttons and leaves the
   * UFI invisible.
   */
  private void updateButtonVisibility() {
    photoInfoContainer.setVisibility(synced ? View.VISIBLE : View.GONE);
    checkButton.setVisibility(selectionMode ? View.VISIBLE : View.GONE);

    // INVISIBLE keeps the container's space in the layout, unlike GONE.
    if (!selectionMode && synced) {
      ufiContainer.setVisibility(View.VISIBLE);
    } else {
      ufiContainer.setVisibility(View.INVISIBLE);
    }

    if (selectionMode && synced) {
      photoOptionButtonsContainer.setVisibility(View.GONE);
    } else {
      photoOptionButtonsContainer.setVisibility(View.VISIBLE);
    }

    likeButton.setVisibility(synced ? View.VISIBLE : View.GONE);
    commentButton.setVisibility(synced ? View.VISIBLE : View.GONE);
    shareButton.setVisibility(synced ? View.VISIBLE : View.GONE);
  }

  /**
   * The check button changes only when the requested state agrees with the controller; any other
   * value is ignored.
   */
  public void setIsSelected(boolean isSelected) {
    if (photo != null
        && selectionController != null
        && isSelected == selectionController.isSelected(photo)) {
      checkButton.setSelected(isSelected);
    }
  }

  /**
   * Builds the folder line; it is hidden when the photo has no folder or no display text results.
   */
  private void bindFolder(SyncXPlatPhoto photo) {
    SyncXPlatFolder folder = photo.getFolder();
    if (folder == null) {
      receiverName.setVisibility(View.GONE);
    } else {
      String folderNameText;
      // An untitled folder gets a display title built from the folder and the photo owner, while a
      // titled one uses its title in bold; either HTML is inserted into the chosen localized
      // string and rendered by Html.fromHtml.
      if (Strings.isNullOrEmpty(folder.getTitle())) {
        folderNameText =
            notificationTextUtil.getFolderDisplayTitleHtml(folder, ImmutableList.of(photo.getOwner()));
      } else {
        folderNameText = notificationTextUtil.getBoldText(folder.getTitle());
      }
      if (StringUtil.isEmpty(folderNameText)) {
        receiverName.setVisibility(View.GONE);
      } else {
        receiverName.setVisibility(View.VISIBLE);
        int resourceId =
            stringChooser.getStringResourceId(getResources(), "photo_view_synced_to");
        receiverName.setText(
            Html.fromHtml(getResources().getString(resourceId, folderNameText)));
      }
    }
  }

  /**
   * Reads like state and counts from viewerData; with no viewer data the like button is unchecked
   * and both count texts are hidden.
   */
  private void updateCounts() {
    if (viewerData == null) {
      likeButton.setChecked(false);
      commentCountText.setVisibility(View.GONE);
      likeCountText.setVisibility(View.GONE);
    } else {
      likeButton.setChecked(viewerData.getHasViewerFavorited());
      int newFavCount = viewerData.getFavoriteCount();
      if (newFavCount != favoriteCount) {
        favoriteCount = newFavCount;
      }
      // The like count is redrawn on every call, while the comment text below is touched only when
      // the comment number differs from the cached one.
      updateFavoriteCount();

      int newCommentCount = viewerData.getCommentCount();
      if (newCommentCount != commentCount) {
        commentCount = newCommentCount;
        if (commentCount > 0) {
          commentCountText.setVisibility(View.VISIBLE);
          // Example: commentCount 3 picks the plural form for 3 and formats the number 3 into it.
          commentCountText.setText(
              getResources().getQuantityString(
                  R.plurals.number_of_comments, commentCount, commentCount));
        } else {
          commentCountText.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Shared by updateCounts and the like click handler, which both change favoriteCount first.
   */
  final void updateFavoriteCount() {
    // Show the like count only if the like count is more than 0
    if (favoriteCount > 0) {
      likeCountText.setVisibility(View.VISIBLE);
      likeCountText.setText(
          getResources().getQuantityString(
              R.plurals.number_of_favourites, favoriteCount, favoriteCount));
    } else {
      likeCountText.setVisibility(View.GONE);
    }
  }

  /**
   * Only ufiContainer is highlighted: counts turn pressed grey while held and white again on
   * release.
   */
  private void setUfiPressed(View view, boolean isPressed) {
    if (view == ufiContainer) {
      if (isPressed) {
        likeCountText.setTextColor(getResources().getColor(R.color.footer_text_on_pressed_grey));
        commentCountText.setTextColor(getResources().getColor(R.color.footer_text_on_pressed_grey));
      } else {
        likeCountText.setTextColor(getResources().getColor(R.color.white));
        commentCountText.setTextColor(getResources().getColor(R.color.white));
      }
    }
  }

  /**
   * One listener serves five views; the like button wraps it so the shown count is adjusted before
   * it is forwarded.
   */
  public void setFooterOnClickListener(View.OnClickListener listener) {
    footerOnClickListener = listener;
    moreButton.setOnClickListener(footerOnClickListener);
    shareButton.setOnClickListener(footerOnClickListener);
    commentButton.setOnClickListener(footerOnClickListener);
    receiverName.setOnClickListener(footerOnClickListener);
    likeButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Uses the checked state at click time: checked adds one, unchecked removes one, e.g.
            // a count of 4 becomes 5 and the text is redrawn.
            if (likeButton.isChecked()) {
              favoriteCount += 1;
            } else {
              favoriteCount -= 1;
            }
            updateFavoriteCount();
            // Without a listener the like still updates the local count and text.
            if (footerOnClickListener != null) {
              footerOnClickListener.onClick(view);
            }
          }
        });
  }

  /**
   * Resolves the view's context to its injector, looks up each dependency singleton and assigns it
   * to this footer's fields.
   */
  private static <T extends View> void inject(T view) {
    inject(view, view.getContext());
  }

  private static void inject(Object instance, Context context) {
    final FbInjector injector = FbInjector.get(context);
    SyncGalleryFooterView self = (SyncGalleryFooterView) instance;
    self.eventBus = MomentsEventBus.getInstance(injector);
    self.transitionManager = TransitionManager.getInstance(injector);
    self.notificationTextUtil = NotificationTextUtil.getInstance(injector);
    self.syncDataManager = SyncDataManager.getInstance(injector);
    self.stringChooser = StringChooser.getInstance(injector);
  }
}
