/*
 * Runs on the IntentService worker thread. It fetches the package from baseUrl plus
 * android/download, writes it to update.apk in the cache data folder, then opens the system
 * installer on a FileProvider content URI. An unsuccessful response or an I/O error ends the work
 * quietly, with no install prompt.
 */
package com.dalmelia.ajid.smaos.component;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.dalmelia.ajid.smaos.app.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new version's package from the server into the data folder, then offers to
 * install it.
 */
public class UpdateService extends IntentService {

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The data folder (AppConfig.dataDir) as this context finds it, which is where the
        // FileProvider looks.
        File file = new File(new File(getCacheDir(), "data"), "update.apk");
        Request request = new Request.Builder().url(AppConfig.baseUrl + "android/download").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-success status returns before the folder or file is touched.
            if (!response.isSuccessful()) {
                return;
            }
            file.getParentFile().mkdirs();
            // Opening the output stream replaces any earlier update.apk, and both streams close
            // even if the copy throws.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file),
                "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a service context, and the read grant
        // lets the installer open the content URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(install);
    }
}
