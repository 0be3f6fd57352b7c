package com.facebook.widget.popover;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.facebook.R;
import com.facebook.analytics.NavigationLogger;
import com.facebook.common.ui.util.ViewDimensionUtil;
import com.facebook.fbui.draggable.Direction;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.Lazy;
import com.facebook.springs.SpringConfig;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.nineoldandroids.view.ViewHelper;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Base Popoverfragment extends {@link FbDialogFragment}.
 *
 * Subclasses can override {@link #getLayoutId} method to provide a layout
 * resource Id.
 */
public abstract class PopoverFragment extends FbDialogFragment {

  /**
   * Smallest scale of the background view during the reveal animation, that is 95% of its size.
   */
  static final float BACKGROUND_ANIMATION_SCALE_MIN = 0.95f;
  /**
   * Default drag-move and drag-end dismiss thresholds as fractions; subclasses can override them
   * through the getters below.
   */
  private static final double DEFAULT_DRAGMOVE_THRESHOLD_RATIO = 0.5;
  private static final double DEFAULT_DRAGEND_THRESHOLD_RATIO = 0.25;
  public static final String FRAGMENT_TAG = "chromeless:content:fragment:tag";
  private static final String UNSAFE_TRANSACTION_ERROR_MSG =
      "Unsafe to commit stateful transactions.";

  PopoverView mPopover;
  View mBackgroundView;
  /** Handles popover animation states. */
  private PopoverAnimationState mPopoverAnimationState;
  private Lazy<NavigationLogger> mNavigationLogger;
  /**
   * Set to true once dismissal has started, either by drag-to-dismiss
   * or by {@link #dismissWithAnimation()}.
   */
  private boolean mIsDismissing;
  /** Used to persist and restore background window drawable. */
  private Drawable mBackgroundWindowBackgroundDrawable;
  private Window mBackgroundWindow;

  private final PopoverFragment$BackgroundSpringListener mBackgroundSpringListener =
      new PopoverFragment$BackgroundSpringListener(this);

  @Inject
  public final void injectPopoverFragment(
      PopoverAnimationState popoverAnimationState,
      Lazy<NavigationLogger> navigationLogger) {
    this.mPopoverAnimationState = popoverAnimationState;
    this.mNavigationLogger = navigationLogger;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    STATICDI_COMPONENT$injectMe(PopoverFragment.class, this);
  }

  public boolean isAnimationRunning() {
    return mPopoverAnimationState.isAnimationRunning();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    // Each setter returns the popover, so the whole configuration is applied in one chain before
    // the view is returned.
    mPopover = new PopoverView(getContext(), getLayoutId())
        .setDelegate(getPopoverDelegate())
        .setRevealAnimationEnabled(isRevealAnimationEnabled())
        .setBackgroundAnimationEnabled(isBackgroundAnimationEnabled())
        .setBackgroundShadeEnabled(shouldApplyBackgroundShade())
        .setDragDirectionFlags(getDragDirectionFlags());
    // Drag-to-dismiss, direction and threshold settings only matter when the reveal animation is
    // on, so they are applied only then.
    if (isRevealAnimationEnabled()) {
      mPopover.setDragToDismissDirectionFlags(getDragToDismissDirectionFlags())
        .setRevealDirection(getRevealDirection())
        .setDismissDirection(getDismissDirection())
        .setDragMoveDismissThreshold(getDragMoveDismissThresholdRatio())
        .setDragEndDismissThreshold(getDragEndDismissThresholdRatio())
        .setRevealAnimationListener(mBackgroundSpringListener);
    }

    if (getCustomSpringConfig() != null) {
      mPopover.setCustomizedAnimation(getCustomSpringConfig());
    }

    return mPopover;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the listener so the popover view holds no reference to this fragment once its view is
    // destroyed.
    mPopover.setRevealAnimationListener(null);
  }

  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    PopoverFragment$PopoverDialog popoverDialog = new PopoverFragment$PopoverDialog(this);
    // A full-screen popover keeps the theme's layout; only a sized dialog gets explicit
    // dimensions.
    if (!shouldCoverFullScreen()) {
      adjustDialogSize(popoverDialog);
    }
    return popoverDialog;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Dialog dialog = getDialog();

    // If the popover isn't showing, there's no need to adjust its dimensions.
    if (!shouldCoverFullScreen() && dialog != null && dialog.isShowing()) {
      adjustDialogSize(dialog);
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    dismissPopover();
  }

  public void dismissPopover() {
    // Ends the animation state before dismissing, so isAnimationRunning() reports false even when
    // no fragment manager is attached and no dismissal happens.
    mPopoverAnimationState.onAnimationEnd();
    // A fragment no longer attached to a manager cannot be dismissed; calling
    // dismissAllowingStateLoss then would fail, so that step is skipped.
    if (getFragmentManager() != null) {
      dismissAllowingStateLoss();
    }
    // Restores the background view's full 1x scale, since the reveal animation may have shrunk it
    // toward BACKGROUND_ANIMATION_SCALE_MIN.
    if (mBackgroundView != null) {
      ViewHelper.setScaleY(mBackgroundView, 1f);
      ViewHelper.setScaleX(mBackgroundView, 1f);
    }
  }

  public void dismissWithAnimation() {
    mIsDismissing = true;
    mPopover.dismiss();
  }

  public void onRevealAnimationStart() {
    setWindowBackground();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // A dismissal already under way is finished here, before state is saved, so the popover is not
    // restored on recreation in a half-dismissed state.
    if (mIsDismissing) {
      dismissPopover();
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onResume() {
    super.onResume();
    setWindowBackground();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Puts back the background saved in show; nothing is done when no background window was given.
    if (mBackgroundWindow != null) {
      mBackgroundWindow.setBackgroundDrawable(mBackgroundWindowBackgroundDrawable);
    }
  }

  public void show(FragmentManager fragmentManager, Window backgroundWindow, View backgroundView) {
    // When the manager reports that stateful transactions are unsafe, nothing is shown and the
    // background fields keep their old values.
    if (fragmentManager.isStateSaved()) {
      reportError(UNSAFE_TRANSACTION_ERROR_MSG);
    } else {
      show(fragmentManager);
      // The background view and window are stored only after the show transaction has run, so a
      // refused show leaves them untouched.
      mBackgroundView = backgroundView;
      mBackgroundWindow = backgroundWindow;
      if (mBackgroundWindow != null) {
        // Keeps the decor view's current background so onDestroy can put it back after
        // setWindowBackground replaces it with black.
        mBackgroundWindowBackgroundDrawable = mBackgroundWindow.getDecorView().getBackground();
      }
    }
  }

  public void show(FragmentManager fragmentManager) {
    if (fragmentManager.isStateSaved()) {
      reportError(UNSAFE_TRANSACTION_ERROR_MSG);
    } else {
      setStyle(STYLE_NO_FRAME, getTheme());
      show(fragmentManager, FRAGMENT_TAG);
      // Run the pending show transaction right away.
      fragmentManager.executePendingTransactions();
      // These repeat settings from onCreateView so that the values current at show time are
      // applied before the reveal is requested.
      mPopover.setRevealAnimationEnabled(isRevealAnimationEnabled());
      mPopover.setRevealDirection(getRevealDirection());
      if (getCustomSpringConfig() != null) {
        mPopover.setCustomizedAnimation(getCustomSpringConfig());
      }
      mPopover.requestReveal();
      // Marks the animation as running only after the reveal has been requested; dismissPopover
      // marks it ended.
      mPopoverAnimationState.onAnimationStart();
    }
  }

  public boolean onBackPressed() {
    mNavigationLogger.get().setNavigationTapPoint("tap_back_button");

    dismissWithAnimation();
    // Always consumes the back press, since dismissal is handled by the animated path.
    return true;
  }

  /**
   * The theme of this dialog: PopoverStyle when the popover covers the full
   * screen, PopoverDialogStyle otherwise.
   */
  @Override
  public int getTheme() {
    return shouldCoverFullScreen() ? R.style.PopoverStyle : R.style.PopoverDialogStyle;
  }

  /**
   * Sub-classes should override this method to return the header layout
   * resource ID.
   *
   * @return The XML layout resource ID.
   */
  protected int getLayoutId() {
    return R.layout.popover_layout;
  }

  /**
   * Sub-classes can use this method to attach View to popover's footer.
   */
  protected void setFooterView(View footerView) {
    if (mPopover != null) {
      mPopover.setFooterView(footerView);
    }
  }

  /**
   * Sub-classes can use this method to clear the footer view.
   */
  protected void clearFooterView() {
    if (mPopover != null) {
      mPopover.clearFooterView();
    }
  }

  protected PopoverView$Delegate getPopoverDelegate() {
    return new PopoverFragment$DefaultPopoverDelegate(this);
  }

  /**
   * Marks the popover as being dismissed by drag-to-dismiss.
   */
  protected void onDragToDismiss() {
    mIsDismissing = true;
  }

  /**
   * The flag to indicate the popover is in dismissed or un-dismissed state.
   * By default, this returns false.
   */
  protected boolean isPopoverDismissed() {
    return mIsDismissing;
  }

  /**
   * Whether the background view should animate or not.
   *
   * By default, this is enabled when the popover covers the full screen,
   * but sub-classes can choose to override it.
   */
  protected boolean isBackgroundAnimationEnabled() {
    return shouldCoverFullScreen();
  }

  /**
   * Whether to enable reveal animation. By default,
   * this value is true.
   */
  protected boolean isRevealAnimationEnabled() {
    return true;
  }

  /**
   * Whether to apply background shade. By default,
   * this is applied when the popover covers the full screen.
   */
  protected boolean shouldApplyBackgroundShade() {
    return shouldCoverFullScreen();
  }

  /**
   * The return value of this method determines which directions we want to
   * capture drag events.
   */
  protected int getDragDirectionFlags() {
    return Direction.UP.flag() | Direction.DOWN.flag();
  }

  /**
   * The return value of this method determines which directions we want
   * to drag-to-dismiss. Default we drag in UP and DOWN directions.
   */
  protected int getDragToDismissDirectionFlags() {
    return Direction.UP.flag() | Direction.DOWN.flag();
  }

  /**
   * Subclass can override this method to choose which
   * direction the reveal animation takes.
   */
  protected Direction getRevealDirection() {
    return Direction.UP;
  }

  /**
   * Subclass can override this method to choose which
   * direction the dismiss animation takes.
   */
  protected Direction getDismissDirection() {
    return Direction.DOWN;
  }

  /**
   * Subclass can override this method to return custom
   * spring config.
   */
  protected SpringConfig getCustomSpringConfig() {
    return null;
  }

  protected double getDragMoveDismissThresholdRatio() {
    return DEFAULT_DRAGMOVE_THRESHOLD_RATIO;
  }

  protected double getDragEndDismissThresholdRatio() {
    return DEFAULT_DRAGEND_THRESHOLD_RATIO;
  }

  /**
   * If true then popover takes full layout size, otherwise we determine the size based
   * on the layout dimensions of the popover.
   */
  protected boolean shouldCoverFullScreen() {
    return true;
  }

  /**
   * Resolves the theme's layout_width and layout_height against the display size in pixels and
   * applies them to the dialog window.
   */
  protected void adjustDialogSize(Dialog dialog) {
    Resources resources = getResources();
    int width = ViewDimensionUtil.getDimension(
        dialog.getContext(),
        android.R.attr.layout_width,
        resources.getDisplayMetrics().widthPixels);
    int height = ViewDimensionUtil.getDimension(
        dialog.getContext(),
        android.R.attr.layout_height,
        resources.getDisplayMetrics().heightPixels);

    dialog.getWindow().setLayout(width, height);
  }

  private void setWindowBackground() {
    // The black background is applied only when the background animation is enabled, and it is
    // applied on every resume.
    if (mBackgroundWindow != null && isBackgroundAnimationEnabled()) {
      mBackgroundWindow.setBackgroundDrawableResource(R.color.black);
    }
  }

  /**
   * Error hook for unsafe transactions; the error is not reported anywhere.
   *
   * @param errorMsg Error message describing the details of the failure.
   */
  private void reportError(String errorMsg) {
  }

  /**
   * Called by sub-classes when the background animation support needs to be
   * reset.
   */
  protected void resetBackgroundAnimation() {
    if (mBackgroundView != null) {
      ViewHelper.setScaleY(mBackgroundView, 1f);
      ViewHelper.setScaleX(mBackgroundView, 1f);
    }
  }

  private static void STATICDI_COMPONENT$injectImpl(Class<?> clazz, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((PopoverFragment) instance).injectPopoverFragment(
        (PopoverAnimationState) PopoverAnimationState
            .getInstance__com_facebook_widget_popover_PopoverAnimationState__INJECTED_BY_TemplateInjector(injector),
        NavigationLogger.getLazy(injector));
  }

  private static <T extends InjectableComponentWithContext> void STATICDI_COMPONENT$injectMe(
      Class<T> clazz, T instance) {
    STATICDI_COMPONENT$injectImpl(clazz, instance, instance.getContext());
  }
}
