package com.bralerix.gravity;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ikeyboard.theme.pink.rgb.heart.R;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.FixtureDef;

import app.physics.world.BodyDef;
import app.physics.world.GravityItem;
import app.physics.world.GravityLayerSet;

import gravity.GravityState;

/**
 * A gravity theme's layer: its child views are bodies of a physics world that falls within the
 * view's bounds. A child tagged with a circle size (R.id.gravity_keyboard_view_circle_tag) is a
 * ball, others are boxes; the density tag sets their weight. The world moves while the state is
 * active, and the tilt sensor pushes its bodies.
 */
public class GravityView extends FrameLayout {
    /** Pixels a world metre takes. */
    static final float SCALE = 50f;

    public final GravityState state = new GravityState(this);

    public GravityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            post(() -> buildWorld(w, h));
        }
    }

    void buildWorld(int width, int height) {
        GravityLayerSet world = new GravityLayerSet(new Vec2(0f, 10f));
        float w = width / SCALE;
        float h = height / SCALE;
        wall(world, w / 2, h + 0.5f, w / 2, 0.5f);
        wall(world, w / 2, -0.5f, w / 2, 0.5f);
        wall(world, -0.5f, h / 2, 0.5f, h / 2);
        wall(world, w + 0.5f, h / 2, 0.5f, h / 2);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float halfW = Math.max(1, child.getWidth()) / SCALE / 2;
            float halfH = Math.max(1, child.getHeight()) / SCALE / 2;
            BodyDef def = new BodyDef();
            def.setType(3);
            def.getPosition().set((child.getLeft() / SCALE) + halfW, (child.getTop() / SCALE) + halfH);
            GravityItem body = world.createBody(def);
            FixtureDef fixture = new FixtureDef();
            Object circle = child.getTag(R.id.gravity_keyboard_view_circle_tag);
            Object density = child.getTag(R.id.gravity_keyboard_view_density_tag);
            if (circle instanceof Float && (Float) circle > 0) {
                CircleShape shape = new CircleShape();
                shape.m_radius = Math.max(halfW, halfH);
                fixture.shape = shape;
            } else {
                PolygonShape shape = new PolygonShape();
                shape.setAsBox(halfW, halfH);
                fixture.shape = shape;
            }
            fixture.density = density instanceof Float ? (Float) density : 1f;
            fixture.friction = 0.3f;
            fixture.restitution = 0.4f;
            body.addFixture(fixture);
            child.setTag(R.id.gravity_keyboard_body_tag, body);
        }
        state.layerSet = world;
        invalidate();
    }

    private static void wall(GravityLayerSet world, float x, float y, float halfW, float halfH) {
        BodyDef def = new BodyDef();
        def.setType(1);
        def.getPosition().set(x, y);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(halfW, halfH);
        FixtureDef fixture = new FixtureDef();
        fixture.shape = shape;
        world.createBody(def).addFixture(fixture);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        GravityLayerSet world = state.layerSet;
        if (world == null || !state.active) {
            return;
        }
        world.step();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Object tag = child.getTag(R.id.gravity_keyboard_body_tag);
            if (tag instanceof GravityItem) {
                GravityItem body = (GravityItem) tag;
                child.setX(body.transform.position.x * SCALE - child.getWidth() / 2f);
                child.setY(body.transform.position.y * SCALE - child.getHeight() / 2f);
                child.setRotation((float) Math.toDegrees(body.getState().x));
            }
        }
        postInvalidateOnAnimation();
    }
}
