package app.store;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tv.netstream.R;

import q1.b1_2;
import q1.r1_2;

/**
 * Gives each item the same spacing on all four sides. Neighbouring items therefore end up twice
 * that distance apart.
 */
public final class SpacingDecoration extends b1_2 {
    public final int spacing;

    public SpacingDecoration(Context context) {
        super();
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.spacing_medium);
    }

    @Override
    public final void a(Rect outRect, View view, RecyclerView parent, r1_2 state) {
        ba.p_2.i(outRect, "outRect");
        ba.p_2.i(view, "view");
        ba.p_2.i(parent, "parent");
        ba.p_2.i(state, "state");
        super.a(outRect, view, parent, state);
        // This runs after super, so it replaces any offsets super set.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
