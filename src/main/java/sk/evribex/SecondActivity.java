/*
 * Shows one raw image as a full-screen layout background and lets the user step through a fixed
 * array of 34 images, set the current image as the device wallpaper, share a store link or open
 * the store page. onCreate starts an interstitial ad and a banner ad. Then initViews reads the
 * starting index from the launching intent and measures the display, and setEvents attaches button
 * handlers that read that state. The shared field position indexes jesusImg. The Previous and Next
 * handlers wrap it around at the ends and may show the interstitial, and the wallpaper handler
 * decodes, scales and applies the image at that index.
 */
package sk.evribex;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;

public class SecondActivity extends AppCompatActivity {
/**
 * Index into jesusImg of the image on screen; it starts from the intent's ID extra and must stay
 * within 0 to len - 1.
 */
int position=0;
/**
 * Set to jesusImg.length (34) by every setImage call and 0 before the first call; the wrap-around
 * checks in both handlers read it, so setImage must run before any click.
 */
int len=0;
LinearLayout linear_image_layout;
ImageView selectedImage;
    FloatingActionButton btnPrev,btnNext,btnSetwall;
WallpaperManager manager;
Toolbar toolbar2;
    TextView txtTitle;
    /**
     * Holds the last decoded image, replaced by its scaled copy on each Set Wallpaper click.
     */
    Bitmap bitmap;
    /**
     * Both screen fields are filled by either getScreenHeight or getScreenWidth.
     */
    int screenHeight;
    int screenWidth;
    /**
     * Holds the same ids and order as Home.personImages; position selects from this array both for
     * display and for the wallpaper resource URI.
     */
    int[] jesusImg = {R.raw.img1, R.raw.img2,R.raw.img3,R.raw.img4,
            R.raw.img5,R.raw.img6,R.raw.img7,R.raw.img9,
            R.raw.img10,R.raw.img11, R.raw.img12,
            R.raw.img13,R.raw.img14,R.raw.img15,R.raw.img16,R.raw.img17,
            R.raw.img18,R.raw.img19,R.raw.img20,R.raw.img21, R.raw.img22, R.raw.img23, R.raw.img24,
            R.raw.img25,R.raw.img26,R.raw.img27,R.raw.img28,
            R.raw.img29,R.raw.img30,R.raw.img31,R.raw.img32,
            R.raw.img34,R.raw.img35,R.raw.img36
    };
private InterstitialAd mInterstial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Loaded once here; the Previous and Next handlers show it when it is ready at the right
        // index, and otherwise they request a new load.
        mInterstial=new InterstitialAd(this);
        mInterstial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adrequest1=new AdRequest.Builder().build();
        mInterstial.loadAd(adrequest1);




        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        madview=findViewById(R.id.ad_view);
        AdRequest adrequest=new AdRequest.Builder().build();
        madview.loadAd(adrequest);


        // initViews must run before setEvents. It finds the views, sets position and len
        // through setImage, and measures the display, and the click handlers read all of these.
        initViews();
        setEvents();
    }

    AdView madview;


    private void initViews() {

        toolbar2=findViewById(R.id.toolbar2);
        txtTitle=findViewById(R.id.titleTextView);
        linear_image_layout=findViewById(R.id.linear_image_layout);
        toolbar2.inflateMenu(R.menu.mymenu);
        toolbar2.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId()==R.id.share){




                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                    shareIntent.setType("text/plain");

                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "જય વડવાળા ");

                    String AppURL="https://play.google.com/store/apps/details?id=sk.evribex";

                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "કણીરામ બાપુ ના ફોટા વોલપેપર પર રાખવા માટે આજેજ આ એપ્લિકેશન ડાવુનલોડ કરો, જય વડવાળા દેવ.   "

                            +AppURL);

                    startActivity(Intent.createChooser(shareIntent, "share via"));

                }

                else if (item.getItemId()==R.id.rate){

                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=sk.evribex")));

                }
                return true;
            }
        });

        Intent intent = getIntent();
        // setImage below replaces this background with jesusImg[position], so the image left on
        // screen comes from the ID extra; a missing image extra reads as 0, which clears the
        // background.
        linear_image_layout.setBackgroundResource(intent.getIntExtra("image",0));





        btnPrev=findViewById(R.id.btnPrev);

        btnNext=findViewById(R.id.btnNext);

        btnSetwall=findViewById(R.id.setWall);

        manager=WallpaperManager.getInstance(this);



        // getExtras() must be non-null, and ID must lie in 0 to 33, because setImage indexes
        // jesusImg directly and any other value throws ArrayIndexOutOfBoundsException; a missing
        // ID reads as 0.
        position=getIntent().getExtras().getInt("ID");
        Log.d("POSITION", ""+position+ " ");
        setImage();//show the selected image as the layout background
        // Either call fills both screenWidth and screenHeight; the second only repeats the
        // measurement.
        getScreenHeight();
        getScreenWidth();



    }

    private void setEvents(){
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position >  0 )
                {
                    position --;
                }
                else
                {
                    // At 0 the index wraps to the last image: with 34 images, Previous goes from 0
                    // to 33.
                    position = len  -1;
                }

                setImage();


                 // Previous shows the ad only when it is loaded and the new index is even, for
                 // example on moving back to 32; every other click, including a loaded ad at an
                 // odd index, starts a new load request.
                 if(mInterstial.isLoaded() && position%2==0){
                                        mInterstial.show();
                                        Log.d("Ad_status","Ad Is Loaded");
                                    }
                                    else
                                    {
                                        mInterstial.loadAd(new AdRequest.Builder().build());
                                        Log.d("Ad_status","Ad Not Loaded");
                                    }

            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position < len  - 1 )
                {
                    position ++;
                }
                else
                {
                    // At the last index (33) Next wraps to 0.
                    position = 0;
                }
                setImage();


                 // Next shows the ad only at multiples of 5, for example on arriving at 5, 10, or
                 // 0 after the wrap; otherwise it requests another ad.
                 if(mInterstial.isLoaded() && position%5==0){
                                        mInterstial.show();
                                        Log.d("Ad_status","Ad Is Loaded");
                                    }
                                    else
                                    {
                                        mInterstial.loadAd(new AdRequest.Builder().build());
                                        Log.d("Ad_status","Ad Not Loaded");
                                    }



            }
        });

        btnSetwall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The URI ends in the numeric resource id, so it names the raw resource
                    // jesusImg[position] in this package, which the content resolver opens for
                    // decoding.
                    bitmap= MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse("android.resource://sk.evribex/raw/"+jesusImg[position]));

                } catch (IOException e) {
                    e.printStackTrace();
                }

                Log.d("BITMEP", "SIZE : " + bitmap.getByteCount());

                // Scaled to the full display size measured in initViews, for example 1080 x
                // 1920. The same size is then suggested to the wallpaper manager.
                bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth,
                        screenHeight, true);
                manager.suggestDesiredDimensions(screenWidth, screenHeight);

                try {
                    manager.setBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                Toast.makeText(SecondActivity.this, "Wallpaper is Set", Toast.LENGTH_SHORT).show();



            }
        });
    }


    /**
     * Uses Display.getSize and falls back to getWidth and getHeight when getSize is missing at
     * runtime; it writes both screen fields and returns the width.
     */
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        try {
            display.getSize(size);
        } catch (java.lang.NoSuchMethodError e) { // Older device
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        screenWidth = size.x;
        screenHeight = size.y;
        return screenWidth;
    }

    /**
     * Runs the same measurement as getScreenWidth and writes the same two fields, but returns the
     * height.
     */
    public int getScreenHeight() {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        try {
            display.getSize(size);
        } catch (java.lang.NoSuchMethodError e) { // Older device
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        screenWidth = size.x;
        screenHeight = size.y;
        return screenHeight;
    }

    /**
     * Shows jesusImg[position] and refreshes len; the title text is fixed and does not follow the
     * index.
     */
    private void setImage(){
        linear_image_layout.setBackgroundResource(jesusImg[position]);
        len = jesusImg.length ;

        txtTitle.setText("Kaniram Bapu");
    }
}
