/*
 * Shows a portrait two-column grid of 34 raw images with labels, plus a toolbar menu that shares a
 * store link or opens the store page. On Android 6.0 (API 23) and later, onCreate first checks the
 * two wallpaper permissions with CheckPermission. If any is missing, it requests both with code 99
 * and leaves setUpToolbarAndGrid to onRequestPermissionsResult. When both are granted, and on
 * older versions, it builds the grid at once from the personNames and personImages lists, which
 * CustomAdapter receives together.
 */
package sk.evribex;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;

public class Home extends AppCompatActivity {
    /**
     * Assigned only in setUpToolbarAndGrid, so it stays null while the permission request is still
     * pending.
     */
    Toolbar toolbar;
    /**
     * Passed with personImages to CustomAdapter in setUpToolbarAndGrid; both lists hold 34 entries.
     */
    ArrayList<String> personNames = new ArrayList<String>(Arrays.asList(
            "IMAGE-1",  "IMAGE-2", "IMAGE-3", "IMAGE-4",  "IMAGE-5",  "IMAGE-6",
            "IMAGE-7",  "IMAGE-8", "IMAGE-9", "IMAGE-10",
            "IMAGE-11",  "IMAGE-12", "IMAGE-13", "IMAGE-14", "IMAGE-15",
            "IMAGE-16",  "IMAGE-17", "IMAGE-18", "IMAGE-19",
            "IMAGE-20",  "IMAGE--21", "IMAGE-22", "IMAGE-23", "IMAGE-24",
            "IMAGE-25",  "IMAGE-26", "IMAGE-27", "IMAGE-28",
            "IMAGE-29",  "IMAGE--30", "IMAGE-31", "IMAGE-32",    "IMAGE-33",
            "IMAGE-34"



    ));
    /**
     * Holds the same resource ids in the same order as SecondActivity.jesusImg, where an index
     * selects the image, so the two lists change together.
     */
    ArrayList<Integer> personImages = new ArrayList<Integer>(Arrays.asList(
            R.raw.img1, R.raw.img2,R.raw.img3,R.raw.img4,
            R.raw.img5,R.raw.img6,R.raw.img7,R.raw.img9,
            R.raw.img10,R.raw.img11,R.raw.img12, R.raw.img13,
            R.raw.img14,R.raw.img15,R.raw.img16,R.raw.img17,
            R.raw.img18,R.raw.img19,R.raw.img20,R.raw.img21, R.raw.img22, R.raw.img23, R.raw.img24,
            R.raw.img25,R.raw.img26,R.raw.img27,R.raw.img28,
            R.raw.img29,R.raw.img30,R.raw.img31,R.raw.img32,
            R.raw.img34,R.raw.img35,R.raw.img36

    ));

    /**
     * Both permissions are requested together, and CheckPermission needs every one of them
     * granted; onRequestPermissionsResult compares its result count with this array's length of
     * two.
     */
    public  String[] myPermission={

            Manifest.permission.SET_WALLPAPER,
            Manifest.permission.SET_WALLPAPER_HINTS,


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runtime permission requests exist only from API 23; below that, permissions are granted
        // at install time, so the grid is built directly.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            if (!CheckPermission()){
                // The grid is not built on this path; it waits for onRequestPermissionsResult,
                // which does not check the request code 99.
                requestPermissions(myPermission,99);


            }
            else{
                setUpToolbarAndGrid();
            }
        }
        else{
            setUpToolbarAndGrid();
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the length is compared: an empty result, as when the request is interrupted, ends
        // the process, and any two-entry result shows the toast and builds the grid.
        if (grantResults.length!=myPermission.length){
            System.exit(1);
        }
        else{
            Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
            setUpToolbarAndGrid();
        }
    }

    /**
     * Returns false at the first permission that is not granted and stops looping there; it
     * returns true only when all entries are granted.
     */
    private boolean CheckPermission(){
        boolean flag=true;
        for (int i=0; i<myPermission.length; i++){
            if (ContextCompat.checkSelfPermission(this,myPermission[i])!= PackageManager.PERMISSION_GRANTED){
                flag=false;
                break;
            }

        }

        return flag;
    }
    /**
     * Runs once per activity creation, either from onCreate or from the permission callback, and
     * wires the toolbar menu and the grid.
     */
    private void setUpToolbarAndGrid() {
        toolbar=findViewById(R.id.toolbar1);
        toolbar.inflateMenu(R.menu.mymenu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Share sends plain text with a Gujarati subject and a message ending in the store
                // URL, offered through a chooser so the user picks the target app.
                if (item.getItemId()==R.id.share){




                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                    shareIntent.setType("text/plain");

                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "જય વડવાળા ");

                    String AppURL="https://play.google.com/store/apps/details?id=sk.evribex";

                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "કણીરામ બાપુ ના ફોટા વોલપેપર પર રાખવા માટે આજેજ આ એપ્લિકેશન ડાવુનલોડ કરો, જય વડવાળા દેવ.  "

                            +AppURL);

                    startActivity(Intent.createChooser(shareIntent, "share via"));

                }

                else if (item.getItemId()==R.id.rate){

                    // Rate opens the same store URL with ACTION_VIEW, which any installed browser
                    // or store app can handle.
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=sk.evribex")));

                }
                // Returns true for every item, which marks the click as handled even when the id
                // matches neither branch.
                return true;
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);         //Creating a RecyclerView object

        // Two columns per row, so the 34 images fill 17 rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);                       //Assigning a layout to it


        CustomAdapter customAdapter = new CustomAdapter(this, personNames,personImages);
        recyclerView.setAdapter(customAdapter);
    }
}
