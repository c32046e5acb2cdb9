/*
 * Runs the main spin screen: it resolves the signed-in user, attaches Realtime Database listeners
 * that load the profile and coin balance, builds a twelve-segment prize wheel and loads banner and
 * interstitial ads. Tapping the spin button shows an interstitial; dismissing it spins the wheel
 * to a random segment with a sound, and the landing callback adds that segment's coins to
 * previousCoin and writes the profile back under Users/<uid>. A FirebaseUI adapter fills a
 * horizontal list of logos from Users/Sponsor, and a navigation drawer opens the other screens.
 * Listeners are added in onCreate and onStart and removed in onStop and onDestroy.
 */
package com.zensatec.spintoearn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

/**
 * Also acts as the drawer's item listener, so onNavigationItemSelected receives taps on the menu
 * entries.
 */
public class home extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;


    private Toolbar toolbar;
    private final String TAG = home.class.getSimpleName();
    private InterstitialAd interstitialAd;
    MediaPlayer player;

    ProgressBar progressBar_spin_button;

    /**
     * The signed-in user's uid, set by settingUpFirebase; every profile read and write is keyed on
     * it, so it must be set before any listener below is attached.
     */
    String firebaseId;
    /**
     * Database root; both value listeners are attached here and detached in onDestroy.
     */
    DatabaseReference ref;
    FirebaseDatabase database;
    FirebaseAuth mAuth;
    /**
     * The "Users" node; save_data writes the profile under its uid child.
     */
    DatabaseReference userInfoDatabase;
    FirebaseUser user;
    FirebaseAuth.AuthStateListener stateListener;

    /**
     * Profile fields cached from the latest snapshot; previousCoin is the running balance that
     * each spin adds to and that save_data writes.
     */
    private String name, email, password, number;
    private int previousCoin, currentCoin;


    TextView show_coin_login;
    LinearLayout show_spin_result_layout, back_alpha,alpha_back_update,show_update_result_layout;
    TextView show_spin_result_tv;
    Button ok_btn,update_btn;

    private Button add_coin_btn_home;

    private AdView adView;
    ProgressBar progressBar_coin;
    ImageView close_update_btn;
    private InterstitialAd interstitialAd1;

    // wheel segments; each topText is the coin reward
    List<LuckyItem> data = new ArrayList<>();
    /**
     * Users/Sponsor, the source of the logo list bound in onStart.
     */
    DatabaseReference mDatabase;
    /**
     * Kept so onDestroy can detach both root listeners; Firebase keeps calling a listener until it
     * is removed.
     */
    ValueEventListener dataListener, coinListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        show_spin_result_layout=findViewById(R.id.show_spin_result_layout);

        back_alpha=findViewById(R.id.alpha_back);
        show_spin_result_tv=findViewById(R.id.show_spin_result_tv);
        ok_btn=findViewById(R.id.ok_btn);
        update_btn=findViewById(R.id.update_btn);
        show_update_result_layout=findViewById(R.id.show_update_result_layout) ;
        alpha_back_update=findViewById(R.id.alpha_back_update) ;
        close_update_btn=findViewById(R.id.close_update_btn);

        progressBar_coin = findViewById(R.id.progressBar_coin);


        toolbar = findViewById(R.id.toolbar);
        show_coin_login=findViewById(R.id.show_coin_login);

        add_coin_btn_home = findViewById(R.id.add_coin_btn_home);
        progressBar_spin_button=findViewById(R.id.progressBar_spin_button);

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);


        // Order matters: settingUpFirebase sets ref and firebaseId, which the listener calls right
        // after it depend on; authstateListener only builds the listener, and onStart registers
        // it.
        settingUpFirebase();
        authstateListener();
        showing_coin_from_firebase();
        // Loads a second interstitial, separate from the spin one, that shows itself as soon as it
        // loads.
        fullscreenad();
        Snackbar.make(drawerLayout, "Please Wait Fetching Your Data...", Snackbar.LENGTH_LONG).show();

        // Each change anywhere under the root reloads the cached profile and enables the spin
        // button; save_data's own write also triggers it.
        dataListener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                showingDataFromFirebase(snapshot);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(home.this, "Error " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // initialize luckyWheelView
        LuckyWheelView luckyWheelView = findViewById(R.id.luckyWheel);
        // Touch spinning is off, so the wheel turns only through startLuckyWheelWithTargetIndex
        // after an interstitial is dismissed.
        luckyWheelView.setTouchEnabled(false);

        // Wheel segments: coin value and color.

        LuckyItem luckyItem1 = new LuckyItem();
        // Segments are indexed 0 to 11 in the order added; LuckyRoundItemSelected parses topText
        // with Integer.parseInt, so every topText must stay a plain integer string. The values 2,
        // 3 and 4 each appear on two segments.
        luckyItem1.topText = "2";
        luckyItem1.color = 0xff880e4f;
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.topText = "3";
        luckyItem2.color = 0xffc51162;
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.topText = "4";
        luckyItem3.color = 0xffb71c1c;
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.topText = "5";
        luckyItem4.color = 0xffd50000;
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.topText = "3";
        luckyItem5.color = 0xffbf360c;
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.topText = "6";
        luckyItem6.color = 0xffdd2c00;
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.topText = "8";
        luckyItem7.color = 0xffe65100;
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.topText = "10";
        luckyItem8.color = 0xffff6f00;
        data.add(luckyItem8);

        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.topText = "2";
        luckyItem9.color = 0xfff57f17;
        data.add(luckyItem9);

        LuckyItem luckyItem10 = new LuckyItem();
        luckyItem10.topText = "4";
        luckyItem10.color = 0xff1b5e20;
        data.add(luckyItem10);

        LuckyItem luckyItem11 = new LuckyItem();
        luckyItem11.topText = "11";
        luckyItem11.color = 0xff0d47a1;
        data.add(luckyItem11);

        LuckyItem luckyItem12 = new LuckyItem();
        luckyItem12.topText = "13";
        luckyItem12.color = 0xff3e2723;
        data.add(luckyItem12);

        // set data to the luckyWheelView
        luckyWheelView.setData(data);

        // rounds: number of the rounds to the luckyWheelView instance.
        luckyWheelView.setRound(3);

        // Banner at 50dp height; its placement id comes from string resources.
        adView = new AdView(this, getResources().getString(R.string.banner_ad_id), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();


        mDatabase = FirebaseDatabase.getInstance().getReference().child("Users").child("Sponsor");
        // keepSynced keeps a local copy of this node in sync even while nothing is listening.
        mDatabase.keepSynced(true);

        recyclerView =findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        // Horizontal, non-reversed layout, so the logos scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Spin interstitial: the spin starts when this ad is dismissed, not when the button is
        // tapped.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.full_screen_ad_id));
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

                // Interstitial ad displayed callback

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // after the ad closes, spin the wheel to a random segment
                interstitialAd.loadAd();
                // Hides the previous result overlay before the new spin begins.
                show_spin_result_layout.setVisibility(View.INVISIBLE);
                back_alpha.setVisibility(View.INVISIBLE);

                // The target is picked before the wheel moves, so the spin only animates toward a
                // result that is already decided.
                final int index = getRandomIndex();
                play();
                luckyWheelView.startLuckyWheelWithTargetIndex(index);

            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Ad error callback
                Toast.makeText(home.this, "Ad Load Failed " + adError.getErrorMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);

        // Request an ad
        interstitialAd.loadAd();

        // This progress bar covers the spin button until showingDataFromFirebase hides it; tapping
        // it in the meantime only shows a wait message.
        progressBar_spin_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar.make(drawerLayout, "Please Wait Data Is Loading...", Snackbar.LENGTH_LONG).show();
            }
        });

        findViewById(R.id.add_coin_btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            // If no ad is ready, no spin happens: a new load is requested and the user has to tap
            // again once it has loaded.
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                interstitialAd.loadAd();
                Toast.makeText(home.this, "Please Wait Ad Is Loading...", Toast.LENGTH_SHORT).show();
            }

            }
        });

        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // Preloads the next interstitial so the following spin has one ready.
                interstitialAd.loadAd();

                // Example: landing on index 7 reads topText "10", so coin is 10, and a
                // previousCoin of 40 becomes 50 before save_data writes it.
                int coin =Integer.parseInt(data.get(index).topText);
                // Releases the player so the spin sound ends when the wheel stops.
                stop();
                previousCoin=previousCoin+coin;
                show_spin_result_tv.setText("You Got "+coin+" Coin");
                back_alpha.setVisibility(View.VISIBLE);
                show_spin_result_layout.setVisibility(View.VISIBLE);
                save_data();
            }
        });
        // ok button
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing the result overlay also re-enables the spin button.
                add_coin_btn_home.setEnabled(true);
                show_spin_result_layout.setVisibility(View.INVISIBLE);
                back_alpha.setVisibility(View.INVISIBLE);
            }
        });


        close_update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_update_result_layout.setVisibility(View.INVISIBLE);
                alpha_back_update.setVisibility(View.INVISIBLE);
            }
        });




    }


    // random segment index; the last segment is never picked
    private int getRandomIndex() {
        // With the twelve segments, data.size() - 1 is 11, so nextInt(11) returns an index from 0
        // to 10.
        Random rand = new Random();
        return rand.nextInt(data.size() - 1);
    }


    // spin between 15-24 iterations
    private int getRandomRound() {
        Random rand = new Random();
        return rand.nextInt(10) + 15;
    }

    private void showing_coin_from_firebase() {
        // Listens on the whole database root; for each top-level child it reads the entry under
        // firebaseId as UserInformation and shows its coin value, so the child iterated last
        // decides the number shown. It also hides the coin spinner and posts a snackbar once per
        // child.
        coinListener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot data : snapshot.getChildren()) {
                    UserInformation uInfo = new UserInformation();


                    uInfo.setCoin(data.child(firebaseId).getValue(UserInformation.class).getCoin());
                    show_coin_login.setText(Integer.toString(uInfo.getCoin()));
                    progressBar_coin.setVisibility(View.GONE);
                    show_coin_login.setVisibility(View.VISIBLE);

                    Snackbar.make(drawerLayout, "Your Data Is Added.", Snackbar.LENGTH_LONG).show();
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(home.this, "Error " + error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void authstateListener() {
        stateListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                // Firebase calls this on registration and on every sign-in change; when no user is
                // signed in, it opens the login screen.
                if (firebaseAuth.getCurrentUser() == null) {
                    Intent login_user = new Intent(home.this, login_page.class);
                    startActivity(login_user);
                }
            }
        };
    }

    private void save_data() {

        previousCoin = previousCoin + currentCoin;
        // Builds a whole profile from the cached fields and the updated previousCoin; setValue
        // replaces everything stored at Users/<uid> with this object, with null as the second
        // argument.
        UserInformation uInfo = new UserInformation(email,null,number,name,previousCoin);
        userInfoDatabase.child(firebaseId).setValue(uInfo);
    }

    private void showingDataFromFirebase(DataSnapshot snapshot) {
        // Same root iteration as showing_coin_from_firebase: each top-level child's entry under
        // firebaseId overwrites the cached fields, so the last one wins. previousCoin is reset to
        // the stored balance on every change.
        for (DataSnapshot data : snapshot.getChildren()) {
            UserInformation uInfo = new UserInformation();


            uInfo.setName(data.child(firebaseId).getValue(UserInformation.class).getName());
            uInfo.setEmail(data.child(firebaseId).getValue(UserInformation.class).getEmail());
            uInfo.setPassword(data.child(firebaseId).getValue(UserInformation.class).getPassword());
            uInfo.setNumber(data.child(firebaseId).getValue(UserInformation.class).getNumber());
            uInfo.setCoin(data.child(firebaseId).getValue(UserInformation.class).getCoin());


            name = uInfo.getName();
            email = uInfo.getEmail();
            password = uInfo.getPassword();
            number = uInfo.getNumber();
            previousCoin = uInfo.getCoin();


            // The spin button becomes usable only after profile data has arrived.
            add_coin_btn_home.setEnabled(true);
            progressBar_spin_button.setVisibility(View.GONE);
            add_coin_btn_home.setText("Spin Now");

        }
    }

    private void settingUpFirebase() {

        database = FirebaseDatabase.getInstance();
        ref = database.getReference();
        userInfoDatabase = database.getReference("Users");
        mAuth = FirebaseAuth.getInstance();
        // Precondition: a user must already be signed in when this activity is created, because
        // the uid is read from getCurrentUser().
        user = mAuth.getCurrentUser();
        firebaseId = user.getUid();
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {

            case R.id.nav_home:
                // Home only closes the drawer and confirms, since this screen is already showing.
                navigationView.cancelLongPress();
                drawerLayout.closeDrawer(GravityCompat.START);
                Snackbar.make(drawerLayout, "You Are On Home", Snackbar.LENGTH_SHORT).show();
                break;

            case R.id.nav_redeem:
                drawerLayout.closeDrawer(GravityCompat.START);
                Intent open_redeem = new Intent(home.this, redeem.class);
                startActivity(open_redeem);
                break;

            case R.id.nav_profile:
                drawerLayout.closeDrawer(GravityCompat.START);
                Intent open_profile = new Intent(home.this, profile.class);
                startActivity(open_profile);
                break;

            case R.id.nav_help:
                drawerLayout.closeDrawer(GravityCompat.START);
                Intent open_help = new Intent(home.this, help.class);
                startActivity(open_help);
                break;


            case R.id.nav_share:
                drawerLayout.closeDrawer(GravityCompat.START);
                // Plain-text share intent; the system picks the receiving app.
                Intent intent = new Intent(Intent.ACTION_SEND);

                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,
                        "Hi Bast Earning App Earn Daily RS.200-300 Rupees Download Click Here:-" +
                                "https://play.google.com/store/apps/details?id=com.zensatec.spintoearn");
                startActivity(intent);

                break;

            case R.id.nav_more_apps:
                // This entry and the rate entry open store pages through ACTION_VIEW, leaving the
                // choice of handler to the system.
                drawerLayout.closeDrawer(GravityCompat.START);

                String url = "https://play.google.com/store/apps/developer?id=Sample+Studio";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;

            case R.id.nav_rate_app:
                drawerLayout.closeDrawer(GravityCompat.START);
                String url2 = "https://play.google.com/store/apps/details?id=com.zensatec.spintoearn";
                Intent j = new Intent(Intent.ACTION_VIEW);
                j.setData(Uri.parse(url2));
                startActivity(j);
                break;

            case R.id.nav_logout:
                // Logout writes "off" to the one-time login flag with commit(), which writes
                // synchronously, so the flag is stored before the activity finishes. It then opens
                // the login screen and finishes this one.
                drawerLayout.closeDrawer(GravityCompat.START);
                SharedPreferences sharedPreferences = getSharedPreferences("com.zensatec.spintoearn_oneTimeLogin", MODE_PRIVATE);
                SharedPreferences.Editor myEdit = sharedPreferences.edit();
                myEdit.putString("oneTime_login_status", "off");
                myEdit.commit();
                moveTaskToBack(true);
                Intent open_logout = new Intent(home.this, login_page.class);
                startActivity(open_logout);
                Toast.makeText(this, "Logged Out", Toast.LENGTH_LONG).show();
                finish();
                break;



        }

        // Returning false leaves the tapped item unhighlighted in the drawer.
        return false;
    }

    RecyclerView recyclerView;

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so sign-out is watched only while the screen is
        // visible.
        mAuth.addAuthStateListener(stateListener);
        // Each child of Users/Sponsor is mapped to item_model and bound into an item_row view; a
        // new adapter is built on every onStart.
        FirebaseRecyclerAdapter<item_model, blogViewHolder> firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<item_model, blogViewHolder>(
                item_model.class,
                R.layout.item_row,
                blogViewHolder.class,
                mDatabase
        ) {
            @Override
            protected void populateViewHolder(blogViewHolder viewHolder, item_model model, int position) {
                // The application context is passed, which is why setlogo's click adds
                // FLAG_ACTIVITY_NEW_TASK.
                viewHolder.setlogo(getApplicationContext(), model.getImageUrl(),model.getOpenLinkl());
            }


        };
        recyclerView.setAdapter(firebaseRecyclerAdapter);
    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Both root listeners were attached in onCreate, so each one is removed once here.
        ref.removeEventListener(dataListener);
        ref.removeEventListener(coinListener);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Releases the spin sound whenever the screen leaves view.
        stopPlaying();
        if (stateListener != null) {
            mAuth.removeAuthStateListener(stateListener);
        }
    }

    public void play() {
        // The player is created lazily and set back to null when released on completion, on stop()
        // or in onStop, so the next play() makes a new one.
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.bicycle);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying();
                }
            });
        }
        player.start();
    }

    public void stop() {
        stopPlaying();
    }

    private void stopPlaying() {
        if (player != null) {
            // release() frees the player's native resources, and setting the field to null stops
            // any later start() on a released player.
            player.release();
            player = null;
        }
    }





    /**
     * Starts at 0, so the first Back press always takes the toast branch.
     */
    private long backPressedTime;
    private Toast backToast;

    @Override
    public void onBackPressed() {
        // An open drawer takes the first Back press and the exit check is skipped.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
        {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }

    // Example: a press at 10,000 ms stores 10,000; a second press at 11,000 ms exits because
    // 11,500 > 11,000, while one at 12,000 ms shows the toast again and restarts the window.
    // backToast is non-null here, since this branch needs an earlier press that created it.
    if (backPressedTime + 1500 > System.currentTimeMillis()){
        backToast.cancel();
        // Below API 16 this branch returns without finishing anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            finishAffinity();
        }
        return;
    }
    else {
        backToast = Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT);
        backToast.show();
    }
    backPressedTime =System.currentTimeMillis();

    }
    /**
     * Holds one logo row; static, so FirebaseUI can create it from the class without a home
     * instance.
     */
    public static class blogViewHolder extends RecyclerView.ViewHolder {

        View mView;

        public blogViewHolder(View itemView) {
            super(itemView);

            mView = itemView;

        }

        /**
         * Loads the image URL into the logo view with Picasso and makes a tap open openlink in
         * whatever app handles ACTION_VIEW; FLAG_ACTIVITY_NEW_TASK is needed because ctx is not an
         * Activity.
         */
        public void setlogo(final Context ctx, final String image, final String openlink){

            ImageView post_image = mView.findViewById(R.id.logo);


            Picasso.get().load(image).into(post_image);


            post_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(openlink));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);

                }
            });


        }



    }



    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    public void fullscreenad(){
        // Separate from interstitialAd but uses the same ad unit id; it shows itself on load and,
        // after being dismissed, schedules one delayed show.
        interstitialAd1 = new InterstitialAd(this, getResources().getString(R.string.full_screen_ad_id));

        // Create the interstitial listener
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // show the ad again after 15 minutes
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        // When the delay ends, the show is skipped if the ad is gone, no longer
                        // loaded or invalidated.
                        if (interstitialAd1 == null || !interstitialAd1.isAdLoaded()) {
                            return;
                        }
                        // Do not show an expired or invalidated ad.
                        if (interstitialAd1.isAdInvalidated()) {
                            return;
                        }
                        // Show the ad
                        interstitialAd1.show();

                    }
                }, 900000);

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Toast.makeText(home.this, "Load Fail "+adError.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                interstitialAd1.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        interstitialAd1.setAdListener(interstitialAdListener);

        interstitialAd1.loadAd();


    }

}
