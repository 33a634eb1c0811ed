package com.zallario.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UploadTaskTest {

    @Test
    public void uploadReportsProgressAndTheServersAnswer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            boolean hasFile = body.toString("UTF-8").contains("name=\"coverImg\"");
            byte[] answer = ("{\"ok\":" + hasFile + ",\"bytes\":" + body.size() + "}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            File photo = File.createTempFile("upload", ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[64 * 1024]);
            }
            List<Integer> progress = new ArrayList<>();
            String[] answer = new String[1];
            Activity activity = Robolectric.setupActivity(Activity.class);
            UploadTask.uploadUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/common/upload/fileupload.htm";
            new UploadTask(activity, photo.getPath(), new UploadListener() {
                public void onUploadProgress(int percent) {
                    progress.add(percent);
                }

                public void onUploadFinished(String serverResponse) {
                    answer[0] = serverResponse;
                }
            }).execute();
            for (int i = 0; i < 500 && answer[0] == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(answer[0], answer[0].startsWith("{\"ok\":true,\"bytes\":"));
            assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
            assertTrue(progress.size() > 1);
        } finally {
            server.stop(0);
        }
    }
}
