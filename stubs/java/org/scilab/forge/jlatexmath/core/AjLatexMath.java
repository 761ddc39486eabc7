/* Stand-in for AjLatexMath (the Android port of JLaTeXMath): init only notes that it was called. */
package org.scilab.forge.jlatexmath.core;

import android.content.Context;

public class AjLatexMath {

    private static Context context;

    public static void init(Context context) {
        AjLatexMath.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
