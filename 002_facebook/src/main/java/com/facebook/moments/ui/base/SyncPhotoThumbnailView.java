/*
 * Draws one element of a photo row: a photo loaded through a Drawee controller, an add or camera
 * button, or a downloading placeholder with an hourglass and a count, topped by a selection mark
 * and an upload indicator. bindElement is the entry point: it stores the element, refreshes
 * selection state and the upload indicator, and reloads the image only when the type or the photo
 * changed. The controller listener keeps imageLoaded current for isThumbnailReady. A touch
 * listener sends each finished tap either to the selection controller or to the action listener.
 * The view listens to the selection controller only while it is attached to a window.
 */
package com.facebook.moments.ui.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.fbpipeline.FbDraweeControllerBuilder;
import com.facebook.drawee.fbpipeline.FbPipelineDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.inject.FbInjector;
import com.facebook.moments.common.PhotoUrlUtil;
import com.facebook.moments.data.uploader.PhotoUploadManager;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.ui.events.MomentsEventBus;
import com.facebook.moments.ui.listview.SyncPhotoRowElement;
import com.facebook.moments.ui.listview.SyncPhotoRowElementDownloadPlaceHolder;
import com.facebook.moments.ui.listview.SyncPhotoRowElementType;
import com.facebook.moments.ui.notification.NotificationTextUtil;
import com.facebook.moments.ui.transition.TransitionManager;
import com.facebook.moments.ui.utils.ViewUtil;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.base.Objects;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Single thumbnail view.
 *
 * - Manages the photo controller
 * - Passes events to the SyncPhotoThumbnailActionListener
 * - Skips reloading the photo when bound again to the same local photo.
 */
public class SyncPhotoThumbnailView extends SyncBasePhotoView implements SelectionController.Listener<SyncXPlatPhoto> {
    private static final String CLASSNAME = SyncPhotoThumbnailView.class.getSimpleName();
    /**
     * Tags every image request built in loadPhoto.
     */
    private static final CallerContext CALLER_CONTEXT =
            CallerContext.create(SyncPhotoThumbnailView.class, AnalyticsTag.UNKNOWN);
    /**
     * These injected fields are filled by injectMembers when init runs, before anything else in
     * init uses them.
     */
    @Inject
    FbDraweeControllerBuilder draweeControllerBuilder;
    @Inject
    TransitionManager transitionManager;
    @Inject
    MomentsEventBus eventBus;
    @Inject
    PhotoUploadManager photoUploadManager;
    @Inject
    @ForUiThread
    ExecutorService uiExecutor;
    @Inject
    PhotoUrlUtil photoUrlUtil;

    /**
     * Built at the end of init because it needs eventBus, photoUploadManager and uiExecutor, which
     * exist only after injection.
     */
    private UploadIndicatorHelper uploadIndicatorHelper;

    /**
     * Requested width and height of the thumbnail image, so every request is square.
     */
    private int thumbnailSourceSize;

    /**
     * Null means the view is unbound. onDraw then skips the content, and the touch listener
     * ignores events.
     */
    @Nullable
    SyncPhotoRowElement rowElement;
    /**
     * When null, touches fall through to default handling and long clicks are not consumed.
     */
    @Nullable
    SyncPhotoThumbnailActionListener actionListener;
    /**
     * This view registers itself as a listener so that selection changes elsewhere update its
     * mark.
     */
    @Nullable
    SelectionController<String, SyncXPlatPhoto> selectionController;

    /**
     * In selectable mode the mark is drawn, non-photo elements are hidden, and taps in the
     * top-right quarter toggle selection.
     */
    boolean selectable;

    // Local photo url associated with the last download.
    @Nullable
    private Uri loadedUri;

    // Image Load Event Listener
    private final ControllerListener controllerListener = new BaseControllerListener<Object>() {
        @Override
        public final void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
            // Marks the image as shown, which makes isThumbnailReady true for photo elements.
            onImageLoaded();
        }

        @Override
        public final void onRelease(String id) {
            // Once the controller releases its image, nothing is shown, so the thumbnail counts as
            // not ready again.
            onImageFailed();
        }
    };

    /**
     * Each constructor runs init after the superclass constructor, so every instance is injected
     * and configured the same way.
     */
    public SyncPhotoThumbnailView(Context context) {
        super(context);
        init();
    }

    public SyncPhotoThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SyncPhotoThumbnailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        injectView(this);
        setScaleType(ScaleType.CENTER_CROP);
        // Gap between the selection mark and the view's top and right edges.
        selectionMarkMargin = getResources().getDimensionPixelSize(R.dimen.selection_mark_margin);
        setOnTouchListener(new ThumbnailOnTouchListener());
        setOnLongClickListener(new ThumbnailOnLongClickListener());
        // Setup press drawable
        Resources resources = getResources();
        // The press overlay gives touch feedback, and a fade duration of 0 shows images without a
        // fade-in.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(resources)
                .setPressedStateOverlay(resources.getDrawable(R.drawable.press_state_background))
                .setFadeDuration(0)
                .build();
        setHierarchy(hierarchy);
        thumbnailSourceSize = ViewUtil.getDensityTarget(resources);
        uploadIndicatorHelper = new UploadIndicatorHelper(this, eventBus, photoUploadManager, uiExecutor);
    }

    /**
     * The drawables are loaded before updateSelectionState because setIsSelected reads
     * checkedDrawable's bounds.
     */
    public void setIsSelectable(boolean isSelectable) {
        if (isSelectable != selectable) {
            selectable = isSelectable;
            updateSelectionMarkDrawables();
            updateSelectionState();
        }
    }

    /**
     * Whether the thumbnail is ready: either its image has loaded, or it is not a photo
     * (e.g. an Add/Camera placeholder).
     */
    public final boolean isThumbnailReady() {
        // An unbound view or a non-photo element counts as ready at once. A photo counts as ready
        // only after onFinalImageSet and before any release.
        return (rowElement == null || rowElement.getType() != SyncPhotoRowElementType.PHOTO) || imageLoaded;
    }

    public int getThumbnailSourceSize() {
        return thumbnailSourceSize;
    }

    private void removeControllerListener(DraweeController controller) {
        // Listeners can only be added to or removed from AbstractDraweeController. Any other
        // controller is left without the listener.
        if (controller instanceof AbstractDraweeController) {
            ((AbstractDraweeController) controller).removeControllerListener(controllerListener);
        }
    }

    private void addControllerListener(DraweeController controller) {
        if (controller instanceof AbstractDraweeController) {
            ((AbstractDraweeController) controller).addControllerListener(controllerListener);
        }
    }

    ////////////////////////////////////////////////////////////////
    // Image loaded
    ////////////////////////////////////////////////////////////////

    private boolean imageLoaded;

    final void onImageLoaded() {
        imageLoaded = true;
    }

    final void onImageFailed() {
        imageLoaded = false;
    }

    ////////////////////////////////////////////////////////////////
    // Selection Mark Drawables
    ////////////////////////////////////////////////////////////////

    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;
    private int selectionMarkMargin;

    /**
     * Each drawable is loaded once and kept. Its bounds sit at the origin, and drawSelectionMark
     * translates the canvas to place it.
     */
    private void updateSelectionMarkDrawables() {
        // Primary drawables used for drawing the selections
        if (checkedDrawable == null) {
            checkedDrawable = getResources().getDrawable(R.drawable.sync_light_selection_mark_checked);
            setBounds((BitmapDrawable) checkedDrawable);
        }

        if (uncheckedDrawable == null) {
            uncheckedDrawable = getResources().getDrawable(R.drawable.sync_light_selection_mark_unchecked);
            setBounds((BitmapDrawable) uncheckedDrawable);
        }
    }

    /**
     * The drawable is sized to its bitmap's pixels. The cast requires both selection mark
     * resources to be bitmap drawables.
     */
    private void setBounds(BitmapDrawable drawable) {
        Bitmap bitmap = drawable.getBitmap();
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    ////////////////////////////////////////////////////////////////////
    // Binding
    ////////////////////////////////////////////////////////////////////

    private void loadPhoto() {
        // If the photo points to the same local file, do not need to reload the photo or create a new controller.
        Uri currentUri = PhotoUrlUtil.getLocalUri(getPhoto());
        // A rebind to the same local file keeps the current controller and image. When the photo
        // has no local URI, it is always reloaded.
        if (currentUri != null && Objects.equal(loadedUri, currentUri)) {
            return;
        }

        // Cleared until the new controller reports its final image.
        imageLoaded = false;

        // Always low resolution for thumbnail
        loadedUri = photoUrlUtil.getUri(getPhoto(), PhotoUrlUtil.ResolutionPreference.LOW);
        // The request asks for a square image of thumbnailSourceSize pixels, at low resolution
        // whatever the photo's size.
        FetchImageParams params = FetchImageParams.fromUriWithSize(loadedUri, thumbnailSourceSize, thumbnailSourceSize);

        GenericDraweeHierarchy hierarchy = getHierarchy();
        // A grey fill shows until the image arrives.
        Drawable placeholder = getResources().getDrawable(R.color.photo_thumbnail_placeholder_grey);
        hierarchy.setPlaceholderImage(placeholder);

        // Controller
        removeControllerListener(getController());
        // The listener has just been removed from the old controller, so its release callbacks
        // cannot clear imageLoaded for the new image. The old controller is passed to the builder
        // as well.
        FbPipelineDraweeController controller =
                draweeControllerBuilder.setCallerContext(CALLER_CONTEXT).setImageRequest(params).setOldController(getController()).build();
        addControllerListener(controller);
        setController(controller);
    }

    ////////////////////////////////////////////////////////////////
    // Selection
    ////////////////////////////////////////////////////////////////

    private boolean selected;

    /**
     * Only the mark's rectangle is invalidated. Example: a width of 200, a margin of 8 and a 40×40
     * mark redraw x 152–192, y 8–48. Both marks are assumed to share checkedDrawable's size.
     */
    public void setIsSelected(boolean isSelected) {
        if (isSelected != selected) {
            selected = isSelected;
            int left = getSelectionMarkLeft();
            int top = getSelectionMarkTop();
            invalidate(
                    left,
                    top,
                    left + checkedDrawable.getBounds().width(),
                    top + checkedDrawable.getBounds().height());
        }
    }

    private void updateSelectionState() {
        if (rowElement != null) {
            if (selectable && selectionController != null) {
                // Selection comes from the controller only in selectable mode. Otherwise the mark
                // is forced off.
                setIsSelected(selectionController.isSelected(getPhoto()));
            } else {
                setIsSelected(false);
            }
            requestLayout();

            // While selecting, add and camera buttons and download placeholders are hidden. In
            // every other case the view is shown, which undoes the GONE set by an earlier null
            // bind.
            if (rowElement.getType() != SyncPhotoRowElementType.PHOTO && selectable) {
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateUploadIndicator() {
        // A non-photo element gives a null UUID.
        uploadIndicatorHelper.setUploadId(getPhotoUuid());
    }

    //////////////////////////////////////////////////////////////////////
    // Binding
    //////////////////////////////////////////////////////////////////////

    @Nullable
    public SyncXPlatPhoto getPhoto() {
        return rowElement == null ? null : rowElement.getPhoto();
    }

    @Nullable
    public String getPhotoUuid() {
        SyncXPlatPhoto photo = getPhoto();
        return photo == null ? null : photo.getObjectUUID();
    }

    private SyncPhotoRowElementType getType() {
        // An unbound view reports NONE, so its type never equals PHOTO.
        return rowElement == null ? SyncPhotoRowElementType.NONE : rowElement.getType();
    }

    private boolean isPhotoType() {
        return getType() == SyncPhotoRowElementType.PHOTO;
    }

    @Override
    public final void bindElement(@Nullable SyncPhotoRowElement element) {
        // The old photo and type are captured before rowElement is replaced, so the change check
        // below can compare them.
        SyncXPlatPhoto oldPhoto = getPhoto();
        SyncPhotoRowElementType oldType = getType();

        rowElement = element;
        // A null element hides the view. The next non-null bind makes it visible again through
        // updateSelectionState.
        if (element == null) {
            setVisibility(View.GONE);
        } else {
            // Selection state
            updateSelectionState();
            // Upload indicator
            updateUploadIndicator();

            // Photo to bind
            if (getType() != oldType || !SyncModelUtils.isSamePhoto(getPhoto(), oldPhoto) || !isPhotoType()) {
                // Non-photo elements take this branch on every bind. A photo takes it only when
                // the type or the photo changed, and loadPhoto may still skip the reload by
                // comparing local URIs.
                if (isPhotoType()) {
                    loadPhoto();
                } else {
                    // Dropping the controller and loadedUri makes the next photo bind load again,
                    // even for the same file.
                    setController(null);
                    loadedUri = null;
                }
            }
        }
    }

    @Override
    public void setActionListener(@Nullable SyncPhotoThumbnailActionListener actionListener) {
        this.actionListener = actionListener;
    }

    //////////////////////////////////////////////////////////////////////
    // Selection
    //////////////////////////////////////////////////////////////////////

    public void setSelectionController(SelectionController<String, SyncXPlatPhoto> controller) {
        // Detach, set controller, and reattach
        detachSelectionController();
        // The old controller is detached above and the new one attached here, so this view stays
        // registered with at most one controller.
        selectionController = controller;
        attachSelectionController();
    }

    private void attachSelectionController() {
        if (selectionController != null) {
            selectionController.addListener(this);
        }
    }

    private void detachSelectionController() {
        if (selectionController != null) {
            selectionController.removeListener(this);
        }
    }

    //////////////////////////////////////////////////////////////////////
    // View
    //////////////////////////////////////////////////////////////////////

    @Override
    protected void onDraw(Canvas canvas) {
        // draw different placeholders
        if (rowElement != null) {
            // A PHOTO_DOWNLOADING element must be a SyncPhotoRowElementDownloadPlaceHolder for the
            // cast below.
            switch (rowElement.getType()) {
                case PHOTO:
                    // Clear the canvas to transparent before drawing the photo.
                    canvas.drawColor(0xFFFFFFFF, PorterDuff.Mode.CLEAR);
                    super.onDraw(canvas);
                    break;
                case ADD_PHOTO_BUTTON:
                    drawPlaceholder(canvas, getResources().getDrawable(R.drawable.add_button_blue));
                    break;
                case CAMERA_BUTTON:
                    drawPlaceholder(canvas, getResources().getDrawable(R.drawable.camera_button_blue));
                    break;
                case PHOTO_DOWNLOADING:
                    drawDownloadingPlaceholder(canvas,
                            ((SyncPhotoRowElementDownloadPlaceHolder) rowElement).getPosition());
                    break;
                default:
                    super.draw(canvas);
                    break;
            }
        }
        // The mark and the upload indicator are drawn over every element type, after its content.
        drawSelectionMark(canvas);
        uploadIndicatorHelper.drawIndicator(canvas);
    }

    /**
     * Centering uses the canvas width for both axes, so it assumes a square view. Example: a width
     * of 300 and a 60×40 drawable give left 120, top 130.
     */
    private void drawPlaceholder(Canvas canvas, Drawable drawable) {
        canvas.drawColor(getResources().getColor(R.color.add_photo_placeholder_grey));
        int containerWidth = canvas.getWidth();
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        // Draw the drawable in the center
        int left = (containerWidth - drawableWidth) / 2;
        int top = (containerWidth - drawableHeight) / 2;

        drawable.setBounds(left, top, left + drawableWidth, top + drawableHeight);
        drawable.draw(canvas);
    }

    /**
     * The hourglass, the gap and the text are centered as one group. Example: a width of 300, a
     * 40-pixel hourglass, a gap of 8 and 30-pixel text give hourGlassX (300−40−8−30)/2 = 111 and
     * textX 111+40+8+15 = 174. That is the text's center, because textPaint is center-aligned.
     */
    private void drawDownloadingPlaceholder(Canvas canvas, int position) {
        initTextPaint();
        Drawable hourGlass = getResources().getDrawable(R.drawable.hourglass);
        canvas.drawColor(getResources().getColor(R.color.add_photo_placeholder_grey));
        String positionString = NotificationTextUtil.formatCount(position);
        int containerWidth = canvas.getWidth();
        int spaceBetweenDrawableAndText = getResources().getDimensionPixelSize(R.dimen.photo_thumbnail_inside_margin);

        // Calculate the dimensions for hour glass and text.
        int hourGlassWidth = hourGlass.getIntrinsicWidth();
        int hourGlassHeight = hourGlass.getIntrinsicHeight();
        int textWidth = (int) textPaint.measureText(positionString);
        // Since the y of text anchors at baseline, not the bottom, it's a bit tricky to calculate the text height.
        int textHeight = (int) (textPaint.descent() + textPaint.ascent());

        // Draw drawable at the center.
        int hourGlassX = (containerWidth - hourGlassWidth - spaceBetweenDrawableAndText - textWidth) / 2;
        int hourGlassY = containerWidth / 2 - hourGlassHeight / 2;

        // Text should be right next to Hour Glass and vertically at the center.
        int textX = hourGlassX + hourGlassWidth + spaceBetweenDrawableAndText + textWidth / 2;
        // Ascent is negative, so textHeight is negative and the baseline falls below the middle.
        // Example: ascent −28 and descent 7 give textHeight −21, so textY = 150 − (−10) = 160 for
        // a width of 300.
        int textY = containerWidth / 2 - textHeight / 2;

        hourGlass.setBounds(hourGlassX, hourGlassY, hourGlassX + hourGlassWidth, hourGlassY + hourGlassHeight);
        hourGlass.draw(canvas);

        canvas.drawText(positionString, textX, textY, textPaint);
    }

    // Paint used for drawing hint text on the place holder
    private static Paint textPaint;

    /**
     * The paint is static, so every thumbnail shares it. It is built once, from the resources of
     * the first view that draws a downloading placeholder.
     */
    private void initTextPaint() {
        if (textPaint == null) {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.thumbnail_text_hint_size));
            textPaint.setColor(getResources().getColor(R.color.black_30a));
        }
    }

    private void drawSelectionMark(Canvas canvas) {
        // The mark is drawn only for photos in selectable mode. The canvas is translated because
        // the mark's bounds start at the origin.
        if (selectable && isPhotoType()) {
            canvas.save();
            canvas.translate(getSelectionMarkLeft(), getSelectionMarkTop());
            if (selected) {
                checkedDrawable.draw(canvas);
            } else {
                uncheckedDrawable.draw(canvas);
            }
            canvas.restore();
        }
    }

    private int getSelectionMarkLeft() {
        // Right-aligned: the mark's right edge sits selectionMarkMargin from the view's right
        // edge.
        return getWidth() - selectionMarkMargin - checkedDrawable.getBounds().width();
    }

    private int getSelectionMarkTop() {
        return selectionMarkMargin;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows the window, so a detached view receives no selection callbacks.
        attachSelectionController();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detachSelectionController();
    }

    //////////////////////////////////////////////////////////////////////
    // Selection listener
    //////////////////////////////////////////////////////////////////////

    @Override
    public final void onSelectionChanged(Set<SyncXPlatPhoto> collection, int position, int changedNumber) {
        // Only changes that include this view's photo trigger a refresh of the mark and
        // visibility.
        if (collection.contains(getPhoto())) {
            updateSelectionState();
        }
    }

    private class ThumbnailOnTouchListener implements OnTouchListener {
        private final Rect bounds;
        private final int[] location;

        private ThumbnailOnTouchListener() {
            bounds = new Rect();
            location = new int[] {0, 0};
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the event to the view's other handlers.
            if (rowElement == null || actionListener == null) {
                return false;
            }

            // Let the view handle the event itself first.
            boolean result = v.onTouchEvent(event);

            // The top-right quarter of the view toggles the selection.
            v.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            // The rectangle is the top-right quarter in screen coordinates, compared with raw
            // touch coordinates. Example: a 200×200 view at (100, 200) toggles for x 200–300, y
            // 200–300.
            bounds.set(left + v.getWidth() / 2, top, left + v.getWidth(), top + v.getHeight() / 2);
            boolean inToggleBound = bounds.contains((int) event.getRawX(), (int) event.getRawY());
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // ACTION_DOWN is consumed so that the matching ACTION_UP arrives here.
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // In non-selectable mode every tap counts as a photo click, wherever it lands. In
                // selectable mode the top-right quarter toggles selection and reports a mark
                // click, and the rest reports a photo click.
                if (!selectable && actionListener != null) {
                    actionListener.onPhotoClick(rowElement, v);
                } else if (inToggleBound) {
                    if (selectable && selectionController != null) {
                        selectionController.toggleSelected(getPhoto());
                    }
                    if (actionListener != null) {
                        actionListener.onSelectionMarkClick(rowElement);
                    }
                } else {
                    if (actionListener != null) {
                        actionListener.onPhotoClick(rowElement, v);
                    }
                }
                return true;
            }
            // Other actions, such as move or cancel, return whatever the view's own touch handling
            // returned.
            return result;
        }
    }

    private class ThumbnailOnLongClickListener implements OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            if (actionListener != null) {
                // The long click is consumed only when a listener exists. The element passed may
                // be null.
                actionListener.onPhotoLongClick(rowElement);
                return true;
            }
            return false;
        }
    }

    private static <T extends View> void injectView(T that) {
        injectMembers(that, that.getContext());
    }

    /**
     * Each injected dependency is fetched from the context's FbInjector. The cast requires this
     * method to be called only with a SyncPhotoThumbnailView.
     */
    private static void injectMembers(Object that, Context context) {
        FbInjector injector = FbInjector.get(context);
        SyncPhotoThumbnailView syncPhotoThumbnailView = (SyncPhotoThumbnailView) that;
        syncPhotoThumbnailView.draweeControllerBuilder = FbDraweeControllerBuilder.getInstance(injector);
        syncPhotoThumbnailView.transitionManager = TransitionManager.getInstance(injector);
        syncPhotoThumbnailView.eventBus = MomentsEventBus.getInstance(injector);
        syncPhotoThumbnailView.photoUploadManager = PhotoUploadManager.getInstance(injector);
        syncPhotoThumbnailView.uiExecutor = ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
        syncPhotoThumbnailView.photoUrlUtil = PhotoUrlUtil.getInstance(injector);
    }
}
