/*
 * A frame layout that shows an onboarding overlay with a title, a "try it" container that floats
 * up and down, and an arrow container placed by mode. A spring runs between 0 and 1. Its listener,
 * registered only while the view is attached, turns each spring value into a vertical offset for
 * the container and reverses the spring each time it comes to rest while the mask is active.
 * show() restarts the cycle. hide() only clears the flag, so motion stops once the current swing
 * settles.
 */
package com.facebook.moments.ui.syncnux;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.debug.log.BLog;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbTextView;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.widget.CustomFrameLayout;
import com.nineoldandroids.view.ViewHelper;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SyncNuxOverlayMask extends CustomFrameLayout {

    private static final String logTag = SyncNuxOverlayMask.class.getSimpleName();
    private static final SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(1d, 5);

    /**
     * Set by injectFields at the start of init, before init creates the spring from it, so that
     * call must stay first.
     */
    @Inject
    SpringSystem springSystem;

    Spring spring;
    private FloatingSpringListener floatingSpringListener;

    private LinearLayout tryOutContainer;
    private FbTextView overlayMaskText;
    private FbTextView overlayMaskTryItText;
    private View fakeView;
    private LinearLayout arrowContainer;
    private int floatingOffset;
    private int firstArrowTopMargin;
    private int secondArrowTopMargin;

    /**
     * Read by the listener when the spring rests: while false, the spring is never given a new end
     * value.
     */
    boolean active;

    public SyncNuxOverlayMask(final Context context) {
        super(context);
        init();
    }

    public SyncNuxOverlayMask(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SyncNuxOverlayMask(final Context context, @Nullable final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inject(this);
        setContentView(R.layout.sync_nux_overlay_mask);

        tryOutContainer = (LinearLayout) getView(R.id.try_out_container);
        overlayMaskText = (FbTextView) getView(R.id.overlay_mask_text);
        overlayMaskTryItText = (FbTextView) getView(R.id.overlay_mask_try_it_text);
        fakeView = getView(R.id.fake_view);
        arrowContainer = (LinearLayout) getView(R.id.arrow_container);

        // Starting at 0 puts the container at its full offset once updates begin, matching the
        // start point that show() resets to.
        spring = springSystem.createSpring().setSpringConfig(springConfig).setCurrentValue(0);
        floatingSpringListener = new FloatingSpringListener(this);
        floatingOffset = getResources().getDimensionPixelOffset(R.dimen
                .sync_nux_try_it_floating_offset);
        firstArrowTopMargin = getResources().getDimensionPixelOffset(R.dimen
                .sync_nux_first_overlay_mask_arrow_top_margin);
        secondArrowTopMargin = getResources().getDimensionPixelOffset(R.dimen
                .sync_nux_second_overlay_mask_arrow_top_margin);
    }

    public final void show() {
        active = true;
        // Resetting to 0 before targeting 1 restarts a full swing even if the spring is mid-motion
        // or resting elsewhere.
        spring.setCurrentValue(0).setEndValue(1);
    }

    public final void hide() {
        active = false;
    }

    public void setTitleText(final String title) {
        overlayMaskText.setText(title);
    }

    public void setArrowText(final String arrow) {
        overlayMaskTryItText.setText(arrow);
    }

    public void setMode(final Mode mode) {
        // Only ARROW_RIGHT_CENTER shows fakeView and uses the first margin; every other mode hides
        // it and uses the second.
        if (mode == Mode.ARROW_RIGHT_CENTER) {
            fakeView.setVisibility(View.VISIBLE);
            setArrowContainerMargin(firstArrowTopMargin);
        } else {
            fakeView.setVisibility(View.GONE);
            setArrowContainerMargin(secondArrowTopMargin);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is paired with removal on detach, so a detached mask is not moved and the
        // spring drops its reference to it.
        spring.addListener(floatingSpringListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spring.removeListener(floatingSpringListener);
    }

    private void applyOffset(final float value) {
        // The offset is full at value 0 or 1 and zero at 0.5. For example, with a floatingOffset
        // of 20px, a value of 0.75 gives 20 * 0.25 / 0.5 = 10px. Overshoot past 1 moves the
        // container further than floatingOffset.
        ViewHelper.setTranslationY(tryOutContainer, floatingOffset * Math.abs(value - 0.5f) / 0.5f);
    }

    private void setArrowContainerMargin(int topMargin) {
        final ViewGroup.LayoutParams layoutParams = arrowContainer.getLayoutParams();
        // If the parent's params carry no margins, the arrow stays where it is and only an error
        // is logged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMargins(0, topMargin, 0, 0);
            // Setting the params back makes the view pick up the changed margin.
            arrowContainer.setLayoutParams(layoutParams);
        } else {
            BLog.error(logTag, "Layout params cannot be cast to MarginParams");
        }
    }

    /**
     * Different kinds of sync nux modes
     */
    public enum Mode {
        ARROW_RIGHT_CENTER,
        ARROW_CENTER
    }

    /**
     * The class is static and holds the mask explicitly, reaching its private applyOffset and its
     * spring through that field.
     */
    static class FloatingSpringListener extends SimpleSpringListener {

        private FloatingSpringListener(SyncNuxOverlayMask syncNuxOverlayMask) {
            mask = syncNuxOverlayMask;
        }

        final SyncNuxOverlayMask mask;

        @Override
        public void onSpringUpdate(final Spring spring) {
            final float value = (float) spring.getCurrentValue();
            mask.applyOffset(value);
        }

        @Override
        public void onSpringAtRest(final Spring spring) {
            // Reverse spring at rest
            if (spring.currentValueIsApproximately(1) && spring.isAtRest() && mask.active) {
                mask.spring.setEndValue(0);
            } else if (mask.active) {
                mask.spring.setEndValue(1);
            }
        }
    }

    private static <T extends View> void inject(T view) {
        injectFields(view, view.getContext());
    }

    private static void injectFields(Object instance, Context context) {
        FbInjector fromApplication = FbInjector.get(context);
        // The cast holds because inject is only called with this mask, from init.
        SyncNuxOverlayMask syncNuxOverlayMask = (SyncNuxOverlayMask) instance;
        syncNuxOverlayMask.springSystem = SpringSystem.getInstance(fromApplication);
    }
}
