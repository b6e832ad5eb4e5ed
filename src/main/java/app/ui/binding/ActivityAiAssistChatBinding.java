package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.ui.weiget.StatusPageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the profile header views and a ViewPager2 for its pages. group is a ConstraintLayout
 * Group, which sets the visibility of all its referenced views together.
 */
public final class ActivityAiAssistChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivOperate;

  @NonNull
  public final ViewPager2 pagerChat;

  @NonNull
  public final Group roleProfileGroup;

  @NonNull
  public final StatusPageView statusView;

  @NonNull
  public final AppCompatTextView tvEnergyAvailable;

  @NonNull
  public final AppCompatTextView tvRoleName;

  @NonNull
  public final View divider;

  public ActivityAiAssistChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull AppCompatImageView imageA,
      @NonNull AppCompatImageView imageB, @NonNull ViewPager2 viewPager, @NonNull Group group,
      @NonNull StatusPageView statusPage, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView subtitleText, @NonNull View divider) {
    this.root = rootView;
    this.ivAvatar = avatar;
    this.ivBack = imageA;
    this.ivOperate = imageB;
    this.pagerChat = viewPager;
    this.roleProfileGroup = group;
    this.statusView = statusPage;
    this.tvEnergyAvailable = nameText;
    this.tvRoleName = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root to attach or set as content.
    return root;
  }

    @NonNull
    public static ActivityAiAssistChatBinding bind(@NonNull View rootView) {
        return new ActivityAiAssistChatBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.ivAvatar),
                BindingViews.find(rootView, R.id.ivBack),
                BindingViews.find(rootView, R.id.ivOperate),
                BindingViews.find(rootView, R.id.pagerChat),
                BindingViews.find(rootView, R.id.roleProfileGroup),
                BindingViews.find(rootView, R.id.statusView),
                BindingViews.find(rootView, R.id.tvEnergyAvailable),
                BindingViews.find(rootView, R.id.tvRoleName),
                BindingViews.find(rootView, R.id.divider));
    }

    @NonNull
    public static ActivityAiAssistChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ai_assist_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
