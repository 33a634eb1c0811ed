/*
 * Builds an on-demand filter panel whose content depends on searchType, fills its tag views from
 * the filter lists held by ArticleManager, and slides the panel in and out horizontally.
 * initSearchView builds the panel only when ArticleManager already has its map; otherwise it asks
 * ArticleManager to sync and builds nothing on that call. The inflated panel is kept in
 * searchLayout, and every build branch is skipped while that field is set. So setSearchType must
 * come before the first build, and a new type takes effect only after removeSearchView clears the
 * panel. show, hide and hideAnimated move or hide that panel, while the confirm and close buttons
 * are wired to listener classes that receive this view.
 */
package cn.ralderia.shell.cmke.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

/**
 * Acts as a transparent full-size container whose only visible content is the single child
 * searchLayout.
 */
public class AppsSearchView extends LinearLayout {

	/**
	 * Null until initSearchView inflates a layout, and null again after removeSearchView; show and
	 * both hide methods key on it.
	 */
	private View searchLayout;
	/**
	 * Set by setListener; it is package-private, so the listener classes constructed with this
	 * view can reach it.
	 */
	ArticleSearchCallback listener;
	/**
	 * Compared, trimmed, against "1" to "4"; any other value, including the default empty string,
	 * makes initSearchView add nothing.
	 */
	String searchType = "";
	
	int selectedBackground = R.drawable.apps_base_5radius_red_bg_white_border_shape;
	int unselectedBackground = R.drawable.apps_base_5radius_fullalpha_bg_white_border_shape;
	
	String selectedCity = "";
	
	public AppsSearchView(Context context) {
		super(context);
		initBackground(context);
	}
	
	public AppsSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBackground(context);
	}
	
	@SuppressLint("NewApi")
	public AppsSearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initBackground(context);
	}

	/**
	 * Shared by all three constructors, so however the view is created it starts with the
	 * fullAlpha background color.
	 */
	private void initBackground(Context context) {
		setBackgroundColor(context.getResources().getColor(R.color.fullAlpha));
	}
	
	/**
	 * Needs searchType set first. When the map exists, it inflates the layout for the type,
	 * attaches it filling this view, binds close and confirm, then fills each tag view from one
	 * map key; a missing key leaves that tag view unfilled.
	 */
	public final void initSearchView(final Context context) {
		final Map<String,Object> articlesMap = ArticleManager.getInstance(context).getSysdateMap();
        if (articlesMap == null) {
            // Filter data is not available yet, so request it first
            ArticleManager.getInstance(context).syncSysdate(new SearchViewCallback(this, context));
        } else {
    		LayoutInflater inflater = LayoutInflater.from(context);
    		
    		// Type "1" is the creator layout: a city picker made of two buttons and an edit text,
    		// plus one multi-select tag view.
    		if (AppUtils.isEqualTrimmed(searchType, "1")) {
    			if (searchLayout == null) {
    				searchLayout = inflater.inflate(R.layout.view_for_search_creator, null);
    				LinearLayout.LayoutParams searchLayoutLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    				addView(searchLayout, searchLayoutLp);
    				
    				// Both binders look their buttons up in searchLayout, so they must run after
    				// it is assigned above.
    				bindCloseClick(context);
    				bindConfirmClick(context, searchLayout);
    				
    				final Button allCityButton = ViewUtils.getInstance().findButton(searchLayout, R.id.allCityButton);
    				final Button defaultCityButton = ViewUtils.getInstance().findButton(searchLayout, R.id.defaultCityButton);
    				final EditText cityEditText = ViewUtils.getInstance().findEditText(searchLayout, R.id.cityEditText);
    				
    				// The default city button shows the current article's area only when there is
    				// an article and its area is non-empty; an area of "" or no article leaves it
    				// GONE.
    				final AppsArticle article = ArticleManager.getInstance(context).getCurrentArticle();
    				if (article != null) {
    					final String area = article.getArea();
    					if (!AppUtils.isNullOrEmpty(area)) {
    						defaultCityButton.setText(area);
    						defaultCityButton.setVisibility(View.VISIBLE);
    					} else {
    						defaultCityButton.setText("");
    						defaultCityButton.setVisibility(View.GONE);
    					}
    				} else {
    					defaultCityButton.setVisibility(View.GONE);
    				}

    				// Both city buttons share one listener, which also holds the edit text, the
    				// context and this view.
    				OnClickListener cityClickListener = new SearchTabClickListener(this, allCityButton, defaultCityButton, cityEditText, context);
    				allCityButton.setOnClickListener(cityClickListener);
    				defaultCityButton.setOnClickListener(cityClickListener);
    				
    				// Focus changes and typing in the city field each get their own listener
    				// holding this view.
    				cityEditText.setOnFocusChangeListener(new SearchFocusListener(this, allCityButton, defaultCityButton, cityEditText, context));
    				cityEditText.addTextChangedListener(new SearchTextWatcher(this, cityEditText));
    				
    		        // Looked up through the context rather than through searchLayout, unlike the
    		        // buttons above.
    		        final CMSearchTagView skillTagView = (CMSearchTagView) ViewUtils.getInstance().findView(context, R.id.creatorSkillTagView);
    		        
    		        if (articlesMap != null) {
    		        	// Here columnList fills a multi-select tag view; type "4" uses the same
    		        	// key as a single-select list.
    		        	if (articlesMap.get("columnList") != null) {
    		                @SuppressWarnings("unchecked")
    						List<AppsArticle> articles = (List<AppsArticle>) articlesMap.get("columnList");
    		                skillTagView.setSingleSelect(false);
    		                skillTagView.setArticles(articles);
        		        }
    		        }
    			}
    		} else if (AppUtils.isEqualTrimmed(searchType, "2")) {
    			if (searchLayout == null) {
    				searchLayout = inflater.inflate(R.layout.view_for_search_investor, null);
    				LinearLayout.LayoutParams searchLayoutLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    				addView(searchLayout, searchLayoutLp);
    				
    				bindCloseClick(context);
    				bindConfirmClick(context, searchLayout);
    				
    				final CMSearchTagView investorCityTagView = (CMSearchTagView) ViewUtils.getInstance().findView(context, R.id.investorCityTagView);
    				final CMSearchTagView investorLingyuTagView = (CMSearchTagView) ViewUtils.getInstance().findView(context, R.id.investorLingyuTagView);
    				final CMSearchTagView investorProgressTagView = (CMSearchTagView) ViewUtils.getInstance().findView(context, R.id.investorProgressTagView);
    				
    				if (articlesMap != null) {
    		        	if (articlesMap.get("alist") != null) {
    		                @SuppressWarnings("unchecked")
    						List<AppsArticle> userAreas = (List<AppsArticle>) articlesMap.get("alist");
    		                investorCityTagView.setSingleSelect(false);
    		                investorCityTagView.enableInput();
    		                investorCityTagView.setArticles(userAreas);
        		        }
    		        	
    		        	if (articlesMap.get("ilist") != null) {
    		                @SuppressWarnings("unchecked")
    						List<AppsArticle> industryList = (List<AppsArticle>) articlesMap.get("ilist");
    		                investorLingyuTagView.setSingleSelect(true);
    		                investorLingyuTagView.setArticles(industryList);
        		        }
    		        	
    		        	if (articlesMap.get("stage2List") != null) {
    		                @SuppressWarnings("unchecked")
    						List<AppsArticle> stageList = (List<AppsArticle>) articlesMap.get("stage2List");
    		                investorProgressTagView.setSingleSelect(false);
    		                investorProgressTagView.setArticles(stageList);
        		        }
    					
    				}
    			}
    		} else if (AppUtils.isEqualTrimmed(searchType, "3")) {
    			if (searchLayout == null) {
    				searchLayout = inflater.inflate(R.layout.view_for_search_fuhua, null);
    				LinearLayout.LayoutParams searchLayoutLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    				addView(searchLayout, searchLayoutLp);
    				
    				bindCloseClick(context);
    				bindConfirmClick(context, searchLayout);
    				
    				final CMSearchTagView fuhuaCityTagView = (CMSearchTagView) ViewUtils.getInstance().findView(context, R.id.fuhuaCityTagView);
    				final  CMSearchTagView fuhuaLingyuTagView = (CMSearchTagView) ViewUtils.getInstance().findView(context, R.id.fuhuaLingyuTagView);
    				final CMSearchTagView fuhuaFreeTimeTagView = (CMSearchTagView) ViewUtils.getInstance().findView(context, R.id.fuhuaFreeTimeTagView);
    				
    				if (articlesMap != null) {
    		        	if (articlesMap.get("alist") != null) {
    		                @SuppressWarnings("unchecked")
    						List<AppsArticle> userAreas = (List<AppsArticle>) articlesMap.get("alist");
    		                fuhuaCityTagView.setSingleSelect(false);
    		                fuhuaCityTagView.enableInput();
    		                fuhuaCityTagView.setArticles(userAreas);
        		        }
    		        	
    		        	if (articlesMap.get("ilist") != null) {
    		                @SuppressWarnings("unchecked")
    						List<AppsArticle> industryList = (List<AppsArticle>) articlesMap.get("ilist");
    		                fuhuaLingyuTagView.setSingleSelect(true);
    		                fuhuaLingyuTagView.setArticles(industryList);
        		        }
    		        	
    		        	if (articlesMap.get("slist") != null) {
    		                @SuppressWarnings("unchecked")
    						List<AppsArticle> freeTimeList = (List<AppsArticle>) articlesMap.get("slist");
    		                fuhuaFreeTimeTagView.setSingleSelect(false);
    		                fuhuaFreeTimeTagView.setArticles(freeTimeList);
        		        }
    				}
    			}
    		} else if (AppUtils.isEqualTrimmed(searchType, "4")) {
    			if (searchLayout == null) {
    				searchLayout = inflater.inflate(R.layout.view_for_search_project, null);
    				// Found directly in the freshly inflated layout, before the layout is added.
    				TextView titleTextView = (TextView) searchLayout.findViewById(R.id.titleTextView);
    				LinearLayout.LayoutParams searchLayoutLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    				addView(searchLayout, searchLayoutLp);
    				
    				bindCloseClick(context);
    				bindConfirmClick(context, searchLayout);
    				
    				final CMSearchTagView projectCityTagView = (CMSearchTagView) ViewUtils.getInstance().findView(context, R.id.projectCityTagView);
    				final CMSearchTagView projectLingyuTagView = (CMSearchTagView) ViewUtils.getInstance().findView(context, R.id.projectLingyuTagView);
    				final CMSearchTagView projectProgressTagView = (CMSearchTagView) ViewUtils.getInstance().findView(context, R.id.projectProgressTagView);
    				
    				if (articlesMap != null) {
    		        	if (articlesMap.get("alist") != null) {
    		                @SuppressWarnings("unchecked")
    						List<AppsArticle> userAreas = (List<AppsArticle>) articlesMap.get("alist");
    		                projectCityTagView.setSingleSelect(false);
    		                projectCityTagView.enableInput();
    		                projectCityTagView.setArticles(userAreas);
        		        }
    		        	
    		        	if (articlesMap.get("ilist") != null) {
    		                @SuppressWarnings("unchecked")
    						List<AppsArticle> industryList = (List<AppsArticle>) articlesMap.get("ilist");
    		                projectLingyuTagView.setSingleSelect(true);
    		                projectLingyuTagView.setArticles(industryList);
        		        }
    		        	
    		        	// Member types "1" and "5" get one heading and the stage2List options. Any
    		        	// other value gets the other heading and the columnList options. Both
    		        	// lists are single-select here.
    		        	final String memberType = LoginSession.getCurrentMemberType(context);
    		        	if (AppUtils.isEqualTrimmed(memberType, "1") || AppUtils.isEqualTrimmed(memberType, "5")) {
        		        	titleTextView.setText("融资阶段（单选）");
        		        	if (articlesMap.get("stage2List") != null) {
        		                @SuppressWarnings("unchecked")
        						List<AppsArticle> stageList = (List<AppsArticle>) articlesMap.get("stage2List");
        		                projectProgressTagView.setSingleSelect(true);
        		                projectProgressTagView.setArticles(stageList);
            		        }
    		        	} else {
        		        	titleTextView.setText("人才招募（单选）");
        		        	if (articlesMap.get("columnList") != null) {
        		                @SuppressWarnings("unchecked")
        						List<AppsArticle> stageList = (List<AppsArticle>) articlesMap.get("columnList");
        		                projectProgressTagView.setSingleSelect(true);
        		                projectProgressTagView.setArticles(stageList);
            		        }
    		        	}
    				}
    			}
    		}
        }
	}
	
	/**
	 * Takes layout for the submit listener but finds the button in searchLayout; at every call
	 * site in this file the two are the same object.
	 */
	private void bindConfirmClick(Context context, View layout) {
		Button confirmButton = ViewUtils.getInstance().findButton(searchLayout, R.id.confirmButton);
		confirmButton.setOnClickListener(new SearchSubmitClickListener(this, context, layout));
	}
	
	/**
	 * Wires the panel's close button; like bindConfirmClick it reads searchLayout, so call it only
	 * after inflation.
	 */
	private void bindCloseClick(Context context) {
		Button closeButton = ViewUtils.getInstance().findButton(searchLayout, R.id.closeButton);
		closeButton.setOnClickListener(new SearchCloseClickListener(this, context));
	}
	
	public final void setListener(ArticleSearchCallback listener) {
        this.listener = listener;
    }
	
	/**
	 * Builds the panel on first use, then plays two animations on its x: an instant jump to the
	 * screen width, just off the right edge, then a 250 ms slide to 0. On a 1080 px wide screen
	 * the panel moves from x=1080 to x=0.
	 */
	@SuppressLint("NewApi")
	public final void show(Context context) {
		if (searchLayout == null) {
			initSearchView(context);
		}
		// Visibility is set before the slide starts, so the panel is visible as it enters from the
		// right.
		setVisibility(View.VISIBLE);
		
		int width = AppUtils.getScreenWidth(context);
		AnimatorSet animSetXY = new AnimatorSet();

		ObjectAnimator x = ObjectAnimator.ofFloat(searchLayout, "x", width);
		animSetXY.playTogether(x);
		// A zero duration places the panel at the start point at once, so each show starts off
		// screen even if an earlier slide left it elsewhere.
		animSetXY.setDuration(0);
		animSetXY.start();
		
		AnimatorSet animSetXY2 = new AnimatorSet();

		ObjectAnimator x2 = ObjectAnimator.ofFloat(searchLayout, "x", 0f);
		animSetXY2.playTogether(x2);
		animSetXY2.setDuration(250);
		animSetXY2.start();
	}
	
	/**
	 * True whenever this container is VISIBLE, whether or not a panel has been built or an
	 * animation is still running.
	 */
	public final boolean isShowing() {
		return getVisibility() == View.VISIBLE;
	}
	
	/**
	 * Closes the soft keyboard for both the keyword and the city field, then hides without
	 * animation; the panel stays attached for the next show.
	 */
	public final void hide(Context context) {
		if (searchLayout != null) {
			final EditText keywordEditText = ViewUtils.getInstance().findEditText(searchLayout, R.id.keywordEditText);
			final EditText cityEditText = ViewUtils.getInstance().findEditText(searchLayout, R.id.cityEditText);
			AppUtils.hideKeyboard(context, keywordEditText.getApplicationWindowToken());
			AppUtils.hideKeyboard(context, cityEditText.getApplicationWindowToken());
		}
		
		setVisibility(View.GONE);
	}
	
	/**
	 * Detaches and forgets the panel, so the next initSearchView or show inflates new views for
	 * the current searchType.
	 */
	public final void removeSearchView() {
		removeView(searchLayout);
		searchLayout = null;
	}
	
	/**
	 * Closes the keyboards as hide does, then slides the panel to the screen width over 250 ms.
	 * This method never changes visibility itself; the animation's end is reported to
	 * HideAnimationListener.
	 */
	@SuppressLint("NewApi")
	public final void hideAnimated(Context context) {
		if (searchLayout != null) {
			final EditText keywordEditText = ViewUtils.getInstance().findEditText(searchLayout, R.id.keywordEditText);
			final EditText cityEditText = ViewUtils.getInstance().findEditText(searchLayout, R.id.cityEditText);
			AppUtils.hideKeyboard(context, keywordEditText.getApplicationWindowToken());
			AppUtils.hideKeyboard(context, cityEditText.getApplicationWindowToken());
		}
		
		int width = AppUtils.getScreenWidth(context);
		AnimatorSet animSetXY3 = new AnimatorSet();

		ObjectAnimator x3 = ObjectAnimator.ofFloat(searchLayout, "x", width);
		animSetXY3.playTogether(x3);
		animSetXY3.setDuration(250);
		animSetXY3.addListener(new HideAnimationListener(this));
		animSetXY3.start();
	}
	
	/**
	 * Affects only panels built afterwards, since every branch of initSearchView is skipped while
	 * searchLayout is set.
	 */
	public final void setSearchType(String type) {
		searchType = type;
	}

	
}
