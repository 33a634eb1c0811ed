/*
 * Binds a list of DynamicOperationArticle items to rows, with the final position reserved for a
 * "more" row instead of an item. Each row view keeps a ViewHolder in its tag, so its child views
 * are looked up only once. Clicks on the avatar and on the more row go to the OperationListener
 * set through setListener, and either is ignored while no listener is set. setNoMore hides the
 * more row once no further pages exist.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.database.entity.DynamicOperationArticle;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;

import java.util.List;

public final class DynamicOperationAdapter extends ArticleListAdapter {
   /**
    * These fields only mirror the holder of the row being bound in the current getView call.
    */
   private TextView date;
   private TextView dynamic;
   private TextView desc;
   private AppsCacheImageView image;
   private TextView name;
   private RelativeLayout layout;
   private RelativeLayout more;
   OperationListener listener;
   /**
    * False until setNoMore(true) is called, so the more row shows by default.
    */
   private boolean noMore = false;

   public DynamicOperationAdapter(Context context, List list) {
      super(context, list);
   }

   public final void setListener(OperationListener listener) {
      this.listener = listener;
   }

   public final void setNoMore(boolean noMore) {
      this.noMore = noMore;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // A recycled view already carries its holder in its tag; only new views are inflated and
      // tagged.
      if(convertView == null) {
         ViewHolder newHolder = new ViewHolder();
         convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_dynamic_operation_list_cell, null);
         newHolder.memberImage = (AppsCacheImageView)convertView.findViewById(R.id.memberImageView);
         newHolder.memberName = (TextView)convertView.findViewById(R.id.memberNameTextView);
         newHolder.desc = (TextView)convertView.findViewById(R.id.descTextView);
         newHolder.date = (TextView)convertView.findViewById(R.id.dateTextView);
         newHolder.dynamic = (TextView)convertView.findViewById(R.id.dynamicTextView);
         newHolder.operationLayout = (RelativeLayout)convertView.findViewById(R.id.operationLayout);
         newHolder.moreLayout = (RelativeLayout)convertView.findViewById(R.id.moreLayout);
         convertView.setTag(newHolder);
      }

      ViewHolder holder = (ViewHolder)convertView.getTag();
      this.image = holder.memberImage;
      this.name = holder.memberName;
      this.desc = holder.desc;
      this.date = holder.date;
      this.dynamic = holder.dynamic;
      this.layout = holder.operationLayout;
      this.more = holder.moreLayout;
      // The item at the last position is cast as well, so the list must hold a
      // DynamicOperationArticle or null there even though its data is not displayed.
      DynamicOperationArticle article = (DynamicOperationArticle)this.list.get(position);
      // New listeners are created on each bind, replacing any left on a recycled view.
      this.more.setOnClickListener(new MoreClickListener(this));
      this.image.setOnClickListener(new OperationArticleClickListener(this, article));
      // The last row is the "more" row
      if(position == this.list.size() - 1) {
         if(!this.noMore) {
            this.layout.setVisibility(View.GONE);
            this.more.setVisibility(View.VISIBLE);
         } else {
            this.layout.setVisibility(View.GONE);
            this.more.setVisibility(View.GONE);
         }
      } else {
         this.layout.setVisibility(View.VISIBLE);
         this.more.setVisibility(View.GONE);
         this.image.loadImage(article.getMemberImg(), position, false, article.getMemberId());
         this.name.setText(article.getMemberName());
         this.date.setText(article.getCreateTimeStr());
         this.dynamic.setText(article.getqDesc());
         // Type "1" and any unknown type show the item's own dDesc; type "2" shows a fixed message
         // that the post was liked.
         if("1".equals(article.getOpType())) {
            this.desc.setText(article.getdDesc());
         } else if("2".equals(article.getOpType())) {
            this.desc.setText("赞了你的动态");
         } else {
            this.desc.setText(article.getdDesc());
         }
      }

      return convertView;
   }
}
