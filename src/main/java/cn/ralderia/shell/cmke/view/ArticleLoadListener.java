package cn.ralderia.shell.cmke.view;

/** Receives the article of an inserted advert (AppsInsertAdvView.setListener). */
public interface ArticleLoadListener extends ArticleSelectListener {
}
