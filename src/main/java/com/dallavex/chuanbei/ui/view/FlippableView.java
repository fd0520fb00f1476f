/*
 * A frame with exactly two children that swaps which one is showing, using a two-stage rotation
 * around the X axis. onFinishInflate takes the last child as the front and hides the first as the
 * back. flip rotates the front away; when that ends it shows the back and rotates it in. Only when
 * the second animation ends does it swap the two references and toggle flipped. The flipping flag
 * makes flip ignore calls while an animation is still running.
 */
package com.dallavex.chuanbei.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

public class FlippableView extends FrameLayout {
    private View backView;
    private View frontView;
    public boolean flipped = false;
    public boolean flipping = false;

    public FlippableView(Context context) {
        super(context, null);
    }

    public FlippableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlippableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != 2) {
            // Any child count other than two fails at inflation, so frontView and backView are
            // always set before flip can run.
            throw new IllegalStateException("FlippableView must contains two direct children");
        }
        // The last child is drawn on top, so it starts as the visible face.
        frontView = getChildAt(1);
        backView = getChildAt(0);
        backView.setVisibility(GONE);
    }

    public void flip() {
        if (!flipping) {
            // The front turns from 0 to 90 degrees, ending edge-on, then the back turns from -90
            // to 0; each takes 300 ms, so a flip lasts about 600 ms.
            final ObjectAnimator oa1 = ObjectAnimator.ofFloat(frontView, "rotationX", 0, 90);
            oa1.setDuration(300);
            final ObjectAnimator oa2 = ObjectAnimator.ofFloat(backView, "rotationX", -90, 0);
            oa2.setDuration(300);

            oa1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    backView.setVisibility(VISIBLE);
                    oa2.start();
                }
            });
            flipping = true;
            // Keeps the incoming face hidden until the outgoing one is edge-on; the first listener
            // then reveals it.
            backView.setVisibility(GONE);
            oa1.start();
            oa2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Swapping the references lets the next flip run the same code in the opposite
                    // direction.
                    View tmp = frontView;
                    frontView = backView;
                    backView = tmp;
                    flipped = !flipped;
                    flipping = false;
                }
            });
        }
    }
}
