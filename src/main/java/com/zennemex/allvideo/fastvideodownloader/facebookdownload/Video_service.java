/*
 * Background task that fetches a JSON description of a video page and reports its stream URLs by
 * quality label through CompleteListener. onPreExecute cancels the task for URLs without "video";
 * otherwise it resets the results and, unless only checking, shows a progress dialog with a 50
 * second timeout. doInBackground builds the JSON URL, downloads it and fills mVideosList,
 * mVideoTitle and image_glide. onPostExecute dismisses the dialog and picks onSuccess or
 * onFailure. A cancelled task never reaches onPostExecute, so the listener is then not called.
 */
package com.zennemex.allvideo.fastvideodownloader.facebookdownload;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class Video_service extends AsyncTask<String, String, String> {

    /**
     * Maps a quality label to its stream URL; being a HashMap, it does not keep the order in which
     * labels were added.
     */
    private HashMap<String, String> mVideosList;
    private CompleteListener mListener;
    private Context mContext;
    private boolean mJustChecking;
    private ProgressDialog mProgressDialog;
    private String mSelectedQuality = "", mUrl = "", mVideoTitle = "";
    private ArrayList<String> Size;
    /**
     * Set to the stream_h264_sd_url value and handed to onSuccess as its third argument.
     */
    public String image_glide = "";
    /**
     * The timeout timer started in onPreExecute; dismissDialog stops it so it cannot fire after
     * the result is in.
     */
    public CountDownTimer countDownTimer;
    private boolean mJustChecking1;

    /**
     * Fetches the available stream urls of a video page.
     *
     * @param mContext         context used for the progress dialog and toasts
     * @param url              the video page url
     * @param justChecking     whether the progress dialog is skipped
     * @param completeListener receives the result
     */
    public Video_service(Context mContext, String url, boolean justChecking, CompleteListener completeListener) {
        this.mContext = mContext;
        this.mUrl = url;
        this.mJustChecking = justChecking;
        this.mListener = completeListener;

        initProgressDialog();
        mVideosList = new HashMap<>();
        Size = new ArrayList<>();
    }

    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("Fetching video...");
        mProgressDialog.setCancelable(false);
    }

    private void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    @Override
    public void onPreExecute() {
        if (mUrl.contains("video")) {
            // The Activity cast runs only when not just checking, so only that mode requires
            // mContext to be an Activity; a finishing Activity gets no dialog.
            if (!mJustChecking && !((Activity) mContext).isFinishing()) {
                mProgressDialog.show();
                // After 50000 ms without a result, onFinish dismisses the dialog, cancels the task
                // with interruption and shows a toast; the 100 ms ticks do nothing.
                countDownTimer = new CountDownTimer(50000, 100) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        mProgressDialog.dismiss();
                        Video_service.this.cancel(true);

                        Toast.makeText(mContext, "Video not found please refresh try again!!", Toast.LENGTH_SHORT).show();
                    }
                }.start();
            }
            mVideosList.clear();
            mSelectedQuality = "";
            super.onPreExecute();
        } else {
            // Cancelling here skips doInBackground and onPostExecute, so neither listener method
            // is called.
            cancel(true);
        }
    }

    @Override
    public String doInBackground(String... strings) {
        if (mUrl.contains("playlist")) {
            // Drops the query string of playlist URLs, so the fields query appended below is the
            // only one.
            mUrl = mUrl.substring(0, mUrl.indexOf("?"));
        }
        StringBuilder builder = new StringBuilder(mUrl);
        // /json/ goes in at fixed character offset 27 of the page URL; a URL shorter than that
        // makes insert throw.
        builder.insert(27, "/json/");

        builder.append("?fields=title,stream_h264_sd_url,stream_h264_hq_url,stream_h264_url,stream_h264_hd_url,stream_h264_ld_url,stream_h264_hd1080_url");

        String url = new String(builder);

        String source = getRemoteContent(url);
        if (source != null && !source.isEmpty()) {
            try {
                JSONObject object = new JSONObject(source);

                // Each stream is kept only when present and not the text "null", which is how
                // getString returns a JSON null. The stream_h264_sd_url value is stored under
                // Download, not under a resolution.
                if (object.has("stream_h264_sd_url") && !object.getString("stream_h264_sd_url").equalsIgnoreCase("null"))
                    mVideosList.put("Download", object.getString("stream_h264_sd_url"));

                if (object.has("stream_h264_ld_url") && !object.getString("stream_h264_ld_url").equalsIgnoreCase("null"))
                    mVideosList.put("240p", object.getString("stream_h264_ld_url"));

                if (object.has("stream_h264_url") && !object.getString("stream_h264_url").equalsIgnoreCase("null"))
                    mVideosList.put("380p", object.getString("stream_h264_url"));

                if (object.has("stream_h264_hq_url") && !object.getString("stream_h264_hq_url").equalsIgnoreCase("null"))
                    mVideosList.put("480p", object.getString("stream_h264_hq_url"));

                if (object.has("stream_h264_hd_url") && !object.getString("stream_h264_hd_url").equalsIgnoreCase("null"))
                    mVideosList.put("720p", object.getString("stream_h264_hd_url"));

                if (object.has("stream_h264_hd1080_url") && !object.getString("stream_h264_hd1080_url").equalsIgnoreCase("null"))
                    mVideosList.put("1080p", object.getString("stream_h264_hd1080_url"));

                // Read after the streams: a missing title throws into the catch, which keeps the
                // entries already added and leaves the title empty. A missing stream_h264_sd_url
                // likewise leaves image_glide empty.
                mVideoTitle = object.getString("title");
                image_glide = object.getString("stream_h264_sd_url");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The results are passed back through the fields; the content tells onPostExecute whether
        // the page was fetched at all (null when it was not).
        return source;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        dismissDialog();
        // In checking mode a fetched page counts as success even with no streams. A failed fetch
        // falls through to the check below, which finds the map empty and reports failure.
        if (mJustChecking && s != null) {
            mListener.onSuccess(mVideosList, mVideoTitle, image_glide);
            return;
        }

        if (mVideosList != null && mVideosList.size() > 0) {
            new StringBuilder("Size......").append(Size).toString();
            mListener.onSuccess(mVideosList, mVideoTitle, image_glide);
        } else {
            mListener.onFailure();
        }
    }

    /**
     * Returns null on any failure, an error status included. The caller treats null and empty
     * content the same.
     */
    private String getRemoteContent(String url) {
        String result = null;
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            HttpGet get = new HttpGet(url);
            HttpResponse response = client.execute(get);
            // Any 2xx status is accepted; other statuses leave result null.
            if (response.getStatusLine().getStatusCode() / 100 == 2) {
                result = EntityUtils.toString(response.getEntity(), "UTF-8");
            }
        } catch (Exception e) {
            // Exceptions are swallowed, so a failed request also returns null.
            String error = "" + e;
        } finally {
            // Runs on every path, so the client's connections are released even after an
            // exception.
            client.getConnectionManager().shutdown();
        }
        return result;
    }

    /**
     * onSuccess gets the label map, the title and the image_glide value; onFailure is called when
     * no stream was found.
     */
    public interface CompleteListener {
        void onSuccess(HashMap<String, String> videos, String title, String url);

        void onFailure();
    }
}
