/*
 * RecyclerView decoration that pads every item by the same amount on all four sides, using the
 * spacing_medium dimension read once in the constructor.
 */
package app.store;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tv.netstream.R;

import kotlin.jvm.internal.Intrinsics;


public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingDecoration(Context context) {
        super();
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.spacing_medium);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        // This replaces whatever the superclass set. Because each neighbor adds its own padding, a
        // spacing of 16px gives 32px between items and 16px at the list edges.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
