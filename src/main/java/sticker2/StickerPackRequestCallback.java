/*
 * Passes a failed sticker-pack request to the owning StickerContentView, which shows its error
 * view with a listener; only onError is overridden.
 */
package sticker2;

import com.bralerix.model.Sticker2;
import com.bralerix.data.model.ResultData;
import com.bralerix.request.RequestManager;

public final class StickerPackRequestCallback extends RequestManager.RequestCallback<ResultData<Sticker2.Stickers>> {

    public final StickerContentView owner;

    public StickerPackRequestCallback(StickerContentView owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable t) {
        owner.showErrorViewWithListener();
    }
}
