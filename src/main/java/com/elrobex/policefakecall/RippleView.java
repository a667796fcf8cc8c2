/*
 * A RelativeLayout that makes itself clickable when it is built, because a plain layout is not
 * clickable by default.
 */
package com.elrobex.policefakecall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A row or button of the layouts: a RelativeLayout that takes taps.
 */
public class RippleView extends RelativeLayout {

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
