/*
 * Ties the search action view to navigation. Expanding the search menu item navigates to the
 * search fragment, and collapsing it navigates up. Both return true so the expand or collapse goes
 * ahead.
 */
package app.player;

import android.view.MenuItem;

import com.tv.netstream.R;
import com.tv.netstream.activities.MainActivity;

import app.internal.Checks;
import androidx.navigation.NavController;

public final class SearchActionListener implements MenuItem.OnActionExpandListener {

    public final MainActivity activity;

    public SearchActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        Checks.checkParameter((Object)menuItem, "item");
        NavController navController = this.activity.navController;
        // The throw null stops a missing controller from reaching navigateUp even if the check
        // returns.
        if(navController == null) {
            Checks.throwUninitialized("navController");
            throw null;
        }

        // navigateUp leaves the destination that expanding opened, so each collapse pairs with an
        // earlier expand.
        navController.navigateUp();
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        Checks.checkParameter((Object)menuItem, "item");
        NavController navController = this.activity.navController;
        if(navController == null) {
            Checks.throwUninitialized("navController");
            throw null;
        }

        // Navigates to the search fragment with no arguments or navigation options.
        navController.navigate(R.id.searchFragment, null, null);
        return true;
    }
}
