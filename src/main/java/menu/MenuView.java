/*
 * Keyboard menu panel: a grid of item cards under a header with back, dismiss and manage-theme
 * buttons, with a pop layer above the grid. The constructor inflates the layout and tints
 * everything from the current theme; setItems then builds or refreshes the card adapter. Popups
 * added to the pop layer hide the grid until the last one leaves, and the back button asks them to
 * dismiss. Card clicks go through DebouncedClickListener, which reads and writes the static
 * lastClickTime here.
 */
package menu;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.menu.view.pop.PopViewGroup;
import com.bralerix.widget.RatioFrameLayout;

import java.util.ArrayList;

import app.menu.MenuItem;
import menupop.PopItem;
import settings.SettingsService;
import app.splash.SplashArgs;
import app.splash.SplashNavigator;
import app.theme2.ThemeManager;
import action.ActionEvent;
import keyboard.menu.AppUtils;

public final class MenuView extends RelativeLayout implements View.OnClickListener, PopViewGroup.PopListener {
    /**
     * Static, so one debounce window spans all cards of all menus.
     */
    public static long lastClickTime;
    public PopViewGroup popContainer;
    public MenuPresenter.MenuListener menuListener;
    public AppCompatImageView dismissButton;
    public AppCompatImageView backButton;
    public AppCompatImageView manageThemeButton;
    public RecyclerView recyclerView;
    public LayoutInflater inflater;
    public ArrayList<MenuItem> items = new ArrayList<>();
    public CardAdapter cardAdapter;
    public ViewGroup container;
    public AppCompatTextView titleView;

    /**
     * Routes header button clicks by view id; any other id is ignored.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionEvent l;
        int id = view.getId();
        if (id == R.id.back_btn) {
            dismissPopItems();
        } else if (id == R.id.dismiss_btn) {
            if (menuListener != null) {
                l = ActionEvent.BOARD_MENU;
                AppUtils.dismiss(l);
            }
        } else if (id == R.id.manage_theme_iv) {
            // Hides the input window and dismisses the menu before opening the splash screen on
            // main tab 0.
            LatinIME.instance.hideWindow();
            l = ActionEvent.BOARD_MENU;
            AppUtils.dismiss(l);

            Context context = view.getContext();
            SplashArgs args = new SplashArgs();
            args.setMainTab(0);
            SplashNavigator.start(context, args);
        }
    }

    /**
     * Asks each pop-layer child tagged with a PopItem to dismiss itself from the container;
     * untagged children are left alone.
     */
    public final void dismissPopItems() {
        for (int i = 0; i < popContainer.getChildCount(); i++) {
            final View childAt = popContainer.getChildAt(i);
            if (childAt.getTag() instanceof PopItem) {
                ((PopItem) childAt.getTag()).dismiss(popContainer);
            }
        }
    }

    public ViewGroup getPopContainer() {
        return popContainer;
    }

    /**
     * Builds the whole panel from the current theme; parent is stored as container and later given
     * to the card adapter as its extra view.
     */
    public MenuView(Context context, ViewGroup parent) {
        super(context);
        inflater = LayoutInflater.from(context);
        // Applies the app theme to the caller's context itself, before inflation so the inflated
        // views resolve against it.
        context.setTheme(R.style.KBAppTheme);
        inflater.inflate(R.layout.layout_menu_main, this);
        View menu = findViewById(R.id.main_menu);
        String id = ThemeManager.Holder.INSTANCE.currentTheme != null ? ThemeManager.Holder.INSTANCE.currentTheme.id : null;
        // these themes get a fixed translucent white backdrop instead of the theme's mask color
        if ("Concise".equals(id) || "Dolomite".equals(id) || "Wind".equals(id)) {
            menu.setBackgroundColor(0x33ffffff);
        } else {
            // Other themes use their colorMenuBgMask, or translucent black 0x33000000 when the
            // theme lacks it.
            menu.setBackgroundColor(ThemeManager.Holder.INSTANCE.getColor("colorMenuBgMask", 0x33000000));
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        popContainer = (PopViewGroup) findViewById(R.id.pop_container);
        popContainer.setPopListener(this);
        // A popup in the pop layer (clipboard, edit toolbar, layout) takes the grid's place.
        popContainer.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // INVISIBLE keeps the grid's layout space while it is hidden.
                recyclerView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // Called while the removed child is still counted.
                if (popContainer.getChildCount() <= 1) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Only vertical padding comes from dimensions; horizontal padding is zero.
        int paddingTop = getResources().getDimensionPixelSize(R.dimen.menu_recyclerview_padding_top_login_new);
        int paddingBottom = getResources().getDimensionPixelSize(R.dimen.menu_recyclerview_padding_bottom_login_new);
        recyclerView.setPadding(0, paddingTop, 0, paddingBottom);
        // Theme text color reused for the divider, button tints and title; 0 when the theme lacks
        // it.
        int color = ThemeManager.Holder.INSTANCE.getColor("colorSuggested", 0);
        // Keeps the color's RGB and forces alpha 0x33, e.g. 0xFF3A7BD5 becomes 0x333A7BD5; with
        // the default 0 it is 0x33000000.
        findViewById(R.id.divider).setBackgroundColor((color & 0x00FFFFFF) | 0x33000000);
        dismissButton = (AppCompatImageView) findViewById(R.id.dismiss_btn);
        Drawable dismissBtnDrawable = ThemeManager.Holder.INSTANCE.getDrawable("suggestionMainMenuBack");
        // A themed back drawable is used as is; otherwise the default icon is tinted with the
        // suggested color.
        if (dismissBtnDrawable != null) {
            dismissButton.setImageDrawable(dismissBtnDrawable);
        } else
            dismissButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        dismissButton.setOnClickListener(this);
        backButton = (AppCompatImageView) findViewById(R.id.back_btn);
        backButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        backButton.setOnClickListener(this);
        titleView = (AppCompatTextView) findViewById(com.alex.max.R.id.title);
        manageThemeButton = (AppCompatImageView) findViewById(R.id.manage_theme_iv);
        titleView.setTextColor(color);
        manageThemeButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        manageThemeButton.setOnClickListener(this);
        container = parent;
    }

    /**
     * The first call creates the adapter and a grid of 6 columns on large screens or 4 otherwise,
     * and attaches both to the RecyclerView; later calls only swap the adapter's items and
     * refresh. The span count is therefore fixed by the first call.
     */
    public final void setItems(ArrayList<MenuItem> items) {
        if (this.cardAdapter == null) {
            this.items = items;
            int spanCount = SettingsService.isLargeScreen() ? 6 : 4;
            cardAdapter = new CardAdapter(inflater, container);
            cardAdapter.items.clear();
            cardAdapter.items.addAll(items);
            cardAdapter.notifyDataSetChanged();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
            gridLayoutManager.setSpanSizeLookup(new SingleSpanLookup());
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(cardAdapter);
        } else {
            cardAdapter.items.clear();
            cardAdapter.items.addAll(items);
            cardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holder for one card; construction forces the inflated card visible and keeps the adapter's
     * extra view.
     */
    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public View extraView;

        public CardViewHolder(View view, View itemView) {
            super(view);
            view.setVisibility(View.VISIBLE);
            extraView = itemView;
        }
    }

    /**
     * Adapter behind the grid: one view type, and every bind rebuilds the card's contents from its
     * MenuItem.
     */
    public static final class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<MenuItem> items = new ArrayList<>();
        public LayoutInflater inflater;
        public View extraView;
        public boolean enabled;

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof CardViewHolder) {
                CardViewHolder viewHolder = (CardViewHolder) holder;
                MenuItem item = items.get(position);
                // Only cards whose root is a RatioFrameLayout are filled; any other root is left
                // as inflated.
                if (((holder instanceof CardViewHolder)) && (viewHolder.itemView instanceof RatioFrameLayout)) {
                    RatioFrameLayout card = (RatioFrameLayout) viewHolder.itemView;
                    // Ratio is reset to 0 and vertical padding set from menu_item_spacing_new on
                    // each bind.
                    card.setRatio(0.0f);
                    int spacing = viewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.menu_item_spacing_new);
                    card.setPadding(0, spacing, 0, spacing);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    // A recycled card still holds the previous item's view, so it is cleared
                    // before the new view is added.
                    card.removeAllViews();
                    View mainView = item.createView(inflater);
                    card.addView(mainView, params);
                    item.updateRedPoint();
                    // A new listener per bind ties the click to the item now shown, not the one
                    // the card held before.
                    card.setOnClickListener(new DebouncedClickListener(item));
                }
            }
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater li = LayoutInflater.from(parent.getContext());
            View v = li.inflate(R.layout.layout_card, parent, false);
            // Each holder receives the adapter's extra view, the parent passed to MenuView.
            return new CardViewHolder(v, extraView);
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final int getItemViewType(int position) {
            // One constant type for every position lets any recycled card serve any item.
            return 0x1000;
        }

        public CardAdapter(LayoutInflater inflater, View extraView) {
            this.inflater = inflater;
            this.extraView = extraView;
        }
    }

    /**
     * Stored only; onClick checks it for null before dismissing.
     */
    public void setMenuListener(MenuPresenter.MenuListener listener) {
        menuListener = listener;
    }
}
