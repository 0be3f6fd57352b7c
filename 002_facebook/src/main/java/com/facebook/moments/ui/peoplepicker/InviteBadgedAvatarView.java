/*
 * Extends the badged avatar with click and focus handling and an optional tooltip popup that
 * offers deletion. bindUser picks a badge from the user's flags, passes it on, and then names the
 * tooltip. Setting a delete listener creates the tooltip and its popup controller; clearing the
 * listener drops both.
 */
package com.facebook.moments.ui.peoplepicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.facebook.R;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.instagram.ui.popupwindow.PopupWindowBuilder;
import com.instagram.ui.popupwindow.PopupWindowController;

public class InviteBadgedAvatarView extends BadgedAvatarView {
  InviteBadgedAvatarView$DeleteListener deleteListener;
  PopupWindowController popupController;
  private AvatarTooltipDelegate tooltipDelegate;


  public InviteBadgedAvatarView(Context context) {
    super(context);
    // The parent constructor has already run its own private initView. This call runs the subclass
    // one, so both setups apply.
    initView();
  }

  public InviteBadgedAvatarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public InviteBadgedAvatarView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  private void initView() {
    super.setClickable(true);
    super.setFocusable(true);
    super.setFocusableInTouchMode(true);
    super.setOnClickListener(new InviteBadgedAvatarView$1(this));
    super.setOnFocusChangeListener(new InviteBadgedAvatarView$FocusListener(this, (byte) 0));
  }

  /**
   * The popup is built only for the first non-null listener. A later non-null listener just
   * replaces the field, which the tooltip's delete handler reads when the click happens.
   */
  public void setDeleteListener(InviteBadgedAvatarView$DeleteListener listener) {
    if (deleteListener != listener) {
      deleteListener = listener;
      if (deleteListener == null) {
        popupController = null;
        tooltipDelegate = null;
      } else if (popupController == null) {
        initTooltip();
        if (user != null) {
          tooltipDelegate.setName(user.getFirstName());
        }
      }
    }
  }

  private void initTooltip() {
    tooltipDelegate = new AvatarTooltipDelegate(LayoutInflater.from(getContext()), getContext().getResources());
    if (deleteListener != null) {
      tooltipDelegate.setOnDeleteClickListener(new InviteBadgedAvatarView$2(this));
    }
    PopupWindowBuilder builder = PopupWindowBuilder.create().setAnchorView(this).setDelegate(tooltipDelegate);
    getContext();
    popupController = builder.build();
  }


  @Override
  public boolean onCheckIsTextEditor() {
    return true;
  }

  public final void bindUser(SyncXPlatUser user) {
    Drawable badgeDrawable = null;
    if (user != null) {
      // getHasInstalledMoments is checked before getIsMessengerUser, so a user with both flags
      // gets moments_badge. A user with neither flag, or a null user, gets no badge.
      if (user.getHasInstalledMoments()) {
        badgeDrawable = getResources().getDrawable(R.drawable.moments_badge);
      } else if (user.getIsMessengerUser()) {
        badgeDrawable = getResources().getDrawable(R.drawable.messenger_badge);
      }
    }
    setUserAndBadge(user, badgeDrawable);
    // A null user reaches setUserAndBadge here; the tooltip name is only set for a non-null user.
    if (tooltipDelegate != null && user != null) {
      tooltipDelegate.setName(user.getFirstName());
    }
  }
}
