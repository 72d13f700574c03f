/*
 * Shows a paged, pull-to-refresh list of content items that NativeCPUManager fetches for one
 * channel. onViewCreated builds the manager and its request, sets up the adapter and refresh
 * listeners, then asks for page one. The manager answers through onAdLoaded or onAdError, which
 * hide the first-load overlay, end any refresh or load-more gesture and either replace or append
 * items. nrAdList is shared by these callbacks and the adapter, which reads rows from it by
 * position. mPageIndex is the page counter that the listeners move and the callbacks test.
 */
package com.vivo.didils.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activity.tracker.AdConfig;
import com.activity.tracker.ImageLoader2;
import com.airbnb.lottie.LottieAnimationView;
import com.baidu.mobads.sdk.api.ActionBarColorTheme;
import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixverex.base.adapter.BaseRecycleViewAdapter;
import com.ixverex.gromore.AdInstanceHolder;
import com.ixverex.wifi_fast.StringDecoder;
import com.vivo.didils.R;
import com.vivo.didils.fragment.view.NativeCPUView;
import com.vivo.didils.utils.SharedPreUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 信息流
 */
public final class NewsListFragment extends Fragment implements NativeCPUManager.CPUAdListener {
  private static final String TAG = StringDecoder.decodeString(new byte[]{}, new byte[]{});
  /** Argument that keeps the channel when the system recreates the fragment. */
  private static final String KEY_CHANNEL = "channel";
  /**
   * Holds the factory; created once when the class loads.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Set by newInstance and again by onAttach; initAd skips setup while it is null, and MyAdapter
   * reads it once when constructed.
   */
  private Context mContext;
  /**
   * Channel id passed to every loadAd; onAttach restores it from the arguments, keeping the
   * current value if the key is absent.
   */
  private int mChannel;
  private NativeCPUManager mCpuManager;
  private MyAdapter mAdapter;
  private RecyclerView mRecyclerView;
  /**
   * Backing list that showItemView indexes by position, so onAdLoaded updates it together with the
   * adapter's own data.
   */
  private ArrayList<IBasicCPUData> nrAdList = new ArrayList<>();
  /**
   * One-based page number; 1 means the next result replaces the list rather than appending.
   */
  private int mPageIndex = 1;
  /**
   * True until the first callback after a view is created, so loadFinish swaps the loading overlay
   * only once per view.
   */
  private boolean isFirstLoad = true;

  public static final NewsListFragment newInstance(Context context, int type) {
    return Companion.newInstance(context, type);
  }

  /**
   * Plain holder with no cached child views; showItemView looks the content view up on each bind.
   */
  public final class Holder extends RecyclerView.ViewHolder {

    {
      Intrinsics.checkNotNullParameter(NewsListFragment.this, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
    }

    public Holder(View view) {
      super(view);
    }
  }

  public final class MyAdapter extends BaseRecycleViewAdapter<IBasicCPUData> {
    private ImageLoader2 imageLoader;

    {
      Intrinsics.checkNotNullParameter(NewsListFragment.this, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      // The image loader exists only if a context was known when the adapter was built; otherwise
      // null is handed to setItemData as is.
      Context context = mContext;
      this.imageLoader = context == null ? null : new ImageLoader2(context);
    }

    @Override
    protected RecyclerView.ViewHolder createVHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      // attachToRoot is false because RecyclerView attaches the row itself; the parent still
      // supplies the layout params.
      View view = LayoutInflater.from(NewsListFragment.this.getContext()).inflate(R.layout.feed_native_listview_item2, parent, false);
      NewsListFragment newsListFragment = NewsListFragment.this;
      Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      return newsListFragment.new Holder(view);
    }

    @Override
    protected void showItemView(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      // Reads from nrAdList, not the base adapter's list, so position must be in range for
      // nrAdList.
      Object item = nrAdList.get(position);
      Intrinsics.checkNotNullExpressionValue(item, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      IBasicCPUData basicCPUData = (IBasicCPUData) item;
      View itemView = holder.itemView;
      NativeCPUView viewContent = itemView.findViewById(R.id.viewCotent);
      viewContent.setItemData(basicCPUData, imageLoader);
      final NewsListFragment fragment = NewsListFragment.this;
      // The listener is set on every bind so a recycled row forwards clicks to its current item;
      // handleClick receives the fragment's root view.
      viewContent.setOnClickListener(v -> basicCPUData.handleClick(fragment.getView()));
      // Impression is reported each time a row is bound, including rebinding after scrolling back.
      basicCPUData.onImpression(holder.itemView);
    }

    @Override
    public long getAdapterItemId(int position) {
      return nrAdList.size();
    }

    public final ImageLoader2 getImageLoader() {
      return this.imageLoader;
    }

    public final void setImageLoader(ImageLoader2 imageLoader) {
      this.imageLoader = imageLoader;
    }
  }

  /**
   * Name and id pair whose toString returns the name, so a list widget that shows toString
   * displays the name.
   */
  public final class SpinnerItem {
    private String mName;
    private int id;

    public SpinnerItem(String name, int id) {
      Intrinsics.checkNotNullParameter(NewsListFragment.this, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(name, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      this.mName = name;
      this.id = id;
    }

    public final int getId() {
      return this.id;
    }

    public final String getMName() {
      return this.mName;
    }

    public final void setId(int id) {
      this.id = id;
    }

    public final void setMName(String name) {
      Intrinsics.checkNotNullParameter(name, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      this.mName = name;
    }

    @Override
    public String toString() {
      return this.mName;
    }
  }

  public static final class Companion {
    private Companion() {
      super();
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * The channel goes into both the field and the arguments: fields are lost when the system
     * recreates the fragment, arguments are kept and onAttach reads them back. The context is not
     * stored in arguments; onAttach supplies it.
     */
    public final NewsListFragment newInstance(Context context, int type) {
      NewsListFragment fragment = new NewsListFragment();
      fragment.mContext = context;
      fragment.mChannel = type;
      Bundle args = new Bundle();
      args.putInt(KEY_CHANNEL, type);
      fragment.setArguments(args);
      return fragment;
    }
  }

  /**
   * Without a context it returns before creating anything, leaving mCpuManager as it was, so
   * loadAd does nothing if it is still null.
   */
  private void initAd() {
    Context context = mContext;
    if (context == null) {
      return;
    }
    AppActivity.setActionBarColorTheme(ActionBarColorTheme.ACTION_BAR_GREEN_THEME);
    AdConfig adConfig = AdInstanceHolder.INSTANCE.getInstance();
    // The app sid comes from the shared AdConfig, or null when none is set; this fragment is
    // registered as the listener for load results.
    NativeCPUManager nativeCPUManager = new NativeCPUManager(context, adConfig == null ? null : adConfig.getAppSid(), this);
    CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
    builder.setDownloadAppConfirmPolicy(1);
    SharedPreUtils sharedPreUtils = SharedPreUtils.getInstance();
    Intrinsics.checkNotNull(sharedPreUtils);
    // Reuses a stored user id; only when it is empty is a new one generated.
    String string = sharedPreUtils.getString(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
    if (TextUtils.isEmpty(string)) {
      String uuid = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(uuid, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      // Every occurrence of the given substring is removed from a random UUID and the first 16
      // characters are kept; substring would throw if fewer than 16 remained.
      String compact = StringsKt.replace(uuid, StringDecoder.decodeString(new byte[]{}, new byte[]{}), "", false);
      if (compact == null) {
        throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      }
      string = compact.substring(0, 16);
      Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
      // The new id is written to shared preferences before it is set on the request.
      sharedPreUtils.putString(StringDecoder.decodeString(new byte[]{}, new byte[]{}), string);
    }
    builder.setCustomUserId(string);
    nativeCPUManager.setRequestParameter(builder.build());
    // 10000 ms, that is a 10-second request timeout.
    nativeCPUManager.setRequestTimeoutMillis(10000);
    // These SDK permission flags are global and are set again on each initAd call.
    MobadsPermissionSettings.setPermissionReadDeviceID(true);
    MobadsPermissionSettings.setPermissionAppList(true);
    // Assigned last, so loadAd stays a no-op until the manager has its request, timeout and
    // permission settings.
    mCpuManager = nativeCPUManager;
  }

  /**
   * A new adapter is made for each view; the layout manager takes the RecyclerView's own context.
   */
  private void initAdListView() {
    mAdapter = new MyAdapter();
    BaseRecycleViewAdapter<IBasicCPUData> adapter = mAdapter;
    View view = getView();
    RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.recyclerView));
    if (recyclerView != null) {
      recyclerView.setAdapter(adapter);
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }
  }

  /**
   * Refresh resets the page to 1 so onAdLoaded replaces the list; load-more pre-increments, so
   * from page 1 it asks for 2, then 3.
   */
  private void initListener() {
    View view = getView();
    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.smartRefresh));
    smartRefreshLayout.setOnRefreshListener(it -> {
      mPageIndex = 1;
      loadAd(mPageIndex);
    });
    smartRefreshLayout.setOnLoadMoreListener(it -> loadAd(++mPageIndex));
  }

  /**
   * Label text for an item: null gives "", non-download items get one fixed text, and download
   * items map their status. For example, status 42 gives the prefix plus "42%", 101 to 104 each
   * get their own text, and any other value gets a fallback.
   */
  private String getBtnText(IBasicCPUData data) {
    if (data == null) {
      return "";
    }
    if (data.isNeedDownloadApp()) {
      int status = data.getDownloadStatus();
      String prefix = StringDecoder.decodeString(new byte[]{}, new byte[]{});
      return (status >= 0 && status <= 100) ? prefix + status + "%" : (status == 101) ? StringDecoder.decodeString(new byte[]{}, new byte[]{}) : (status == 102) ? StringDecoder.decodeString(new byte[]{}, new byte[]{}) : (status == 103) ? StringDecoder.decodeString(new byte[]{}, new byte[]{}) : (status == 104) ? StringDecoder.decodeString(new byte[]{}, new byte[]{}) : StringDecoder.decodeString(new byte[]{}, new byte[]{});
    }
    return StringDecoder.decodeString(new byte[]{}, new byte[]{});
  }

  /**
   * On the first result only, it hides the loading layout, shows the refresh layout, stops the
   * Lottie animation and clears the flag.
   */
  public final void loadFinish() {
    if (isFirstLoad) {
      View view = getView();
      ((LinearLayout) (view == null ? null : view.findViewById(R.id.ll_loading_layout))).setVisibility(View.GONE);
      View view2 = getView();
      ((SmartRefreshLayout) (view2 == null ? null : view2.findViewById(R.id.smartRefresh))).setVisibility(View.VISIBLE);
      isFirstLoad = false;
      View view3 = getView();
      ((LottieAnimationView) (view3 != null ? view3.findViewById(R.id.lav_loading) : null)).cancelAnimation();
    }
  }

  public void _$_clearFindViewByIdCache() {
  }

  public final boolean isFirstLoad() {
    return this.isFirstLoad;
  }

  /**
   * Ignored once the view is gone. It ends both gestures and disables load-more; the empty layout
   * appears only when page 1 failed, so a failed later page leaves loaded items on screen.
   */
  @Override
  public void onAdError(String message, int status) {
    if (getView() == null) {
      return;
    }
    loadFinish();
    View view = getView();
    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.smartRefresh));
    smartRefreshLayout.finishRefresh();
    smartRefreshLayout.finishLoadMore();
    smartRefreshLayout.setEnableLoadMore(false);
    isNoAd(mPageIndex == 1);
    Intrinsics.stringPlus(StringDecoder.decodeString(new byte[]{}, new byte[]{}), message);
  }

  /**
   * Ignored once the view is gone; load-more is re-enabled and the empty layout hidden even when
   * the list is null or empty, in which case the data stays unchanged.
   */
  @Override
  public void onAdLoaded(List<? extends IBasicCPUData> list) {
    if (getView() == null) {
      return;
    }
    loadFinish();
    View view = getView();
    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.smartRefresh));
    smartRefreshLayout.finishRefresh();
    smartRefreshLayout.finishLoadMore();
    smartRefreshLayout.setEnableLoadMore(true);
    isNoAd(false);
    if (list != null && !list.isEmpty()) {
      // Page 1 (first load or refresh) replaces everything; for example, 10 items on page 1 then
      // 10 on page 2 leave 20 rows.
      if (mPageIndex == 1) {
        nrAdList.clear();
        nrAdList.addAll(list);
        if (mAdapter != null) {
          mAdapter.setData(nrAdList);
        }
      } else {
        nrAdList.addAll(list);
        if (mAdapter != null) {
          // Only the new items are appended to the adapter, matching what was appended to
          // nrAdList.
          mAdapter.addDataEnd(list);
        }
      }
    }
  }

  /**
   * The remaining listener callbacks need no handling here.
   */
  @Override
  public void onDisLikeAdClick(int flag, String message) {
  }

  @Override
  public void onExitLp() {
  }

  @Override
  public void onLpCustomEventCallBack(HashMap<String, Object> map, NativeCPUManager.DataPostBackListener listener) {
  }

  @Override
  public void onVideoDownloadFailed() {
  }

  @Override
  public void onVideoDownloadSuccess() {
  }

  public final void setFirstLoad(boolean flag) {
    isFirstLoad = flag;
  }

  /**
   * Requests the given page for the current channel; nothing happens while the manager is null.
   */
  public final void loadAd(int pageIndex) {
    if (mCpuManager != null) {
      mCpuManager.loadAd(pageIndex, mChannel, true);
    }
  }

  /**
   * Exactly one of the empty layout and the list is visible: true shows the empty layout, false
   * shows the list.
   */
  public final void isNoAd(boolean isNoAd) {
    View view = getView();
    View emptyLayout = view == null ? null : view.findViewById(R.id.cl_empty_layout);
    Intrinsics.checkNotNullExpressionValue(emptyLayout, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
    emptyLayout.setVisibility(isNoAd ? View.VISIBLE : View.GONE);
    View rootView = getView();
    View recyclerView = rootView == null ? null : rootView.findViewById(R.id.recyclerView);
    Intrinsics.checkNotNullExpressionValue(recyclerView, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
    recyclerView.setVisibility(isNoAd ? View.GONE : View.VISIBLE);
  }

  /**
   * The context is refreshed on every attach, and the channel comes from the arguments, which
   * survive recreation.
   */
  @Override
  public void onAttach(Context context) {
    Intrinsics.checkNotNullParameter(context, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
    super.onAttach(context);
    this.mContext = context;
    if (getArguments() != null) {
      this.mChannel = getArguments().getInt(KEY_CHANNEL, this.mChannel);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
    // attachToRoot is false because the fragment manager adds the returned view to the container.
    return inflater.inflate(R.layout.lock_fragment_news_list, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, StringDecoder.decodeString(new byte[]{}, new byte[]{}));
    super.onViewCreated(view, savedInstanceState);
    // a new view starts over: loading overlay, then page one
    isFirstLoad = true;
    mPageIndex = 1;
    // The manager is built before the request is sent, and the adapter is created before any
    // callback can deliver items to it.
    initAd();
    initAdListView();
    loadAd(mPageIndex);
    initListener();
  }
}
