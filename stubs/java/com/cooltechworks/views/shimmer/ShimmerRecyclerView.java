// Stand-in for com.cooltechworks.views.shimmer.ShimmerRecyclerView, which no registry serves here.
// Own code: the app only uses it as a RecyclerView (setLayoutManager, setAdapter, setVisibility),
// so it is a RecyclerView of the support library.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ShimmerRecyclerView extends RecyclerView {
    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
