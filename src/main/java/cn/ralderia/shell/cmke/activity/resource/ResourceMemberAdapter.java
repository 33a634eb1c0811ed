/*
 * Builds a member row for each AppsArticle. A ResourceMemberHolder stored as the row's tag caches
 * the row's child views, so the view lookups run only when a row is first inflated. Each call
 * copies the holder's views into the adapter's fields, then fills the avatar, sex icon, name and
 * level. The member type string "1", "2" or "3" picks the labels and values for the two detail
 * lines and decides whether a score is shown. Any other type leaves those texts as the recycled
 * row last had them.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class ResourceMemberAdapter extends ArticleListAdapter {

	/**
	 * These fields are reassigned from the holder on every getView call, so they always point at
	 * the views of whichever row was bound last.
	 */
	private AppsCacheImageView avatarView;
	private ImageView sexIconView;
	private TextView nameView;
	private TextView label1View;
	private TextView label2View;
	private TextView value1View;
	private TextView value2View;
	private TextView scoreView;
	private TextView levelView;
	private LinearLayout layout1;
	private LinearLayout layout2;
	
	public ResourceMemberAdapter(Context context, List articles) {
		super(context, articles);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResourceMemberHolder holder;		
		// A new row gets a holder filled once with its child views. A recycled row reuses the
		// holder from its tag, which works because every row this method inflates carries a
		// ResourceMemberHolder tag.
		if(convertView == null){
			holder = new ResourceMemberHolder();			
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_resource_list_cell2, null);			
			convertView.setTag(holder);
			
			// The result of each getInstance call is discarded; the lookups themselves go through
			// ViewUtils' static find methods.
			ViewUtils.getInstance();
			holder.avatarView = (AppsCacheImageView) convertView.findViewById(R.id.memberImageView);
			ViewUtils.getInstance();
			holder.sexIconView = ViewUtils.findImageView(convertView, R.id.sexImageView);
			ViewUtils.getInstance();
			holder.nameView = ViewUtils.findTextView(convertView, R.id.memberNameTextView);
			ViewUtils.getInstance();
			holder.label1View = ViewUtils.findTextView(convertView, R.id.title1TextView);
			ViewUtils.getInstance();
			holder.label2View = ViewUtils.findTextView(convertView, R.id.title2TextView);
			ViewUtils.getInstance();
			holder.value1View = ViewUtils.findTextView(convertView, R.id.content1TextView);
			ViewUtils.getInstance();
			holder.value2View = ViewUtils.findTextView(convertView, R.id.content2TextView);
			ViewUtils.getInstance();
			holder.scoreView = ViewUtils.findTextView(convertView, R.id.scoreTextView);
			ViewUtils.getInstance();
			holder.levelView = ViewUtils.findTextView(convertView, R.id.lvTextView);
			ViewUtils.getInstance();
			holder.layout1 = ViewUtils.findLinearLayout(convertView, R.id.layout1);
			ViewUtils.getInstance();
			holder.layout2 = ViewUtils.findLinearLayout(convertView, R.id.layout2);
		} else {
			holder = (ResourceMemberHolder)convertView.getTag();
		}

		AppsArticle article = (AppsArticle)this.list.get(position);	
		
		String imageUrl = article.getMemberImg();
		// The sex icon defaults to sex_cyxx_002 and switches to sex_cyxx_00 only when sex converts
		// to the integer 1.
		int id_icon = R.drawable.sex_cyxx_002;
		String sex = article.getSex();
		
		if(AppUtils.toInteger(sex) == 1){
			id_icon = R.drawable.sex_cyxx_00;
		}
		
		String memName = article.getMemberName();
		String city = article.getMemberArea();
		String memberId = article.getMemberId();
		String type = article.getMemberType();
		
		String exp = article.getExperience();
		String expValue = CodeConverter.experienceToText(exp);
	
		String pursuitName = article.getCategorysStr();
		
		String lv = article.getLv();
		String integral = article.getIntegral();	
		String content = article.getContent();
		
		avatarView = holder.avatarView;
		sexIconView = holder.sexIconView;
		nameView = holder.nameView;
		label1View = holder.label1View;
		label2View = holder.label2View;
		value1View = holder.value1View;
		value2View = holder.value2View;
		scoreView = holder.scoreView;
		levelView = holder.levelView;
		layout1 = holder.layout1;
		layout2 = holder.layout2;
		
		// The member id and the 0.03F value are passed to loadImage together with the URL, the
		// photo_default fallback drawable and the row position.
		avatarView.loadImage(imageUrl, R.drawable.photo_default, position, 0.03F, memberId);	
		sexIconView.setBackgroundResource(id_icon);
		nameView.setText(memName);
		// Both detail layouts are made visible and the score is hidden before the type check. A
		// recycled row that last showed a type-2 score therefore does not keep it for a member of
		// another type.
		layout1.setVisibility(View.VISIBLE);
		layout2.setVisibility(View.VISIBLE);
		scoreView.setVisibility(View.GONE);
		
		// The level is prefixed with "LV", for example a level of "3" shows as "LV3".
		levelView.setText("LV" + lv);
	
		// Type "1" shows the city as the first value and the category string as the second.
		if("1".equals(type)){ 
			layout1.setVisibility(View.VISIBLE);
			layout2.setVisibility(View.VISIBLE);
			
			// The second label is made visible again here and for type "2", because a recycled row
			// may have had it hidden by type "3".
			label2View.setVisibility(View.VISIBLE);
			label1View.setText("城市:");
			label2View.setText("投资:");
			value1View.setText(city);		
			value2View.setText(pursuitName);		
		}else if("2".equals(type)){ 
			layout1.setVisibility(View.VISIBLE);
			layout2.setVisibility(View.VISIBLE);
			
			scoreView.setVisibility(View.VISIBLE);
			
			label2View.setVisibility(View.VISIBLE);
			label1View.setText("经验:");
			label2View.setText("特长:");
			value1View.setText(expValue);		
			value2View.setText(pursuitName);		
			scoreView.setText("竞争力:" + integral);
			
		}else if("3".equals(type)){
			layout1.setVisibility(View.VISIBLE);
			layout2.setVisibility(View.VISIBLE);
			
			label2View.setVisibility(View.GONE);
			label1View.setText("擅长:");
			label2View.setText("");
			
			value1View.setText(pursuitName);	
			value2View.setText(content);
		}
		
		return convertView;
	}

}
