/*
 * Cuts a time range out of a video by copying its compressed audio and video samples into a new
 * MP4 through MediaExtractor and MediaMuxer, without decoding. trimVideo names the output, runs
 * trim on a worker thread, deletes a failed output and reports on the main thread; trim selects
 * tracks, seeks, copies samples and stops the muxer, with readRotation supplying the orientation
 * hint.
 */
package com.jalnetor.edu.gardener.utils;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jalnetor.edu.gardener.utils.callback.TrimCallback;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 视频截取：把[startMs, endMs)之间的音视频采样原样复制到一个新的mp4文件，不重新编码
 */
public class VideoTrimmer {

    /**
     * Smallest sample buffer, 1 MiB; a track declaring a larger maximum input size raises it.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 1024;

    /**
     * Calls onStartTrim on the calling thread, then copies the range on a worker thread into a new
     * "trimVideo_*.mp4" in outputDir and reports onTrimFinished(absolute path) or onTrimCancel on
     * the main thread. The copy starts at the sync frame at or before startMs and ends at the end
     * of the input when endMs lies beyond it. The input file is left untouched.
     */
    public static void trimVideo(Context context, final String inputPath, final String outputDir,
                                 final long startMs, final long endMs, final TrimCallback callback) {
        callback.onStartTrim();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Second-level stamp: trims started in the same second into one folder get the
                // same file name.
                String ts = new SimpleDateFormat("MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date());
                final File output = new File(outputDir, "trimVideo_" + ts + ".mp4");
                boolean done = false;
                try {
                    // Milliseconds to microseconds: startMs 1500 becomes 1,500,000. An endMs of 0
                    // or less gives an endUs that trim reads as no end limit.
                    done = trim(inputPath, output.getAbsolutePath(), startMs * 1000L, endMs * 1000L);
                } catch (Exception e) {
                    LogUtil.logWarn("trim failed: " + e);
                }
                // Reached after a false return or an exception alike, so such an output is removed
                // rather than reported.
                if (!done && output.exists()) {
                    output.delete();
                }
                final boolean success = done;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onTrimFinished(output.getAbsolutePath());
                        } else {
                            callback.onTrimCancel();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Copies every audio and video sample with a time up to endUs, from the sync point before
     * startUs on. False when the input has no audio or video track or no sample was written.
     */
    private static boolean trim(String inputPath, String outputPath, long startUs, long endUs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(inputPath);
            int trackCount = extractor.getTrackCount();
            Map<Integer, Integer> trackMap = new HashMap<>();
            int bufferSize = DEFAULT_BUFFER_SIZE;
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // Only video/ and audio/ tracks are selected; unselected tracks yield no samples
                // from the extractor.
                if (mime == null || !(mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    continue;
                }
                extractor.selectTrack(i);
                // Extractor index to muxer index; they differ when a skipped track comes first,
                // e.g. tracks text, video, audio map 1 to 0 and 2 to 1.
                trackMap.put(i, muxer.addTrack(format));
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    // A declared 2,097,152 bytes raises the buffer to 2 MiB; smaller values keep 1
                    // MiB.
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            if (trackMap.isEmpty()) {
                return false;
            }
            // MediaMuxer takes the orientation hint only before start, so it is set here.
            muxer.setOrientationHint(readRotation(inputPath));
            if (startUs > 0) {
                // Starts at the key frame at or before startUs, so the copy may begin early:
                // startMs 3000 with key frames every 2 s begins at 2 s. With startUs 0 or less it
                // starts at the beginning.
                extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            }

            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int written = 0;
            muxer.start();
            while (true) {
                info.offset = 0;
                // A negative size marks the end of the input.
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                info.presentationTimeUs = extractor.getSampleTime();
                // Samples arrive interleaved, and the first one at or past endUs on any track ends
                // the copy for all tracks. Times are copied unchanged, so output timestamps keep
                // the input's offset.
                if (endUs > 0 && info.presentationTimeUs >= endUs) {
                    break;
                }
                info.flags = extractor.getSampleFlags();
                Integer dstTrack = trackMap.get(extractor.getSampleTrackIndex());
                if (dstTrack != null) {
                    muxer.writeSampleData(dstTrack, buffer, info);
                    written++;
                }
                extractor.advance();
            }
            // Returns before muxer.stop; trimVideo then deletes the file.
            if (written == 0) {
                return false;
            }
            muxer.stop();
            return true;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    // Swallowed so a release error cannot replace an exception from the try block.
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** The rotation recorded in the input, so the copy plays the same way up; 0 when unknown. */
    private static int readRotation(String inputPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(inputPath);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // "90" gives 90; a non-number makes parseInt throw, caught below as 0.
            return TextUtils.isEmpty(rotation) ? 0 : Integer.parseInt(rotation);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
