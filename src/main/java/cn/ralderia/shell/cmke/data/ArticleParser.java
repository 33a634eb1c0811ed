/*
 * Supplier that turns the cleaned response JSON into an AppsArticle with AppsArticle.toAppsArticle
 * when AsyncTaskRunner asks it for a result; ArticleStatusCallback then receives that object.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * JSON转换
 *
 */
final class ArticleParser implements ResultSupplier {
    // 外部类实例
    final ArticleHttpListener owner;
    private final String json;

    /**
     *  资源实例化
     */
    ArticleParser(ArticleHttpListener owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    /**
     *  异步获取结果
     */
    @Override
    public final Object callback() {
    	// JSON转文章
        return AppsArticle.toAppsArticle(this.json);
    }

}
