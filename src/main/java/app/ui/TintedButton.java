/*
 * Checkbox that can tint its button from the current theme instead of a fixed tint. The tint list
 * is built lazily from three theme colours, one colour per enabled/checked combination in
 * STATE_TINTS, and cached in materialTintList. setUseMaterialThemeColors applies or clears it, and
 * onAttachedToWindow reapplies it only when the flag is set and no tint is present.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.tv.netstream.R;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;

public final class TintedButton extends androidx.appcompat.widget.AppCompatCheckBox
{
    /**
     * Row i pairs with tints[i] in getMaterialThemeColorsTintList; a negated attribute means that
     * state must be off.
     */
    public static final int[][] STATE_TINTS = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };
    public boolean useMaterialThemeColors;
    public ColorStateList materialTintList;

    public TintedButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private ColorStateList getMaterialThemeColorsTintList()
    {
        // Built once and then reused, so a later theme change is not picked up unless
        // materialTintList is reset to null.
        if (materialTintList == null) {
            final int[] tints = new int[4];
            final int colorControlActivated =
                    MaterialColors.getColor(this, R.attr.colorControlActivated);
            final int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            final int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

            // With ratio 1 the activated colour is laid over the surface at its own alpha, so an
            // opaque colorControlActivated shows unchanged on an enabled, checked box.
            tints[0] = MaterialColors.layer(
                    colorSurface, colorControlActivated, 1f
            );

            // Enabled but unchecked: colorOnSurface at 54% of its alpha over the surface.
            tints[1] = MaterialColors.layer(
                    colorSurface, colorOnSurface, 0.54f
            );

            // Both disabled rows use the same 38% blend, so a disabled box looks the same whether
            // checked or not.
            tints[2] = MaterialColors.layer(
                    colorSurface, colorOnSurface, 0.38f
            );

            tints[3] = MaterialColors.layer(
                    colorSurface, colorOnSurface, 0.38f
            );

            materialTintList = new ColorStateList(STATE_TINTS, tints);
        }
        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (useMaterialThemeColors) {
            // Fills in only a missing tint, so a tint set elsewhere is kept.
            if (CompoundButtonCompat.getButtonTintList(this) == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    /**
     * Sets whether the button tint is built from the theme attributes `colorControlActivated`,
     * `colorOnSurface` and `colorSurface`. Turning it off clears the button tint list.
     *
     * @param useMaterialThemeColors whether this checkbox should use the theme-based tint list.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors)
    {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
