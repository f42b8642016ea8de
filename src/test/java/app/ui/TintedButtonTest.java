/*
 * Checks the button tint list TintedButton builds from the Light theme's colorControlActivated,
 * colorOnSurface and colorSurface once material theme colors are on, and that turning them off
 * removes it.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.ColorStateList;
import android.view.ContextThemeWrapper;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.tv.netstream.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TintedButtonTest {

  @Test
  public void tintPerState() {
    // The Material Components theme is wrapped around the application so that
    // MaterialColors.getColor can resolve these attributes from the button's context.
    TintedButton button = new TintedButton(new ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light), null);
    int activated = MaterialColors.getColor(button, R.attr.colorControlActivated);
    int onSurface = MaterialColors.getColor(button, R.attr.colorOnSurface);
    int surface = MaterialColors.getColor(button, R.attr.colorSurface);
    button.setUseMaterialThemeColors(true);
    ColorStateList tints = CompoundButtonCompat.getButtonTintList(button);
    int enabled = android.R.attr.state_enabled;
    int checked = android.R.attr.state_checked;
    // Each expected color is a theme color layered over surface: colorControlActivated at full
    // opacity when enabled and checked, and colorOnSurface at 0.54 when only enabled.
    assertEquals(MaterialColors.layer(surface, activated, 1f), tints.getColorForState(new int[] {enabled, checked}, 0));
    assertEquals(MaterialColors.layer(surface, onSurface, 0.54f), tints.getColorForState(new int[] {enabled}, 0));
    // Without state_enabled the tint is colorOnSurface at 0.38, whether the button is checked or
    // the state set is empty.
    int disabled = MaterialColors.layer(surface, onSurface, 0.38f);
    assertEquals(disabled, tints.getColorForState(new int[] {checked}, 0));
    assertEquals(disabled, tints.getColorForState(new int[0], 0));
    button.setUseMaterialThemeColors(false);
    assertNull(CompoundButtonCompat.getButtonTintList(button));
  }
}
