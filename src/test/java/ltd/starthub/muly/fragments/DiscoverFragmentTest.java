/* The discover screen's jobs, each seen through MainActivity against the server replacement, then their rules. */
package ltd.starthub.muly.fragments;

import static com.bumptech.glide.R.id.glide_custom_view_target_tag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.request.ThumbnailRequestCoordinator;
import com.facebook.drawee.view.SimpleDraweeView;

import gq.ItemCallback;
import gq.LoadState;
import hq.LiveStreamDataSource;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kq.StreamStartStopEvent;
import ltd.starthub.muly.R;
import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.Clip;
import ltd.starthub.muly.data.models.LiveStream;
import ltd.starthub.muly.data.models.User;
import mq.ChallengeFragment;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import ph.LoadingObserver;
import qa.LiveStreamDiff;
import rq.NumberFormatter;
import server.ApiServer;
import va.LoadingStateObserver;
import x2.ItemDiff;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {
    /** Top: 1,200 clips of 999 likes; Fun: one of 3.4M; mia (with a photo) streams on "agora", another on "x". */
    private static final String DATA = "{'users': [{'id': 1, 'username': 'mia', 'photo': 'p.png'}, {'id': 2}],"
            + " 'sections': [{'id': 1, 'name': 'Top'}, {'id': 2, 'name': 'Fun'}], 'clips': ["
            + "{'section_id': 1, 'likes_count': 999}, ".repeat(1200) + "{'section_id': 2, 'likes_count': 3400000}],"
            + " 'live_streams': [{'id': 1, 'service': 'agora', 'user_id': 1, 'created_at': '2'},"
            + " {'service': 'x', 'user_id': 2, 'created_at': '1'}], 'challenges': [{}, {}, {}]}";
    /**
     * The replace gives live_streams an empty array and moves the original streams under an unused
     * key, so the live row finds none.
     */
    private static final String NO_STREAMS = DATA.replace("'live_streams': [", "'live_streams': [], 'x': [");
    /**
     * The server is created by serve() and stopped by stop().
     */
    private ApiServer server;
    private ActivityController<MainActivity> controller;
    /**
     * This is the discover fragment's root view, and openSection reassigns it after going back
     * because the view is recreated.
     */
    private View view;

    @After
    public void stop() {
        // A test can fail before anything was served.
        if (server != null) {
            server.stop();
        }
        // the event bus outlives the test: destroying the screen unregisters it
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * The running server must stop first, because every test serves on the same port.
     */
    private void serve(String data) throws Exception {
        if (server != null) {
            server.stop();
        }
        // The data is written with single quotes, and each one becomes a double quote so the file
        // is valid JSON.
        server = ApiServer.start(8089, Files.writeString(Files.createTempFile("", ""), data.replace('\'', '"')));
    }

    /** Starts the app, once the discover screen shows its sections and live streams. */
    private MainActivity launch() throws Exception {
        serve(DATA);
        // setup() carries the activity through create, start and resume, so the discover screen
        // starts its loads.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        view = fragment().requireView();
        // Two section rows and two live rows mean both lists are bound with the data from DATA.
        until(() -> rows(R.id.sections).size() == 2 && rows(R.id.live_streams).size() == 2);
        return controller.get();
    }

    private DiscoverFragment fragment() {
        // The cast holds only while the discover screen is the fragment in the content frame.
        return (DiscoverFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private void until(BooleanSupplier condition) throws InterruptedException {
        // Each round idles the main looper so posted results are delivered, for at most 500 rounds
        // of 10 ms, about five seconds.
        for (int wait = 0; wait < 500 && !condition.getAsBoolean(); wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The final assert fails the test if the condition never became true.
        assertTrue(condition.getAsBoolean());
    }

    /** The rows a list shows, none when it is no list. */
    private static List<View> rows(View list) {
        List<View> rows = new ArrayList<>();
        // Only attached children count, so these are the rows laid out on screen, not the
        // adapter's item count.
        for (int i = 0; list instanceof RecyclerView && i < ((RecyclerView) list).getChildCount(); i++) {
            rows.add(((RecyclerView) list).getChildAt(i));
        }
        return rows;
    }

    private List<View> rows(int listId) {
        return rows(view.findViewById(listId));
    }

    private List<View> tiles() {
        // This finds whichever fragment fills the content frame, so it also works for the search
        // and section screens when their root view is a list.
        return rows(controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private long requests(String path) {
        // The prefix "/live-streams?" leaves out single-stream requests such as
        // "/live-streams/one".
        return server.requests.stream().filter(request -> request.startsWith(path)).count();
    }

    @Test
    public void header() throws Exception {
        launch();
        // news_enabled ships true; its INVISIBLE case would need another resource set
        assertEquals(View.VISIBLE, view.findViewById(R.id.header_back).getVisibility());
        assertEquals("Discover", text(view, R.id.header_title));
        ImageView search = view.findViewById(R.id.header_more);
        // The header's right button shows a search icon.
        assertEquals(R.drawable.ic_baseline_search_24, shadowOf(search.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void newsAndSearch() throws Exception {
        MainActivity activity = launch();
        // The left button opens the news URL in another activity with ACTION_VIEW.
        view.findViewById(R.id.header_back).performClick();
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, news.getAction());
        assertEquals(activity.getString(R.string.news_url), news.getDataString());
        view.findViewById(R.id.header_more).performClick();
        // The search screen's first load asks for 45 clips.
        until(() -> "Search".contentEquals(activity.getTitle()) && tiles().size() > 1);
        assertTrue(server.requests.contains("/clips?page=1&count=45"));
    }

    @Test
    public void sections() throws Exception {
        launch();
        View top = rows(R.id.sections).get(0);
        // Top has 1,200 clips, so its count reads 1.2K through NumberFormatter.
        assertEquals("Top See all (1.2K)", text(top, R.id.title) + " " + text(top, R.id.all));
        View fun = rows(R.id.sections).get(1);
        // Fun has one clip, which stays as "1".
        assertEquals("Fun See all (1)", text(fun, R.id.title) + " " + text(fun, R.id.all));
    }

    @Test
    public void sectionClips() throws Exception {
        launch();
        RecyclerView top = rows(R.id.sections).get(0).findViewById(R.id.clips);
        RecyclerView fun = rows(R.id.sections).get(1).findViewById(R.id.clips);
        until(() -> rows(fun).size() == 1 && rows(top).size() > 1);
        // 999 is below 1,000 and stays as it is, while 3,400,000 uses the million unit: 34 tenths
        // gives 3.4M.
        assertEquals("999 3.4M", text(rows(top).get(0), R.id.likes) + " " + text(rows(fun).get(0), R.id.likes));
        // Glide loads the preview with a thumbnail (the screenshot)
        Object request = rows(fun).get(0).findViewById(R.id.preview).getTag(glide_custom_view_target_tag);
        assertTrue(request instanceof ThumbnailRequestCoordinator);
        // the first load is three pages; nearing its end asks for the next 15
        top.scrollToPosition(44);
        until(() -> server.requests.contains("/clips?sections%5B%5D=1&page=4&count=15"));
        // a row bound to another section lets go of what it observed for the one before
        RecyclerView sections = view.findViewById(R.id.sections);
        LifecycleRegistry lifecycle = (LifecycleRegistry) fragment().getViewLifecycleOwner().getLifecycle();
        int observers = lifecycle.getObserverCount();
        // This binds the first row again, now to the second section.
        sections.getAdapter().onBindViewHolder(sections.getChildViewHolder(rows(sections).get(0)), 1);
        // An unchanged observer count means the bind removed the first section's observers as it
        // added the new ones.
        assertEquals(observers, lifecycle.getObserverCount());
    }

    @Test
    public void openSection() throws Exception {
        MainActivity activity = launch();
        // "See all" on Fun opens a screen titled Fun with its single clip.
        rows(R.id.sections).get(1).findViewById(R.id.all).performClick();
        until(() -> "Fun".contentEquals(activity.getTitle()) && tiles().size() == 1);
        assertEquals("3.4M", text(tiles().get(0), R.id.likes));
        activity.onBackPressed();
        // After going back the discover view is new, so it is fetched again before the rows are
        // read.
        until(() -> (view = fragment().getView()) != null && rows(R.id.sections).size() == 2);
        RecyclerView top = rows(R.id.sections).get(0).findViewById(R.id.clips);
        until(() -> rows(top).size() > 0);
        // Tapping a clip of Top opens the Top section screen too, like the see-all link.
        rows(top).get(0).performClick();
        until(() -> "Top".contentEquals(activity.getTitle()) && tiles().size() > 1);
        assertEquals("999", text(tiles().get(0), R.id.likes));
    }

    @Test
    public void liveRow() throws Exception {
        launch();
        View mia = rows(R.id.live_streams).get(0);
        // The first streamer's name and photo URL show in the first row.
        assertEquals("mia p.png", text(mia, R.id.username) + " " + ((SimpleDraweeView) mia.findViewById(R.id.photo)).uri);
        // The live badge shows on that row.
        assertTrue(mia.findViewById(R.id.live).isShown());
        ImageView other = rows(R.id.live_streams).get(1).findViewById(R.id.photo);
        // A streamer without a photo shows the placeholder drawable.
        assertEquals(R.drawable.photo_placeholder, shadowOf(other.getDrawable()).getCreatedFromResId());
        serve(NO_STREAMS);
        // A resume reloads the live row, which now finds no streams and shows its empty view.
        controller.pause().resume();
        until(() -> view.findViewById(R.id.empty).getVisibility() == View.VISIBLE && rows(R.id.live_streams).isEmpty());
    }

    @Test
    public void openLiveStream() throws Exception {
        MainActivity activity = launch();
        rows(R.id.live_streams).get(1).performClick();
        // A stream on the unknown service "x" opens nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        rows(R.id.live_streams).get(0).performClick();
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, ((LiveStream) watch.getSerializableExtra("live_stream")).id);
        // An agora stream opens the agora activity with the stream and a user.
        assertTrue(watch.getComponent().getClassName().endsWith("LiveStreamAgoraActivity") && watch.hasExtra("user"));
    }

    @Test
    public void liveRowReloads() throws Exception {
        launch();
        long before = requests("/live-streams?");
        // The LiveData is read once, and each reload replaces its value with a new source.
        LiveData<LiveStreamDataSource> source = fragment().viewModel.liveStreamSource.source;
        // Each resume makes one more live stream request.
        controller.pause().resume();
        // a reload invalidates the screen's source: wait for the new one
        until(() -> requests("/live-streams?") == before + 1 && !source.getValue().isInvalid());
        // While the screen is started, a start or stop event reloads the live row once more.
        EventBus.getDefault().post(new StreamStartStopEvent());
        until(() -> requests("/live-streams?") == before + 2 && !source.getValue().isInvalid());
        // After stop, the same event must leave the current source valid, which is checked
        // straight away.
        controller.pause().stop();
        EventBus.getDefault().post(new StreamStartStopEvent());
        assertFalse(source.getValue().isInvalid());
    }

    @Test
    public void ownPhoto() throws Exception {
        serve(DATA);
        // Only create runs here, so the shared user can be set before the screen starts.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        User me = new User();
        me.photo = "me.png";
        // The shared view model's user fills the first photo in the live row.
        new ViewModelProvider(controller.get()).get(MainActivity.SharedViewModel.class).user.setValue(me);
        MainActivity activity = controller.start().postCreate(null).resume().visible().get();
        // the first photo: the user's own
        SimpleDraweeView photo = fragment().requireView().findViewById(R.id.photo);
        assertEquals("me.png", photo.uri);
        photo.performClick();
        // A tap shows a progress dialog while a stream is looked up.
        assertTrue(hud());
        until(() -> shadowOf(activity).peekNextStartedActivity() != null && !hud());
        // The lookup asks for one stream with popular=0.
        assertTrue(server.requests.contains("/live-streams/one?popular=0"));
        serve(NO_STREAMS);
        // With no streams served, the lookup ends with the server error toast.
        photo.performClick();
        until(() -> activity.getString(R.string.error_server).equals(ShadowToast.getTextOfLatestToast()) && !hud());
        server.stop();
        // With no server at all, it ends with the internet error toast.
        photo.performClick();
        until(() -> activity.getString(R.string.error_internet).equals(ShadowToast.getTextOfLatestToast()) && !hud());
    }

    private static boolean hud() {
        // The latest dialog is the progress dialog the photo tap showed.
        return ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void challenges() throws Exception {
        // no server at first: the load fails, and the next resume tries again
        serve(DATA);
        server.stop();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        DiscoverFragment fragment = fragment();
        // The first load failed because nothing was listening.
        until(() -> fragment.viewModel.loadState.getValue() == LoadState.FAILED);
        serve(DATA);
        // The resume retries at once, so the state is LOADING before the looper runs.
        controller.pause().resume();
        assertEquals(LoadState.LOADING, fragment.viewModel.loadState.getValue());
        // The first page's fragment appearing means the pager was given the loaded challenges.
        until(() -> fragment.getChildFragmentManager().findFragmentByTag("f0") instanceof ChallengeFragment);
        // Three challenges give three pages.
        assertEquals(3, fragment.viewPager.getAdapter().getItemCount());
        // Each five-second idle moves the carousel one page, from 0 to 1 to 2 and back to 0.
        for (int next : new int[] {1, 2, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(next, fragment.viewPager.getCurrentItem());
        }
        controller.pause();
        // While paused, five seconds pass without a move, so the auto-scroll stops with the pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        controller.resume();
        assertEquals(0, fragment.viewPager.getCurrentItem());
        assertEquals(LoadState.LOADED, fragment.viewModel.loadState.getValue());
        // Only the successful load reached the server, and the later resume made no new challenges
        // request once they had loaded.
        assertEquals(1, requests("/challenges"));
    }

    @Test
    public void pullToRefresh() throws Exception {
        launch();
        long sections = requests("/clip-sections");
        long streams = requests("/live-streams?");
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        // what a pull does: the spinner turns and the layout's listener is told
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The listener is private, and setRefreshing does not call it, so it is read by
        // reflection.
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The spinner stops when the new section load ends.
        until(() -> requests("/clip-sections") > sections && requests("/live-streams?") > streams && !swipe.isRefreshing());
    }

    @Test
    public void banner() throws Exception {
        launch();
        // The banner callback empties the container before adding, so its first child is the
        // loaded banner.
        TextView banner = (TextView) ((ViewGroup) view.findViewById(R.id.banner)).getChildAt(0);
        assertEquals("ads banner-1", banner.getText());
    }

    @Test
    public void countsAreShortened() {
        // 999,999 gives 9,999 tenths of a thousand, so "999.9K" rounds down instead of up to 1M.
        int[] counts = {0, 999, 1000, 1250, 999_999, 3_450_000, Integer.MAX_VALUE};
        // Integer.MAX_VALUE is 2,147,483,647, which gives 21 tenths of a billion, "2.1B";
        // multiplying by 10L keeps it from overflowing.
        String[] shown = {"0", "999", "1K", "1.2K", "999.9K", "3.4M", "2.1B"};
        for (int i = 0; i < counts.length; i++) {
            assertEquals(shown[i], NumberFormatter.format(counts[i]));
        }
    }

    @Test
    public void itemsMatchByIdAndContentsByEveryField() {
        Clip clip = new Clip();
        Clip liked = new Clip();
        liked.likesCount = 1;
        ItemCallback<Clip> clips = new ItemCallback<>(new ItemDiff<>(0));
        // Two new clips have the same default id, so they count as the same item even though the
        // likes differ.
        assertTrue(clips.areItemsTheSame(clip, liked) && clips.areContentsTheSame(clip, new Clip()));
        assertFalse(clips.areContentsTheSame(clip, liked));
        liked.id = 1;
        // A different id makes them different items.
        assertFalse(clips.areItemsTheSame(clip, liked));
        // a nested change counts: the streamer's new photo
        LiveStream stream = new LiveStream();
        stream.user = new User();
        LiveStream changed = new LiveStream();
        changed.user = new User();
        changed.user.photo = "new.png";
        // Contents are compared on the whole serialized tree, so a field of a nested object
        // counts.
        assertFalse(new ItemCallback<>(new LiveStreamDiff(0)).areContentsTheSame(stream, changed));
    }

    @Test
    public void loadStatesShowInTheLoadingViews() {
        SwipeRefreshLayout swipe = new SwipeRefreshLayout(RuntimeEnvironment.getApplication());
        View loader = new View(RuntimeEnvironment.getApplication());
        // the live row, here with the loader as its empty view and the swipe layout as its loading view
        LoadingStateObserver live = new LoadingStateObserver(null, loader, swipe, 0);
        // For every state, only LOADING shows the loading view and only EMPTY shows the empty
        // view.
        for (LoadState state : LoadState.values()) {
            live.onChanged(state);
            assertEquals(state == LoadState.LOADING, swipe.getVisibility() == View.VISIBLE);
            assertEquals(state == LoadState.EMPTY, loader.getVisibility() == View.VISIBLE);
        }
        // the top loader shows while loading, unless the spinner turns; a new source's IDLE leaves it on
        LoadingObserver top = new LoadingObserver(swipe, loader);
        // The spinner is not turning, so LOADING shows the top loader.
        top.onChanged(LoadState.LOADING);
        assertEquals(View.VISIBLE, loader.getVisibility());
        swipe.setRefreshing(true);
        // IDLE must not stop the spinner, because a new source is IDLE before it loads.
        top.onChanged(LoadState.IDLE);
        top.onChanged(LoadState.LOADING);
        // With the spinner turning, LOADING keeps the loader hidden.
        assertTrue(swipe.isRefreshing() && loader.getVisibility() == View.GONE);
        // An ended load such as FAILED stops the spinner.
        top.onChanged(LoadState.FAILED);
        assertFalse(swipe.isRefreshing());
    }
}
