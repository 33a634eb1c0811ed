/*
 * Inline advert view that stays GONE until showAdvert finds a status it knows. requestAdvert posts
 * the key and, while no article is held, first feeds any cached JSON for the same request into
 * fetchAdvert, which runs ArticleCallback and InsertAdvCallback through AsyncTaskRunner.
 * showAdvert picks a layout from the article's status: "1" shows image, title and description, "2"
 * shows only an image sized to imageSize, and anything else hides the view. A click opens the
 * detail activity for the article and counts the advert.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.news.CMStudyOnlyDetailActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;

/**
 * 插入广告
 * 
 */
public class AppsInsertAdvView extends RelativeLayout implements
		View.OnClickListener {
	/**
	 * Width at index 0 and height at index 1, applied to the image-only layout.
	 */
	int[] imageSize;
	private View rootView;
	RelativeLayout type1Layout;
	RelativeLayout type2Layout;
	AppsCacheImageView type1ImageView;
	AppsCacheImageView type2ImageView;
	TextView type2TitleTextView;
	TextView type2DescTextView;
	AppsArticle article;
	Context context;

	ArticleSelectListener listener;// 文章点击事件

	private String key = "";
	/**
	 * When this is non-null, onClick skips opening the detail page and counting the advert.
	 */
	private AdvMarker clickListener = null;
	private HttpRequester adRequester;

	public AppsInsertAdvView(Context context) {
		super(context);

		int[] size = AppUtils.computeSize(context, 300.0F, 86.0F);
		this.imageSize = size;

		this.initView(context);

		adRequester = new HttpRequester(context);
	}

	public AppsInsertAdvView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		int[] size = AppUtils.computeSize(context, 300.0F, 86.0F);
		this.imageSize = size;

		this.initView(context);

		adRequester = new HttpRequester(context);
	}

	public AppsInsertAdvView(Context context, AttributeSet attrs) {
		super(context, attrs);

		int[] size = AppUtils.computeSize(context, 300.0F, 86.0F);
		this.imageSize = size;

		this.initView(context);

		adRequester = new HttpRequester(context);
	}

	/**
	 * 初始化
	 */
	private void initView(Context context) {
		this.context = context;
		this.rootView = LayoutInflater.from(context).inflate(
				R.layout.view_base_insert_adv_view, null);

		this.type1Layout = (RelativeLayout) this.rootView
				.findViewById(R.id.type1Layout);
		this.type2Layout = (RelativeLayout) this.rootView
				.findViewById(R.id.type2Layout);

		this.type1ImageView = (AppsCacheImageView) this.rootView
				.findViewById(R.id.type1ImageView);
		this.type2ImageView = (AppsCacheImageView) this.rootView
				.findViewById(R.id.type2ImageView);

		this.type2TitleTextView = (TextView) this.rootView
				.findViewById(R.id.type2TitleTextView);
		this.type2DescTextView = (TextView) this.rootView
				.findViewById(R.id.type2DescTextView);

		// Clicks anywhere on the inflated layout reach onClick; clickAdvert triggers the same
		// path.
		this.rootView.setOnClickListener(this);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.addView(this.rootView, lp);

		this.setVisibility(View.GONE);
	}

	static void refreshAdvert(AppsInsertAdvView view, String url, String key) {
		// Refreshes pass true for the callback flag, whereas the cache path in requestAdvert
		// passes false.
		view.fetchAdvert(url, key, true);
	}

	final void fetchAdvert(String url, String key, boolean callback) {
		// Both callbacks receive the key argument; from requestAdvert's cache path, that argument
		// is the cached JSON, not the advert key.
		AsyncTaskRunner.runAsync(new ArticleCallback(this, key),
				new InsertAdvCallback(this, callback, url, key));
	}

	/**
	 * 按广告类型显示广告
	 */
	static void showAdvert(AppsInsertAdvView view) {
		// While article is null nothing changes, so the previous visibility stays.
		if (view.article != null) {
			String status = view.article.getStatus();
			if (AppUtils.isEqualTrimmed(status, "1")) {
				view.type2Layout.setVisibility(View.VISIBLE);
				view.type1Layout.setVisibility(View.GONE);
				String bigImg = view.article.getBigImg();
				String title = view.article.getTitle();
				String desc = view.article.getDesc();
				view.type2ImageView.loadImage(bigImg, 1);
				view.type2TitleTextView.setText(title);
				view.type2DescTextView.setText(desc);
				view.setVisibility(View.VISIBLE);
			} else if (AppUtils.isEqualTrimmed(status, "2")) {
				view.type1Layout.setVisibility(View.VISIBLE);
				view.type2Layout.setVisibility(View.GONE);
				String bigImg = view.article.getBigImg();
				view.type1ImageView.loadImage(bigImg, 2);
				view.setVisibility(View.VISIBLE);
				// The frame and its image are both given imageSize's width and height, so the two
				// match.
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.type1Layout
						.getLayoutParams();
				RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) view.type1ImageView
						.getLayoutParams();
				layoutParams.width = view.imageSize[0];
				layoutParams.height = view.imageSize[1];
				imageParams.width = view.imageSize[0];
				imageParams.height = view.imageSize[1];
				view.type1ImageView.setLayoutParams(imageParams);
				view.type1Layout.setLayoutParams(layoutParams);
			} else {
				view.type1Layout.setVisibility(View.GONE);
				view.type2Layout.setVisibility(View.GONE);
				view.setVisibility(View.GONE);
			}
		}
	}

	public final void clickAdvert() {
		// performClick goes through onClick, which reads article, so it is only called once an
		// article exists.
		if (article != null) {
			this.rootView.performClick();
		}
	}

	public final void setListener(ArticleSelectListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 获取广告
	 * 
	 * @param key
	 *            关键字
	 */
	public final void requestAdvert(final String key) {
		this.key = key;
		// While a request is in flight the call is dropped, though key has already been updated
		// and a later click will use it.
		if (!adRequester.isBusy()) {
			Map<String, Object> values = new HashMap<String, Object>();
			values.put("key", key);

			// Only while no article is held is a cached response for the same URL used, so the
			// advert can appear before the network answers.
			if (this.article == null) {
				String cacheKey = adRequester
						.buildUrl(
								"v3/visitor/common/advert/get.htm",
								values);
				String cachedJSON = AppsCacheManager.getInstance()
						.getCachedJson(this.context, cacheKey, "");
				if (!AppUtils.isNullOrEmpty(cachedJSON)) {
					this.fetchAdvert(cacheKey, cachedJSON, false);
				}
			}

			adRequester.postForm(
					new InsertAdvHttpListener(this),
					"v3/visitor/common/advert/get.htm", values,
					"v3/visitor/common/advert/get.htm");
		}
	}

	@Override
	public void onClick(View v) {
		if (this.clickListener != null) {// 事件存在
		} else {
			// Only the id and title are copied into a fresh article for the detail screen, sent
			// along with the current key.
			AppsArticle ad = new AppsArticle();
			ad.setId(article.getArticleId());
			ad.setTitle(this.article.getTitle());

			Intent openNewsDetail = new Intent(context, CMStudyOnlyDetailActivity.class);
			openNewsDetail.putExtra("detail", ad);
			openNewsDetail.putExtra("key", this.key);
			context.startActivity(openNewsDetail);

			ArticleManager.getInstance(this.context).countAdvert(
					Constants.appCode08, Constants.oneCode, 0);
		}
	}
}
