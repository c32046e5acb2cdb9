/*
 * Robolectric tests that drive the app's screens end to end against the in-memory Firebase and ad
 * stubs. Helpers type into views, click and read the latest toast, follow the next started
 * activity, and advance the main looper. Every stub callback is posted to that looper, so each
 * step idles before checking. signUp is the common start: it creates a fresh account from the
 * instance's email and lands on home. Tests then navigate the drawer, or write to the database
 * directly and watch record paths.
 */
package com.zensatec.spintoearn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.*;
import com.squareup.picasso.PicassoProvider;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

// Accounts and data stay for the whole run: each test signs up a user of its own.
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own email from the nanosecond
     * clock and never hits "already in use" in the shared stub store.
     */
    String email = "u" + System.nanoTime() + "@mail.com";

    /**
     * Runs before each test. It registers Picasso's content provider under the app's authority and
     * gives the bicycle raw sound a 500 ms length with no preparation delay, so the shadow media
     * player can play it.
     */
    @Before
    public void device() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zensatec.spintoearn.com.squareup.picasso");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.zensatec.spintoearn/" + R.raw.bicycle),
                new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * Runs main-looper work that falls due within the given seconds; idle(0) runs only what is due
     * now, such as stub database deliveries.
     */
    static void idle(int seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds)); }

    static void type(Activity a, int id, String text) { ((TextView) a.findViewById(id)).setText(text); }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    static boolean shown(Activity a, int id) { return a.findViewById(id).isShown(); }

    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    /**
     * Returns the latest toast of the run, which may be an older one if this click showed none.
     */
    static String click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(0);
        return toast();
    }

    /**
     * Fails unless the intent names the expected class, then builds the activity through create,
     * start and resume and lets posted callbacks run.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return a;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) { return open(type, shadowOf(from).getNextStartedActivity()); }

    static login_page launch() { return open(login_page.class, new Intent(RuntimeEnvironment.getApplication(), login_page.class)); }

    home signUp() {
        login_page a = launch();
        type(a, R.id.name_et, "Ann");
        type(a, R.id.number_et, "555");
        type(a, R.id.email_et, email);
        type(a, R.id.password_et, "secret");
        click(a, R.id.signup_btn);
        return next(a, home.class);
    }

    static String user() { return "Users/" + FirebaseAuth.getInstance().getCurrentUser().getUid(); }

    /**
     * Collects every value delivered at the path, in order; after the first idle the list holds
     * the current value, or null when the node is absent.
     */
    static List<UserInformation> watch(String path) {
        final List<UserInformation> values = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) { values.add(snapshot.getValue(UserInformation.class)); }

            public void onCancelled(DatabaseError error) { }
        });
        idle(0);
        return values;
    }

    /**
     * Fires a drawer item as if tapped and returns the activity it started, or null if it started
     * none.
     */
    static Intent nav(home h, int item) {
        ((NavigationView) h.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle(0);
        return shadowOf(h).getNextStartedActivity();
    }

    @Test
    public void startShowsLoginThenOneTimeLoginGoesHome() {
        // A first launch with the flag off starts nothing; after signUp sets the flag, the next
        // launch goes straight to home.
        assertNull(shadowOf(launch()).getNextStartedActivity());
        signUp();
        next(launch(), home.class);
    }

    @Test
    public void signUpNeedsEveryField() {
        login_page a = launch();
        type(a, R.id.email_et, email);
        // Only the email is filled in, so sign-up stops at the toast and opens nothing.
        assertEquals("Fill All The Fields", click(a, R.id.signup_btn));
        assertNull(shadowOf(a).getNextStartedActivity());
        signUp();
    }

    @Test
    public void logInAndWrongPassword() {
        login_page a = open(login_page.class, nav(signUp(), R.id.nav_logout));
        type(a, R.id.email_et, email);
        type(a, R.id.password_et, "wrong");
        assertEquals("Error The password is invalid or the user does not exist.", click(a, R.id.login_btn));
        assertNull(shadowOf(a).getNextStartedActivity());
        type(a, R.id.password_et, "secret");
        click(a, R.id.login_btn);
        next(a, home.class);
    }

    @Test
    public void forgotPassword() {
        login_page a = open(login_page.class, nav(signUp(), R.id.nav_logout));
        click(a, R.id.forgot_password_tv);
        forgot_password f = next(a, forgot_password.class);
        assertEquals("Enter Email ID", click(f, R.id.send_btn));
        type(f, R.id.enter_email_id_et, "x" + email);
        assertEquals("Error No user has this email.", click(f, R.id.send_btn));
        // After a failed send, the button is enabled again and the progress bar is hidden.
        assertTrue(f.findViewById(R.id.send_btn).isEnabled() && !shown(f, R.id.progressBar2));
        type(f, R.id.enter_email_id_et, email);
        assertEquals("Verification email send Successfully", click(f, R.id.send_btn));
        next(f, login_page.class);
    }

    @Test
    public void homeShowsTheUsersCoins() {
        home h = signUp();
        assertTrue(shown(h, R.id.show_coin_login) && h.findViewById(R.id.add_coin_btn_home).isEnabled());
        assertEquals("0 Spin Now", text(h, R.id.show_coin_login) + " " + text(h, R.id.add_coin_btn_home));
        // The stored record has no password, since sign-up writes null.
        assertNull(watch(user()).get(0).getPassword());
        // A home that is built and then destroyed must keep showing 0 after the coins change to 4,
        // while the live one shows 4.
        home gone = Robolectric.buildActivity(home.class).setup().destroy().get();
        FirebaseDatabase.getInstance().getReference(user() + "/coin").setValue(4);
        idle(0);
        assertEquals("4 0", text(h, R.id.show_coin_login) + " " + text(gone, R.id.show_coin_login));
    }

    /**
     * Starts a spin, waits five seconds for it to end, checks that the result panel reads "You Got
     * N Coin", closes it and returns N; for example, "You Got 3 Coin" gives 3.
     */
    static int spin(home h) {
        click(h, R.id.add_coin_btn_home);
        idle(5);
        String result = text(h, R.id.show_spin_result_tv);
        assertTrue(result, shown(h, R.id.show_spin_result_layout) && result.matches("You Got \\d+ Coin"));
        click(h, R.id.ok_btn);
        assertFalse(shown(h, R.id.show_spin_result_layout));
        return Integer.parseInt(result.split(" ")[2]);
    }

    @Test
    public void spinsAddTheirCoins() {
        home h = signUp();
        // A password is put back into the record, and after two spins it must be gone again.
        FirebaseDatabase.getInstance().getReference(user() + "/password").setValue("secret"); // as stored before
        int coins = spin(h) + spin(h);
        // Starting from 0, the shown balance must equal the sum of the two spins.
        assertEquals("" + coins, text(h, R.id.show_coin_login));
        assertNull(watch(user()).get(0).getPassword());
    }

    @Test
    public void sponsorsShowAndOpenTheirLink() {
        for (String s : new String[] {"a", "b"}) {
            // Two sponsor records under Users/Sponsor, written before home opens.
            FirebaseDatabase.getInstance().getReference("Users/Sponsor/" + s).setValue(new item_model(s + ".png", "http://localhost/" + s));
        }
        RecyclerView list = signUp().findViewById(R.id.recyclerView);
        idle(1);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        // Clicking the second row starts an activity from the application context, with that
        // sponsor's link as its data.
        assertEquals("http://localhost/b", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    static boolean shows(Activity a, String text) { return shadowOf(a.getWindow().getDecorView()).innerText().contains(text); }

    @Test
    public void drawerItems() {
        home h = signUp();
        nav(h, R.id.nav_home);
        assertTrue(shows(h, "You Are On Home"));
        assertTrue(nav(h, R.id.nav_share).getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.zensatec.spintoearn"));
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", nav(h, R.id.nav_more_apps).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.zensatec.spintoearn", nav(h, R.id.nav_rate_app).getDataString());
        open(login_page.class, nav(h, R.id.nav_logout));
        assertEquals("Logged Out", toast());
        // After logout, a new launch must stay on the form.
        assertNull(shadowOf(launch()).getNextStartedActivity());
    }

    @Test
    public void redeemFilesTheBalance() {
        redeem r = open(redeem.class, nav(signUp(), R.id.nav_redeem));
        // user() is "Users/uidN" with one slash, so this watches "Users/Redeem/uidN".
        List<UserInformation> requests = watch(user().replace("/", "/Redeem/"));
        assertEquals("You Have No Coin To Redeem", click(r, R.id.redeem_btn));
        FirebaseDatabase.getInstance().getReference(user() + "/coin").setValue(7);
        idle(0);
        assertEquals("Your Coins: 7", text(r, R.id.redeem_coin_tv));
        // Only the initial null delivery is there, because the refused click filed nothing.
        assertEquals(Arrays.asList((UserInformation) null), requests);
        click(r, R.id.redeem_btn);
        // The second delivery is the filed request, with the email and the 7 coins seen before the
        // reset.
        assertEquals(email + " 7", requests.get(1).getEmail() + " " + requests.get(1).getCoin());
        assertEquals("Your Coins: 0", text(r, R.id.redeem_coin_tv));
    }

    @Test
    public void profileShowsTheUser() {
        profile p = open(profile.class, nav(signUp(), R.id.nav_profile));
        assertEquals("Name: Ann\nEmail: " + email + "\nNumber: 555\nCoins: 0", text(p, R.id.profile_tv));
    }

    @Test
    public void helpShowsHowCoinsWork() {
        assertTrue(shows(open(help.class, nav(signUp(), R.id.nav_help)), "Redeem"));
    }

    @Test
    public void bannerGoesIntoItsContainer() {
        // The ad stub's banner must be the first child of the banner container.
        assertTrue(((ViewGroup) signUp().findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void backTwiceExitsAndClosesTheDrawer() {
        home h = signUp();
        DrawerLayout drawer = h.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open at once.
        drawer.openDrawer(GravityCompat.START, false);
        h.onBackPressed();
        idle(1);
        drawer.computeScroll(); // the close animation settles while drawing
        idle(0);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer closed, the first back only warns and the second finishes home.
        h.onBackPressed();
        assertEquals("Press back again to exit", toast());
        assertFalse(h.isFinishing());
        h.onBackPressed();
        assertTrue(h.isFinishing());
    }
}
