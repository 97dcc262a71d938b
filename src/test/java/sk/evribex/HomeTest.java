/*
 * Robolectric tests for Home's start-up, its grid of cells, its permission flow and its two
 * toolbar menu actions. startHome grants both wallpaper permissions before the activity is built,
 * so Home builds its grid right away. The permission test builds Home without them and delivers
 * the result by hand. SecondActivityTest reuses startHome, grid and menu to reach SecondActivity
 * through a real cell tap.
 */
package sk.evribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Granting exactly these two up front is what lets Home skip its permission request.
     */
    static final String[] PERMISSIONS = {Manifest.permission.SET_WALLPAPER, Manifest.permission.SET_WALLPAPER_HINTS};

    static Home startHome() {
        // Permissions must be granted before buildActivity, because setup runs onCreate, where the
        // request test shows the check is made.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    static RecyclerView grid(Home home) {
        return home.findViewById(R.id.recyclerView);
    }

    /** Fires a toolbar menu item and returns the intent it started. */
    static Intent menu(android.app.Activity activity, int toolbar, int item) {
        ((Toolbar) activity.findViewById(toolbar)).getMenu().performIdentifierAction(item, 0);
        // getNextStartedActivity removes the intent from the started-activity queue, so each menu
        // call returns only the intent it caused.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsInPortraitWithTheGridBuiltWhenPermissionsAreGranted() {
        Home home = startHome();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());
        // A null result means Home made no permission request at all.
        assertNull(shadowOf(home).getLastRequestedPermission());
        assertNotNull(grid(home).getAdapter());
    }

    @Test
    public void gridShowsThirtyFourNamedImagesInTwoColumns() {
        RecyclerView grid = grid(startHome());
        assertEquals(34, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // With two spans, child 1 is the right cell of the first row; position 1 shows IMAGE-2 and
        // img2, so names and images are numbered from one.
        View cell = grid.getChildAt(1);
        assertEquals("IMAGE-2", ((TextView) cell.findViewById(R.id.name)).getText().toString());
        assertEquals(R.raw.img2, shadowOf(((ImageView) cell.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingACellOpensSecondActivityWithItsPositionAndImage() {
        Home home = startHome();
        // Child 3 is position 3, so the ID extra is 3 while the image is img4, one number ahead.
        grid(home).getChildAt(3).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("ID", -1));
        assertEquals(R.raw.img4, intent.getIntExtra("image", -1));
    }

    @Test
    public void withoutPermissionsItRequestsThemAndBuildsTheGridOnTheResult() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Home's request code is 99, and the same code is passed back below so that Home handles
        // the result.
        assertEquals(99, shadowOf(home).getLastRequestedPermission().requestCode);
        assertNull(grid(home).getAdapter());
        // Each 0 in the grant results equals PackageManager.PERMISSION_GRANTED, so both
        // permissions count as granted.
        home.onRequestPermissionsResult(99, PERMISSIONS, new int[]{0, 0});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        assertEquals(34, grid(home).getAdapter().getItemCount());
    }

    @Test
    public void shareOffersTheAppLinkThroughAChooserOnBothToolbars() {
        Home home = startHome();
        // SecondActivityTest.open(0) builds its own Home and SecondActivity, so the second intent
        // comes from SecondActivity's toolbar.
        Intent[] choosers = {menu(home, R.id.toolbar1, R.id.share),
                menu(SecondActivityTest.open(0), R.id.toolbar2, R.id.share)};
        for (Intent chooser : choosers) {
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals("જય વડવાળા ", send.getStringExtra(Intent.EXTRA_SUBJECT));
            // Only the end of the text is checked, so any leading message can change without
            // breaking the test.
            assertEquals(true, send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=sk.evribex"));
        }
    }

    @Test
    public void rateOpensTheStorePageOnBothToolbars() {
        Intent[] views = {menu(startHome(), R.id.toolbar1, R.id.rate),
                menu(SecondActivityTest.open(0), R.id.toolbar2, R.id.rate)};
        for (Intent view : views) {
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=sk.evribex", view.getDataString());
        }
    }
}
