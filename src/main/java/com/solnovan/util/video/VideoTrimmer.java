package com.solnovan.util.video;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceViaHeapImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;
import com.solnovan.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public abstract class VideoTrimmer {

    /**
     * From the times built below, returns the first one above defaultValue when longerVideo, else
     * the one before it. If none is above defaultValue, returns the last. getSyncSamples() must be non-empty.
     */
    private static float findSyncSampleTime(Track track, float defaultValue, boolean longerVideo) {
        int arrayLen = track.getSyncSamples().length;
        float[] syncSamplesTimes = new float[arrayLen];

        long currentSample = 0;
        float currentTime = 0;
        float lastTime = 0;

        // Record the time at which each sync sample starts
        for (int i = 0; i < track.getSampleDurations().length; i++) {
            long delta = track.getSampleDurations()[i];


            // binarySearch needs getSyncSamples() in ascending order. Sample numbers here start at 1. If getSyncSamples() is
            // {1, 31} and each step is 1/30 s, the entries are 0.0 and 1.0.
            if (Arrays.binarySearch(track.getSyncSamples(), currentSample + 1) >= 0) {

                syncSamplesTimes[Arrays.binarySearch(track.getSyncSamples(), currentSample + 1)] = currentTime;
            }
            // Time builds up as a float, so rounding grows over long tracks.
            currentTime += (float) delta / track.getTrackMetaData().getTimescale();
            currentSample++;

        }

        for (float syncSampleTime : syncSamplesTimes) {
            if (syncSampleTime > defaultValue) {
                if (longerVideo) {
                    return syncSampleTime;
                } else {
                    // lastTime starts at 0, so 0 is returned when the first entry is already above
                    // the value.
                    return lastTime;
                }
            } else {
                lastTime = syncSampleTime;
            }
        }
        // Reached when no entry is above the value, so the end extends to the last recorded time.
        return syncSamplesTimes[arrayLen - 1];
    }

    public static Uri trimVideo(File src, File dst, long startTime, long endTime, Context context) throws IOException {
        FileOutputStream fos;
        String filePath = src.getAbsolutePath();


        Movie movie;

        FileDataSourceViaHeapImpl dataSource = new FileDataSourceViaHeapImpl(filePath);
        try {
            movie = MovieCreator.build(dataSource);

            List<Track> tracks = movie.getTracks();

            movie.setTracks(new LinkedList<>()); //remove all tracks we will create new tracks from the old


            // Milliseconds to seconds: 1500 becomes 1.5.
            float startTime1 = (float) startTime / 1000;
            float endTime1 = (float) endTime / 1000;

            boolean timeCorrected = false;

            // Here we try to find a track that has sync samples and move the start and end
            // times onto its sync samples
            for (Track track : tracks) {
                if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                    // Only one track may move the times. A second track with a non-empty getSyncSamples() throws.
                    if (timeCorrected) {
                        throw new RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported.");
                    }
                    // The start moves down to an earlier time and the end moves up to a later one, so
                    // the cut never loses requested footage.
                    startTime1 = findSyncSampleTime(track, startTime1, false);
                    endTime1 = findSyncSampleTime(track, endTime1, true);
                    timeCorrected = true;
                }
            }

            for (Track track : tracks) {
                long currentSample = 0;
                float currentTime = 0;
                float lastTime = -1;
                long startSample1 = -1;
                long endSample1 = -1;

                for (int i = 0; i < track.getSampleDurations().length; i++) {
                    long delta = track.getSampleDurations()[i];

                    // Requiring currentTime > lastTime skips zero-delta samples, so among samples
                    // sharing a time the first one is kept.
                    if (currentTime > lastTime && currentTime <= startTime1) {
                        // current sample is still before the new starttime
                        startSample1 = currentSample;
                    }
                    if (currentTime > lastTime && currentTime <= endTime1) {
                        // current sample is still before the new endtime
                        endSample1 = currentSample;
                    }
                    lastTime = currentTime;
                    currentTime += (float) delta / track.getTrackMetaData().getTimescale();
                    currentSample++;
                }
                movie.addTrack(new AppendTrack(new CroppedTrack(track, startSample1, endSample1)));
            }

            // Creates any missing parent directories before the file is written.
            dst.getParentFile().mkdirs();

            if (!dst.exists()) {
                dst.createNewFile();
            }

            Container out = new DefaultMp4Builder().build(movie);

            fos = new FileOutputStream(dst);
            try {
                FileChannel fc = fos.getChannel();
                out.writeContainer(fc);

                fc.close();
            } finally {
                fos.close();
            }
        } finally {
            dataSource.close();
        }


        // dst must lie under a path set up for this FileProvider authority, or getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(
                context,
                FileUtils.INSTANCE.getFileProviderAuthority(context),
                dst
        );
    }
}
