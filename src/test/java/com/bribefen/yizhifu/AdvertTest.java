/*
 * Each test stubs the advert list endpoint, launches ActMainLogin with a boolean "bean" extra, and
 * checks what follows. It looks at the rows written to the BeanImageParams DAO, the
 * ActAdvertisment intent returned by nextStarted, and the advert screen built from that intent.
 * StubServer is reset before every test so stubbed responses do not carry over.
 */
package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.nextStarted;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainLogin;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.activity.ActAdvertisment;
import com.selvinex.app.main.activity.ActFeedBack;
import com.selvinex.app.main.bean.BeanImageParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The start-up advert: the login screen stores the adverts and, when opened from the welcome screen, shows position 1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdvertTest {
    /**
     * Endpoint path that each test stubs before launching the login screen.
     */
    static final String ADVERTS = "/facade/config/notice/getList/app";
    /**
     * Inline image data URL used as every advert's imgUrl.
     */
    static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    @Before
    public void setUp() {
        StubServer.reset();
    }

    /**
     * position also serves as the numeric id, so it must parse as a long. duration and linkUrl
     * pass through as given.
     */
    static JSONObject advert(String position, String duration, String link) {
        return new JSONObject().fluentPut("id", Long.valueOf(position)).fluentPut("position", position).fluentPut("imgUrl", PNG)
                .fluentPut("duration", duration).fluentPut("linkUrl", link).fluentPut("scale", 1).fluentPut("imgWidth", 750).fluentPut("imgHeight", 1334);
    }

    @Test
    public void startUpAdvertIsStoredShownAndClosesAfterItsDuration() {
        StubServer.ok(ADVERTS, new JSONArray().fluentAdd(advert("1", "2", "")).fluentAdd(advert("2", "0", "")));
        Intent fromWelcome = new Intent().putExtra("bean", true);
        Robolectric.buildActivity(ActMainLogin.class, fromWelcome).setup();

        Intent ad = nextStarted(ActAdvertisment.class.getName());
        assertNotNull("advert not opened", ad);
        List<BeanImageParams> stored = AbstractApp.getMainDaoSession().getBeanImageParamsDao().loadAll();
        // Both adverts are stored, but only the one at position 1 reaches the advert intent.
        assertEquals(2, stored.size());
        // The advert screen receives its adverts as a serializable list under the same "bean" key.
        List<BeanImageParams> shown = (List<BeanImageParams>) ad.getSerializableExtra("bean");
        assertEquals(1, shown.size());
        assertEquals("1", shown.get(0).getPosition());

        ActAdvertisment screen = Robolectric.buildActivity(ActAdvertisment.class, ad).setup().get();
        // A duration of "2" must end the screen within waitFor's limit of 500.
        assertTrue("advert did not close itself", waitFor(screen::isFinishing, 500));
    }

    @Test
    public void tappingTheAdvertOpensItsLinkAndClosesIt() {
        // Uses an empty duration and a route-style link naming the feedback screen.
        StubServer.ok(ADVERTS, new JSONArray().fluentAdd(advert("1", "", "/tq/act/ActFeedBack")));
        Robolectric.buildActivity(ActMainLogin.class, new Intent().putExtra("bean", true)).setup();
        ActAdvertisment screen = Robolectric.buildActivity(ActAdvertisment.class, nextStarted(ActAdvertisment.class.getName())).setup().get();

        // Tapping the advert image must start ActFeedBack and finish the advert screen.
        screen.findViewById(com.selvinex.app_tongqi_onekey.R.id.sdv_img).performClick();
        assertNotNull(nextStarted(ActFeedBack.class.getName()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void advertsAreStoredButNotShownAfterLogout() {
        StubServer.ok(ADVERTS, new JSONArray().fluentAdd(advert("1", "2", "")));
        Robolectric.buildActivity(ActMainLogin.class, new Intent().putExtra("bean", false)).setup();
        // The count is polled because storage may land after setup returns.
        assertTrue(waitFor(() -> AbstractApp.getMainDaoSession().getBeanImageParamsDao().count() == 1, 100));
        // Settling first lets a late ActAdvertisment start show up before the check.
        AppTestSupport.settle();
        assertFalse(AppTestSupport.startedNow(ActAdvertisment.class.getName()));
    }

    /** Opens the start-up advert with {@code audio}, the player acting as a device's does on a call in the wrong state. */
    static ActAdvertisment withAudio(String audio) {
        // Registered before the activity builds its player, because the listener applies to
        // players created afterwards.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        StubServer.ok(ADVERTS, new JSONArray().fluentAdd(advert("1", "", "").fluentPut("audioUrl", audio)));
        Robolectric.buildActivity(ActMainLogin.class, new Intent().putExtra("bean", true)).setup();
        return Robolectric.buildActivity(ActAdvertisment.class, nextStarted(ActAdvertisment.class.getName())).setup().get();
    }

    @Test
    public void advertAudioPlaysOncePrepared() {
        String audio = StubServer.BASE + "/audio/ad.mp3";
        // Registers a 5000 ms duration and a 50 ms preparation delay for this source so the shadow
        // player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(5000, 50));
        // Reads the advert screen's private mMediaPlayer field to check its state directly.
        MediaPlayer player = ReflectionHelpers.getField(withAudio(audio), "mMediaPlayer");
        assertNotEquals(ShadowMediaPlayer.State.ERROR, org.robolectric.Shadows.shadowOf(player).getState());
        // Playback must begin after the 50 ms preparation delay, within the limit of 100.
        assertTrue(waitFor(player::isPlaying, 100));
    }

    @Test
    public void unreachableAdvertAudioStillShowsTheAdvert() {
        String audio = StubServer.BASE + "/audio/none.mp3";
        // Makes setDataSource throw this IOException for the source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(audio), new java.io.IOException("unreachable"));
        ActAdvertisment screen = withAudio(audio);
        // An audio failure must not close the advert screen.
        assertFalse(screen.isFinishing());
    }

}
