package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;

/**
 * Binds a sticker pack's page (activity_sticker2_content): the pack's row (avatar, name, loading
 * mark, added label), the sticker grid and the action row (download, its progress, apply). The
 * setters show the progress, its label and whether the pack is added.
 */
public final class ActivitySticker2ContentBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final LinearLayout statusLayout;
    @NonNull public final ImageView avatarImageView;
    @NonNull public final TextView stickerTextView;
    @NonNull public final ProgressBar stickerTextLoadingView;
    @NonNull public final TextView appliedView;
    @NonNull public final FrameLayout stickerContainer;
    @NonNull public final RecyclerView stickerRecyclerView;
    @NonNull public final LinearLayout actionLayout;
    @NonNull public final TextView downloadCompletedView;
    @NonNull public final TextView idleView;
    @NonNull public final LinearLayout extractingView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView progressTextView;
    @NonNull public final TextView extractedView;

    private ActivitySticker2ContentBinding(@NonNull LinearLayout root) {
        this.root = root;
        statusLayout = BindingViews.find(root, R.id.status_layout);
        avatarImageView = BindingViews.find(root, R.id.avatar_image_view);
        stickerTextView = BindingViews.find(root, R.id.sticker_text_view);
        stickerTextLoadingView = BindingViews.find(root, R.id.sticker_text_loading_view);
        appliedView = BindingViews.find(root, R.id.applied_view);
        stickerContainer = BindingViews.find(root, R.id.sticker_container);
        stickerRecyclerView = BindingViews.find(root, R.id.sticker_recycler_view);
        actionLayout = BindingViews.find(root, R.id.action_layout);
        downloadCompletedView = BindingViews.find(root, R.id.download_completed_view);
        idleView = BindingViews.find(root, R.id.idle_view);
        extractingView = BindingViews.find(root, R.id.extracting_view);
        progressBar = BindingViews.find(root, R.id.progress_bar);
        progressTextView = BindingViews.find(root, R.id.progress_text_view);
        extractedView = BindingViews.find(root, R.id.extracted_view);
    }

    @NonNull
    public static ActivitySticker2ContentBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivitySticker2ContentBinding((LinearLayout) inflater.inflate(R.layout.activity_sticker2_content, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setProgressText(String text) {
        progressTextView.setText(text);
    }

    /** An added pack shows the added label in its row. */
    public void setApplied(boolean applied) {
        appliedView.setVisibility(applied ? View.VISIBLE : View.GONE);
    }
}
