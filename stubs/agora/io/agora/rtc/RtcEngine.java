// Plain stand-in for Agora RTC's engine (the real one needs Android native libraries and Agora's media servers).
package io.agora.rtc;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * No media flows. Engines of one application in this process that join the same channel name see
 * each other join and leave, through their handlers.
 */
public class RtcEngine {
    private static final String TAG = "RtcEngine";

    /** Users that leave on their own, as onUserOffline reports it. */
    private static final int USER_OFFLINE_QUIT = 0;

    /** Engines in each channel, by channel name. Guarded by itself. */
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static final List<RtcEngine> engines = new ArrayList<>();
    private static final AtomicInteger nextUid = new AtomicInteger(10000);

    /** Callbacks arrive in order on one background thread, as the real engine calls off the main thread. */
    private static final ExecutorService callbacks = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "rtc-engine-callbacks");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final Context application;
    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private long joinedAt;
    private boolean speakerphone;
    private boolean destroyed;

    private RtcEngine(Context context, IRtcEngineEventHandler handler) {
        this.context = context;
        this.application = context.getApplicationContext();
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        RtcEngine engine = new RtcEngine(context, handler);
        synchronized (channels) {
            engines.add(engine);
        }
        return engine;
    }

    /**
     * Releases the engines that are in no channel, and those whose activity is finishing or gone
     * (they leave their channel first). An engine still in a channel belongs to another caller in
     * this process, so it stays.
     */
    public static void destroy() {
        List<RtcEngine> released = new ArrayList<>();
        synchronized (channels) {
            for (RtcEngine engine : engines) {
                Activity owner = engine.context instanceof Activity ? (Activity) engine.context : null;
                if (engine.channel == null || (owner != null && (owner.isFinishing() || owner.isDestroyed()))) {
                    released.add(engine);
                }
            }
        }
        for (RtcEngine engine : released) {
            engine.leaveChannel();
            synchronized (channels) {
                engine.destroyed = true;
                engines.remove(engine);
            }
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** Joins the channel; uid 0 gets a uid assigned. Returns 0, or -1 when already in a channel. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        final List<RtcEngine> others;
        synchronized (channels) {
            if (destroyed || channel != null) return -1;
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : nextUid.getAndIncrement();
            joinedAt = SystemClock.elapsedRealtime();
            List<RtcEngine> members = channels.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                channels.put(channelName, members);
            }
            // Engines of an earlier application in this process (an earlier run) are gone: dropped.
            for (RtcEngine stale : new ArrayList<>(members)) {
                if (stale.application != application) {
                    members.remove(stale);
                    engines.remove(stale);
                    stale.channel = null;
                    stale.destroyed = true;
                }
            }
            others = new ArrayList<>(members);
            members.add(this);
        }
        final String joined = channelName;
        final int joinedUid = uid;
        Log.d(TAG, "joinChannel " + joined + " as " + joinedUid);
        callbacks.execute(() -> {
            handler.onJoinChannelSuccess(joined, joinedUid, elapsed(this));
            for (RtcEngine other : others) {
                handler.onUserJoined(other.uid, elapsed(this));
                other.handler.onUserJoined(joinedUid, elapsed(other));
            }
        });
        return 0;
    }

    public int leaveChannel() {
        final List<RtcEngine> others;
        final int leftUid;
        synchronized (channels) {
            if (channel == null) return 0;
            List<RtcEngine> members = channels.get(channel);
            members.remove(this);
            if (members.isEmpty()) channels.remove(channel);
            others = new ArrayList<>(members);
            leftUid = uid;
            channel = null;
        }
        callbacks.execute(() -> {
            for (RtcEngine other : others) {
                other.handler.onUserOffline(leftUid, USER_OFFLINE_QUIT);
            }
        });
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int enableVideo() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    private static int elapsed(RtcEngine engine) {
        return (int) (SystemClock.elapsedRealtime() - engine.joinedAt);
    }
}
