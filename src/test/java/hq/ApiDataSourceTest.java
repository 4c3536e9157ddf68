/* The paging rules of the data sources: offset keys across pages, an empty first page, a failed call. */
package hq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.paging.PagedList;

import gq.LoadState;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import ltd.starthub.muly.data.models.Clip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/**
 * The Robolectric runner lets the test idle the main looper, where the sources post their state
 * values.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiDataSourceTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Section 1 gets three clips and section 2 one, so paging section 1 has exactly three
        // items to reach.
        Path data = Files.createTempFile("data", ".json");
        Files.writeString(data, "{\"clips\": [{\"id\": 1, \"section_id\": 1}, {\"id\": 2, \"section_id\": 1},"
                + " {\"id\": 3, \"section_id\": 1}, {\"id\": 4, \"section_id\": 2}]}");
        // The local server listens on a fixed port and records each request path it receives, in
        // order.
        server = ApiServer.start(8089, data);
    }

    @After
    public void stopServer() {
        // Stopping also frees the fixed port for the next test's server.
        server.stop();
    }

    /** Loads the clips of section into a list: 2 at first, then pages of 1, all on this thread. */
    private static PagedList<Clip> load(ClipDataSource source) {
        // Without placeholders, size() counts only the clips loaded so far, which the assertions
        // rely on.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(1).setInitialLoadSizeHint(2)
                .setPrefetchDistance(1).setEnablePlaceholders(false).build();
        // Both executors run inline, so every load finishes inside the call that triggers it.
        PagedList<Clip> clips = new PagedList.Builder<>(source, config)
                .setFetchExecutor(Runnable::run).setNotifyExecutor(Runnable::run).build();
        shadowOf(Looper.getMainLooper()).idle();
        return clips;
    }

    @Test
    public void pagesFollowOnFromTheFirstLoadUntilTheServerHasNoMore() {
        ClipDataSource source = new ClipDataSource(List.of(1));
        PagedList<Clip> clips = load(source);
        // Touching index 1 of the first two clips comes within the prefetch distance of the end
        // and asks for the next page.
        clips.loadAround(1);
        clips.loadAround(2);

        assertEquals(3, clips.size());
        assertEquals(3, clips.get(2).id);
        assertEquals(LoadState.LOADED, source.state.getValue());
        // The keys are offsets: the first load covers two clips, so the next page asks page 3 with
        // count 1, and touching the third clip makes no further request.
        assertEquals(List.of("/clips?sections%5B%5D=1&page=1&count=2", "/clips?sections%5B%5D=1&page=3&count=1"),
                server.requests);
    }

    @Test
    public void anEmptyFirstPageAndAFailedCallShowInTheState() {
        // Section 9 has no clips, so the first page comes back empty and the state reports EMPTY.
        ClipDataSource empty = new ClipDataSource(List.of(9));
        assertEquals(0, load(empty).size());
        assertEquals(LoadState.EMPTY, empty.state.getValue());

        // With the server gone the call fails, and a fresh source shows FAILED with no clips.
        server.stop();
        ClipDataSource failed = new ClipDataSource(List.of(1));
        assertEquals(0, load(failed).size());
        assertEquals(LoadState.FAILED, failed.state.getValue());
    }
}
