/*
 * Shows one category's video statuses as a paged, searchable list, with the category number taken
 * from the fragment arguments. LoadVideoTask first fetches a bearer token, and its result starts
 * Load_data for the first page. Later pages load as the list is scrolled to its end. A response
 * that lacks a record total sends control back through LoadVideoTask to fetch the token again and
 * retry. currentPage, valueLoading, valueLastPage, pageSize and totalPages are shared between the
 * scroll listener and the response callback, and they decide whether another page is asked for.
 * CategoryItemAdapter holds the rows and filters them by the text in MainActivity's search box,
 * and a tap hands the shown list to Video_Activity.
 */
package com.zennemex.allvideo.fastvideodownloader.videostatus;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennemex.allvideo.fastvideodownloader.Ads_kye_glob;
import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.model.APIClient;
import com.zennemex.allvideo.fastvideodownloader.model.StatusData;
import com.zennemex.allvideo.fastvideodownloader.model.VideosData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Callback;

public class Categoryitem_Fragment extends Fragment {
    private CategoryItemAdapter categoryItemAdapter;
    public int currentPage = 0;
    private GridLayoutManager gridLayoutManager;
    public List<VideosData> itemVideoList = new ArrayList<>();
    private LinearLayout no_data_found;
    private int mNum;
    public int pageSize = 0;
    private RelativeLayout rv_load_more;
    public RecyclerView recyclerview;
    public Integer totalRecord;
    /**
     * Stays null until a response with a record total arrives.
     */
    public Integer totalPages;
    public boolean valueLastPage = false;
    /**
     * True from the start of a request until a non-empty page has been handled or the request
     * fails. While it is true, the scroll listener asks for nothing.
     */
    public boolean valueLoading = false;
    public String token_api;
    /**
     * Set by the first Load_data and never cleared, so it keeps its value when the view is
     * recreated.
     */
    public boolean loadStarted = false;
    private TextWatcher searchWatcher;

    /**
     * Stores num under "pos", which onCreate reads back into mNum, the category sent with each
     * page request.
     */
    public static Categoryitem_Fragment newInstance(Integer num) {
        Categoryitem_Fragment f = new Categoryitem_Fragment();
        Bundle args = new Bundle();
        args.putInt("pos", num.intValue());
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.mNum = getArguments().getInt("pos");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_item_fragment, container, false);
        this.recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        this.rv_load_more = (RelativeLayout) view.findViewById(R.id.rv_load_more);
        this.no_data_found = (LinearLayout) view.findViewById(R.id.no_data_found);
        // Paging state is reset for every new view, because the fragment instance and its fields
        // can outlive a destroyed view. The new adapter starts empty, so page 1 is requested
        // again.
        this.currentPage = 0;
        this.valueLoading = false;
        this.valueLastPage = false;
        this.pageSize = 0;
        this.gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        this.recyclerview.setLayoutManager(this.gridLayoutManager);
        this.categoryItemAdapter = new CategoryItemAdapter(getContext());
        this.recyclerview.setAdapter(this.categoryItemAdapter);
        // Loads the next page once the end of the list has been reached
        this.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                boolean endHasBeenReached;
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = Categoryitem_Fragment.this.gridLayoutManager.getChildCount();
                int totalItemCount = Categoryitem_Fragment.this.gridLayoutManager.getItemCount();
                int firstVisibleItem = Categoryitem_Fragment.this.gridLayoutManager.findFirstVisibleItemPosition();
                boolean loading = true;
                if (Categoryitem_Fragment.this.valueLoading || Categoryitem_Fragment.this.valueLastPage) {
                    loading = false;
                }
                // With firstVisibleItem 15 and 5 visible rows in a 20-row list, 15 + 5 >= 20, so
                // the end counts as reached.
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    endHasBeenReached = true;
                } else {
                    endHasBeenReached = false;
                }
                // An empty list (first position -1), a list shorter than one page, or a load that
                // is running or finished all stop the request here. For example, pageSize 10 with
                // 20 rows loaded passes this check.
                if (firstVisibleItem < 0 || !endHasBeenReached || totalItemCount < Categoryitem_Fragment.this.pageSize || !loading) {
                    loading = false;
                }
                new StringBuilder().append(loading);
                // totalPages is unboxed only when loading is true, which needs a non-empty list, so
                // a response has set it. currentPage here is the last page already requested.
                if (loading && Categoryitem_Fragment.this.totalPages.intValue() >= Categoryitem_Fragment.this.currentPage) {
                    // 8 is View.GONE and 0 is View.VISIBLE. The load-more row stays shown until
                    // the response hides it.
                    if (Categoryitem_Fragment.this.rv_load_more.getVisibility() == 8) {
                        Categoryitem_Fragment.this.rv_load_more.setVisibility(0);
                    }
                    Categoryitem_Fragment categoryitem_Fragment = Categoryitem_Fragment.this;
                    categoryitem_Fragment.Load_data(false, categoryitem_Fragment.token_api);
                }
            }
        });
        // A token kept from an earlier view is reused. Otherwise the token is fetched first, and
        // its result starts the first page.
        if (this.token_api != null) {
            Load_data(true, this.token_api);
        } else {
            new LoadVideoTask().execute(new Object[0]);
        }
        // Every keystroke in the shared search box filters this adapter by title, while this view
        // lasts.
        this.searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Categoryitem_Fragment.this.categoryItemAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        MainActivity.edit_serch.addTextChangedListener(this.searchWatcher);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The search box outlives this view. Without the removal, each recreation would add
        // another watcher that keeps filtering an old adapter.
        MainActivity.edit_serch.removeTextChangedListener(this.searchWatcher);
    }

    /**
     * Requests the page after currentPage for mNum, and category 1 is sent as "0". currentPage is
     * raised before the call, so the first call asks for page 1. loadStarted marks that a load
     * has started, which makes a later token refresh append rather than replace.
     */
    public void Load_data(boolean isFirstPage, String token) {
        // Copied into a final local so the anonymous callback can read it.
        final boolean firstPage = isFirstPage;
        this.loadStarted = true;
        this.valueLoading = true;
        retrofit2.Call<StatusData> call;
        this.currentPage++;
        String str = "Bearer ";
        int num = this.mNum;
        if (num == 1) {
            // The token is sent in the Bearer scheme, and the page number and category are sent as
            // strings.
            call = APIClient.getVideoStatusClient().getVideoList(Ads_kye_glob.main_video_url, str + token, String.valueOf(this.currentPage), "0");
        } else {
            String.valueOf(num);
            call = APIClient.getVideoStatusClient().getVideoList(Ads_kye_glob.main_video_url, str + token, String.valueOf(this.currentPage), String.valueOf(this.mNum));
        }
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can touch views directly.
        call.enqueue(new Callback<StatusData>() {
            @Override
            public void onResponse(retrofit2.Call<StatusData> apiCall, retrofit2.Response<StatusData> apiResponse) {
                StatusData statusData = (StatusData) apiResponse.body();
                if (statusData != null) {
                    Categoryitem_Fragment.this.totalRecord = statusData.getTotalRecords();
                    // A response without a total-records count triggers a new token request, after
                    // which LoadVideoTask calls Load_data(false, ...) for the same page again.
                    if (Categoryitem_Fragment.this.totalRecord == null) {
                        Categoryitem_Fragment categoryitem_Fragment = Categoryitem_Fragment.this;
                        // valueLoading stays true during the refresh, so the scroll listener
                        // cannot start a second request meanwhile.
                        categoryitem_Fragment.currentPage--;
                        new LoadVideoTask().execute(new Object[0]);
                        return;
                    }
                    Integer totalpage = statusData.getTotalPages();
                    Categoryitem_Fragment.this.totalPages = statusData.getTotalPages();
                    // itemVideoList holds only the page just received, not the whole list shown.
                    Categoryitem_Fragment.this.itemVideoList = statusData.getData();
                    // pageSize is the scroll listener's threshold: a list with fewer rows than
                    // this never asks for more.
                    Categoryitem_Fragment.this.pageSize = statusData.getRecordsPage().intValue();
                    // An empty page returns with valueLoading still true, so scrolling requests
                    // nothing more, shows the empty view and hides the load-more row. 0 is
                    // View.VISIBLE.
                    if (Categoryitem_Fragment.this.itemVideoList.isEmpty()) {
                        Categoryitem_Fragment.this.no_data_found.setVisibility(0);
                        Categoryitem_Fragment.this.rv_load_more.setVisibility(8);
                        return;
                    }
                    if (firstPage) {
                        // Each page is shuffled on its own, so rows are mixed within a page while
                        // pages stay in order.
                        Collections.shuffle(Categoryitem_Fragment.this.itemVideoList);
                        Categoryitem_Fragment.this.categoryItemAdapter.setList(Categoryitem_Fragment.this.itemVideoList);
                        if (Categoryitem_Fragment.this.rv_load_more.getVisibility() == 0) {
                            Categoryitem_Fragment.this.rv_load_more.setVisibility(8);
                        }
                    } else {
                        Collections.shuffle(Categoryitem_Fragment.this.itemVideoList);
                        Categoryitem_Fragment.this.categoryItemAdapter.addAll(Categoryitem_Fragment.this.itemVideoList);
                        if (Categoryitem_Fragment.this.rv_load_more.getVisibility() == 0) {
                            Categoryitem_Fragment.this.rv_load_more.setVisibility(8);
                        }
                    }
                    Categoryitem_Fragment.this.valueLoading = false;
                    // With totalPages 3, handling page 3 sets valueLastPage, and the scroll
                    // listener requests no further pages.
                    if (Categoryitem_Fragment.this.currentPage == totalpage.intValue()) {
                        Categoryitem_Fragment.this.valueLastPage = true;
                    }
                    // 4 is View.INVISIBLE, which hides the empty view but keeps its space.
                    Categoryitem_Fragment.this.no_data_found.setVisibility(4);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<StatusData> call, Throwable t) {
                // The page is given back and the load-more row hidden, so the next scroll asks for
                // the same page again.
                Categoryitem_Fragment.this.currentPage--;
                Categoryitem_Fragment.this.valueLoading = false;
                Categoryitem_Fragment.this.rv_load_more.setVisibility(8);
                call.cancel();
            }
        });
    }

    /**
     * Fetches a fresh token and hands it to Load_data. As AsyncTask defines, doInBackground runs
     * on a worker thread and onPostExecute on the main thread.
     */
    public class LoadVideoTask extends AsyncTask<Object, Void, String> {
        private LoadVideoTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Object... voids) {
            try {
                OkHttpClient client = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(Ads_kye_glob.token_url);
                // The empty form body makes this a POST with no fields.
                requestBuilder.method("POST", new FormBody.Builder().build());
                Call call = client.newCall(requestBuilder.build());
                Response response = call.execute();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("doInBackground: ");
                stringBuilder.append(response);
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("doInBackground: ");
                stringBuilder2.append(response.body());
                // Only a 2xx reply returns its body text. Any other code closes the response and
                // is turned into an IOException. That exception, like a network error, is caught
                // and yields null, so onPostExecute loads nothing.
                if (response.isSuccessful()) {
                    return response.body().string();
                }
                response.close();
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append("Unexpected code ");
                stringBuilder3.append(response);
                throw new IOException(stringBuilder3.toString());
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(String response) {
            super.onPostExecute(response);
            if (response != null) {
                try {
                    // The reply must be a JSON object with a string "token". A JSONException is
                    // printed and no page loads.
                    Categoryitem_Fragment.this.token_api = new JSONObject(response).getString("token");
                    response = Categoryitem_Fragment.this.token_api;
                    // loadStarted is true once Load_data has run, so a refreshed token asks again
                    // for the page that was refused and appends it instead of replacing the list.
                    if (Categoryitem_Fragment.this.loadStarted) {
                        if (Categoryitem_Fragment.this.rv_load_more.getVisibility() == 8) {
                            Categoryitem_Fragment.this.rv_load_more.setVisibility(0);
                        }
                        Categoryitem_Fragment categoryitem_Fragment = Categoryitem_Fragment.this;
                        categoryitem_Fragment.Load_data(false, categoryitem_Fragment.token_api);
                    } else {
                        Categoryitem_Fragment.this.Load_data(true, response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * shownVideos is the list shown, and allVideos is the list that filtering runs over.
     */
    public class CategoryItemAdapter extends RecyclerView.Adapter<CategoryItemAdapter.Holder> {
        /**
         * Holds the position of the row bound most recently, and is overwritten on each bind.
         */
        public int position;
        public List<VideosData> shownVideos;
        public List<VideosData> allVideos;
        public Context mcontext;

        public class Holder extends RecyclerView.ViewHolder {
            public CardView cardview;
            public ImageView item_thumb;
            public TextView name;

            public Holder(View itemView) {
                super(itemView);
                this.item_thumb = (ImageView) itemView.findViewById(R.id.item_thumb);
                this.name = (TextView) itemView.findViewById(R.id.name);
                this.cardview = (CardView) itemView.findViewById(R.id.cardview);
            }
        }

        public CategoryItemAdapter(Context ctx) {
            this.mcontext = ctx;
            // allVideos starts null and is set only once a filter runs.
            this.shownVideos = new ArrayList<>();
        }

        /**
         * Only the new range is notified, starting at the old size, so existing rows keep their
         * views. While a filter is applied the page goes into the filter's source list instead,
         * and the shown list is filtered again by the search text.
         */
        public void addAll(List<VideosData> dataList) {
            if (this.allVideos != null && this.allVideos != this.shownVideos) {
                this.allVideos.addAll(dataList);
                // Filtering again with the current search text lets the new page's matching rows
                // appear.
                getFilter().filter(MainActivity.edit_serch.getText());
                return;
            }
            int previousSize = this.shownVideos.size();
            this.shownVideos.addAll(dataList);
            notifyItemRangeInserted(previousSize, dataList.size());
        }

        public Filter getFilter() {
            // A new Filter is made on each call. Android runs performFiltering on a worker thread
            // and publishResults on the main thread. Titles match by case-insensitive substring,
            // so "cat" matches "Funny Cats", and an empty query keeps every row.
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {
                    FilterResults filterResults = new FilterResults();
                    ArrayList<VideosData> filteredList = new ArrayList<>();
                    // The first filter takes the shown list as its source by reference, not
                    // as a copy. After filtering, shownVideos points to a new list while this field
                    // keeps the old one.
                    if (CategoryItemAdapter.this.allVideos == null) {
                        CategoryItemAdapter categoryItemAdapter = CategoryItemAdapter.this;
                        categoryItemAdapter.allVideos = categoryItemAdapter.shownVideos;
                    }
                    if (charSequence != null) {
                        // An empty or unset source gives an empty result.
                        if (CategoryItemAdapter.this.allVideos != null && CategoryItemAdapter.this.allVideos.size() > 0) {
                            for (VideosData data : CategoryItemAdapter.this.allVideos) {
                                if (data.getTitle().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                    filteredList.add(data);
                                }
                            }
                        }
                        filterResults.values = filteredList;
                    }
                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The displayed list becomes the filtered result, and the source in
                    // allVideos is untouched.
                    CategoryItemAdapter.this.shownVideos = (List) filterResults.values;
                    CategoryItemAdapter.this.notifyDataSetChanged();
                }
            };
        }

        @Override
        public int getItemCount() {
            return this.shownVideos.size();
        }

        /**
         * Replaces the shown list by reference with a first page.
         */
        public void setList(List<VideosData> itemsList) {
            this.shownVideos = itemsList;
            // The next filter takes the new list as its source.
            this.allVideos = null;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final int position2 = position;
            this.position = position2;
            holder.name.setText(this.shownVideos.get(position2).getTitle());
            Glide.with(this.mcontext).load(this.shownVideos.get(position2).getThumb()).into(holder.item_thumb);
            holder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh shared list is made on each tap and filled with the rows shown now.
                    // The position passed is an index into that copy, whether or not a filter is
                    // applied.
                    Ads_kye_glob.videoList = new ArrayList<>();
                    Intent intent = new Intent(CategoryItemAdapter.this.mcontext, Video_Activity.class);
                    intent.putExtra("getvalue", "1");
                    intent.putExtra("position", position2);
                    Ads_kye_glob.videoList.addAll(CategoryItemAdapter.this.shownVideos);
                    Categoryitem_Fragment.this.startActivity(intent);
                }
            });
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(this.mcontext).inflate(R.layout.category_item, parent, false));
        }
    }
}
