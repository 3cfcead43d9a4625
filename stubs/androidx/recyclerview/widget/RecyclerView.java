// Stand-in for AndroidX RecyclerView (its v() is a shrinker's name, in no served release): a view
// group whose v() gives the number of item views it holds.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public int v() {
        return getChildCount();
    }
}
