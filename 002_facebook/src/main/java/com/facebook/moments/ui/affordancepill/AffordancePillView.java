/*
 * A pill with text and an optional icon that slides in from the top or bottom edge of a
 * FrameLayout parent and slides or fades back out. Construction reads the required attributes,
 * anchors the pill to an edge, and waits for the first non-zero height to learn how far it must
 * travel to hide. A translation spring moves the pill through its listener, and a rotation spring
 * turns the icon. Spring values are pixels: 0 is visible and plus or minus hideDistance is hidden.
 * A show requested before the height is known is deferred and replayed by updateLayout.
 */
package com.facebook.moments.ui.affordancepill;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.common.ViewUtils;
import com.facebook.moments.ui.SpringConfigs;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringSystem;
import com.facebook.widget.CustomLinearLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AffordancePillView extends CustomLinearLayout {

  // Hide type used when the hideType attribute is not set
  private final static int defaultHideType = AffordancePillView$HideType.TRANSLATE.ordinal();

  /**
   * Only when true does translationOffset take effect; subclasses set it.
   */
  protected boolean onTop;
  /**
   * Explicit icon direction; null makes the icon point toward the pill's edge.
   */
  protected AffordancePillView$IconDirection iconDirection;
  ImageView icon;
  @Inject SpringSystem springSystem;

  /**
   * Pixels the pill travels to hide, equal to its height plus its edge margin. Zero until
   * measured, which makes show defer.
   */
  private int hideDistance = 0;
  private int margin;
  /**
   * Edge the pill is anchored to; it also sets the sign of the hidden position.
   */
  private AffordancePillView$Direction direction;
  private Spring translationSpring;
  private Spring rotationSpring;
  private SimpleSpringListener translationListener;
  private SimpleSpringListener rotationListener;
  private TextView text;
  /**
   * Set when show is called before the height is known; updateLayout consumes it.
   */
  private boolean pendingShow;
  /**
   * Extra Y shift added to every translation, applied only while onTop.
   */
  private float translationOffset = 0f;
  AffordancePillView$HideType hideType;
  /**
   * Every listener added here runs, in order of addition, on each click of the pill.
   */
  final List<View.OnClickListener> clickListeners = new ArrayList<>();

  public AffordancePillView(Context context) {
    super(context);
    init(context, null, 0);
  }

  public AffordancePillView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    init(context, attrs, 0);
  }

  public AffordancePillView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs, defStyle);
  }

  public int getMargin() {
    return margin;
  }

  /**
   * Order matters here. The content is inflated and springSystem injected before the child lookups
   * and spring creation. The margin must be set before setHideDirection, which copies it into the
   * layout params.
   */
  private void init(Context context, AttributeSet attrs, int defStyle) {
    setOrientation(HORIZONTAL);
    Drawable background = getResources().getDrawable(R.drawable.affordance_pill_background);
    setGravity(Gravity.CENTER);
    setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.affordance_pill_min_height));
    setContentView(R.layout.affordance_pill_view);
    injectInto(this);

    // setup our sub views
    text = (TextView) findViewById(R.id.pill_text);
    icon = (ImageView) findViewById(R.id.pill_icon);

    // attributes
    final TypedArray array = context.obtainStyledAttributes(attrs,
        R.styleable.AffordancePillView,
        defStyle,
        0);

    // -1 marks an absent attribute. hideDirection and pillText are required and checked below; the
    // others have fallbacks.
    final int dirIndex = array.getInt(R.styleable.AffordancePillView_hideDirection, -1);
    final int typeIndex = array.getInt(R.styleable.AffordancePillView_hideType, defaultHideType);
    final int textRes = array.getResourceId(R.styleable.AffordancePillView_pillText, -1);
    final int drawableRes = array.getResourceId(R.styleable.AffordancePillView_pillDrawable, -1);
    final int textColorRes = array.getResourceId(R.styleable.AffordancePillView_pillTextColor, -1);
    final int backgroundColorRes = array.getResourceId(R.styleable.AffordancePillView_pillBackgroundColor, -1);
    array.recycle();

    if (dirIndex == -1 || textRes == -1) {
      throw new IllegalArgumentException("Missing necessary attributes");
    }

    // init margin, which setHideDirection puts in the layout params
    margin = getResources().getDimensionPixelSize(R.dimen.affordance_pill_margin);

    // set defaults from attributes
    setHideDirection(AffordancePillView$Direction.values()[dirIndex]);
    // The attribute value is used as an enum ordinal, so the attribute's values must follow the
    // enum's declaration order.
    hideType = AffordancePillView$HideType.values()[typeIndex];
    text.setText(textRes);
    // setup the drawable icon
    if (drawableRes == -1) {
      icon.setVisibility(View.GONE);
    } else {
      // use the resource id to set the icon image
      icon.setVisibility(View.VISIBLE);
      icon.setImageResource(drawableRes);
    }

    // Set the color of text
    if (textColorRes != -1) {
      text.setTextColor(getResources().getColor(textColorRes));
    } else {
      text.setTextColor(Color.WHITE);
    }

    // Set the color of the background
    if (backgroundColorRes != -1) {
      // Only the primary layer of the background takes the color
      final LayerDrawable layerDrawable = (LayerDrawable) background;
      // The casts require the background to be a layer list whose primary layer is a shape; any
      // other drawable throws ClassCastException.
      final GradientDrawable drawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.primary_pill_shape);
      drawable.setColor(getResources().getColor(backgroundColorRes));
    }

    setBackground(background);

    // Starts INVISIBLE; the translation listener makes it visible when the spring starts moving.
    setVisibility(INVISIBLE);
    if (getHeight() > 0) {
      updateLayout(getHeight());
    } else {
      // register a view tree observer to wait for the height
      getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // The listener stays registered through zero-height layout passes and removes itself
          // after the first positive height.
          if (getHeight() > 0) {
            // remove the view tree observer
            updateLayout(getHeight());
            ViewUtils.removeOnGlobalLayoutListener(AffordancePillView.this, this);
          }
        }
      });
    }

    // setup the springs
    translationSpring = springSystem.createSpring()
        .setSpringConfig(SpringConfigs.DEFAULT)
        .setOvershootClampingEnabled(true)
        .setCurrentValue(0.0)
        .setEndValue(0.0)
        .setAtRest();
    // Both springs start at rest at 0, and updateLayout later snaps translation to the hidden
    // position. Overshoot clamping stops each spring at its end value, so the pill never passes
    // its visible or hidden position.
    translationListener = new AffordancePillView$TranslationSpringListener(this);
    translationSpring.addListener(translationListener);
    rotationSpring = springSystem.createSpring()
        .setSpringConfig(SpringConfigs.DEFAULT)
        .setOvershootClampingEnabled(true)
        .setCurrentValue(0.0)
        .setEndValue(0.0)
        .setAtRest();
    rotationListener = new AffordancePillView$RotationSpringListener(this);
    rotationSpring.addListener(rotationListener);

    // The view's own single click listener forwards each click to every added listener.
    setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        for (OnClickListener listener : clickListeners) {
          listener.onClick(view);
        }
      }

    });
  }

  public final boolean addClickListener(OnClickListener onClickListener) {
    return this.clickListeners.add(onClickListener);
  }

  /**
   * For example, height 120 with margin 16 gives hideDistance 136, so the hidden position is +136
   * at BOTTOM and -136 at TOP. The view and spring snap there with no animation, then any deferred
   * show is replayed.
   */
  private void updateLayout(int height) {
    final MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
    // setHideDirection gives both margins the same value, so either edge reads the right one.
    int margin = direction == AffordancePillView$Direction.TOP ? lp.topMargin : lp.bottomMargin;
    hideDistance = height + margin;

    int hiddenPos = getHiddenPosition();
    // include the translationYOffset in the hidden position
    setTranslationY(hiddenPos + translationOffset);
    translationSpring.setCurrentValue(hiddenPos).setEndValue(hiddenPos).setAtRest();

    if (pendingShow) {
      refresh();
      pendingShow = false;
    }
  }

  public final void refresh() {
    show(direction);
  }

  /**
   * A null direction hides the pill. Switching edges snaps the spring to the new hidden position
   * and springs in from there. Calling again on the same edge while already heading to visible
   * returns early, so no motion restarts.
   */
  public void show(AffordancePillView$Direction dir) {
    if (dir == null) {
      hide();
      return;
    }
    if (hideDistance == 0) {
      // show once our height has been measured
      pendingShow = true;

    } else {
      // check if we need to snap
      if (dir != direction) {
        hide();
        setHideDirection(dir);
        // snap it
        translationSpring.setCurrentValue(getHiddenPosition()).setEndValue(getHiddenPosition()).setAtRest();
      } else if (translationSpring.getEndValue() == getVisiblePosition()) {
        return;
      }
      updateIconRotation();
      // spring to the visible position
      translationSpring.setEndValue(getVisiblePosition());
    }
  }

  /**
   * Counts as hidden when not VISIBLE or when heading to the hidden position, even if it is still
   * on screen mid-animation.
   */
  public final boolean isHidden() {
    return getVisibility() != VISIBLE || translationSpring.getEndValue() == getHiddenPosition();
  }

  /**
   * Replaces the layout params with FrameLayout params, so the parent must be a FrameLayout.
   * Gravity pins the pill to the chosen edge, centered horizontally.
   */
  private void setHideDirection(AffordancePillView$Direction dir) {
    // create our layout params
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    lp.topMargin = margin;
    lp.bottomMargin = margin;
    // gravity
    lp.gravity = (dir == AffordancePillView$Direction.TOP ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;

    // reassign the lp here, and update our state
    this.setLayoutParams(lp);
    this.direction = dir;
  }

  public final void hide() {
    translationSpring.setEndValue(getHiddenPosition());
  }

  /**
   * A resting spring fires no updates, so the listener is called directly to apply the new offset
   * at once. A moving spring picks it up on its next update. While not onTop the offset has no
   * effect, since getTranslationYOffset returns 0.
   */
  protected void setTranslationYOffset(float translationYOffset) {
    this.translationOffset = translationYOffset;
    if (onTop) {
      if (translationSpring.isAtRest()) {
        translationListener.onSpringUpdate(translationSpring);
      }
    }
  }

  /**
   * The visible position is spring value 0, the view's laid-out place.
   */
  final int getVisiblePosition() {
    return 0;
  }

  /**
   * Negative for TOP, so the pill moves up out of view, and positive for BOTTOM.
   */
  final int getHiddenPosition() {
    return (direction == AffordancePillView$Direction.TOP ? -1 : 1) * hideDistance;
  }

  final float getTranslationYOffset() {
    return onTop ? translationOffset : 0f;
  }

  /**
   * Makes the icon clickable on its own, so its taps go to this listener rather than the pill's
   * click listeners.
   */
  public void setDrawableOnClickListener(View.OnClickListener listener) {
    this.icon.setClickable(true);
    this.icon.setOnClickListener(listener);
  }

  /**
   * Sets the icon image of the pill.
   */
  public void setIcon(int resourceId) {
    icon.setImageResource(resourceId);
  }

  /**
   * Null lets updateIconRotation fall back to pointing toward the pill's edge.
   */
  public final void resetIconDirection() {
    setIconDirection(null);
  }

  public final void setIconDirection(AffordancePillView$IconDirection dir) {
    iconDirection = dir;
    updateIconRotation();
  }

  /**
   * An explicit icon direction wins; otherwise TOP points UP and BOTTOM points DOWN. It only sets
   * the rotation spring's target, so the icon turns with animation.
   */
  private void updateIconRotation() {
    if (iconDirection != null) {
      setIconRotation(rotationForDirection(iconDirection));

    } else if (direction == AffordancePillView$Direction.TOP) {
      setIconRotation(rotationForDirection(AffordancePillView$IconDirection.UP));

    } else if (direction == AffordancePillView$Direction.BOTTOM) {
      setIconRotation(rotationForDirection(AffordancePillView$IconDirection.DOWN));
    }
  }

  private void setIconRotation(float rotationDeg) {
    rotationSpring.setEndValue(rotationDeg);
  }

  /**
   * DOWN, and any value not listed, stays at 0 degrees; UP is 180, LEFT 90 and RIGHT 270.
   */
  private static float rotationForDirection(AffordancePillView$IconDirection dir) {
    float deg = 0;
    if (dir == null) return deg;

    switch (dir) {
      case UP: {
        deg = 180;
        break;
      }
      case LEFT: {
        deg = 90;
        break;
      }
      case RIGHT: {
        deg = 270;
        break;
      }
    }
    return deg;
  }

  private static <T extends View> void injectInto(T view) {
    injectFields(view, view.getContext());
  }

  /**
   * Fills springSystem from the injector for the view's context. init calls this before creating
   * the springs, which need it.
   */
  private static void injectFields(Object object, Context context) {
    FbInjector fbInjector = FbInjector.get(context);
    AffordancePillView pill = (AffordancePillView) object;
    pill.springSystem = SpringSystem.getInstance(fbInjector);
  }

}
