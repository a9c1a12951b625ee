/*
 * TextView that switches between a line-limited state and a full-height state by animating its
 * layout height. expand() and collapse() each measure the target height at the current width and
 * hand it to animateHeight. animateHeight writes every animated value into the layout params. When
 * the animation ends, it flips expanded, restores the line limit after a collapse and returns the
 * height to WRAP_CONTENT. The animating flag refuses new requests until then, and the collapsed
 * limit is captured once when the view is constructed.
 */
package com.alratec.vigilance.android.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shows at most its layout's maxLines while collapsed and all of its text while
 * expanded, animating its height between the two. Written in Java so Kotlin callers can use both
 * the interpolator property and setInterpolator().
 */
public class ExpandableTextView extends AppCompatTextView {

    /**
     * Duration in milliseconds, used for both directions.
     */
    private static final long ANIMATION_DURATION = 300L;

    private TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * getMaxLines() returns -1 when the limit is not set as a line count, and expand() and
     * collapse() then refuse to run. A limit set after construction is not picked up.
     */
    private int collapsedMaxLines;
    private boolean expanded;
    /**
     * Set by expand() and collapse(); cleared only in the animation's end listener.
     */
    private boolean animating;

    public ExpandableTextView(@NonNull Context context) {
        this(context, null);
    }

    public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        collapsedMaxLines = getMaxLines();
    }

    /** The interpolator of both the expand and the collapse animation. */
    public void setInterpolator(@NonNull TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    @NonNull
    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Expands when collapsed and collapses when expanded; false while an animation runs. */
    public boolean toggle() {
        return expanded ? collapse() : expand();
    }

    public boolean expand() {
        if (expanded || animating || collapsedMaxLines < 0) {
            return false;
        }
        animating = true;
        int startHeight = getMeasuredHeight();
        // The limit is lifted before measuring with an exact width and an unbounded height, so the
        // measured height covers every line.
        setMaxLines(Integer.MAX_VALUE);
        measure(
                View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int endHeight = getMeasuredHeight();
        // expanded becomes true only when the animation ends, so until then toggle() still picks
        // expand(), which animating refuses.
        animateHeight(startHeight, endHeight, () -> expanded = true);
        return true;
    }

    public boolean collapse() {
        if (!expanded || animating || collapsedMaxLines < 0) {
            return false;
        }
        animating = true;
        int startHeight = getMeasuredHeight();
        // The collapsed height is measured with the collapsed line limit, which stays in force
        // after the animation.
        setMaxLines(collapsedMaxLines);
        measure(
                View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int endHeight = getMeasuredHeight();
        // Lines are unlimited again while the view shrinks, so the height clips the text instead
        // of the text jumping to the collapsed lines on the first frame.
        setMaxLines(Integer.MAX_VALUE);
        animateHeight(startHeight, endHeight, () -> {
            expanded = false;
            setMaxLines(collapsedMaxLines);
        });
        return true;
    }

    private void animateHeight(int from, int to, Runnable onEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(interpolator);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            // Without layout params no height is written, but the end listener still updates the
            // state.
            if (params != null) {
                params.height = (int) animation.getAnimatedValue();
                setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onEnd runs before WRAP_CONTENT is set, so the final layout measures with the
                // restored line limit.
                onEnd.run();
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params != null) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(params);
                }
                // Cleared last; until this point any expand() or collapse() returns false.
                animating = false;
            }
        });
        animator.start();
    }
}
