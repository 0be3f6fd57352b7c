/*
 * Draws an overlay on a sync tab card: a translucent layer over the header with a hole at the
 * card's badge, a lighter area below it, a pointer aimed at the badge, a text line, and sync and
 * not-now buttons. One spring running from 0 (hidden) to 1 (shown) drives it all. attachToCard
 * works out the geometry from screen rectangles and animates to 1, and hide animates to 0. Each
 * spring update sets the paint and child alphas and requests layout, so onMeasure can shift width
 * from the not-now button to the sync button. Button clicks are forwarded to the attached
 * SyncTabCardView.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.MomentsPrefKeys;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.logging.MomentsLoggingUtil;
import com.facebook.moments.ui.nux.SyncNuxUtil;
import com.facebook.moments.ui.utils.ViewUtil;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.resources.ui.FbTextView;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.springs.SpringUtil;
import com.facebook.widget.CustomFrameLayout;
import com.nineoldandroids.view.ViewHelper;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Inline Messenger nux shown on top of a sync tab card.
 */
public class MessengerNuxCardView extends CustomFrameLayout {
  /**
   * These four fields are filled by injectFields during initialize, before the spring is built.
   */
  @Inject FbSharedPreferences preferences;
  @Inject SpringSystem springSystem;
  @Inject MomentsLoggingUtil loggingUtil;
  @Inject StringChooser stringChooser;

  private static final SpringConfig SPRING_CONFIG = SpringConfig.fromOrigamiTensionAndFriction(2, 3);

  ImageView pointer;
  FbTextView nuxText;
  private FrameLayout buttonContainer;
  SyncTabCardButton notNowButton;
  private SyncTabCardButton syncButton;

  /**
   * The spring's end value serves as the show/hide state: 1 means shown or fading in, and 0 means
   * hidden or fading out.
   */
  Spring spring;
  /**
   * Null until attachToCard is called; the button click handlers call into it.
   */
  SyncTabCardView cardView;
  private MessengerNuxCardView.StateListener stateListener;

  private Paint cardPaint;
  private Paint shadowPaint;

  private RectF cardRect;
  private RectF badgeRect;
  private RectF shadowRect;
  private Path cardPath;
  private Path shadowPath;
  private Rect scratchRect;

  /**
   * Offsets between the pointer's centre and the spot that must land on the badge centre; the x
   * offset flips sign with the pointer.
   */
  private float centerToTargetX;
  private float centerToTargetY;
  private float horizontalInset;
  private float topInset;
  private float bottomInset;
  private float innerMargin;
  private float bottomSpacing;
  private int buttonHeight;
  private float minButtonWidth;
  private float buttonWidth;

  /**
   * Computed in onMeasure from the spring value and then reused in onLayout.
   */
  private int syncButtonWidth;
  private int notNowButtonWidth;

  public MessengerNuxCardView(Context context) {
    super(context);
    initialize();
  }

  public MessengerNuxCardView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public MessengerNuxCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize();
  }

  /**
   * The layout is set first so the getView lookups below find their children, and injection must
   * come before springSystem is used.
   */
  private void initialize() {
    setContentView(R.layout.messenger_nux_card_view);
    inject(this);
    // FrameLayout skips onDraw by default; turning this off lets onDraw paint the card and shadow
    // paths.
    setWillNotDraw(false);
    spring =
        springSystem
            .createSpring()
            .setSpringConfig(SPRING_CONFIG)
            .setOvershootClampingEnabled(true)
            .setCurrentValue(0).setEndValue(0).setAtRest()
            .addListener(new SimpleSpringListener() {
              // Fires whenever the spring starts moving, including at the start of a fade-out,
              // while the view is already visible.
              public void onSpringActivate(Spring spring) {
                setVisibility(View.VISIBLE);
              }

              @Override
              public void onSpringUpdate(Spring spring) {
                float alpha = (float)spring.getCurrentValue();

                // The paint alphas scale linearly with the spring value up to 127 and 242; at 0.5
                // they are round(63.5)=64 and 121.
                cardPaint.setAlpha((int)Math.round(127 * MessengerNuxCardView.this.spring.getCurrentValue()));
                shadowPaint.setAlpha((int)Math.round(242 * MessengerNuxCardView.this.spring.getCurrentValue()));

                pointer.setAlpha(alpha);
                nuxText.setAlpha(alpha);
                // This runs opposite to the fade, so when the overlay is fully shown the not-now
                // button's own background is transparent.
                notNowButton.setButtonBackgroundAlpha(1 - alpha);

                // The button widths in onMeasure depend on the current spring value, so every
                // frame needs a new layout pass.
                requestLayout();
              }

              @Override
              public void onSpringAtRest(Spring spring) {
                // Only a rest at 0 hides the view; a rest at 1 leaves the overlay on screen.
                if (spring.currentValueIsApproximately(0)) {
                  setVisibility(INVISIBLE);
                }
              }
            });
    // Starts hidden, to match a spring that is at rest at 0.
    setVisibility(INVISIBLE);

    Resources r = getResources();
    centerToTargetX = r.getDimension(R.dimen.sync_tab_card_messenger_nux_center_to_target_x);
    centerToTargetY = r.getDimension(R.dimen.sync_tab_card_messenger_nux_center_to_target_y);
    float cornerRadius = r.getDimension(R.dimen.sync_tab_card_corner_radius);
    // Each inset adds the card's corner radius, so the drawn areas stay inside the card's rounded
    // edge.
    horizontalInset = r.getDimension(R.dimen.master_side_margin) + cornerRadius;
    topInset = r.getDimension(R.dimen.sync_tab_card_shadow_top) + cornerRadius;
    bottomInset = r.getDimension(R.dimen.sync_tab_card_shadow_bottom) + cornerRadius;
    innerMargin = r.getDimension(R.dimen.sync_tab_card_inner_margin);
    bottomSpacing = r.getDimension(R.dimen.sync_tab_card_bottom_spacing);
    buttonHeight = r.getDimensionPixelSize(R.dimen.sync_tab_button_height);
    minButtonWidth = r.getDimension(R.dimen.sync_tab_card_messenger_nux_min_button_width);

    pointer = (ImageView)getView(R.id.pointy_guy);
    nuxText = (FbTextView)getView(R.id.nux_text);
    buttonContainer = (FrameLayout)getView(R.id.button_container);
    notNowButton = (SyncTabCardButton)getView(R.id.not_now_button);
    syncButton = (SyncTabCardButton)getView(R.id.sync_button);

    cardPaint = new Paint();
    cardPaint.setColor(Color.WHITE);
    // These starting alphas equal the fully shown values; spring updates overwrite them.
    cardPaint.setAlpha(127);
    shadowPaint = new Paint();
    shadowPaint.setColor(Color.WHITE);
    shadowPaint.setAlpha(242);
    cardRect = new RectF();
    badgeRect = new RectF();
    shadowRect = new RectF();
    scratchRect = new Rect();
    cardPath = new Path();
    shadowPath = new Path();

    syncButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The nux is stored as seen before the card handles the sync.
        markSeen();
        cardView.onSyncClicked();
      }
    });

    notNowButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // A not-now click hides with fromSync false before telling the card.
        hide(false);
        cardView.onNotNowClicked();
      }
    });

    nuxText.setText(stringChooser.getLocalizedString(getResources(), "sync_stack_messenger_nux"));
  }

  /**
   * Associate with a card and show the nux for that card
   */
  public final void attachToCard(SyncTabCardView cardView) {
    // The overlay is already shown or fading in, so the call returns and keeps the current card.
    if (spring.getEndValue() == 1) {
      return;
    }
    // The card is stored even if the method returns below because a rectangle is missing; in that
    // case the spring stays at 0.
    this.cardView = cardView;

    if (cardView != null) {
      Rect screenRect = ViewUtil.getScreenRect(this);
      Rect messengerBadgeRect = cardView.getMessengerBadgeRect();
      Rect headerRect = cardView.getHeaderRect();
      if (messengerBadgeRect == null || headerRect == null) {
        return;
      }

      // set background rect to overlay the header
      cardRect.set(horizontalInset,
          topInset,
          getWidth() - horizontalInset,
          headerRect.bottom - screenRect.top);
      // set the messenger icon as the area to "cut out" from the card
      badgeRect.set(messengerBadgeRect.left - screenRect.left,
          messengerBadgeRect.top - screenRect.top,
          messengerBadgeRect.right - screenRect.left,
          messengerBadgeRect.bottom - screenRect.top);

      // add the background and cut out
      cardPath.reset();
      // The card rect and the badge rect are both added, and EVEN_ODD fill leaves unpainted any
      // point inside both. With a card of (10,10,300,100) and a badge of (250,20,290,60), the
      // badge area is covered twice and shows through as a hole.
      cardPath.addRect(cardRect, Path.Direction.CW);
      cardPath.close();
      cardPath.addRect(badgeRect, Path.Direction.CW);
      cardPath.close();
      cardPath.setFillType(Path.FillType.EVEN_ODD);

      // shadow area below the header, down to the bottom of the card
      shadowRect.set(horizontalInset,
          cardRect.bottom,
          getWidth() - horizontalInset,
          this.cardView.getHeight() - bottomInset);
      // The shadow runs from the header's bottom down to the card's height minus bottomInset.
      shadowPath.reset();
      shadowPath.addRect(shadowRect, Path.Direction.CW);

      // determine if we need to flip the pointer
      boolean shouldFlip = messengerBadgeRect.centerX() < screenRect.centerX();
      // A badge left of this view's centre mirrors the pointer with scaleX -1, which also reverses
      // the sign applied to centerToTargetX below.
      float pointerScale = shouldFlip ? -1 : 1;
      ViewHelper.setScaleX(pointer, pointerScale);

      // get the beak location in the flipped state
      Rect beakRect = ViewUtil.getScreenRect(pointer);
      if (shouldFlip) {
        // After a flip, the beak is taken as one pointer width further left than the measured
        // screen rect.
        beakRect.offset(-beakRect.width(), 0);
      }

      // move the view so the beak is at the messenger badge
      float offset = pointer.getTranslationX() + messengerBadgeRect.centerX()
          - (beakRect.centerX() + pointerScale * centerToTargetX);
      ViewHelper.setTranslationX(pointer, offset);
      // The same method on y with the opposite offset sign: a badge centre y of 200, a beak centre
      // of 260 and centerToTargetY 40 give 0+200-(260-40)=-20.
      offset = pointer.getTranslationY() + messengerBadgeRect.centerY()
          - (beakRect.centerY() - centerToTargetY);
      pointer.setTranslationY(offset);

      // The redraw picks up the new paths; the fade-in then starts from the spring's current
      // value.
      invalidate();
      spring.setEndValue(1);
    }
  }

  public final void hide(boolean fromSync) {
    // Only a change of state notifies the listener and logs, so repeat calls during or after a
    // fade-out do nothing.
    if (spring.getEndValue() != 0) {
      if (stateListener != null) {
        stateListener.onNuxStateChanged(fromSync);
      }
      spring.setEndValue(0);

      loggingUtil.logCancelNux("inline_messenger");
    }
  }

  public final boolean isNuxShown() {
    // This is false while the overlay fades in or out, and only true once it is at or near 1.
    return spring.currentValueIsApproximately(1);
  }

  public final void markSeen() {
    SyncNuxUtil.markNuxSeen(preferences, MomentsPrefKeys.MESSENGER_CARD_SYNC_NUX_SHOWN);
  }

  public void setStateListener(StateListener stateListener) {
    this.stateListener = stateListener;
  }

  @Nullable
  public Rect getNotNowButtonRect() {
    // Returns null unless the overlay is fully shown and the button is visible; the same rule
    // holds for the sync button rect.
    return isNuxShown() && notNowButton.getVisibility() == VISIBLE
        ? ViewUtil.getScreenRect(notNowButton)
        : null;
  }

  @Nullable
  public Rect getSyncButtonRect() {
    return isNuxShown() && syncButton.getVisibility() == VISIBLE
        ? ViewUtil.getScreenRect(syncButton)
        : null;
  }

  public View getSyncButton() {
    return syncButton;
  }

  public View getNotNowButton() {
    return notNowButton;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Worked out on the first measure only, as half of the width left after two inner margins and
    // the gap. For example, (720-48-16)/2=328.
    if (buttonWidth == 0) {
      buttonWidth =
          (((float)View.MeasureSpec.getSize(widthMeasureSpec)) - innerMargin * 2 - bottomSpacing)
              / 2;
    }

    int buttonHeightSpec = MeasureSpec.makeMeasureSpec(Math.round(buttonHeight), MeasureSpec.EXACTLY);
    // As the spring goes from 0 to 1, the not-now width shrinks from buttonWidth to minButtonWidth
    // and the sync button takes the rest, so the two always add up to twice buttonWidth. With 328,
    // a minimum of 200 and a value of 0.5, that gives 264 and 392.
    notNowButtonWidth = (int)Math.round(SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, buttonWidth, minButtonWidth));
    syncButtonWidth = Math.round(buttonWidth * 2 - notNowButtonWidth);
    notNowButton.measure(View.MeasureSpec.makeMeasureSpec(notNowButtonWidth, View.MeasureSpec.EXACTLY),
        buttonHeightSpec);
    syncButton.measure(View.MeasureSpec.makeMeasureSpec(syncButtonWidth, View.MeasureSpec.EXACTLY),
        buttonHeightSpec);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    // The coordinates are relative to the buttons' parent. Not-now sits at the left, and sync
    // follows after a bottomSpacing gap.
    notNowButton.layout(0, 0, notNowButtonWidth, buttonHeight);
    int syncButtonOffset = notNowButtonWidth + (int)bottomSpacing;
    syncButton.layout(syncButtonOffset, 0, syncButtonOffset + syncButtonWidth, buttonHeight);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The card with its hole is drawn first, then the shadow area below it.
    if (cardPath != null && shadowPath != null) {
      canvas.drawPath(cardPath, cardPaint);
      canvas.drawPath(shadowPath, shadowPaint);
    }
  }

  public static interface StateListener {
    /**
     * hide calls this with fromSync before it starts the fade-out.
     */
    void onNuxStateChanged(boolean fromSync);
  }

  private static <T extends View> void inject(T view) {
    injectFields(view, view.getContext());
  }

  private static void injectFields(Object component, Context context) {
    FbInjector injector = FbInjector.get(context);

    // The cast means this helper only accepts this view type.
    MessengerNuxCardView instance = (MessengerNuxCardView) component;
    instance.preferences = (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector);
    instance.springSystem = SpringSystem.getInstance(injector);
    instance.loggingUtil = MomentsLoggingUtil.getInstance(injector);
    instance.stringChooser = StringChooser.getInstance(injector);
  }
}
