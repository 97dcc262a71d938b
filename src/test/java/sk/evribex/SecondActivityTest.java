/*
 * Robolectric tests for SecondActivity: the image shown for a tapped cell, stepping forward and
 * back with wrap-around at both ends, the fallback when the image extra is missing, and setting
 * the wallpaper. open reaches SecondActivity through a real cell tap, so its intent carries
 * exactly the extras CustomAdapter puts. shownImage reads the resource id behind the layout's
 * background.
 */
package sk.evribex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
    /** Opens SecondActivity with the intent that tapping grid cell {@code id} sends. */
    static SecondActivity open(int id) {
        Home home = HomeTest.startHome();
        RecyclerView grid = HomeTest.grid(home);
        // A holder created and bound directly works for any position, including ones not laid out
        // on screen, such as 30.
        RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(cell, id);
        cell.itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
    }

    static int shownImage(SecondActivity second) {
        // The image is drawn as the background of linear_image_layout, so its resource id is read
        // from that drawable.
        return shadowOf(second.findViewById(R.id.linear_image_layout).getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTheTappedImageWithItsTitle() {
        SecondActivity second = open(7);
        assertEquals(R.raw.img9, shownImage(second));
        assertEquals("Kaniram Bapu", ((TextView) second.findViewById(R.id.titleTextView)).getText().toString());
    }

    @Test
    public void nextAndPrevStepThroughTheImages() {
        // From position 30, one next gives img34 and two prevs give img31, so a step follows the
        // activity's own image order rather than the resource number.
        SecondActivity second = open(30);
        second.findViewById(R.id.btnNext).performClick();
        assertEquals(R.raw.img34, shownImage(second));
        second.findViewById(R.id.btnPrev).performClick();
        second.findViewById(R.id.btnPrev).performClick();
        assertEquals(R.raw.img31, shownImage(second));
    }

    @Test
    public void browsingWrapsAtBothEnds() {
        // Position 0 shows the first image; prev wraps to the last, img36, and next from there
        // wraps back to img1.
        SecondActivity second = open(0);
        second.findViewById(R.id.btnPrev).performClick();
        assertEquals(R.raw.img36, shownImage(second));
        second.findViewById(R.id.btnNext).performClick();
        assertEquals(R.raw.img1, shownImage(second));
    }

    @Test
    public void withoutTheImageExtraItStillShowsTheImageOfItsId() {
        // Only ID 31 is given, and img34 is expected, the same image reached by one next from
        // position 30.
        Intent intent = new Intent().putExtra("ID", 31);
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
        assertEquals(R.raw.img34, shownImage(second));
    }

    @Test
    public void setWallSetsTheShownImageAtDisplaySize() {
        SecondActivity second = open(3);
        second.findViewById(R.id.setWall).performClick();
        // The expected size is read from the default display, so the check holds for any
        // configured screen size.
        Point size = new Point();
        second.getWindowManager().getDefaultDisplay().getSize(size);
        // FLAG_SYSTEM selects the home-screen wallpaper that the shadow recorded.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(second)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(size.x, wallpaper.getWidth());
        assertEquals(size.y, wallpaper.getHeight());
        assertEquals("Wallpaper is Set", ShadowToast.getTextOfLatestToast());
    }
}
