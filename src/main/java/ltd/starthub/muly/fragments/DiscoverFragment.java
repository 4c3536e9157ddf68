/*
 * Builds the discover screen: a header with a travel icon and a search button, an optional
 * horizontal row of live streams, a vertical list of sections that each page their own horizontal
 * row of clips, and an optional banner ad. DiscoverViewModel holds the paged data for the section
 * list and the live stream row. The view observes that data through its view lifecycle owner, and
 * the activity-scoped SharedViewModel supplies the current user. onResume enqueues the challenge
 * request when nothing is loaded or loading, and it invalidates the live stream source. While the
 * fragment is started, live stream start and stop events from the event bus repeat that
 * invalidation. Opening a stream, either one fetched by loadLiveStream or one passed in directly,
 * goes through openLiveStream, which handles only the "agora" service.
 */
package ltd.starthub.muly.fragments;

import ae.LiveDataTransforms;
import ae.ScrollUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.media2.player.SectionLoadingObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kaopiz.kprogresshud.KProgressHUD;

import cq.ConfigLogger;
import cq.ProfileClickListener;
import cq.SearchClickListener;

import com.bumptech.glide.request.RequestOptions;

import dq.BannerAd;

import compat.ColorResolver;

import f6.StateObserver;

import gq.ItemCallback;
import gq.LoadState;

import hq.ChallengeDataSource;
import hq.ClipDataSource;
import hq.LiveStreamDataSource;

import iq.ApiService;

import java.util.ArrayList;
import java.util.List;

import kq.StreamStartStopEvent;

import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.R;
import ltd.starthub.muly.activities.LiveStreamAgoraActivity;
import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.Advertisement;
import ltd.starthub.muly.data.models.Challenge;
import ltd.starthub.muly.data.models.Clip;
import ltd.starthub.muly.data.models.ClipSection;
import ltd.starthub.muly.data.models.LiveStream;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.data.models.Wrappers;

import mq.BackClickListener;
import mq.ChallengeFragment;
import mq.ClipClickListener;
import mq.LiveStreamClickListener;
import mq.LiveStreamViewObserver;
import mq.SectionDiffCallback;
import mq.SectionSeeAllListener;
import mq.SectionTitleListener;

import org.greenrobot.eventbus.ThreadMode;

import pa.BannerCallback;
import pa.RefreshListener;

import ph.LoadingObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import qa.ClipObserver;
import qa.LiveStreamDiff;

import rk.FragmentObserver;

import config.AdvertisementRepository;
import rq.NumberFormatter;

import androidx.paging.PagedList;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedListAdapter;
import androidx.paging.DataSource;
import t2.ResponseMapper;

import ua.LiveStreamsObserver;
import ua.SectionsObserver;

import ub.TransformMapper;

import va.LoadingStateObserver;

import vb.ClipMapper;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import x2.ItemDiff;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import bp.InnerWrapper;
import bp.WrapperAdapter;

/**
 * Fragment for the discover tab. onCreate must run before onViewCreated, because the view setup
 * reads sharedViewModel, viewModel and bannerAd.
 */
public class DiscoverFragment extends Fragment {
    /**
     * Fragment-scoped model, set in onCreate. It holds the pagers, the challenge list and the load
     * state.
     */
    public DiscoverViewModel viewModel;
    /**
     * Activity-scoped model shared with MainActivity. It is read for the login state and the user
     * handed to the live stream screen.
     */
    public MainActivity.SharedViewModel sharedViewModel;
    /**
     * Stays null when no discover banner advertisement exists, and onViewCreated then shows no
     * banner.
     */
    public BannerAd bannerAd;
    public ViewPager2 viewPager;
    public final Handler handler = new Handler();
    /**
     * Moves viewPager forward one page and then posts itself again, so it keeps cycling until
     * onPause removes the pending post.
     */
    public final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter().getItemCount();
            // The modulo wraps the last page back to the first: with 5 pages and current item 4,
            // (4 + 1) % 5 gives 0.
            int nextItem = (viewPager.getCurrentItem() + 1) % count;
            viewPager.setCurrentItem(nextItem);
            // The delay is read from resources on every run, so each cycle waits
            // challenges_auto_scroll_interval milliseconds before the next move.
            int interval = getResources().getInteger(R.integer.challenges_auto_scroll_interval);
            handler.postDelayed(this, interval);
        }
    };

    /**
     * Asks the API for one live stream and opens it. The progress HUD stays up until either
     * callback dismisses it.
     */
    public final void loadLiveStream(boolean popular) {
        FragmentActivity activity = requireActivity();
        KProgressHUD progressHUD = new KProgressHUD(activity);
        progressHUD.e();
        progressHUD.setLabel(getString(R.string.progress_title));
        progressHUD.c();
        progressHUD.show();
        ApiService api = MainApplication.serviceManager.get(ApiService.class);
        // The boolean goes to the API as an int, with true sent as 1 and false as 0.
        int value = popular ? 1 : 0;
        api.getLiveStream(value).enqueue(new Callback<Wrappers.Single<LiveStream>>() {
            @Override
            public void onFailure(Call<Wrappers.Single<LiveStream>> call, Throwable t) {
                // Dismissing first means the HUD never stays on screen after a network failure.
                progressHUD.dismiss();
                Context context = requireContext();
                Toast.makeText(context, R.string.error_internet, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(
                Call<Wrappers.Single<LiveStream>> call,
                Response<Wrappers.Single<LiveStream>> response) {

                progressHUD.dismiss();
                // A null response or a non-2xx status shows the server error toast and opens
                // nothing.
                if (response == null || !response.isSuccessful()) {
                    Context context = requireContext();
                    Toast.makeText(context, R.string.error_server, Toast.LENGTH_SHORT).show();
                    return;
                }

                LiveStream liveStream = response.body().data;
                // The stream opens only when openLiveStream recognises its service.
                openLiveStream(DiscoverFragment.this, liveStream);
            }
        });
    }

    /**
     * Asks MainActivity to show a fragment for a single section. The section id is wrapped in a
     * one-element list under "sections", the same bundle shape that SectionAdapter builds for its
     * clip sources.
     */
    public static void openSection(DiscoverFragment fragment, String title, int id) {
        ArrayList<Integer> sectionIds = new ArrayList<>();
        sectionIds.add(id);
        Bundle args = new Bundle();
        args.putIntegerArrayList("sections", sectionIds);
        // The cast assumes this fragment is always hosted by MainActivity; any other host throws
        // ClassCastException.
        MainActivity activity = (MainActivity) fragment.requireActivity();
        activity.showFragment(args, title);
    }

    /**
     * Starts LiveStreamAgoraActivity for streams whose service is exactly "agora". Any other
     * service, including null, is silently ignored.
     */
    public static void openLiveStream(DiscoverFragment fragment, LiveStream liveStream) {
        String service = liveStream.service;
        if ("agora".equals(service)) {
            // The user comes from the shared model's current value and is passed along as it is at
            // this moment.
            User user = fragment.sharedViewModel.user.getValue();
            Context context = fragment.requireContext();
            Intent intent = new Intent(context, LiveStreamAgoraActivity.class);
            intent.putExtra("live_stream", liveStream);
            intent.putExtra("user", user);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
        }
    }

    /**
     * Forces the live stream row to reload by invalidating the data source the factory currently
     * exposes. It does nothing when live streaming is disabled in resources.
     */
    public final void refreshLiveStreams() {
        boolean liveStreamingEnabled = getResources()
            .getBoolean(R.bool.live_streaming_enabled);

        if (liveStreamingEnabled) {
            DataSource dataSource = viewModel.liveStreamSource.source.getValue();
            // No source may have been published yet, for example before the live stream pager has
            // loaded anything.
            if (dataSource != null) {
                dataSource.invalidate();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The ad is looked up once per fragment creation, so onViewCreated reuses the same
        // BannerAd when the view is recreated.
        Advertisement advertisement = AdvertisementRepository
            .getAdvertisement("discover", "banner");

        if (advertisement != null) {
            bannerAd = new BannerAd(advertisement);
        }
        // This provider is scoped to the fragment, so DiscoverViewModel and its pagers survive
        // configuration changes.
        ViewModelProvider provider = new ViewModelProvider(this);
        viewModel = provider.get(DiscoverViewModel.class);
        FragmentActivity activity = requireActivity();
        // This second provider is scoped to the activity, so it returns the same SharedViewModel
        // instance that MainActivity and its other fragments use.
        provider = new ViewModelProvider(activity);
        sharedViewModel = provider.get(MainActivity.SharedViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        @Nullable Bundle bundle) {

        return inflater.inflate(R.layout.fragment_discover, parent, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the challenge auto-scroll while the fragment is not in the foreground, so no page
        // change is posted to a paused view.
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        LoadState loadState = viewModel.loadState.getValue();
        // A request is enqueued only from a state other than LOADED or LOADING, such as the
        // initial IDLE. Repeated resumes after a successful load therefore do not fetch again.
        if (loadState != LoadState.LOADED && loadState != LoadState.LOADING) {
            // The state is marked LOADING before the request is enqueued, so a resume that happens
            // while the request is in flight skips the check above and does not enqueue a
            // duplicate.
            viewModel.loadState.setValue(LoadState.LOADING);
            ApiService api = MainApplication.serviceManager.get(ApiService.class);
            api.getChallenges().enqueue(new ReloadCallback(this));
        }
        // Live streams are refreshed on every resume, regardless of the challenge load state.
        refreshLiveStreams();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so subscriber methods receive
        // events only between start and stop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View itemView, @Nullable Bundle bundle) {
        super.onViewCreated(itemView, bundle);
        ImageView backView;
        backView = itemView.findViewById(R.id.header_back);
        Context context = requireContext();
        Drawable drawable = ColorResolver.Drawables.load(
            context,
            R.drawable.ic_baseline_travel_explore_24
        );

        backView.setImageDrawable(drawable);
        backView.setOnClickListener(new BackClickListener(this, 0));
        Resources res = getResources();
        boolean newsEnabled = res.getBoolean(R.bool.news_enabled);
        // INVISIBLE hides the travel button but keeps its space in the header layout.
        if (!newsEnabled) {
            backView.setVisibility(View.INVISIBLE);
        }
        TextView titleView;
        titleView = itemView.findViewById(R.id.header_title);
        titleView.setText(R.string.discover_label);
        ImageButton optionView;
        optionView = itemView.findViewById(R.id.header_more);
        context = requireContext();
        drawable = ColorResolver.Drawables.load(
            context,
            R.drawable.ic_baseline_search_24
        );

        optionView.setImageDrawable(drawable);
        optionView.setOnClickListener(new SearchClickListener(2, this));
        res = getResources();
        boolean liveStreamingEnabled = res.getBoolean(R.bool.live_streaming_enabled);
        View liveStreamsContainer = itemView.findViewById(R.id.live_streams_container);
        // GONE removes the whole live stream block from the layout when live streaming is
        // disabled.
        int visibility = liveStreamingEnabled ? View.VISIBLE : View.GONE;
        liveStreamsContainer.setVisibility(visibility);
        if (liveStreamingEnabled) {
            View liveStreamSelf = itemView.findViewById(R.id.live_stream_self);
            LifecycleOwner lifecycleOwner;
            // Only a logged-in user sees the self tile: a tappable photo and an observer that
            // updates it from the shared user data.
            boolean loggedIn = sharedViewModel.isLoggedIn();
            if (loggedIn) {
                liveStreamSelf.setVisibility(View.VISIBLE);
                SimpleDraweeView photoView = itemView.findViewById(R.id.photo);
                photoView.setOnClickListener(new ProfileClickListener(3, this));
                lifecycleOwner = getViewLifecycleOwner();
                LiveData<User> liveData = sharedViewModel.user;
                liveData.observe(lifecycleOwner, new LiveStreamViewObserver(itemView, photoView));
            } else {
                liveStreamSelf.setVisibility(View.GONE);
            }
            RecyclerView liveStreamsView = itemView.findViewById(R.id.live_streams);
            context = requireContext();
            boolean reverseLayout = false;
            LinearLayoutManager layoutManager = new LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                reverseLayout
            );

            liveStreamsView.setLayoutManager(layoutManager);
            ScrollUtils.apply(liveStreamsView, 1);
            // The live stream adapter is wrapped before it is set on the RecyclerView, while
            // observers keep the unwrapped adapter so they can feed it pages.
            LiveStreamAdapter liveStreamAdapter = new LiveStreamAdapter();
            WrapperAdapter wrappedStreamAdapter = new WrapperAdapter(liveStreamAdapter);
            liveStreamsView.setAdapter(wrappedStreamAdapter);
            lifecycleOwner = getViewLifecycleOwner();
            LiveData liveData = viewModel.liveStreamPager;
            liveData.observe(lifecycleOwner, new LiveStreamsObserver(liveStreamAdapter));
            View loadingView2 = itemView.findViewById(R.id.loading);
            View emptyView = itemView.findViewById(R.id.empty);
            lifecycleOwner = getViewLifecycleOwner();
            liveData = viewModel.liveStreamsLiveData;
            // Observes the mapped state of the live stream source and switches between the empty
            // view and the loading view of this block.
            LoadingStateObserver listener = new LoadingStateObserver(
                this,
                emptyView,
                loadingView2,
                2
            );

            liveData.observe(lifecycleOwner, listener);
        }
        RecyclerView sectionsRecycler = itemView.findViewById(R.id.sections);
        // The section list uses its own adapter, which in turn builds a separate clip row for each
        // section.
        SectionAdapter sectionsAdapter = new SectionAdapter();
        WrapperAdapter wrappedSectionsAdapter = new WrapperAdapter(sectionsAdapter);
        sectionsRecycler.setAdapter(wrappedSectionsAdapter);
        SwipeRefreshLayout refreshView = itemView.findViewById(R.id.swipe);
        RefreshListener listener = new RefreshListener(4, this);
        refreshView.setOnRefreshListener(listener);
        LifecycleOwner lifecycleOwner;
        lifecycleOwner = getViewLifecycleOwner();
        LiveData liveData = viewModel.challengePager;
        // Pages from challengePager feed the section adapter.
        liveData.observe(lifecycleOwner, new SectionsObserver(3, sectionsAdapter));
        View heroLoadingView = itemView.findViewById(R.id.loading2);
        lifecycleOwner = getViewLifecycleOwner();
        liveData = viewModel.challengesLiveData;
        // Observes the mapped challenge source state together with the swipe layout and the top
        // loading view.
        liveData.observe(lifecycleOwner, new LoadingObserver(refreshView, heroLoadingView));
        lifecycleOwner = getViewLifecycleOwner();
        liveData = viewModel.challenges;
        // The challenge list is observed with this fragment itself passed in, so the observer can
        // reach viewPager and the auto-scroll members.
        liveData.observe(lifecycleOwner, new FragmentObserver(4, this));
        lifecycleOwner = getViewLifecycleOwner();
        liveData = viewModel.loadState;
        liveData.observe(lifecycleOwner, new StateObserver());
        // The banner is shown only when onCreate found an advertisement.
        if (bannerAd != null) {
            bannerAd.show(requireContext(), new BannerCallback(itemView));
        }
    }

    /** @noinspection unused*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveStreamStartStopEvent(StreamStartStopEvent event) {
        // Runs on the main thread because of the subscription's thread mode, so it can touch
        // resources and the data source directly.
        refreshLiveStreams();
    }

    /**
     * Holds the preview image and the like count for one clip tile in a section row.
     */
    public static final class ClipHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView preview;
        public TextView likes;

        public ClipHolder(@NonNull View itemView) {
            super(itemView);

            preview = itemView.findViewById(R.id.preview);
            likes = itemView.findViewById(R.id.likes);
        }
    }

    /**
     * Pages the clips of one section. It is an inner class so it can use the fragment's context
     * and resources.
     */
    public final class ClipAdapter extends PagedListAdapter<Clip, ClipHolder> {
        /**
         * The section this row was built for, kept for code that receives the adapter.
         */
        public final int sectionId;

        public ClipAdapter(int sectionId) {
            super(new ItemCallback<>(new ItemDiff(3)));

            this.sectionId = sectionId;
        }

        @NonNull
        @Override
        public ClipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = requireContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View itemView = inflater.inflate(R.layout.item_clip_discover, parent, false);
            return new ClipHolder(itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ClipHolder holder, int position) {
            // The like count is formatted by NumberFormatter before it is shown.
            Clip clip = getItem(position);
            String likesCount = NumberFormatter.format(clip.likesCount);
            holder.likes.setText(likesCount);
            boolean previewsEnabled = getResources()
                .getBoolean(R.bool.discover_previews_enabled);

            // When previews are enabled, the animated GIF preview is loaded with Glide. Otherwise
            // only the static screenshot is set directly on the Fresco view.
            if (previewsEnabled) {
                Context context = requireContext();
                RequestBuilder<GifDrawable> previewBuilder;
                previewBuilder = Glide.with(context)
                    .asGif()
                    .load(clip.preview);

                context = requireContext();
                RequestManager requestManager = Glide.with(context);
                RequestBuilder<Drawable> screenshotBuilder;
                screenshotBuilder = requestManager.load(clip.screenshot);
                DownsampleStrategy downsampleStrategy = DownsampleStrategy.DEFAULT;
                CenterCrop transform = new CenterCrop();
                // The screenshot request gets a downsample strategy and a center-crop transform before
                // it is attached as the thumbnail.
                screenshotBuilder = screenshotBuilder.downsample(downsampleStrategy).transform(transform);
                // The screenshot is shown while the animated preview loads
                RequestBuilder[] builders = {screenshotBuilder};
                previewBuilder = previewBuilder.thumbnail(builders);
                RequestOptions options = new RequestOptions();
                options = options.placeholder(R.drawable.clip_placeholder);
                downsampleStrategy = DownsampleStrategy.DEFAULT;
                transform = new CenterCrop();
                // The GIF request receives the same downsample strategy and a new center-crop
                // transform, plus a placeholder resource, before it loads into the tile.
                options = options.downsample(downsampleStrategy).transform(transform);
                previewBuilder.apply(options).into(holder.preview);
            } else {
                holder.preview.setImageURI(clip.screenshot);
            }
            // A new click listener is created on every bind, so the tile always refers to the clip
            // now at this position.
            holder.itemView.setOnClickListener(new ClipClickListener(this, clip));
        }
    }

    /**
     * Holds one section row. It is an inner class because building the layout manager needs
     * requireContext.
     */
    public final class ClipSectionHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView allButton;
        public RecyclerView clipsRecycler;
        public ProgressBar loadingBar;
        /**
         * The clip state and pages observed for the section the row shows, let go of at the next
         * bind.
         */
        public LiveData state;
        public LiveData pages;

        public ClipSectionHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            allButton = itemView.findViewById(R.id.all);
            clipsRecycler = itemView.findViewById(R.id.clips);
            loadingBar = itemView.findViewById(R.id.loading);
            Context context = requireContext();
            boolean reverseLayout = false;
            LinearLayoutManager layoutManager = new LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                reverseLayout
            );

            // Each section scrolls horizontally and left to right, because reverseLayout is false.
            clipsRecycler.setLayoutManager(layoutManager);
            ScrollUtils.apply(clipsRecycler, 1);
        }
    }

    /**
     * Adapter for the vertical section list. Every bind builds a fresh clip adapter and clip pager
     * for that section.
     */
    public final class SectionAdapter extends PagedListAdapter<ClipSection, ClipSectionHolder> {
        public SectionAdapter() {
            super(new ItemCallback<>(new SectionDiffCallback(0)));
        }

        @NonNull
        @Override
        public ClipSectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = requireContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View itemView = inflater.inflate(R.layout.item_discover_section, parent, false);
            return new ClipSectionHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ClipSectionHolder holder, int position) {
            ClipSection section = getItem(position);
            // The see-all label embeds the formatted clip count of the section.
            CharSequence buttonText = getString(R.string.see_all_label, NumberFormatter.format(section.clipsCount));
            // Both the see-all button and the title get listeners for the same section.
            holder.allButton.setOnClickListener(new SectionSeeAllListener(this, section, 1));
            holder.allButton.setText(buttonText);
            holder.title.setOnClickListener(new SectionTitleListener(this, section, 1));
            holder.title.setText(section.name);
            int id = section.id;
            // A new ClipAdapter is made on every bind, so a recycled holder never keeps clips from
            // the section it showed before.
            ClipAdapter adapter = new ClipAdapter(id);
            RecyclerView recyclerView = holder.clipsRecycler;
            InnerWrapper wrappedAdapter;
            wrappedAdapter = new InnerWrapper(adapter);
            recyclerView.setAdapter(wrappedAdapter);
            PagedList.Config.Builder configBuilder = new PagedList.Config.Builder();
            // Each section pages its clips 15 at a time.
            int clipsPerSection = 15;

            PagedList.Config config = configBuilder.setPageSize(clipsPerSection).build();
            ArrayList<Integer> sectionIds = new ArrayList<>();
            sectionIds.add(id);
            Bundle args = new Bundle();
            args.putIntegerArrayList("sections", sectionIds);
            // The factory is created with the same single-id "sections" bundle shape that
            // openSection sends, so it loads only this section's clips.
            ClipDataSource.Factory clipSource = new ClipDataSource.Factory(args);
            LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
            if (holder.state != null) {
                holder.state.removeObservers(lifecycleOwner);
                holder.pages.removeObservers(lifecycleOwner);
            }
            LiveData liveData;
            liveData = LiveDataTransforms.transform(clipSource.source, new ClipMapper(2));
            holder.state = liveData;
            // Observes the mapped state of this section's clip source with the holder. The
            // observer is tied to the fragment's view lifecycle, and removed when the holder is
            // bound again.
            liveData.observe(lifecycleOwner, new SectionLoadingObserver(6, holder));
            LivePagedListBuilder pagerBuilder;
            pagerBuilder = new LivePagedListBuilder(clipSource, config);
            liveData = pagerBuilder.build();
            holder.pages = liveData;
            lifecycleOwner = getViewLifecycleOwner();
            // The pager built from the same factory and config delivers pages to the new adapter.
            liveData.observe(lifecycleOwner, new ClipObserver(5, adapter));
        }

    }

    /**
     * Owns the challenge and live stream data for the screen. Each factory feeds two streams: a
     * mapped state live data and a paged live data built from that factory.
     */
    public static final class DiscoverViewModel extends ViewModel {
        public final LiveData challengePager;
        public final LiveData liveStreamPager;
        /**
         * Starts at IDLE, so the first onResume always triggers a challenge load.
         */
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);
        /**
         * Has no value until something sets it.
         */
        public final MutableLiveData<List<Challenge>> challenges = new MutableLiveData<>();
        public final MediatorLiveData challengesLiveData;
        public final MediatorLiveData liveStreamsLiveData;
        public final LiveStreamDataSource.Factory liveStreamSource;
        public final ChallengeDataSource.Factory challengeSource;

        public DiscoverViewModel() {
            // Both pagers share one config with a page size of 15.
            int pageSize = 15;
            PagedList.Config config = ConfigLogger.createConfig(pageSize);
            challengeSource = new ChallengeDataSource.Factory();
            liveStreamSource = new LiveStreamDataSource.Factory();
            LiveData source = challengeSource.source;
            // The factory's source live data is mapped through ResponseMapper. onViewCreated
            // observes the result for the refresh and loading views.
            challengesLiveData = LiveDataTransforms.transform(source, new ResponseMapper());
            LiveData streamSource = liveStreamSource.source;
            liveStreamsLiveData = LiveDataTransforms.transform(streamSource, new TransformMapper(3));
            LivePagedListBuilder pagerBuilder = new LivePagedListBuilder(challengeSource, config);
            challengePager = pagerBuilder.build();
            // The builder variable is reused for the live stream pager, which keeps the same
            // config.
            pagerBuilder = new LivePagedListBuilder(liveStreamSource, config);
            liveStreamPager = pagerBuilder.build();
        }
    }

    /**
     * Holds the avatar and the username for one live stream entry.
     */
    public static final class LiveStreamHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView photo;
        public TextView username;

        public LiveStreamHolder(@NonNull View itemView) {
            super(itemView);

            photo = itemView.findViewById(R.id.photo);
            username = itemView.findViewById(R.id.username);
            // The live badge is always shown, because every item in this list is a live stream.
            itemView.findViewById(R.id.live).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pages live streams into the horizontal row. It is an inner class so it can reach
     * requireContext.
     */
    public final class LiveStreamAdapter extends PagedListAdapter<LiveStream, LiveStreamHolder> {
        public LiveStreamAdapter() {
            super(new ItemCallback<>(new LiveStreamDiff(4)));
        }

        @NonNull
        @Override
        public LiveStreamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = requireContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View itemView = inflater.inflate(R.layout.item_live_stream_publisher, parent, false);
            return new LiveStreamHolder(itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull LiveStreamHolder holder, int position) {
            LiveStream liveStream = getItem(position);
            String photo = liveStream.user.photo;
            // TextUtils.isEmpty is true for both null and "", so either case gets the fallback
            // image.
            if (TextUtils.isEmpty(photo)) {
                // Shown when the user has no photo
                holder.photo.setActualImageResource(R.drawable.photo_placeholder);
            } else {
                holder.photo.setImageURI(photo);
            }
            String username = liveStream.user.username;
            holder.username.setText(username);
            // The username is made visible on every bind, whatever the layout's default
            // visibility.
            holder.username.setVisibility(View.VISIBLE);
            // The click listener receives this adapter and the bound stream.
            holder.itemView.setOnClickListener(new LiveStreamClickListener(this, liveStream, 0));
        }
    }

    /**
     * Backs the challenge ViewPager2 with one ChallengeFragment per challenge.
     * FragmentStateAdapter manages the child fragments within the given fragment's lifecycle.
     */
    public static final class ChallengePagerAdapter extends FragmentStateAdapter {
        /**
         * The list is stored as it was passed in, and both the page count and page content are
         * read from it on demand.
         */
        public final List<Challenge> challenges;
        public ChallengePagerAdapter(@NonNull DiscoverFragment fragment, List<Challenge> challenges) {
            super(fragment);

            this.challenges = challenges;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each page gets its challenge as a Parcelable under "challenge" in the new fragment's
            // arguments.
            Challenge item = challenges.get(position);
            Bundle arguments = new Bundle();
            arguments.putParcelable("challenge", item);
            Fragment fragment = new ChallengeFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // The auto-scroll runnable uses this count as its modulo divisor.
            return challenges.size();
        }
    }
}
