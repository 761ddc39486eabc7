/* Stand-in for RongCloud callkit's CallKitSearchBarView: a search bar view (a plain LinearLayout here). */
package io.rong.callkit.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CallKitSearchBarView extends LinearLayout {
    public CallKitSearchBarView(Context context) {
        super(context);
    }

    public CallKitSearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
