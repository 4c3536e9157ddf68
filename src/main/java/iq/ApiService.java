/* The app's server API (Retrofit); lists come in pages of "count" items, numbered from 1. */
package iq;

import java.util.List;

import ltd.starthub.muly.data.models.Challenge;
import ltd.starthub.muly.data.models.Clip;
import ltd.starthub.muly.data.models.ClipSection;
import ltd.starthub.muly.data.models.LiveStream;
import ltd.starthub.muly.data.models.Wrappers;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
    /** popular is 1 for the most watched stream, 0 for the newest. */
    @GET("live-streams/one")
    Call<Wrappers.Single<LiveStream>> getLiveStream(@Query("popular") int popular);

    @GET("challenges")
    Call<Wrappers.Paginated<Challenge>> getChallenges();

    @GET("clip-sections")
    Call<Wrappers.Paginated<ClipSection>> getClipSections(@Query("page") int page, @Query("count") int count);

    /** sections null gives the clips of every section. */
    @GET("clips")
    Call<Wrappers.Paginated<Clip>> getClips(
            @Query("sections[]") List<Integer> sections, @Query("page") int page, @Query("count") int count);

    @GET("live-streams")
    Call<Wrappers.Paginated<LiveStream>> getLiveStreams(@Query("page") int page, @Query("count") int count);
}
