package com.facebook.moments.ui.bottomsheet;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;

import com.facebook.R;
import com.facebook.common.android.PackageManagerMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.moments.common.ViewUtils;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.media.PhotoActionManager;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.springs.SpringUtil;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * A bottom sheet showing a grid of photo actions. The sheet can be dragged or flung between
 * its hidden, open and fully open positions.
 */
public class PhotoActionSheet extends CustomFrameLayout {
    @Inject
    PhotoActionSheetAdapter adapter;
    @Inject
    PackageManager packageManager;
    @Inject
    PhotoActionManager photoActionManager;
    @Inject
    SpringSystem springSystem;
    @Inject
    Clock clock;
    @Inject
    StringChooser stringChooser;
    GridView gridView;
    boolean ready;
    private View fadeView;
    private View shadowView;
    private View backgroundView;
    private float fadeHeight;
    private float shadowHeight;
    boolean lightboxEnabled;
    /**
     * The height of this view in pixels, taken on each global layout.
     */
    int sheetHeight;
    /**
     * The visual state (HIDDEN, OPEN, or FULLY_OPEN) this sheet was last set to.
     * <p/>
     * The onGlobalLayout() listener registered in init() resets the state to HIDDEN.
     */
    PhotoActionSheet$State state;
    /**
     * Overshoot clamping is turned on below, so the spring stops at its end value instead of
     * bouncing past an anchor.
     */
    private static final SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(7, 3);
    Spring spring;
    /**
     * The spec objects for each photo action in the bottom sheet.
     */
    ImmutableList<PhotoActionSpec> buttonSpecs;
    /**
     * Notified whenever the translation of the sheet changes.
     */
    PhotoActionSheet$TranslationListener translationListener;
    /**
     * This map holds offsets (position to translate to), in pixels, for the visual position
     * states, sorted by offset in ascending order.
     */
    Map<PhotoActionSheet$State, Integer> stateOffsets;
    private PhotoActionSheet$OnDismissListener onDismissListener;
    /**
     * The height of a single item in the photo action grid, in unit of pixels.
     */
    float itemHeight;
    private int paddingBottom;

    public PhotoActionSheet(Context context) {
        super(context);
        init();
    }

    public PhotoActionSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoActionSheet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Order matters: inject() must run before the spring and adapter are used, and the views must
     * be found before their heights and paddings are read.
     */
    private void init() {
        setContentView(R.layout.photo_action_sheet);
        inject(this);
        gridView = (GridView) findViewById(R.id.sheet);
        fadeView = findViewById(R.id.fade);
        shadowView = findViewById(R.id.shadow);
        backgroundView = findViewById(R.id.background);
        itemHeight = getResources().getDimensionPixelSize(R.dimen.photo_action_sheet_item_height);
        fadeHeight = getResources().getDimensionPixelSize(R.dimen.photo_action_sheet_fade_height);
        shadowHeight = getResources().getDimensionPixelSize(R.dimen.photo_action_sheet_shadow_height);
        // The original bottom padding is kept so that setExpandedAnchor() adds the anchor to it
        // rather than to an already extended padding.
        paddingBottom = gridView.getPaddingBottom();
        stateOffsets = Maps.newHashMap();
        spring = springSystem.createSpring()
                .setSpringConfig(springConfig)
                .setOvershootClampingEnabled(true)
                .setAtRest()
                .addListener(new PhotoActionSheet$TranslationSpringListener(this, (byte) 0));

        backgroundView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setState(PhotoActionSheet$State.HIDDEN);
            }
        });
        gridView.setOnTouchListener(new PhotoActionSheet$PhotoActionSheetOnTouchListener(this));
        setLightboxEnabled(true);
        // buttonSpecs is still null here; the adapter treats null as an empty list.
        adapter.setSpecs(buttonSpecs);
        gridView.setAdapter(adapter);

        // The onGlobalLayout is called after views are available with all the
        // correct measurements
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Each layout pass before the first non-zero height hides the sheet and rebuilds
                // the offsets with the current height.
                PhotoActionSheet.this.sheetHeight = getHeight();
                PhotoActionSheet.this.state = PhotoActionSheet$State.HIDDEN;
                PhotoActionSheet.this.setVisibility(View.GONE);
                PhotoActionSheet.this.refreshStateOffsets();
                // A zero height means the view is not measured yet, so the listener stays
                // registered and setState() keeps ignoring calls until ready is set.
                if (getHeight() != 0) {
                    PhotoActionSheet.this.ready = true;
                    ViewUtils.removeOnGlobalLayoutListener(PhotoActionSheet.this, this);
                }
            }
        });
    }

    /**
     * Sets the visual position (in pixels) of the {@link PhotoActionSheet$State#FULLY_OPEN} state
     * and extends the bottom padding of the grid by the same amount.
     */
    public void setExpandedAnchor(int pixels) {
        // stateOffsets may still be a HashMap here; it is sorted again at once because
        // nearestAnchor() binary-searches its values in iteration order.
        this.stateOffsets.put(PhotoActionSheet$State.FULLY_OPEN, pixels);
        this.stateOffsets = sortByValue(this.stateOffsets);
        gridView.setPadding(gridView.getPaddingLeft(), gridView.getPaddingTop(),
                gridView.getPaddingRight(), paddingBottom + pixels);
    }

    public void setOnDismissListener(PhotoActionSheet$OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setTranslationListener(PhotoActionSheet$TranslationListener translationListener) {
        this.translationListener = translationListener;
    }

    /**
     * Updates the complete set of {@link PhotoActionSpec} for this sheet.
     */
    public void setButtonSpecs(ImmutableList<PhotoActionSpec> buttonSpecs) {
        int oldRowCount = countRows(this.buttonSpecs);
        int newRowCount = countRows(buttonSpecs);
        this.buttonSpecs = buttonSpecs;
        adapter.setSpecs(this.buttonSpecs);
        // The OPEN offset depends on the row count only while there are at most two rows, so
        // changes between two counts above two need no refresh.
        if (oldRowCount != newRowCount && (isSingleRow(oldRowCount) || isSingleRow(newRowCount))) {
            // The OPEN offset depends on the row count when there are at most two rows.
            refreshStateOffsets();
        }
    }

    /**
     * Recomputes {@link PhotoActionSheet#stateOffsets}:
     * 1. HIDDEN is placed at the height of this view.
     * 2. FULLY_OPEN keeps its anchor (0 if none was set).
     * 3. OPEN is placed above HIDDEN by the height of the rows to show.
     * 4. The offsets are sorted in ascending order, and a hidden sheet is moved to the new
     * HIDDEN position.
     */
    final void refreshStateOffsets() {
        // Only the FULLY_OPEN anchor carries over; HIDDEN and OPEN are rebuilt from the current
        // height and specs.
        Integer exposedHeight = this.stateOffsets.get(PhotoActionSheet$State.FULLY_OPEN);
        Map<PhotoActionSheet$State, Integer> reversedStateOffsets = Maps.newHashMap();

        // Calculate visible height (action buttons grid only):
        double half = isSingleRow(countRows(buttonSpecs)) ? countRows(buttonSpecs) * itemHeight + getResources().getDimensionPixelSize(R.dimen.photo_action_sheet_padding) * 2 :
                itemHeight * 1.5;

        reversedStateOffsets.put(PhotoActionSheet$State.HIDDEN, sheetHeight);
        reversedStateOffsets.put(PhotoActionSheet$State.FULLY_OPEN, exposedHeight == null ? 0 : exposedHeight);
        reversedStateOffsets.put(PhotoActionSheet$State.OPEN,
                (int) Math.round(reversedStateOffsets.get(PhotoActionSheet$State.HIDDEN) - half));
        stateOffsets = sortByValue(reversedStateOffsets);
        // A hidden sheet is moved to the new HIDDEN position without animating, so a height change
        // does not slide it into view.
        if (this.state == PhotoActionSheet$State.HIDDEN) {
            this.spring.setCurrentValue(
                    stateOffsets.get(PhotoActionSheet$State.HIDDEN)).setEndValue(stateOffsets.get(PhotoActionSheet$State.HIDDEN))
                    .setAtRest();
            setTranslationY(stateOffsets.get(PhotoActionSheet$State.HIDDEN));
        }
    }

    /**
     * @param specs The list of specs to count number of rows.
     * @return Rows displayed for the PhotoActionSheet.
     */
    static int countRows(List<PhotoActionSpec> specs) {
        int rowCount = 0;
        if (specs != null) {
            int visibleCount = 0;
            for (PhotoActionSpec spec : specs) {
                visibleCount = spec.isVisible() ? visibleCount + 1 : visibleCount;
            }
            // Three items per row, counting only visible specs: 7 visible specs give ceil(7 / 3) =
            // 3 rows, and none give 0.
            rowCount = (int) Math.ceil((double) visibleCount / 3.0);
        }
        return rowCount;
    }

    /**
     * @return True if photo action sheet has less than three rows of buttons.
     */
    static boolean isSingleRow(int rowCount) {
        // Despite the name, this is true for 0, 1 or 2 rows.
        return rowCount <= 2;
    }

    private float getOffsetFromHidden(PhotoActionSheet$State state) {
        return stateOffsets.get(PhotoActionSheet$State.HIDDEN) - stateOffsets.get(state);
    }

    public float getVisibleHeight() {
        // 0 when hidden, growing as the sheet moves up.
        return stateOffsets.get(PhotoActionSheet$State.HIDDEN) - getTranslationY();
    }

    public final void openSheet() {
        int count = adapter.getCount();
        // A single item runs its action at once instead of opening the sheet; with no items the
        // call throws.
        if (count > 1) {
            setState(PhotoActionSheet$State.OPEN);
        } else if (count == 1) {
            gridView.performItemClick(null, 0, 0);
        } else {
            throw new IllegalStateException("Uh oh. The sheet doesn't seem " +
                    "to have items to show.");
        }
    }

    public final void dismiss() {
        setState(PhotoActionSheet$State.HIDDEN);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * Sets the sheet/drawer to a specific position state.
     */
    public void setState(PhotoActionSheet$State state) {
        // Calls made before the first measured layout, or with the current state, are ignored.
        if (state != this.state && ready) {
            this.state = state;
            switch (state) {
                case HIDDEN:
                    setSpringState(PhotoActionSheet$State.HIDDEN);
                    break;
                case OPEN:
                    // Visibility callbacks may have changed, so the visible specs are filtered
                    // again before the sheet is shown.
                    adapter.notifyDataSetChanged();
                    setSpringState(PhotoActionSheet$State.OPEN);
                    break;
                case FULLY_OPEN:
                    adapter.notifyDataSetChanged();
                    setSpringState(PhotoActionSheet$State.FULLY_OPEN);
                    break;
                default:
                    throw new IllegalStateException("Unsupported state type");
            }
        }
    }

    public PhotoActionSheet$State getState() {
        return state;
    }

    private void setSpringState(PhotoActionSheet$State state) {
        if (state != null) {
            Integer offsetY = stateOffsets.get(state);
            if (offsetY != null) {
                // The spring starts from the current translation so an interrupted drag or
                // animation continues smoothly.
                spring.setCurrentValue(getTranslationY()).setEndValue(offsetY);
            }
        }
    }

    public void setLightboxEnabled(boolean enabled) {
        lightboxEnabled = enabled;
        backgroundView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public final void refresh() {
        adapter.notifyDataSetChanged();
    }

    public final PhotoActionSpec getSpec(int position) {
        return (PhotoActionSpec) gridView.getItemAtPosition(position);
    }

    /**
     * Implementation needs to match the translation behaviour of its children.
     */
    @Override
    public float getTranslationY() {
        // The grid carries the sheet's translation; this view itself never moves, so the
        // background and fade views stay in place.
        return gridView.getTranslationY();
    }

    @Override
    public void setTranslationY(float offsetY) {
        gridView.setTranslationY(offsetY);
        // The shadow sits just above the top edge of the grid.
        shadowView.setTranslationY(offsetY - shadowHeight);
        if (translationListener != null) {
            translationListener.onTranslationChanged();
        }
        // If the lightbox is enabled, fade the background with the visible height
        if (lightboxEnabled) {
            // The background reaches full opacity once the sheet is raised as far as OPEN and
            // stays at 1 above it.
            ViewHelper.setAlpha(
                    backgroundView, Math.min(1, getVisibleHeight() / getOffsetFromHidden(PhotoActionSheet$State.OPEN)));
        }
        // fade the fade view based on the current translation Y
        ViewHelper.setAlpha(fadeView, getFadeAlpha());
    }

    /**
     * The fade is 0 at FULLY_OPEN, rises to 100 at OPEN and falls back to 0 fadeHeight pixels
     * below OPEN; the smaller of the two ramps is used.
     */
    private float getFadeAlpha() {
        double alpha1 = SpringUtil.mapValueFromRangeToRange(
                getTranslationY(),
                stateOffsets.get(PhotoActionSheet$State.FULLY_OPEN),
                stateOffsets.get(PhotoActionSheet$State.OPEN),
                0, 100);
        double alpha2 = SpringUtil.mapValueFromRangeToRange(
                getTranslationY(),
                (float) stateOffsets.get(PhotoActionSheet$State.OPEN),
                (float) (stateOffsets.get(PhotoActionSheet$State.OPEN) + fadeHeight),
                100, 0);
        return Math.min((float) alpha1, (float) alpha2);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }

    /**
     * @return a map sorted by the 'values' that the keys map to. The values must be
     * comparable.
     */
    private static <K, V extends Comparable> Map<K, V> sortByValue(Map<K, V> map) {
        ArrayList<Map.Entry<K, V>> entries = Lists.newArrayList(map.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<K, V>>() {
            @Override
            public int compare(Map.Entry<K, V> left, Map.Entry<K, V> right) {
                return left.getValue().compareTo(right.getValue());
            }
        });
        // Copy the sorted entries into a map that keeps insertion order.
        LinkedHashMap<K, V> result = Maps.newLinkedHashMap();
        for (Map.Entry<K, V> entry : entries) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    public final PhotoActionSheet$SpecListBuilder createSpecListBuilder(Context context, PackageManager packageManager) {
        return new PhotoActionSheet$SpecListBuilder(this, context, packageManager);
    }

    private static <T extends View> void inject(T view) {
        injectMembers(view, view.getContext());
    }

    private static void injectMembers(Object context, Context applicationContext) {
        FbInjector injector = FbInjector.get(applicationContext);
        PhotoActionSheet instance = (PhotoActionSheet) context;
        instance.adapter = PhotoActionSheetAdapter.create(injector);
        instance.springSystem = SpringSystem.getInstance(injector);
        instance.photoActionManager = PhotoActionManager.getInstance(injector);
        instance.packageManager = PackageManagerMethodAutoProvider.getInstance(injector);
        instance.clock = (Clock) SystemClockMethodAutoProvider.getInstance(injector);
        instance.stringChooser = StringChooser.getInstance(injector);
    }
}
