/*
 * Lays out a single horizontal row of recipient avatars for a photo or folder, fitting as many as
 * the measured width allows. When not all of them fit, the last slot becomes a count of the rest.
 * A SyncPhotoRecipientAdapter supplies the users and their avatar types; onPhotoChanged and
 * onFolderChanged update it and rebuild the row only when it reports a change. Rebuilding needs
 * the view's width, which is captured at construction or on the first layout with a non-zero
 * width. An optional invite button, enabled from XML, stays as the last child and carries a small
 * count label.
 */
package com.facebook.moments.ui.permalink;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.gallery.SyncPhotoRecipientAdapter;
import com.facebook.moments.ui.gallery.SyncPhotoRecipientAdapter$AvatarType;
import com.facebook.moments.ui.peoplepicker.BadgedAvatarView;
import com.facebook.moments.ui.utils.ViewUtil;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class AvatarContainer extends CustomLinearLayout
{
  /**
   * Measured width in pixels. Zero means the width is not yet known, and refreshAvatars does
   * nothing until it is set.
   */
  int width;
  @Inject
  SyncDataManager dataManager;
  @LoggedInUserId
  @Inject
  Provider<String> loggedInUserIdProvider;
  SyncPhotoRecipientAdapter adapter;
  private LinearLayout.LayoutParams avatarLayoutParams;
  private View inviteButton;
  private FbTextView countText;
  private boolean hasInviteButton;
  private int avatarSize;
  private int avatarMargin;

  public AvatarContainer(Context context){
    super(context);
    init(context, null, 0);
  }

  public AvatarContainer(Context context, AttributeSet attrs){
    super(context, attrs);
    init(context, attrs, 0);
  }

  public AvatarContainer(Context context, @Nullable AttributeSet attrs, int defStyle){
    super(context, attrs, defStyle);
    init(context, attrs, defStyle);
  }

  private void init(Context context, AttributeSet attrs, int defStyle){
    // Fields must be injected first, because the adapter built at the end of init reads
    // dataManager and loggedInUserIdProvider.
    injectView(this);
    // 0 is horizontal orientation and 16 is vertical-center gravity.
    setOrientation(0);
    setGravity(16);
    hasInviteButton = false;
    avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size_default);
    avatarMargin = getResources().getDimensionPixelSize(R.dimen.avatar_margin_default);
    if (attrs != null){
      TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AvatarContainer, defStyle, 0);
      hasInviteButton = styledAttributes.getBoolean(R.styleable.AvatarContainer_hasInviteButton, false);
      avatarSize = styledAttributes.getDimensionPixelSize(R.styleable.AvatarContainer_avatarSize, avatarSize);
      avatarMargin = styledAttributes.getDimensionPixelSize(R.styleable.AvatarContainer_avatarMargin, avatarMargin);
      styledAttributes.recycle();
    }
    // One LayoutParams object is shared by every avatar child; getAvatarParams only changes its
    // right margin.
    avatarLayoutParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
    avatarLayoutParams.rightMargin = avatarMargin;
    if (hasInviteButton){
      inviteButton = getInviteButton();
      countText = (FbTextView) inviteButton.findViewById(R.id.count_text);
      addView(inviteButton);
    }
    if (getWidth() == 0) {
      getViewTreeObserver().addOnGlobalLayoutListener(new AvatarContainer$1(this));
    } else {
      width = getWidth();
    }
    adapter = new SyncPhotoRecipientAdapter(getContext(), dataManager, SyncModelUtils.addFbPrefix(loggedInUserIdProvider.get()));
  }

  private View getInviteButton(){
    return LayoutInflater.from(getContext()).inflate(R.layout.folder_permalink_invite_avatar, this, false);
  }

  private void setInviteCount(int inviteCount){
    if (countText == null) return;
    // Counts above nine collapse to "9+", so 12 shows "9+". A count of 0 or less hides the label.
    if (inviteCount <= 0) {
      countText.setVisibility(View.GONE);
    } else if (inviteCount <= 9) {
      countText.setText(Integer.toString(inviteCount));
      countText.setVisibility(View.VISIBLE);
    } else {
      countText.setText("9+");
      countText.setVisibility(View.VISIBLE);
    }
  }

  public final void onPhotoChanged(SyncXPlatPhoto photo) {
    if (adapter.updateForPhoto(photo)) {
      refreshAvatars();
    }
  }

  public final void onFolderChanged(SyncXPlatFolder folder, int inviteCount) {
    setInviteCount(inviteCount);
    if (adapter.updateForFolder(folder)) {
      refreshAvatars();
    }
  }

  final void refreshAvatars(){
    if (width == 0) return;
    int rightMargin = avatarMargin;
    if (hasInviteButton){
      // Avatars are always inserted before the invite button, so removing all but the last child
      // keeps the button.
      removeViews(0, getChildCount() - 1);
    } else {
      removeAllViews();
    }
    if (adapter.getCount() == 0) return;
    // Left padding is counted twice, treating the right padding as equal to it.
    int availableWidth = width - getPaddingLeft() * 2;
    // Each avatar takes its size plus a margin except the last one, which is why one margin is
    // added to the width. With 470 pixels available, size 40 and margin 8, the ratio is (470 + 8)
    // / 48 = 9.96.
    float avatarWidth = (float) (availableWidth + avatarMargin) / (avatarSize + avatarMargin);
    int slots;
    // When most of one more avatar would fit, round up and shrink the margins to make room for it
    if (avatarWidth % 1.0F > 0.6F) {
      slots = (int) Math.ceil(avatarWidth);
      // In that example, 10 slots leave 470 - 400 = 70 pixels for 9 gaps, so each margin becomes
      // 7. At 480 pixels the ratio is 10.17, and floor gives 10 slots with normal margins.
      rightMargin = (int) ((availableWidth - avatarSize * (float) slots) / (slots - 1));
    } else {
      slots = (int) Math.floor(avatarWidth);
    }
    if (hasInviteButton){
      // The invite button takes one of the slots.
      slots--;
    }
    int count = adapter.getCount();
    // On overflow the last slot becomes a "more" tile whose number counts its own user plus the
    // hidden ones. For example, 15 users in 9 slots give 8 plain avatars and a tile reading 7.
    boolean isOverflow = count > slots;
    for (int j = 0; j < Math.min(count, slots); j++){
      SyncXPlatUser user = adapter.getUser(j);
      if (isOverflow  && j == slots - 1){
        addView(createMoreAvatarView(user, rightMargin, count - slots + 1), j);
        // Nothing follows the "more" tile, so the loop ends here.
        return;
      }
      addView(createAvatarView(user, adapter.getAvatarType(j), rightMargin), j);
    }
  }

  /**
   * Favorited users get a favorite badge, invited users are drawn at half opacity, and any other
   * type throws.
   */
  private View createAvatarView(SyncXPlatUser user, SyncPhotoRecipientAdapter$AvatarType avatarType, int rightMargin) {
    BadgedAvatarView view = (BadgedAvatarView)LayoutInflater.from(getContext()).inflate(R.layout.folder_permalink_avatar, this, false);
    view.setLayoutParams(getAvatarParams(rightMargin));
    switch (avatarType) {
      case FAVORITED:
        view.setUserAndBadge(user, getResources().getDrawable(R.drawable.badge_favorite));
        break;
      case JOINED:
        view.setUserAndBadge(user, null);
        break;
      case INVITED:
        view.setUserAndBadge(user, null);
        view.setAlpha(0.5f);
        break;
      default:
        throw new IllegalStateException("Unsupported avatar type");
    }
    return view;
  }

  private View createMoreAvatarView(SyncXPlatUser user, int rightMargin, int moreCount){
    ViewGroup viewGroup = (ViewGroup)LayoutInflater.from(getContext()).inflate(R.layout.folder_permalink_more_avatar, this, false);
    // The tile's count text shows "99+" for more than 99 users, and the tile's avatar carries no
    // badge.
    viewGroup.setLayoutParams(getAvatarParams(rightMargin));
    ((TextView)viewGroup.findViewById(R.id.count)).setText(moreCount > 99 ? "99+" : String.valueOf(moreCount));
    ((BadgedAvatarView)viewGroup.findViewById(R.id.avatar_image)).setUserAndBadge(user, null);
    return viewGroup;
  }

  private LinearLayout.LayoutParams getAvatarParams(int rightMargin) {
    avatarLayoutParams.rightMargin = rightMargin;
    return avatarLayoutParams;
  }

  private int getChildrenWidth() {
    int sum = 0;
    for (int i = 0; i < getChildCount(); i++)
    {
      sum += ViewUtil.getHorizontalExtent(getChildAt(i));
    }
    return sum;
  }

  private static <T extends View> void injectView(T view)
  {
    injectFields(view, view.getContext());
  }

  /**
   * The cast requires the injected object to be an AvatarContainer. The data manager and a
   * provider of the logged-in user id both come from the context's injector.
   */
  private static void injectFields(Object object, Context context) {
    FbInjector fbinjector = FbInjector.get(context);
    AvatarContainer container = (AvatarContainer)object;
    container.dataManager = (SyncDataManager)SyncDataManager.getInstance(fbinjector);
    container.loggedInUserIdProvider = String_LoggedInUserIdMethodAutoProvider.getProvider(fbinjector);
  }

}
