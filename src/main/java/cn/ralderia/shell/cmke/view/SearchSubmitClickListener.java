/*
 * Submit handler for AppsSearchView. It hides the search panel and builds an AppsArticle from the
 * keyword field and from the filter tag views that match searchType. It then passes the type and
 * article to the view's listener through onSearch. searchType is trimmed and compared against "1"
 * to "4"; any other value yields an article with only the keyword set. Filters are looked up under
 * rootView, so the tag views for the chosen type must exist in that layout.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.view.View;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SearchSubmitClickListener implements View.OnClickListener {
    private final Context context;

    private final View rootView;

    final AppsSearchView searchView;

    SearchSubmitClickListener(final AppsSearchView searchView, final Context context, final View rootView) {
        this.searchView = searchView;
        this.context = context;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(final View v) {
        AppUtils.disableViewTemporarily(v);
        this.searchView.hideAnimated(this.context);
        // The keyword is taken as typed, with no trimming; an empty field gives an empty string as
        // the keyword.
        String keyword = ViewUtils.getInstance().findEditText(this.rootView, R.id.keywordEditText).getText().toString();
        AppsArticle article = new AppsArticle();
        article.setKeyword(keyword);
        // The search type selects which tag views hold the filter conditions
        if (AppUtils.isEqualTrimmed(this.searchView.searchType, "1")) {
            ViewUtils.getInstance();
            CMSearchTagView skillTagView = (CMSearchTagView) this.rootView.findViewById(R.id.creatorSkillTagView);
            // Type 1 takes the city from selectedCity, which the tab buttons, focus handler and
            // text watcher keep current, rather than from a tag view. Categories come from the
            // skill tags' selected ids.
            String city = this.searchView.selectedCity;
            String categorys = skillTagView.getSelectedIds();
            article.setCity(city);
            article.setCategorys(categorys);
        }
        else if (AppUtils.isEqualTrimmed(this.searchView.searchType, "2")) {
            ViewUtils.getInstance();
            CMSearchTagView cityTagView = (CMSearchTagView) this.rootView.findViewById(R.id.investorCityTagView);
            ViewUtils.getInstance();
            CMSearchTagView lingyuTagView = (CMSearchTagView) this.rootView.findViewById(R.id.investorLingyuTagView);
            ViewUtils.getInstance();
            CMSearchTagView progressTagView = (CMSearchTagView) this.rootView.findViewById(R.id.investorProgressTagView);
            // Types 2 to 4 send city tags by their names, while the field and stage filters go by
            // their ids.
            String city = cityTagView.getSelectedNames();
            String field = lingyuTagView.getSelectedIds();
            String financing = progressTagView.getSelectedIds();
            article.setCity(city);
            article.setField(field);
            article.setFinancing(financing);
        }
        else if (AppUtils.isEqualTrimmed(this.searchView.searchType, "3")) {
            ViewUtils.getInstance();
            CMSearchTagView cityTagView = (CMSearchTagView) this.rootView.findViewById(R.id.fuhuaCityTagView);
            ViewUtils.getInstance();
            CMSearchTagView lingyuTagView = (CMSearchTagView) this.rootView.findViewById(R.id.fuhuaLingyuTagView);
            ViewUtils.getInstance();
            CMSearchTagView freeTimeTagView = (CMSearchTagView) this.rootView.findViewById(R.id.fuhuaFreeTimeTagView);
            String city = cityTagView.getSelectedNames();
            // Type 3 fills free from the free-time tag view instead of setting financing.
            String field = lingyuTagView.getSelectedIds();
            String free = freeTimeTagView.getSelectedIds();
            article.setCity(city);
            article.setField(field);
            article.setFree(free);
        }
        else if (AppUtils.isEqualTrimmed(this.searchView.searchType, "4")) {
            ViewUtils.getInstance();
            CMSearchTagView cityTagView = (CMSearchTagView) this.rootView.findViewById(R.id.projectCityTagView);
            ViewUtils.getInstance();
            CMSearchTagView lingyuTagView = (CMSearchTagView) this.rootView.findViewById(R.id.projectLingyuTagView);
            ViewUtils.getInstance();
            CMSearchTagView progressTagView = (CMSearchTagView) this.rootView.findViewById(R.id.projectProgressTagView);
            String city = cityTagView.getSelectedNames();
            String industryTag = lingyuTagView.getSelectedIds();
            String financingStage = progressTagView.getSelectedIds();
            String wanted = progressTagView.getSelectedIds();
            article.setCity(city);
            article.setIndustryTag(industryTag);
            article.setFinancingStage(financingStage);
            article.setWanted(wanted);
        }
        // Without a listener the article is built and then dropped; the panel still hides.
        if (this.searchView.listener != null) {
            this.searchView.listener.onSearch(this.searchView.searchType, article);
        }
    }
}
