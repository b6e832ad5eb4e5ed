package com.garnera.wallpaper.preview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import app.util3.IntentExtensionsKt;
import com.garnera.wallpaper.model.Mot3DWallpaperInfo;
import com.garnera.wallpaper.model.MotWallpaperItem;
import com.garnera.wallpaper.model.MotWallpaperItemKt;
import com.garnera.wallpaper.model.UnityImage;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import preview.callbacks.GuideTouchCallback;
import preview.callbacks.PreviewOverlayHandler;

/**
 * Used for Preview UnityWallpaper.
 */
public class MotPreviewActivity extends UnityPlayerActivity implements GuideTouchCallback {
    public static final int DEFAULT_INDEX = 0;
	public boolean hasShownGuide = false;
	public MotWallpaperItem wallpaperItem = null;
	/**
	 * Runs on the main looper, so the overlay handler's messages are handled on the UI thread; the
	 * handler is given this activity.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper(), new PreviewOverlayHandler(this));
	public String previewSource = "asmr_preview";


	@Override
	public final void finish() {
		super.finish();
		Log.i("MotphysActivty", "finish: ");
	}

	@Override
	public final void onCreate(Bundle bundle) {

		super.onCreate(bundle);

		Intent intent = getIntent();
		if(intent !=null) {
			wallpaperItem = IntentExtensionsKt.getParcelableExtraCompat(intent, "wallpaper_item", MotWallpaperItem.class);
			hasShownGuide = intent.getBooleanExtra("has_show_wallpaper_guide", false);
			previewSource = IntentExtensionsKt.getPageName(intent, "asmr_preview");
			if (wallpaperItem != null) {
					UnityImage image = wallpaperItem.getUnityImage();
					Mot3DWallpaperInfo wallpaperInfo = MotWallpaperItemKt.toMotWallpaperInfo(image);
					Log.i("MotphysActivty", "onCreate: image: " + image + ", hasGuide: " + hasShownGuide + ", info: " + wallpaperInfo);
					// Sent only when the intent carries a wallpaper item, and only after
					// super.onCreate has done the Unity player setup.
					UnityPlayer.UnitySendMessage(wallpaperInfo.getRoute(), wallpaperInfo.getScene(), wallpaperInfo.getResParams());
			}
			// Message 1 is posted 1100 ms after creation whether or not an item was found, but
			// never when there is no intent.
			handler.sendEmptyMessageDelayed(1, 1100L);
		}


	}

	@Override
	public final void onStop() {
		super.onStop();
		Log.i("MotphysActivty", "onStop: ");

	}

	@Override
	public final void onDestroy() {


		super.onDestroy();
		Log.i("MotphysActivty", "onDestroy: ");
		if(handler != null){
			// Drops the pending message 1, so it cannot be handled after the activity is
			// destroyed.
			handler.removeCallbacksAndMessages(null);
		}
	}


	@Override
	public final void handleTouch(@NonNull MotionEvent motionEvent) {

			// Touches are dropped while no Unity player exists.
			if (this.mUnityPlayer != null) {
				this.mUnityPlayer.onTouchEvent(motionEvent);
			}

		}


}
