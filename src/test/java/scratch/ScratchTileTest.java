package scratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import app.databinding.VlcPlayerBinding;
import app.player.VideoLayoutCallback;
import app.vlc.player.VlcPlayerController;
import model.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.videolan.libvlc.util.VLCVideoLayout;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScratchTileTest {
    @Test
    public void fallsBack() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            Activity a = Robolectric.buildActivity(Activity.class).setup().get();
            a.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            VlcPlayerBinding b = VlcPlayerBinding.inflate(LayoutInflater.from(a));
            a.setContentView(b.getRoot());
            Camera cam = new Camera("Lobby", server.url() + "streams/lobby", "rtsp://lobby-cam.invalid/live");
            VlcPlayerController c = new VlcPlayerController(b, cam, new VideoLayoutCallback() {
                public void attachLayout(VLCVideoLayout l, Camera c) {}
                public void attachView(View v, Camera c) {}
            }, false);
            b.playButton.performClick();
            long end = System.currentTimeMillis() + 10000;
            while (!c.isPlaying() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("mediaUrl=" + c.getMediaUrl() + " playing=" + c.isPlaying() + " spinner=" + b.progressBar.getVisibility());
            assertEquals(cam.getUrl(), c.getMediaUrl());
            assertTrue(c.isPlaying());
            b.stopButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(c.isPlaying());
        } finally {
            server.stop();
        }
    }
}
