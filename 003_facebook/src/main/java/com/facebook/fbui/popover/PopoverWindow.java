package com.facebook.fbui.popover;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;

import java.lang.ref.WeakReference;

/**
 * <p>A PopoverWindow presents a transient floating window anchored at a given view. It is cancelled
 * when the user taps outside the window or presses back.</p>
 */
public class PopoverWindow {

  private static final Rect windowVisibleFrame = new Rect();

  private WeakReference<View> anchorRef;
  private final Runnable pendingShow = new Runnable() {
    @Override
    public void run() {
      View anchor = getAnchorView();
      if (anchor == null) return;
      showNow(anchor, anchorDirty);
    }
  };
  private Context context;
  private WindowManager windowManager;

  protected Container container;
  protected PopoverViewFlipper viewFlipper;

  private int windowType = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
  private float dimAmount;
  private boolean showing;
  private boolean listenerAttached;
  private Position position = Position.BELOW;

  private int insetLeft, insetTop, insetRight, insetBottom;
  private int paddingTop, paddingBottom;
  private int aboveOverlap, belowOverlap;
  protected boolean fullWidth;
  protected int maxWidth;  // fbui_popover_window_max_width
  boolean focusable;

  private int anchorOffsetX;
  private int anchorOffsetY;
  private int anchorWidth;
  private int anchorHeight;
  boolean anchorDirty;

  /**
   * Whether the nub pointing at the anchor may be shown.
   */
  private boolean anchorNub;
  private boolean forceAnchor;
  private boolean alignToAnchorEdge;
  protected boolean overlapAnchor;

  private OnCancelListener cancelListener;
  private OnDismissListener dismissListener;

  private final OnGlobalLayoutListener globalLayoutListener = new GlobalLayoutListener(this);

  /**
   * Listener that is called when the popover window has been cancelled.
   */
  public static interface OnCancelListener {
    /**
     * Called when the popover window has been cancelled.
     */
    public void onCancel(PopoverWindow popover);
  }

  /**
   * Listener that is called after the popover window has been dismissed.
   */
  public static interface OnDismissListener {
    /**
     * Called after the popover window has been dismissed.
     */
    public void onDismiss(PopoverWindow popover);
  }

  /**
   * Position of the popover window
   */
  public static enum Position {
    ABOVE, BELOW, CENTER
  }

  private static class GlobalLayoutListener implements OnGlobalLayoutListener {
    final PopoverWindow window;

    GlobalLayoutListener(PopoverWindow window) {
      this.window = window;
    }

    @Override  // ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
      window.refresh();
    }
  }

  private static class DismissSpringListener extends SimpleSpringListener {
    final PopoverWindow window;

    DismissSpringListener(PopoverWindow window) {
      this.window = window;
    }

    @Override
    public void onSpringAtRest(Spring spring) {
      window.removeWindow();
    }
  }

  /**
   * Create a PopoverWindow that can be used to show menus, etc.
   *
   * @param context The {@link Context} in which to inflate the content.
   * @param theme 1 for the basic theme, 2 for the dark theme, or a theme resource id. Other values
   *        fall back to the context's popoverWindowTheme attribute.
   */
  public PopoverWindow(Context context, int theme) {
    this.context = new ContextThemeWrapper(context, resolveTheme(context, theme));
    initialize();
  }

  private void initialize() {
    this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    this.dimAmount = 0.4f;
    this.anchorDirty = false;
    this.anchorNub = false;
    this.focusable = true;
    this.overlapAnchor = false;
    this.forceAnchor = false;
    this.listenerAttached = false;
    this.alignToAnchorEdge = false;

    Resources resources = context.getResources();
    aboveOverlap =
        resources.getDimensionPixelSize(R.dimen.fbui_popover_above_overlap);
    belowOverlap =
        resources.getDimensionPixelSize(R.dimen.fbui_popover_below_overlap);

    // Get the container and initialize properties that can be reused.
    initContainer();

    maxWidth = getMaxWidth();

    // A max width of 0 means the popover spans the full width. initContainer may override this
    // from the theme, and this line then recomputes it and undoes that override.
    fullWidth = maxWidth == 0;
  }

  private void initContainer() {
    container = new Container(context);
    LayoutInflater.from(context).inflate(R.layout.fbui_popover_window, container);
    viewFlipper = (PopoverViewFlipper) container.findViewById(R.id.fbui_popover_view_flipper);
    paddingTop = viewFlipper.getPaddingTop();
    paddingBottom = viewFlipper.getPaddingBottom();

    maxWidth = getMaxWidth();
    fullWidth = (maxWidth == 0);

    TypedArray array = getContext().obtainStyledAttributes(null, R.styleable.PopoverWindow);
    fullWidth = array.getBoolean(
        R.styleable.PopoverWindow_popoverWindowFullWidth,
        fullWidth);
    overlapAnchor = array.getBoolean(
        R.styleable.PopoverWindow_popoverWindowOverlapAnchor,
        overlapAnchor);
    forceAnchor = array.getBoolean(
        R.styleable.PopoverWindow_popoverWindowForceAnchor,
        forceAnchor);
    alignToAnchorEdge = array.getBoolean(
        R.styleable.PopoverWindow_popoverWindowAlignToAnchorEdge,
        alignToAnchorEdge);
    paddingTop = array.getDimensionPixelSize(
        R.styleable.PopoverWindow_popoverWindowPaddingTop,
        paddingTop);
    paddingBottom = array.getDimensionPixelSize(
        R.styleable.PopoverWindow_popoverWindowPaddingBottom,
        paddingBottom);
    insetLeft = array.getDimensionPixelSize(
        R.styleable.PopoverWindow_popoverWindowInsetLeft,
        insetLeft);
    insetTop = array.getDimensionPixelSize(R.styleable.PopoverWindow_popoverWindowInsetTop,
        insetTop);
    insetRight = array.getDimensionPixelSize(R.styleable.PopoverWindow_popoverWindowInsetRight,
        insetRight);
    insetBottom = array.getDimensionPixelSize(R.styleable.PopoverWindow_popoverWindowInsetBottom,
        insetBottom);
    array.recycle();
  }

  /**
   * Resolve the theme to use. If there's a theme resource specified, use that. Otherwise, check the
   * calling context to see if it specifies a theme. If yes, use that. If not, use the BASIC theme.
   */
  private static int resolveTheme(Context context, int themeResource) {

    switch (themeResource) {
      case 1:  // basic
        themeResource = R.style.Theme_FBUi_PopoverWindow;
        break;

      case 2:  // dark
        themeResource = R.style.Theme_FBUi_Dark_PopoverWindow;
        break;

      default:
        // Values below 0x01000000 cannot be resource ids, since ids carry a package byte. Such
        // values fall back to the theme attribute, and then to the basic theme.
        if (themeResource < 0x01000000) {
          TypedValue typedValue = new TypedValue();
          context.getTheme().resolveAttribute(
              R.attr.popoverWindowTheme,
              typedValue,
              true);
          themeResource = typedValue.resourceId;

          // If we still don't have a theme, fall back to our BASIC theme as
          // a last resort.
          if (themeResource == 0) {
            themeResource = R.style.Theme_FBUi_PopoverWindow;
          }
        }
    }

    return themeResource;
  }

  /**
   * Return the context this popover is running in, as set during construction.
   */
  public final Context getContext() {
    return context;
  }

  /**
   * Returns the View to which this popover is currently anchored, or null if no anchor is set.
   */
  public final View getAnchorView() {
    return anchorRef == null ? null : anchorRef.get();
  }

  private void updateAnchor(View anchor) {
    storeAnchor(anchor, anchor != null ? anchor.getWidth() : 0,
        anchor != null ? anchor.getHeight() : 0);
  }

  /**
   * A new anchor resets the offsets to zero and marks the anchor dirty, so the next show measures
   * again.
   */
  private void storeAnchor(View anchor, int width, int height) {
    if (anchor != null) {
      anchorRef = new WeakReference<View>(anchor);
    } else {
      anchorRef = null;
    }
    anchorDirty = true;
    anchorOffsetX = 0;
    anchorOffsetY = 0;
    anchorWidth = width;
    anchorHeight = height;
  }

  /**
   * Disables dimming of the rest of the screen when this popover is showing.
   * This is done by setting dimAmount to 0.0f.
   */
  public final void disableDim() {
    if (dimAmount != 0.0f) {
      dimAmount = 0.0f;
    }
  }

  /**
   * Returns the position of the popover window.
   */
  public final Position getPosition() {
    return position;
  }

  /**
   * Sets the position of the popover window.
   *
   * @param position The position of the popover window.
   *
   * @see Position
   * @see #getPosition
   */
  public void setPosition(Position position) {
    if (this.position != position) {
      this.position = position;
    }
  }

  /**
   * Disable focus-ability on the popover window's container.
   */
  public final void setNotFocusable() {
    focusable = false;
    if (isShowing()) {
      refresh();
    }
  }

  /**
   * Sets the background drawable of the view flipper that holds the content.
   */
  protected final void setBackgroundDrawable(Drawable d) {
    viewFlipper.setBackgroundDrawable(d);
  }

  /**
   * Once a view has been inflated use the setter to attach it to the container viewFlipper
   * that surrounds the content and nub.
   */
  public final void setContentView(View view) {
    viewFlipper.setContentView(view);
  }

  /**
   * Recompute the position for popover window.
   */
  public void reposition() {
    if (anchorRef != null) {
      View anchorView = anchorRef.get();
      if (anchorView != null) {
        showWhenReady(anchorView, true);
      }
    }
  }

  /**
   * Anchors the popover window to the given view, using the view's size, and shows it.
   */
  public final void show(View anchor) {
    updateAnchor(anchor);
    reposition();
  }

  private void showWhenReady(View anchor, boolean isMeasureRequired) {
    if (shouldAttachToActivity()) {
      showNow(anchor, isMeasureRequired);
    }  else {
      // The show runs on the anchor's next message-queue pass. pendingShow reads the anchor again,
      // so it does nothing if the view was collected in between.
      anchor.post(pendingShow);
    }
  }

  /**
   * Computes the layout and adds or updates the popover window for the given anchor.
   */
  /* package */ final void showNow(View anchor, boolean isMeasureRequired) {
    // compute the position
    WindowManager.LayoutParams p = createLayoutParams();
    // Without a window token the window cannot be added. In that case the layout listener is
    // detached and nothing is shown.
    p.token = anchor.getWindowToken();
    computeLayout(anchor, isMeasureRequired, p);

    // Refresh the popover whenever the anchor's layout changes.
    ViewTreeObserver vto = anchor.getViewTreeObserver();
    // listenerAttached keeps the listener from being registered twice across repeated shows. Each
    // global layout calls refresh, and refresh calls showNow again.
    if (null != vto && vto.isAlive() && !listenerAttached) {
      vto.addOnGlobalLayoutListener(globalLayoutListener);
      listenerAttached = true;
    }

    if (!isShowing()) {
      // In attach mode only the first show adds the view. Later calls compute p but do not apply
      // it to the already-added container.
      if (shouldAttachToActivity()) {
        ((ViewGroup) anchor.getRootView()).addView(container, p);
      } else if (p.token != null) {
        windowManager.addView(container, p);
      } else {
        removeLayoutListener(vto);
        return;
      }
      showing = true;
    } else if (!shouldAttachToActivity()) {
      // only when not attaching to activity hierarchy
      // re-place the window
      if (p.token != null) {
        windowManager.updateViewLayout(container, p);
      } else {
        removeLayoutListener(vto);
      }
    }

  }

  private void removeLayoutListener(ViewTreeObserver vto) {
    if (null != vto && vto.isAlive() && listenerAttached) {
      // removeOnGlobalLayoutListener is only available from Jelly Bean. Older releases use the
      // deprecated name.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        vto.removeOnGlobalLayoutListener(globalLayoutListener);
      } else {
        vto.removeGlobalOnLayoutListener(globalLayoutListener);
      }
      listenerAttached = false;
    }
  }

  /**
   * Determines if the popover_attach_to_activity Java system property is "true". If so, the
   * popover is added to the anchor's root view instead of a window of its own.
   */
  private static boolean shouldAttachToActivity() {
    // The property is read on every call, so changing it while showing can make removeWindow use a
    // different path than the one that added the window.
    return Boolean.getBoolean("popover_attach_to_activity");
  }

  /**
   * Get LayoutParams for viewFlipper and clear left and right margins that are used for
   * positioning the viewFlipper in relation to the anchor.
   */
  private void resetHorizontalMargins() {
    FrameLayout.LayoutParams vfp = (FrameLayout.LayoutParams) viewFlipper.getLayoutParams();
    vfp.leftMargin = 0;
    vfp.rightMargin = 0;
  }

  /**
   * Computes the popover's position and fills in the window's LayoutParams.
   */
  protected void computeLayout(View anchor, boolean anchored, WindowManager.LayoutParams p) {

    resetHorizontalMargins();

    int[] anchorPos = new int[2];
    anchor.getLocationInWindow(anchorPos);

    // Respect our canonical position-related fields for the anchor bounds.
    int anchorLeft = anchorWidth;
    // Despite its name, anchorTop holds the anchor's height, so anchorY + anchorTop is the
    // anchor's bottom edge.
    int anchorTop = anchorHeight;
    int anchorX = anchorPos[0] + anchorOffsetX;
    int anchorY = anchorPos[1] + anchorOffsetY;

    // get the total available height.
    Resources resources = getContext().getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    int screenWidth = metrics.widthPixels;
    int screenHeight = metrics.heightPixels;
    // The taller of the space from the top of the screen to the anchor's bottom and from the
    // anchor's top to the screen bottom bounds the measured height. Example: anchorY 300, height
    // 100, screen 1920 gives max(400, 1620) = 1620.
    int availHeight = Math.max(anchorY + anchorTop, screenHeight - anchorY);

    // The width spec is UNSPECIFIED, so the anchor width passed here does not constrain the
    // content; only the height is capped.
    int widthSpec = View.MeasureSpec.makeMeasureSpec(anchorLeft, View.MeasureSpec.UNSPECIFIED);
    int heightSpec = View.MeasureSpec.makeMeasureSpec(availHeight, View.MeasureSpec.AT_MOST);
    container.measure(widthSpec, heightSpec);
    int popoverWidth = viewFlipper.getMeasuredWidth();
    int popoverHeight = viewFlipper.getMeasuredHeight();
    int leftPaddingDiff = viewFlipper.getPaddingLeft();
    int rightPaddingDiff = viewFlipper.getPaddingRight();
    // when the contents overflow the screen, the window takes the popover's own width.
    boolean widthOverflow = (popoverWidth + leftPaddingDiff + rightPaddingDiff >= screenWidth);

    p.width = widthOverflow ?
        popoverWidth : WindowManager.LayoutParams.MATCH_PARENT;
    // A focusable popover fills the height so that touches outside the flipper land on the
    // container and can cancel it.
    p.height = focusable ?
        WindowManager.LayoutParams.MATCH_PARENT : popoverHeight;

    int arrowXOffset;
    int arrowYOffset;

    FrameLayout.LayoutParams vfp = (FrameLayout.LayoutParams) viewFlipper.getLayoutParams();
    if (!anchored) {  // in the center
      p.windowAnimations = R.style.PopoverWindowAnimation;
      vfp.gravity = Gravity.CENTER;
      p.gravity = Gravity.CENTER;
      arrowXOffset = screenWidth / 2;
      arrowYOffset = popoverHeight / 2;
      viewFlipper.setNubShown(PopoverViewFlipper.NubShown.NONE);

    } else {
      // Horizontal center of the anchor; the nub points here.
      int arrowCenter = anchorX + anchorLeft / 2;

      // Place the popover below or above the anchor where it fits, otherwise center it on
      // the screen.
      boolean fitsAbove = (popoverHeight <= anchorY);
      if (overlapAnchor) {
        fitsAbove = (popoverHeight <= anchorY + anchorTop);
      }
      boolean fitsBelow = anchorY + anchorTop + popoverHeight <= screenHeight - insetBottom;
      if (overlapAnchor) {
        fitsBelow = anchorY + popoverHeight <= screenHeight - insetBottom;
      }
      // A popover that fits both above and below is placed below unless the position is ABOVE.
      // CENTER always ends up centered.
      boolean preferAbove = fitsAbove && (position != Position.CENTER);
      boolean preferBelow = fitsBelow && (position != Position.CENTER) &&
          (position == Position.BELOW || (position == Position.ABOVE && !fitsAbove));

      // If the anchor's top lies outside the inset band of the screen, the popover is centered
      // rather than pointing at something that cannot be seen.
      boolean anchorOffScreen = anchorY < insetTop
          || anchorY >= (screenHeight - insetBottom);
      if (anchorOffScreen) {
        preferAbove = preferBelow = false;
      }

      boolean preferCentered = !(preferAbove || preferBelow);
      boolean nubVisible = anchorNub && !overlapAnchor;

      if (preferBelow) {
        // place below anchor.
        p.y = anchorY + anchorTop - paddingTop + (nubVisible ? belowOverlap : 0);
        if (overlapAnchor) {
          p.y = p.y - anchorTop;
        }

        // stay below the top of the visible display frame (e.g. under the status bar)
        int totalTop = 0;
        anchor.getWindowVisibleDisplayFrame(windowVisibleFrame);
        // The visible frame's top is used only when positive. It keeps the popover below a status
        // bar or similar decoration.
        if (windowVisibleFrame.top > 0) {
          totalTop =  windowVisibleFrame.top;
        }
        if (p.y < totalTop + insetTop) {
          p.y = totalTop + insetTop;
        }

        p.windowAnimations = R.style.PopoverWindowAnimation_Below;
        vfp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        p.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        arrowXOffset = arrowCenter;
        arrowYOffset = 0;
        if (nubVisible) {
          viewFlipper.setNubShown(PopoverViewFlipper.NubShown.BELOW);
        }

      } else if (preferAbove) {
        // place above anchor
        p.y = screenHeight - anchorY - paddingBottom + (nubVisible ? aboveOverlap : 0);
        if (overlapAnchor) {
          p.y = p.y - anchorTop;
        }
        // The popover never sits closer to the bottom than insetBottom.
        p.y = p.y < insetBottom ? insetBottom : p.y;
        p.windowAnimations = R.style.PopoverWindowAnimation_Above;
        vfp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        p.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        arrowXOffset = arrowCenter;
        arrowYOffset = popoverHeight;
        if (nubVisible) {
          viewFlipper.setNubShown(PopoverViewFlipper.NubShown.ABOVE);
        }

      } else {
        // center in screen
        arrowXOffset = screenWidth / 2;
        arrowYOffset = popoverHeight / 2;
        p.windowAnimations = R.style.PopoverWindowAnimation;
        vfp.gravity = Gravity.CENTER;
        p.gravity = Gravity.CENTER;
        viewFlipper.setNubShown(PopoverViewFlipper.NubShown.NONE);
      }

      if (!preferCentered) {
        // Full width overrides the LEFT placement and keeps the window horizontally centered.
        if (widthOverflow || shouldUseFullWidth()) {
          // full width
          p.gravity |= Gravity.CENTER_HORIZONTAL;
          vfp.gravity |= Gravity.CENTER_HORIZONTAL;
        } else {
          // left and top
          p.gravity |= Gravity.LEFT;
          vfp.gravity |= Gravity.LEFT;
        }
      }

      if (!preferCentered && !widthOverflow) {
        // position the popover horizontally through its left and right margins

        if (alignToAnchorEdge) {
          // align the popover's left edge to the anchor's left edge, or else its right edge
          // to the anchor's right edge
          final int anchorRight = anchorX + anchorLeft;
          // The anchor's left edge is clamped to the left inset. anchorRight was captured before
          // this so that right-edge alignment still uses the anchor's true bounds.
          if (anchorX < insetLeft) {
            anchorX = insetLeft;
          }
          if (anchorX + popoverWidth + insetRight > screenWidth) {
            // align to anchor's right edge
            int sideInset = screenWidth - anchorRight;
            if (sideInset < insetRight) {
              // keep at least the right inset
              sideInset = insetRight;
            }
            // If the popover fits against neither edge, it is centered on the screen. Example:
            // screen 1080 and popover 600 give a left margin of 240 and a nub at 540.
            if (sideInset + popoverWidth + insetLeft > screenWidth) {
              // align to center
              anchorX = (screenWidth - popoverWidth) / 2;
              arrowXOffset = popoverWidth / 2 + anchorX;
            } else {
              arrowXOffset = screenWidth - sideInset;
              anchorX = screenWidth - popoverWidth - sideInset;
            }
          } else {
            arrowXOffset = anchorX;
          }

          vfp.leftMargin = anchorX;
          vfp.rightMargin = 0;

        } else {
          // align the popover's center with the anchor's center
          int xOffset = anchorX + anchorLeft / 2 - popoverWidth / 2;

          // respect the maxWidth fully
          if (!shouldUseFullWidth() && maxWidth > 0) {
            // The flipper's side padding is allowed to extend past the screen edge so that its
            // visible body stays on screen.
            if (xOffset < -1 * leftPaddingDiff) {
              xOffset = -1 * leftPaddingDiff;
            } else if (xOffset + popoverWidth > screenWidth + rightPaddingDiff) {
              xOffset = (screenWidth - popoverWidth) + rightPaddingDiff;
            }

            arrowXOffset = popoverWidth / 2 + xOffset;
          } else {
            arrowXOffset = popoverWidth / 2 + xOffset;
            if (xOffset < -1 * leftPaddingDiff) {
              xOffset = 0;
              arrowXOffset = 0;
            }
            if (xOffset + popoverWidth > screenWidth + rightPaddingDiff) {
              xOffset = (screenWidth - popoverWidth) + rightPaddingDiff;
              arrowXOffset = xOffset + popoverWidth;
            }
          }

          // The nub offset is relative to the flipper's left edge, so the screen offset is
          // subtracted.
          arrowCenter -= xOffset;
          int rightMargin = screenWidth - popoverWidth - xOffset;
          vfp.leftMargin = xOffset;
          vfp.rightMargin = rightMargin;
        }
      } else {
        // adjust center, keep symmetrical
        arrowCenter += leftPaddingDiff;
        // keep the popover window symmetrical even if the padding exists.
        vfp.rightMargin = vfp.leftMargin = (screenWidth - popoverWidth) / 2;
      }

      viewFlipper.setLayoutParams(vfp);
      // Nub offset and layout params apply only in the anchored branch. The unanchored branch
      // leaves them as they were.
      viewFlipper.setNubOffset(arrowCenter);
    }

    // Setting this to 0 clears any animation style chosen above.
    if (viewFlipper.shouldDisableWindowAnimations()) {
      p.windowAnimations = 0;
    }

    // The pivot is the nub point, or the popover's middle when centered, so scale animations grow
    // from there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      viewFlipper.setAnimationPivot(arrowXOffset, arrowYOffset);
    }
  }

  private boolean shouldUseFullWidth() {
    int maxWidth = getMaxWidth();
    int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
    // A positive max width smaller than the display means the popover is bounded, which turns
    // full-width mode off even when it is configured.
    boolean fullDisplayWidth = maxWidth > 0 && maxWidth < displayWidth;
    return fullWidth && !fullDisplayWidth;
  }

  // create initial LayoutParams
  private WindowManager.LayoutParams createLayoutParams() {
    WindowManager.LayoutParams p = new WindowManager.LayoutParams();

    p.type = windowType;
    // FLAG_WATCH_OUTSIDE_TOUCH delivers ACTION_OUTSIDE to the container, which cancels the
    // popover. FLAG_DIM_BEHIND uses dimAmount below.
    p.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
        WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    if (!focusable) {
      // When not focusable, touches outside the window go to the windows behind it instead of
      // being held by this one.
      p.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    p.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    p.format = PixelFormat.TRANSPARENT;
    // The value is read when the params are built, so calling disableDim while showing takes
    // effect on the next layout.
    p.dimAmount = dimAmount;
    p.x = 0;
    p.y = 0;
    return p;
  }

  private int getMaxWidth() {
    return (int) context.getResources().getDimension(R.dimen.fbui_popover_window_max_width);
  }

  /**
   * Dismisses the popover with the view flipper's spring animation. The window is removed once
   * the spring comes to rest.
   */
  public void dismissWithAnimation() {
    if (isShowing()) {
      viewFlipper.animateDismiss(new DismissSpringListener(this));
    }
  }

  /**
   * Removes the window immediately, without animation.
   */
  /* package */ final void removeWindow() {
    // The container must have been added in the same mode. Otherwise getParent or
    // removeViewImmediate fails.
    if (shouldAttachToActivity()) {
      ((ViewGroup) container.getParent()).removeView(container);
    } else {
      windowManager.removeViewImmediate(container);
    }
    showing = false;
    View anchorView = getAnchorView();
    ViewTreeObserver vto = null;
    if (anchorView != null) {
      // Any pending show is dropped so a removed popover is not added again.
      anchorView.removeCallbacks(pendingShow);
      vto = anchorView.getViewTreeObserver();
    }
    removeLayoutListener(vto);

    if (dismissListener != null) {
      dismissListener.onDismiss(this);
    }
  }

  /* package */ final void cancel() {
    if (isShowing()) {
      // The cancel listener fires before the dismiss animation starts. The dismiss listener fires
      // later, once the spring rests.
      if (cancelListener != null) {
        cancelListener.onCancel(this);
      }
      dismissWithAnimation();  // animate the removal
    }
  }

  /**
   * Return <code>true</code> if the popover is showing, <code>false</code> otherwise.
   *
   * @return <code>true</code> if the popover is showing, <code>false</code> otherwise.
   */
  public final boolean isShowing() {
    return showing;
  }

  /**
   * Lays out the popover window again if it is showing.
   */
  /* package */ final void refresh() {
    if (isShowing()) {
      View anchor = null;
      if (anchorRef == null) {
        anchor = null;
      } else {
        anchor = anchorRef.get();
      }
      if (anchor != null) {
        // anchorDirty stays true after storeAnchor, since nothing here clears it, so refreshes
        // re-measure.
        showWhenReady(anchor, anchorDirty);
      }
    }
  }

  /**
   * Container subclass which executes popover-specific layout logic.
   */
  public class Container extends FrameLayout {

    private boolean needsRelayout = false;

    public Container(Context context) {
      super(context, null);
    }

    @Override // FrameLayout
    protected void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);

      // On this callback, we don't yet know the post-rotation
      // dimensions of this container view, and these are needed to reliably compute.
      // Set a bit here that notes to recompute the layout in onLayout
      needsRelayout = true;
    }

    @Override // FrameLayout
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      if (needsRelayout) {
        refresh();
        needsRelayout = false;
      }
    }

    // Cancel the popover on a back key release that nothing else handled.
    @Override // ViewGroup
    public boolean dispatchKeyEvent(KeyEvent event) {
      boolean handled = super.dispatchKeyEvent(event);
      if (!handled && event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
          event.getAction() == KeyEvent.ACTION_UP) {
        cancel();
        handled = true;
      }
      return handled;
    }

    @Override // ViewGroup
    public boolean onTouchEvent(MotionEvent event) {
      // handle outside click events before passing to super. The clicks outside child views will
      // propagate to here, so we can cancel the the popover
      if (viewFlipper == null) {
        return super.onTouchEvent(event);
      }

      boolean handled = false;
      if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int left = viewFlipper.getLeft();
        int top = viewFlipper.getTop();
        // A touch counts as outside when it falls in the flipper's padding or beyond it, not only
        // outside its bounds.
        if (y < top + viewFlipper.getPaddingTop() ||
            y >= top + viewFlipper.getHeight() - viewFlipper.getPaddingBottom() ||
            x < left + viewFlipper.getPaddingLeft() ||
            x >= left + viewFlipper.getWidth() - viewFlipper.getPaddingRight()) {
          cancel();
          handled = true;
        }
      } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
        cancel();
        // when not focusable, the touch is passed on to the default handling as well
        return focusable ? true : super.onTouchEvent(event);
      }

      if (!handled) {
        handled = super.onTouchEvent(event);
      }
      return handled;
    }

  }
}
