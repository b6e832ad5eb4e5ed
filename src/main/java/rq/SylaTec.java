/*
 * Builds and runs a keyboard panel that shows emoji-style content: a bottom tab bar of six fun
 * types and a content container stacked above it inside one root layout. createView builds both
 * views, opens the container's default type and then calls applySourceIntent, which switches to
 * the sticker tab when the last intent carried a non-empty "source" extra. onStart consumes any
 * pending Bundle in FeatureToggle to pick a tab, restores the current page and submits a
 * background PanelLoadTask whose id is kept in taskId. onShow cancels that task and clears the
 * container's pages, and onHide pauses the current page.
 */
package rq;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.billingclient.api.h0_2;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.zalrara.modulesystem.workman.WorkMan;
import com.zalrara.modulesystem.workman.WorkMode;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunContentModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.bralerix.inputmethod.keyboard.ui.view.fun.FunBottomView;
import com.bralerix.inputmethod.keyboard.ui.view.fun.FunContainerLayout;
import com.bralerix.inputmethod.keyboard.ui.view.fun.FunContainerView;

import toggle.FeatureToggle;

import app.emoji.egg.EmojiEggPrefs;

import event.EventMsg;

import app.ad.BitmapFileWriter;
import app.ad.PrefStore;
import app.ad.RippleMaskFactory;

import java.util.ArrayList;

import keyboard.menu.AppUtils;
import keyboard.menu.ThemeUtils;

import app.solrera.SolreRaRepository;

import org.greenrobot.eventbus.EventBus;

import action.ActionEvent;

import app.theme2.ThemeManager;

import panel.Panel;

import reddot.RedDotStore;

import sb.PanelLoadTask;

import viewholder.ViewHolderHelper;

import app.theme.background.ThemeBackgroundView;

import yq.AlphaViewHelper;
import yq.DeleteViewHelper;
import yq.EmojiViewHelper;

public final class SylaTec
        extends Panel
        implements FunContainerView.OnFunTypeChangedListener {
    /**
     * Theme background holder, bound to the root layout in createView and redrawn in onStart.
     */
    public ThemeBackgroundView mainPage;
    public ViewHolderHelper contentAdapter;
    public FunContainerView container;

    /**
     * Id returned by WorkMan in onStart and passed to cancel in onShow.
     */
    public int taskId;

    /**
     * Read from the intent's "source" extra; a non-empty value makes applySourceIntent jump to
     * stickers, after which it is reset to null.
     */
    public String source;
    public Intent intent;

    public FunBottomView bottomView;

    /**
     * Kept in step with the container through onFunTypeChanged, starting at emoji.
     */
    public FunModel.FunType funType = FunModel.FunType.FUN_TYPE_EMOJI;

    @Override
    public void onIntent(Intent intent) {
        // Sets the "emoji entered" flag both in memory and in PrefStore before the intent is
        // stored.
        EmojiEggPrefs.hasEntered = true;
        EmojiEggPrefs.markGifApiModeChanged();
        PrefStore.putBoolean("pref_emoji_has_entered", true);
        this.intent = intent;
        if (intent != null) {
            source = intent.getStringExtra("source");
        }
    }

    @Override
    public View createView(ViewGroup parent) {
        Context context = AppUtils.getContext();

        FunContainerLayout rootLayout = new FunContainerLayout(context);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootParams);
        {
            bottomView = new FunBottomView(parent.getContext());
            bottomView.setId(R.id.bottom_view);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    parent.getResources().getDimensionPixelOffset(R.dimen.keyboard_fun_container_bottom_height));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            bottomView.setLayoutParams(params);

            // Alphabet and delete get their icon by theme attribute name; the other four use dark
            // and light drawable resources, and only stickers carry a red dot key.
            ArrayList<FunModel> funModels = new ArrayList<>();
            funModels.add(new FunModel.FunModelBuilder(FunModel.FunType.FUN_TYPE_ALPHA).setIconThemeAttr("iconAlphabet").build());
            funModels.add(new FunModel.FunModelBuilder(FunModel.FunType.FUN_TYPE_EMOJI).setIconDarkResId(R.drawable.ic_keyboard_symbol_emoji_dark).setIconLightResId(R.drawable.ic_keyboard_symbol_emoji_light).build());
            funModels.add(new FunModel.FunModelBuilder(FunModel.FunType.FUN_TYPE_STICKER).setIconDarkResId(R.drawable.ic_keyboard_symbol_sticker_dark).setIconLightResId(R.drawable.ic_keyboard_symbol_sticker_light).setRedDot(RedDotStore.RedDotKey.RD_KB_STICKER).build());
            funModels.add(new FunModel.FunModelBuilder(FunModel.FunType.FUN_TYPE_TEXT_ART).setIconDarkResId(R.drawable.ic_keyboard_symbol_taxtart_dark).setIconLightResId(R.drawable.ic_keyboard_symbol_taxtart_light).build());
            funModels.add(new FunModel.FunModelBuilder(FunModel.FunType.FUN_TYPE_BRITENIX).setIconDarkResId(R.drawable.ic_keyboard_symbol_emoticon_dark).setIconLightResId(R.drawable.ic_keyboard_symbol_emoticon_light).build());
            funModels.add(new FunModel.FunModelBuilder(FunModel.FunType.FUN_TYPE_DELETE).setIconThemeAttr("emojiDeleteKeyIcon").build());

            // Only models that are FunContentModel instances are registered, keyed by fun type, so
            // later lookups by type find the same objects.
            for (FunModel funModel : funModels) {
                if (funModel instanceof FunContentModel) {
                    ThemeUtils.contentModels.put(funModel.getFunType(), (FunContentModel)funModel);
                }
            }

            // Build one tab per model, unless the bottom bar already shows this list
            bottomView.tabHolders = new ArrayList<>();
            // The check compares list references, not contents.
            if (bottomView.funModels != funModels) {
                bottomView.funModels = funModels;
                for (FunModel funModel : funModels) {
                    Context tabContext = bottomView.getContext();
                    LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    // Each tab gets the same weight, so the bar gives every tab an equal share of
                    // its space.
                    tabParams.weight = 1.0F;
                    FrameLayout tabLayout = new FrameLayout(tabContext);
                    tabLayout.setLayoutParams(tabParams);

                    ImageButton button = new ImageButton(tabContext);
                    button.setLayoutParams(new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    int padding = h0_2.b(tabContext, 4.0F);
                    button.setPadding(padding, padding, padding, padding);
                    button.setBackgroundResource(R.drawable.keyboard_btn_default_background);
                    button.setId(R.id.fun_bottom_image);
                    // Models with a theme attribute take their drawable from the current theme;
                    // delete keeps its own colors, while alphabet is multiplied by the theme icon
                    // color.
                    if (!TextUtils.isEmpty(funModel.getIconThemeAttr())) {
                        if (!FunModel.FunType.FUN_TYPE_DELETE.equals(funModel.getFunType())) {
                            button.setColorFilter(ThemeUtils.getIconColor(), PorterDuff.Mode.MULTIPLY);
                        }
                        button.setImageDrawable(ThemeManager.Holder.INSTANCE.getDrawable(funModel.getIconThemeAttr()));
                    } else {
                        // For this branch alphabet or delete would be tinted with the accent
                        // color, and emoji, sticker, text art and britenix with the icon color;
                        // for the emoji tab both bitmaps are tinted with getIconColor().
                        boolean isAlphaOrDelete = FunModel.FunType.FUN_TYPE_ALPHA.equals(funModel.getFunType())
                                || FunModel.FunType.FUN_TYPE_DELETE.equals(funModel.getFunType());
                        int darkIconResId = funModel.getDarkIconResId();
                        int lightIconResId = funModel.getLightIconResId();
                        Resources resources = tabContext.getResources();
                        int iconColor;
                        if (isAlphaOrDelete) {
                            iconColor = ThemeUtils.getAccentColor();
                        } else {
                            iconColor = ThemeUtils.getIconColor();
                        }
                        int accentColor = ThemeUtils.getAccentColor();
                        BitmapDrawable darkDrawable = new BitmapDrawable(resources,
                                BitmapFileWriter.createTintedBitmap(resources, darkIconResId, iconColor));
                        BitmapDrawable lightDrawable = new BitmapDrawable(resources,
                                BitmapFileWriter.createTintedBitmap(resources, lightIconResId, iconColor));
                        // StateListDrawable picks the first state set that matches, so the empty
                        // set must be added last as the fallback; selected or pressed tabs show
                        // the light icon, all others the dark one.
                        StateListDrawable stateDrawable = new StateListDrawable();
                        stateDrawable.addState(new int[]{android.R.attr.state_selected}, lightDrawable);
                        stateDrawable.addState(new int[]{android.R.attr.state_pressed}, lightDrawable);
                        stateDrawable.addState(new int[0], darkDrawable);
                        button.setImageDrawable(stateDrawable);
                        int rippleColor = resources.getColor(R.color.ripple);
                        // The opaque white ColorDrawable (-1 is 0xFFFFFFFF) is the ripple mask,
                        // which bounds where the ripple draws; the accent-colored shape from
                        // RippleMaskFactory is the drawn content.
                        button.setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColor),
                                RippleMaskFactory.create(accentColor), new ColorDrawable(-1)));
                    }
                    tabLayout.addView(button);

                    // Only models built with a red dot key get the dot; here that is the sticker
                    // tab, with the dot pinned to the top centre of the tab and pushed off centre
                    // by its unequal side margins.
                    if (funModel.getRedDotsType() != null) {
                        ImageView redDot = new ImageView(tabContext);
                        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        dotParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        dotParams.leftMargin = h0_2.b(tabContext, 20.0F);
                        dotParams.rightMargin = h0_2.b(tabContext, 10.0F);
                        dotParams.topMargin = h0_2.b(tabContext, 10.0F);
                        redDot.setLayoutParams(dotParams);
                        redDot.setImageResource(R.drawable.red_dot);
                        redDot.setId(R.id.fun_bottom_red_dot);
                        tabLayout.addView(redDot);
                    }

                    ViewHolderHelper tabHolder = new ViewHolderHelper(tabLayout);
                    // The helper chosen by type is bound to the model right away; any type without
                    // a case, such as quotes, gets a holder with no helper and is never bound.
                    switch (funModel.getFunType()) {
                        case FUN_TYPE_ALPHA:
                            tabHolder.addHolder(0, new AlphaViewHelper());
                            tabHolder.bindAll(funModel);
                            break;
                        case FUN_TYPE_EMOJI:
                        case FUN_TYPE_STICKER:
                        case FUN_TYPE_EMOTICON:
                        case FUN_TYPE_TEXT_ART:
                        case FUN_TYPE_BRITENIX:
                            tabHolder.addHolder(0, new EmojiViewHelper(funModel.getFunType()));
                            tabHolder.bindAll(funModel);
                            break;
                        case FUN_TYPE_DELETE:
                            tabHolder.addHolder(0, new DeleteViewHelper());
                            tabHolder.bindAll(funModel);
                            break;
                        default:
                            break;
                    }
                    // tabHolders and the child views are filled in the same order as funModels, so
                    // index i in each refers to the same tab.
                    bottomView.tabHolders.add(tabHolder);
                    bottomView.addView(tabLayout);
                }
            }
            // 0 is passed alongside the theme key; as an ARGB int it is fully transparent.
            bottomView.setBackgroundColor(ThemeManager.Holder.INSTANCE.getColor("emojiBottomgBgColor", 0));

            rootLayout.addView(bottomView);
        }
        {
            container = new FunContainerView(parent.getContext(), null, 0);
            container.setVisibility(View.VISIBLE);
            container.setId(R.id.container_view);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Places the container over the bar, which relies on the bar having been given
            // R.id.bottom_view earlier.
            params.addRule(RelativeLayout.ABOVE, R.id.bottom_view);
            container.setLayoutParams(params);
            container.setOnFunTypeChangedListener(this);
            rootLayout.addView(container);

            // The intent is set before open so the first page can read it; the chosen type is then
            // stored and announced with event 25, the same message sent on every later tab switch.
            container.intent = intent;
            FunModel.FunType type = FunContainerView.defaultFunType;
            container.open(type, intent);
            container.currentType = type;
            EventBus.getDefault().post(new EventMsg(25, type));
        }

        mainPage = new ThemeBackgroundView();
        contentAdapter = new ViewHolderHelper(rootLayout);
        contentAdapter.addHolder(0, mainPage);
        // Binding with a null model draws the theme background over the whole root layout.
        contentAdapter.bindAll(null);

        // Must run after the container exists, because applySourceIntent calls into it.
        applySourceIntent();
        return rootLayout;
    }

    @Override
    public void onShow() {
        if (container != null) {
            // Recycles every page holder and empties both page maps, so pages are built again on
            // the next refresh; dropping the intent stops an old intent from reaching new pages.
            for (ViewHolderHelper holder : container.pageHolders) {
                holder.recycleAll();
            }
            container.contentPages.clear();
            container.cachedPages.clear();
            container.intent = null;
        }
        contentAdapter.recycleAll();
        // Cancels the load task submitted in onStart; if onStart has not run, taskId is still its
        // default 0.
        WorkMan.getInstance().cancel(taskId);
    }

    /**
     * Unlike onIntent this only refreshes source and intent, without touching the preference
     * flags, then re-applies the sticker jump at once.
     */
    @Override
    public void onNewIntent(Intent intent) {
        this.intent = intent;
        if (intent != null) {
            source = intent.getStringExtra("source");
        }
        applySourceIntent();
    }

    @Override
    public void onHide() {
        // Only the page of the current type is paused, and only if it has been created.
        if (container != null && container.contentPages.containsKey(container.currentType)) {
            container.contentPages.get(container.currentType).pause();
        }
        EventBus.getDefault().post(new EventMsg(31, null));
        // Posts event 31 and asks the repository to show its bar whenever the panel hides.
        SolreRaRepository.INSTANCE.showLoveBar();
    }

    @Override
    public void onStart() {
        mainPage.updateBackground();

        if (container != null) {
            // The pending Bundle is cleared before use so it opens a tab at most once, even if
            // onStart runs again.
            Bundle args = FeatureToggle.pendingArgs;
            FeatureToggle.pendingArgs = null;

            if (args != null) {
                // 3 opens quotes and 2 opens text art. Any other value, including a missing key
                // (which reads as 1), opens britenix.
                int type = args.getInt("extra_britenix_type", 1);
                FunModel.FunType openType;
                switch (type) {
                    case 3:
                        openType = FunModel.FunType.FUN_TYPE_QUOTE;
                        break;
                    case 2:
                        openType = FunModel.FunType.FUN_TYPE_TEXT_ART;
                        break;
                    default:
                        openType = FunModel.FunType.FUN_TYPE_BRITENIX;
                        break;
                }
                // Selects with true here, while applySourceIntent passes false; event 25 tells
                // listeners the new type.
                container.selectType(openType, true);
                EventBus.getDefault().post(new EventMsg(25, openType));
            }

            // Refresh runs whether or not a Bundle was pending, and args may be null when passed
            // to restore.
            container.refresh(container.getContext());
            if (container.contentPages.containsKey(container.currentType)) {
                container.contentPages.get(container.currentType).restore(args);
            }
        }

        AppUtils.dismiss(ActionEvent.BACK_AI_LOVE);
        AppUtils.dismiss(ActionEvent.EXTRA_AI_LOVE_BAR);
        // Runs PanelLoadTask on the IO work mode and keeps its id so onShow can cancel it.
        taskId = WorkMan.getInstance().obtain(Void.class).submit(WorkMode.IO(), new PanelLoadTask(this, 5));
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean isAvailable() {
        // False before createView has run, and false when the container or any ancestor is hidden
        // or detached, as View.isShown reports.
        return container != null && container.isShown();
    }

    @Override
    public void onFunTypeChanged(FunModel.FunType type) {
        // Called by the container through the listener set in createView.
        funType = type;
    }

    public void applySourceIntent() {
        // Does nothing for a null or empty source, so the container's own choice of tab stands.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        container.setIntent(intent);
        container.selectType(FunModel.FunType.FUN_TYPE_STICKER, false);
        EventBus.getDefault().post(new EventMsg(25, FunModel.FunType.FUN_TYPE_STICKER));
        // Removing the extra and clearing source keeps later calls from jumping to stickers again;
        // with a null intent, source stays set and the jump repeats on the next call.
        if (intent != null) {
            intent.removeExtra("source");
            source = null;
        }
    }
}
