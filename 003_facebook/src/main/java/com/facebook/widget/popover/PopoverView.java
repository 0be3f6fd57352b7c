package com.facebook.widget.popover;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.facebook.fbui.draggable.Direction;
import com.facebook.inject.FbInjector;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;

import javax.annotation.Nullable;

/**
 * The view of a {@link PopoverFragment}: the popover's content, over a shade that darkens what is
 * behind. A spring moves the content: it slides in from one side (the reveal), follows the user's
 * finger when dragged, and slides out to dismiss when let go far enough or dismissed. The spring's
 * value is how far the content is out of place, in content heights (positive: below).
 */
public class PopoverView extends FrameLayout {
  /**
   * The shade's alpha with the content in place. It fades linearly to 0 at one content height
   * away.
   */
  private static final int SHADE_ALPHA = 0x99;

  private final FrameLayout popover;
  private final Spring spring;
  private final int touchSlop;
  @Nullable private PopoverView$Delegate delegate;
  @Nullable private SimpleSpringListener revealAnimationListener;
  @Nullable private View footerView;

  private boolean revealAnimationEnabled = true;
  private boolean backgroundAnimationEnabled;
  private boolean backgroundShadeEnabled;
  private int dragDirectionFlags;
  private int dragToDismissDirectionFlags;
  private Direction revealDirection = Direction.UP;
  private Direction dismissDirection = Direction.DOWN;
  private double dragMoveDismissThreshold = 1.0;
  private double dragEndDismissThreshold = 1.0;

  /**
   * Set from a dismiss until the next requestReveal. It blocks drags and makes the spring's rest
   * report the dismissal.
   */
  private boolean dismissing;
  private boolean dragging;
  /**
   * The screen Y of the touch-down that each move's distance is measured from.
   */
  private float downY;

  public PopoverView(Context context, int layoutId) {
    super(context);
    popover = new FrameLayout(context);
    LayoutInflater.from(context).inflate(layoutId, popover);
    addView(popover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    spring = SpringSystem.getInstance(FbInjector.get(context)).createSpring();
    spring.addListener(new PopoverSpringListener());
  }

  public PopoverView setDelegate(PopoverView$Delegate delegate) {
    this.delegate = delegate;
    return this;
  }

  public PopoverView setRevealAnimationEnabled(boolean enabled) {
    this.revealAnimationEnabled = enabled;
    return this;
  }

  /** Whether the reveal animation listener hears the spring (it animates the view behind). */
  public PopoverView setBackgroundAnimationEnabled(boolean enabled) {
    this.backgroundAnimationEnabled = enabled;
    return this;
  }

  public PopoverView setBackgroundShadeEnabled(boolean enabled) {
    this.backgroundShadeEnabled = enabled;
    // The shade is applied right away, since otherwise it updates only when the spring moves or
    // the size changes.
    applyPosition();
    return this;
  }

  /** The directions ({@link Direction#flag()}s) the content can be dragged in. */
  public PopoverView setDragDirectionFlags(int flags) {
    this.dragDirectionFlags = flags;
    return this;
  }

  /** The directions a drag can dismiss the popover in. */
  public PopoverView setDragToDismissDirectionFlags(int flags) {
    this.dragToDismissDirectionFlags = flags;
    return this;
  }

  /** The way the content moves when it comes in: UP comes in from below. */
  public PopoverView setRevealDirection(Direction direction) {
    this.revealDirection = direction;
    return this;
  }

  /** The way the content moves when it is dismissed: DOWN leaves at the bottom. */
  public PopoverView setDismissDirection(Direction direction) {
    this.dismissDirection = direction;
    return this;
  }

  /** A drag this far (in content heights) dismisses the popover before the finger is lifted. */
  public PopoverView setDragMoveDismissThreshold(double threshold) {
    this.dragMoveDismissThreshold = threshold;
    return this;
  }

  /** A drag let go this far (in content heights) dismisses the popover. */
  public PopoverView setDragEndDismissThreshold(double threshold) {
    this.dragEndDismissThreshold = threshold;
    return this;
  }

  public PopoverView setRevealAnimationListener(@Nullable SimpleSpringListener listener) {
    this.revealAnimationListener = listener;
    return this;
  }

  public PopoverView setCustomizedAnimation(SpringConfig springConfig) {
    spring.setSpringConfig(springConfig);
    return this;
  }

  /** Puts the view at the bottom of the popover, in place of any footer before. */
  public void setFooterView(View view) {
    // The old footer is removed first, so at most one footer is ever attached.
    clearFooterView();
    footerView = view;
    // The footer is added after the inflated layout, so it is drawn over that layout's bottom.
    popover.addView(view, new LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
  }

  public void clearFooterView() {
    if (footerView != null) {
      popover.removeView(footerView);
      footerView = null;
    }
  }

  /** Slides the content in from the reveal side, or puts it in place when that is off. */
  public void requestReveal() {
    // This clears any earlier dismissal so the popover can be dragged again.
    dismissing = false;
    if (revealAnimationEnabled) {
      // UP starts one height below (1.0). Any other direction starts one height above. Both spring
      // to 0.
      spring.setCurrentValue(revealDirection == Direction.UP ? 1.0 : -1.0);
      spring.setEndValue(0.0);
    } else {
      // Jumps straight into place with no reveal motion.
      spring.setCurrentValue(0.0);
    }
  }

  /** Slides the content out in the dismiss direction; the delegate hears when it is gone. */
  public void dismiss() {
    dismissTowards(dismissDirection);
  }

  private void dismissTowards(Direction direction) {
    dismissing = true;
    // Only DOWN leaves at the bottom (1.0). Every other direction leaves at the top.
    double end = direction == Direction.DOWN ? 1.0 : -1.0;
    // When animating, the spring's rest later calls onDismissed. When not animating, or when the
    // content is already at the end and no motion would follow, the content jumps there and the
    // delegate is told now.
    if (revealAnimationEnabled && spring.getCurrentValue() != end) {
      spring.setEndValue(end);
    } else {
      spring.setCurrentValue(end);
      onDismissed();
    }
  }

  private void onDismissed() {
    if (delegate != null) {
      delegate.onDismiss();
    }
  }

  private boolean canDrag() {
    // No drags are allowed once a dismiss has started, whether here or according to the delegate.
    return !dismissing && (delegate == null || !delegate.isDismissed());
  }

  private static Direction directionOf(float dy) {
    // Screen Y grows downwards, so a negative move is UP. Zero counts as DOWN.
    return dy < 0 ? Direction.UP : Direction.DOWN;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = event.getRawY();
        // Each gesture starts undecided and becomes a drag only after passing the slop.
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float dy = event.getRawY() - downY;
        // Only a move past the touch slop in an allowed direction is intercepted, so taps and
        // small moves still reach the content.
        if (canDrag() && Math.abs(dy) > touchSlop
            && (dragDirectionFlags & directionOf(dy).flag()) != 0) {
          dragging = true;
        }
        break;
      default:
        break;
    }
    // Once this returns true, the rest of the gesture goes to onTouchEvent.
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int height = getHeight();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = event.getRawY();
        return true;
      case MotionEvent.ACTION_MOVE: {
        // Before layout the height is 0, and dividing by it would give infinity or NaN.
        if (!dragging || height == 0) {
          return true;
        }
        float dy = event.getRawY() - downY;
        // A move in a direction that is not allowed pins the content in place instead of following
        // the finger.
        if ((dragDirectionFlags & directionOf(dy).flag()) == 0) {
          dy = 0;
        }
        // Example: 300 px down on a 1200 px view puts the spring at 0.25.
        spring.setCurrentValue(dy / height);
        // Past this threshold the popover dismisses mid-drag. dragToDismiss ignores directions
        // that cannot dismiss.
        if (Math.abs(dy / height) >= dragMoveDismissThreshold) {
          dragToDismiss(directionOf(dy));
        }
        return true;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: {
        if (!dragging) {
          return true;
        }
        dragging = false;
        double away = spring.getCurrentValue();
        // The direction comes from where the content is, not from the last move.
        Direction direction = away < 0 ? Direction.UP : Direction.DOWN;
        if (Math.abs(away) >= dragEndDismissThreshold
            && (dragToDismissDirectionFlags & direction.flag()) != 0) {
          dragToDismiss(direction);
        } else {
          // If it is not far enough, or not a dismiss direction, the content springs back into
          // place.
          spring.setEndValue(0.0);
        }
        return true;
      }
      default:
        return super.onTouchEvent(event);
    }
  }

  private void dragToDismiss(Direction direction) {
    // Returning here means the delegate hears onDragToDismiss at most once per dismissal, and only
    // for dismiss directions.
    if ((dragToDismissDirectionFlags & direction.flag()) == 0 || dismissing) {
      return;
    }
    // Dragging stops so later moves no longer move the content during the slide-out.
    dragging = false;
    if (delegate != null) {
      delegate.onDragToDismiss();
    }
    dismissTowards(direction);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The translation and the shade both depend on the height.
    applyPosition();
  }

  private void applyPosition() {
    double away = spring.getCurrentValue();
    // Example: an away of 0.25 on a 1200 px view moves the content 300 px down.
    popover.setTranslationY((float) (away * getHeight()));
    // Example: half a height away gives half of SHADE_ALPHA, truncated. One height or more gives
    // none.
    int shade = backgroundShadeEnabled
        ? (int) (SHADE_ALPHA * (1.0 - Math.min(1.0, Math.abs(away))))
        : 0;
    setBackgroundColor(Color.argb(shade, 0, 0, 0));
  }

  /** Moves the content with the spring and passes the spring on to the reveal listener. */
  private class PopoverSpringListener extends SimpleSpringListener {
    @Override
    public void onSpringActivate(Spring s) {
      // The reveal listener hears the spring only while background animation is on.
      if (backgroundAnimationEnabled && revealAnimationListener != null) {
        revealAnimationListener.onSpringActivate(s);
      }
    }

    @Override
    public void onSpringUpdate(Spring s) {
      applyPosition();
      if (backgroundAnimationEnabled && revealAnimationListener != null) {
        revealAnimationListener.onSpringUpdate(s);
      }
    }

    @Override
    public void onSpringAtRest(Spring s) {
      if (backgroundAnimationEnabled && revealAnimationListener != null) {
        revealAnimationListener.onSpringAtRest(s);
      }
      // An animated dismiss finishes here. A rest at 0 is a reveal or a spring-back, not a
      // dismissal.
      if (dismissing && s.getEndValue() != 0.0) {
        onDismissed();
      }
    }
  }
}
