package sticker2;

import android.content.ActivityNotFoundException;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.model.Sticker2;
import com.bralerix.request.RequestManager;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.pink.rgb.heart.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import appcontext.AppContextHolder;
import callback.StickerItemCallback;
import clipboard.StickerManager;
import okhttp3.Request;
import okhttp3.Response;

/** The grid of a sticker page: one cell per sticker, a tap hands the sticker to the click callback. */
public class StickerBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SearchBaseView.Clearable {
    /** Drawables of the sticker pages by group and name; emptied when the sticker panel is recycled. */
    public static HashMap<String, HashMap<String, Drawable>> drawableCache = new HashMap<>();

    public final Object lock = new Object();
    public final ArrayList<Sticker2> stickers = new ArrayList<>();
    public Sticker2.StickerGroup stickerGroup;
    public int color;
    /** Whether the group's name heads the grid; the keyboard's pages show the stickers alone. */
    public boolean showTitle = true;
    public int layoutRes = R.layout.item_view_sticker2_content_no_title;
    public final StickerClickCallback clickCallback;
    public final StickerItemCallback itemCallback;

    public StickerBaseAdapter(int color, StickerClickCallback clickCallback) {
        this(color, null, clickCallback, null);
    }

    public StickerBaseAdapter(int color, Sticker2.StickerGroup group, StickerClickCallback clickCallback,
                              StickerItemCallback itemCallback) {
        this.color = color;
        this.stickerGroup = group;
        this.clickCallback = clickCallback;
        this.itemCallback = itemCallback;
    }

    public void setStickers(List<Sticker2> list) {
        synchronized (lock) {
            stickers.clear();
            if (list != null) {
                stickers.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        setStickers(null);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Sticker2 sticker = stickers.get(position);
        ImageView image = (ImageView) holder.itemView;
        Glide.with(image).load(sticker.getValidPreview()).into(image);
        image.setOnClickListener(v -> {
            if (clickCallback != null) {
                clickCallback.onStickerClick(sticker, stickerGroup);
            }
        });
    }

    /** Told of a sticker chosen on a page. */
    public interface StickerClickCallback {
        void onStickerClick(Sticker2 sticker, Sticker2.StickerGroup group);
    }

    /**
     * Sends a chosen sticker to the app whose field has the input (key: its package): its image is
     * fetched, then committed into the field where the field takes images, else shared to that app;
     * the sticker goes first among the recent ones.
     */
    public static class StickerAdapter implements StickerClickCallback {
        public final Context context;
        public final String key;

        public StickerAdapter(Context context, String key) {
            this.context = context;
            this.key = key;
        }

        @Override
        public void onStickerClick(Sticker2 sticker, Sticker2.StickerGroup group) {
            List<Sticker2> recent = StickerManager.getInstance().getRecentStickers();
            recent.remove(sticker);
            recent.add(0, sticker);
            StickerManager.getInstance().saveRecentStickers(recent);
            String url = sticker.image != null && !TextUtils.isEmpty(sticker.image.url)
                    ? sticker.image.url : sticker.getValidPreview();
            String mime = url.endsWith(".gif") ? "image/gif" : url.endsWith(".webp") ? "image/webp" : "image/png";
            File file = new File(context.getCacheDir(), "sticker/" + sticker.key + "." + mime.substring(6));
            Handler main = new Handler(Looper.getMainLooper());
            AppContextHolder.getExecutor().execute(() -> {
                Request request = new Request.Builder().url(url).build();
                try (Response response = RequestManager.getInstance().getClient().newCall(request).execute();
                     InputStream in = response.body().byteStream()) {
                    if (!response.isSuccessful()) return;
                    file.getParentFile().mkdirs();
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    main.post(() -> send(sticker, file, mime));
                } catch (Exception e) {
                    // Not fetched: nothing is sent.
                }
            });
        }

        public void send(Sticker2 sticker, File file, String mime) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider.files", file);
            LatinIME ime = LatinIME.instance;
            EditorInfo info = ime == null ? null : ime.getCurrentInputEditorInfo();
            InputConnection connection = ime == null ? null : ime.getCurrentInputConnection();
            boolean taken = false;
            if (info != null && connection != null) {
                for (String type : EditorInfoCompat.getContentMimeTypes(info)) {
                    if (ClipDescription.compareMimeTypes(mime, type)) {
                        ClipDescription description = new ClipDescription(sticker.name, new String[]{mime});
                        taken = InputConnectionCompat.commitContent(connection, info,
                                new InputContentInfoCompat(uri, description, null),
                                InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null);
                        break;
                    }
                }
            }
            if (!taken) {
                Intent intent = new Intent(Intent.ACTION_SEND).setType(mime).putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (key != null) {
                    intent.setPackage(key);
                }
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    return;
                }
            }
            StickerManager.getInstance().markSent(info == null ? 0 : info.fieldId);
        }
    }
}
