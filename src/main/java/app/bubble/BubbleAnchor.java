/*
 * Holds the settings for one bubble shown next to an anchor view. showBubble copies them into the
 * shared BubbleLayout: it points the arrow at the anchor, builds a rounded highlight path around
 * it, and adds the content view. anchorView and contentView must both be set before showBubble
 * runs, since both are dereferenced there.
 */
package app.bubble;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.bralerix.widget.bubble.BubbleLayout;

import java.util.UUID;

public final class BubbleAnchor {
    public final String id;
    public BubbleLayout bubbleLayout;
    public boolean visible = true;
    public int arrowHeight;
    public int arrowWidth;
    public int gravity;
    public View contentView;
    public View anchorView;
    public int offset;
    public int cornerRadius;
    public int style;
    /** Whether a tap dismisses the bubble. */
    public boolean autoDismiss = true;
    /** Padding around the content, and the bubble's colour (its body and arrow). */
    public int bubblePadding;
    public int bubbleColor = Color.WHITE;

    public BubbleAnchor(BubbleLayout layout, View source) {
        this.bubbleLayout = layout;
        this.contentView = source;
        // A random UUID is generated per instance, so two anchors never share an id.
        id = UUID.randomUUID().toString();
    }

    public final void showBubble() {
        BubbleLayout bubbleLayout = this.bubbleLayout;
        // Clearing the layout first leaves the new content as its only child.
        bubbleLayout.removeAllViews();
        bubbleLayout.setVisibility(View.VISIBLE);
        bubbleLayout.contentView = contentView;
        View touchedView = anchorView;
        int[] location = new int[2];
        touchedView.getLocationOnScreen(location);

        // The arrow points at the horizontal centre of the anchor's top edge, in screen
        // coordinates.
        bubbleLayout.arrowX = location[0] + touchedView.getWidth() / 2;
        bubbleLayout.arrowY = location[1];
        bubbleLayout.arrowVisible = visible;
        bubbleLayout.arrowHeight = arrowHeight;
        bubbleLayout.arrowWidth = arrowWidth;
        bubbleLayout.gravity = gravity;
        bubbleLayout.anchorEnabled = true;
        // The rectangle spans the anchor's width and runs from half its height above its top to
        // half below. For example, a 200 x 80 anchor at (100, 400) gives Rect(100, 360, 300, 440).
        bubbleLayout.anchorRect = new Rect(location[0], location[1] - (touchedView.getHeight() / 2), location[0] + touchedView.getWidth(), location[1] + (touchedView.getHeight() / 2));
        bubbleLayout.highlightPath = new Path();

        Rect rect = bubbleLayout.anchorRect;
        int o = this.offset;
        // offset insets every side. An offset of 10 turns the example above into (110, 370, 290,
        // 430), and a negative offset enlarges it.
        RectF rectF = new RectF(rect.left + o, rect.top + o, rect.right - o, rect.bottom - o);

        bubbleLayout.highlightPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CCW);
        bubbleLayout.style = style;
        bubbleLayout.autoDismiss = autoDismiss;
        bubbleLayout.setBubbleColor(bubbleColor);
        // The same padding goes on all four sides of the content view.
        contentView.setPadding(bubblePadding, bubblePadding, bubblePadding, bubblePadding);
        bubbleLayout.dismissed = false;
        // The content is added at wrap_content size.
        bubbleLayout.addView(bubbleLayout.contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
