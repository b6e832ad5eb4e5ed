package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class ActivityAiChatListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LinearLayout llLast;

    @NonNull
    public final RecyclerView rvRoleList;

    @NonNull
    public final StatusPageView statusView;

    @NonNull
    public final AppCompatTextView tvName;

    public ActivityAiChatListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llLast, @NonNull RecyclerView rvRoleList, @NonNull StatusPageView statusView, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.llLast = llLast;
        this.rvRoleList = rvRoleList;
        this.statusView = statusView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiChatListBinding bind(@NonNull View rootView) {
        return new ActivityAiChatListBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.ivAvatar),
                BindingViews.find(rootView, R.id.ivBg),
                BindingViews.find(rootView, R.id.ivClose),
                BindingViews.find(rootView, R.id.llLast),
                BindingViews.find(rootView, R.id.rvRoleList),
                BindingViews.find(rootView, R.id.statusView),
                BindingViews.find(rootView, R.id.tvName));
    }

    @NonNull
    public static ActivityAiChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ai_chat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
