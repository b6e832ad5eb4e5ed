/*
 * Draws the keyboard's theme background and can place a camera preview, video player or parallax
 * surface above it. bindData takes the video URI and background drawable from ThemeManager,
 * removes any overlay views, and sets the drawable on a background ImageView. getBackgroundView
 * finds that ImageView or creates it at index 0 of the root. updateBackground swaps that drawable
 * for a blurred copy built on a thread pool and applied back on the UI thread.
 * resetBackgroundHeight drops the cached blur and bumps blurGeneration, so any blur that started
 * earlier is ignored.
 */
package app.theme.background;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.zalrara.parallax.image.feature.parallax.engine.gl.ParallaxSurfaceView;
import com.bralerix.plugin.view.VideoPlayer;
import com.yqritc.scalablevideoview.ScalableType;

import java.util.concurrent.ThreadPoolExecutor;

import app.tasks2.ActionRunnable;
import app.theme2.ThemeManager;
import app.ui.util.ThreadPools;
import androidx.camera.core.UseCase;
import androidx.camera.core.CameraSelector;
import app.ad.BitmapFileWriter;
import keyboard.menu.AppUtils;
import presenter.ToolbarPresenter;
import viewholder.BindingHolder;

/**
 * Serves as its own LifecycleOwner, so camera binding follows bindData (STARTED) and recycle
 * (DESTROYED).
 */
public final class ThemeBackgroundView extends BindingHolder implements LifecycleOwner {

    /**
     * Cached blur of background; null means a blur must be computed. resetBackgroundHeight clears
     * it.
     */
    public BitmapDrawable blurredBackground;
    /**
     * The selector and preview use case are bound by showCameraPreview only when both are set;
     * recycle clears them.
     */
    public CameraSelector cameraSelector;
    public UseCase previewUseCase;
    public ToolbarPresenter parallaxEffect;
    public PreviewView previewView;
    public VideoPlayer videoPlayer;
    public ParallaxSurfaceView parallaxView;
    public Uri videoUri;
    public Drawable background;
    /**
     * Shared pool that runs the blur off the UI thread.
     */
    public final ThreadPoolExecutor executor = ThreadPools.executor;
    public final LoopingPreparedListener loopListener = new LoopingPreparedListener();
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Bumped whenever the cached blur is invalidated; a blur that finishes with an older value is
     * discarded instead of cached.
     */
    private int blurGeneration;

    @Override
    public final void bindData(Object obj) {
        // showCameraPreview binds the camera only while this registry is STARTED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // Together with ON_CREATE this leaves the registry STARTED, which camera use cases bound
        // to this owner follow.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        this.videoUri = themeManager.getVideoUri();
        this.background = themeManager.getDrawable("keyboardBackground");
        // Each overlay is detached on rebind so a reused holder starts from the plain background,
        // and each field is nulled so later calls create fresh views.
        if (this.videoPlayer != null) {
            ((ViewGroup) this.itemView).removeView(this.videoPlayer);
            this.videoPlayer = null;
        }
        if (this.previewView != null) {
            ((ViewGroup) this.itemView).removeView(this.previewView);
            this.previewView = null;
        }
        if (this.parallaxView != null) {
            ((ViewGroup) this.itemView).removeView(this.parallaxView);
            this.parallaxView = null;
        }
        // The unblurred drawable is shown at once; updateBackground later applies a blurred copy.
        getBackgroundView().setBackground(this.background);
    }

    @Override
    public final void recycle() {
        // ON_DESTROY makes CameraX unbind the use cases bound to this owner.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // With these cleared, showCameraPreview will not bind again until they are set again.
        this.cameraSelector = null;
        this.previewUseCase = null;
        releaseEffects();
    }

    public final void releaseEffects() {
        // Releases the parallax presenter before removing its surface view; both fields are
        // nulled, so a second call does nothing.
        ToolbarPresenter toolbarPresenter = this.parallaxEffect;
        if (toolbarPresenter != null) {
            toolbarPresenter.release();
            this.parallaxEffect = null;
        }
        if (this.parallaxView != null) {
            ((ViewGroup) this.itemView).removeView(this.parallaxView);
            this.parallaxView = null;
        }
    }

    public final ImageView getBackgroundView() {
        // Looks up the background by id under the root; on a miss, an ImageView is created and
        // inserted at index 0 so it sits behind every other child.
        ImageView view = (ImageView) viewHelper.rootView.findViewById(R.id.keyboard_bg_imageview);
        if (view != null) {
            return view;
        }
        // The height follows the suggestion strip dimension adapted by AppUtils, aligned to the
        // bottom of a RelativeLayout parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AppUtils.adaptHeight(viewHelper.getContext().getResources().getDimensionPixelSize(R.dimen.suggestions_strip_height)));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ImageView imageView = new ImageView(this.itemView.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(layoutParams);
        imageView.setId(R.id.keyboard_bg_imageview);
        View rootView = viewHelper.rootView;
        // If the root is not a ViewGroup, the new view is returned unattached, and the next call
        // creates another.
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).addView(imageView, 0);
        }
        return imageView;
    }

    public final void showCameraPreview() {
        // The camera preview excludes the video and parallax overlays, so both are removed first.
        if (this.videoPlayer != null) {
            ((ViewGroup) this.itemView).removeView(this.videoPlayer);
            this.videoPlayer = null;
        }
        if (this.parallaxView != null) {
            ((ViewGroup) this.itemView).removeView(this.parallaxView);
            this.parallaxView = null;
        }
        // The first call only creates and inserts the preview, posts an ActionRunnable and returns
        // without binding; binding happens on a call made while the view exists.
        if (this.previewView == null) {
            PreviewView preview = new PreviewView(this.itemView.getContext(), null);
            this.previewView = preview;
            preview.setScaleType(PreviewView.ScaleType.FILL_START);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup viewGroup = (ViewGroup) this.itemView;
            // Inserted just above the background ImageView: with the background at index 0, the
            // preview goes to index 1.
            viewGroup.addView(this.previewView, viewGroup.indexOfChild(getBackgroundView()) + 1, layoutParams);
            this.previewView.post(new ActionRunnable(this, 3));
            return;
        }
        // Binding needs the selector, the use case and a registry at least STARTED, so it cannot
        // happen after recycle.
        if (this.cameraSelector != null && this.previewUseCase != null && this.lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            try {
                // get() blocks until the provider future completes; an exception from it or from
                // binding is printed and the preview stays unbound.
                ProcessCameraProvider cameraProvider = ProcessCameraProvider.getInstance(this.itemView.getContext()).get();
                // Skipping a use case that is already bound avoids binding it twice on repeated
                // calls.
                if (!cameraProvider.isBound(this.previewUseCase)) {
                    cameraProvider.bindToLifecycle(this, this.cameraSelector, this.previewUseCase);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void playVideo() {
        // Relies on videoPlayer having been created; any exception here is swallowed and leaves
        // the player without a source.
        try {
            this.videoPlayer.setDataSource(this.itemView.getContext(), this.videoUri);
            // FIT_XY stretches the video to fill the view without keeping its aspect ratio.
            this.videoPlayer.setScalableType(ScalableType.FIT_XY);
        } catch (Exception ignored) {
        }
    }

    public final void resetBackgroundHeight() {
        View backgroundView = getBackgroundView();
        // Same adapted height that getBackgroundView gives a newly created view.
        int adaptHeight = AppUtils.adaptHeight(viewHelper.getContext().getResources().getDimensionPixelSize(R.dimen.suggestions_strip_height));
        ViewGroup.LayoutParams layoutParams = backgroundView.getLayoutParams();
        ((RelativeLayout.LayoutParams) layoutParams).height = adaptHeight;
        backgroundView.setLayoutParams(layoutParams);
        // A height change makes the cached blur stale, so it is dropped and the generation bumped,
        // which causes blurs already running to be discarded.
        this.blurredBackground = null;
        this.blurGeneration++;
    }

    public final void updateBackground() {
        // A height mismatch between the background and the item resets the background height
        // before the cache is checked.
        if (getBackgroundView().getHeight() != this.itemView.getHeight()) {
            resetBackgroundHeight();
        }
        BitmapDrawable bitmapDrawable = this.blurredBackground;
        // A cached blur is applied directly; otherwise one is built asynchronously.
        if (bitmapDrawable != null) {
            getBackgroundView().setBackground(bitmapDrawable);
        } else {
            // Captures the drawable and generation now, so the posted result can tell whether
            // either changed while the blur ran.
            final Drawable source = this.background;
            final int generation = this.blurGeneration;
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    Bitmap blur;
                    BitmapDrawable result = null;
                    // Skips the work if a blur has been cached since; the post below then applies
                    // that one.
                    if (ThemeBackgroundView.this.blurredBackground == null) {
                        Drawable currentBackground = source;
                        // Only bitmap and nine-patch drawables are blurred; any other drawable
                        // gives no result and the background stays as it is.
                        if (currentBackground != null && (currentBackground instanceof BitmapDrawable || currentBackground instanceof NinePatchDrawable)) {
                            int width = ThemeBackgroundView.this.itemView.getWidth();
                            int height = ThemeBackgroundView.this.itemView.getHeight();
                            // Before layout the item size is zero, so the screen size is used
                            // instead.
                            if (width == 0 || height == 0) {
                                width = AppUtils.getScreenWidth();
                                height = AppUtils.getScreenHeight();
                            }
                            // Blurs at one third of the view size to cut work, so 1080x810 becomes
                            // 360x270; a side under 3 px gives 0, createBitmap throws, and the
                            // catch absorbs it.
                            int blurWidth = (int) (((float) width) * 0.33333334f);
                            int blurHeight = (int) (((float) height) * 0.33333334f);
                            try {
                                Bitmap scaledBitmap = Bitmap.createBitmap(blurWidth, blurHeight, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(scaledBitmap);
                                Drawable drawable = source;
                                if (drawable instanceof BitmapDrawable) {
                                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                    if (bitmap != null) {
                                        // Stretches the whole source bitmap into the small bitmap
                                        // without keeping its aspect ratio.
                                        canvas.drawBitmap(bitmap, null, new RectF(0.0f, 0.0f, (float) scaledBitmap.getWidth(), (float) scaledBitmap.getHeight()), null);
                                    }
                                } else {
                                    // Draws a copy of the nine-patch at bitmap size, so the
                                    // on-screen drawable keeps its layout.
                                    Drawable copy = drawable.getConstantState().newDrawable();
                                    copy.setBounds(0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight());
                                    copy.draw(canvas);
                                }
                                // The input is recycled only when blur returns a different bitmap,
                                // so the bitmap wrapped in the result stays usable.
                                blur = BitmapFileWriter.blur(scaledBitmap, 25.0f);
                                result = new BitmapDrawable(ThemeBackgroundView.this.itemView.getResources(), blur);
                                if (scaledBitmap != blur) {
                                    scaledBitmap.recycle();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    final BitmapDrawable blurred = result;
                    // The result is handed back through a post to the UI thread, where the fields
                    // are updated and the view is changed.
                    ThemeBackgroundView.this.itemView.post(new Runnable() {
                        @Override
                        public final void run() {
                            // Cached only if the background and generation are unchanged. Example:
                            // resetBackgroundHeight during the blur moves generation from 4 to 5,
                            // so a result started at 4 is dropped.
                            if (blurred != null && ThemeBackgroundView.this.background == source && ThemeBackgroundView.this.blurGeneration == generation) {
                                ThemeBackgroundView.this.blurredBackground = blurred;
                            }
                            // Even without a new result, a blur cached in the meantime is applied.
                            if (ThemeBackgroundView.this.blurredBackground != null) {
                                ThemeBackgroundView.this.getBackgroundView().setBackground(ThemeBackgroundView.this.blurredBackground);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    @NonNull
    public final Lifecycle getLifecycle() {
        // Returning the registry lets CameraX follow the states that bindData and recycle drive.
        return this.lifecycleRegistry;
    }
}
