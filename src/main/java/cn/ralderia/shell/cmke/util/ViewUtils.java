/*
 * Wraps findViewById with casts to specific widget types. The lookup runs either on an Activity,
 * reached by casting the Context, or inside a container view, and some variants also set a click
 * listener. A wrong widget type or a non-Activity Context throws ClassCastException. The bind
 * variants throw NullPointerException when the id is not found. Two lookups use fixed ids instead
 * of a parameter.
 */
package cn.ralderia.shell.cmke.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;

public final class ViewUtils
{
	/**
	 * Private constructor; an instance is available only through getInstance, although the lookups
	 * shown are static.
	 */
	private ViewUtils()
	{
		
	}
	
	public static Button findButton(Context context, int id)
	{
		// When the id is absent, null passes the cast and is returned, so only a wrong widget type
		// throws here.
		return (Button)((Activity) context).findViewById(id);
	}
	
	public static Button findButtonAndBindClick(Context context, int id, View.OnClickListener listener)
	{
		Button btn = (Button)((Activity)context).findViewById(id);
		
		btn.setOnClickListener(listener);
		
		return btn;
	}
	
	/**
	 * Container variants search only that view and its descendants, so ids elsewhere in the screen
	 * come back as null.
	 */
	public static Button findButton(View container, int id)
	{
		return (Button)container.findViewById(id);
	}
	
	public static Button findButtonAndBindClick(View container, int id, View.OnClickListener listener)
	{
		Button btn = (Button)container.findViewById(id);
		
		btn.setOnClickListener(listener);
		
		return btn;
	}

	/**
	 * Always looks up R.id.detail_content_web_view inside the container; use findWebView(Context,
	 * int) for other ids.
	 */
	public static WebView findWebView(View container)
	{
		return (WebView)container.findViewById(R.id.detail_content_web_view);
	}

	/**
	 * Created on the first getInstance call and returned on every later one.
	 */
	private static ViewUtils instance;
	
	public static ViewUtils getInstance()
	{
		if ( instance == null )
			instance = new ViewUtils();
		
		return instance;
	}
	
	public static LinearLayout findLinearLayout(Context context, int id)
	{
		return (LinearLayout)((Activity) context).findViewById(id);
	}
	
	public static LinearLayout findLinearLayoutAndBindClick(Context context, int id, View.OnClickListener listener)
	{
		LinearLayout layout = (LinearLayout)((Activity) context).findViewById(id);
		
		layout.setOnClickListener(listener);
		
		return layout;
	}
	
	public static LinearLayout findLinearLayout(View container, int id)
	{
		return (LinearLayout)container.findViewById(id);
	}
	
	public static LinearLayout findLinearLayoutAndBindClick(View container, int id, View.OnClickListener listener)
	{
		LinearLayout layout = (LinearLayout)container.findViewById(id);
		
		layout.setOnClickListener(listener);
		
		return layout;
	}
	
	/**
	 * Always looks up R.id.containerScrollView inside the container.
	 */
	public static ScrollView findScrollView(View container)
	{
		return (ScrollView)container.findViewById(R.id.containerScrollView);
	}
	
	public static RelativeLayout findRelativeLayout(Context context, int id)
	{
		return (RelativeLayout)((Activity) context).findViewById(id);
	}
	
	public static RelativeLayout findRelativeLayoutAndBindClick(Context context, int id, View.OnClickListener listener)
	{
		RelativeLayout layout = (RelativeLayout)((Activity) context).findViewById(id);
		
		layout.setOnClickListener(listener);
		
		return layout;
	}
	
	public static RelativeLayout findRelativeLayout(View container, int id)
	{
		return (RelativeLayout)container.findViewById(id);
	}
	
	public static RelativeLayout findRelativeLayoutAndBindClick(View container, int id, View.OnClickListener listener)
	{
		RelativeLayout layout = (RelativeLayout)container.findViewById(id);
		
		layout.setOnClickListener(listener);
		
		return layout;
	}
	
	/**
	 * Binds to any View type, so there is no cast that can fail. setOnClickListener replaces any
	 * listener that was already set.
	 */
	public static View findViewAndBindClick(Context context, int id, View.OnClickListener listener)
	{
		View v = ((Activity) context).findViewById(id);
		
		v.setOnClickListener(listener);
		
		return v;
	}
	
	public static View findViewAndBindClick(View container, int id, View.OnClickListener listener)
	{
		View v = container.findViewById(id);
		
		v.setOnClickListener(listener);
		
		return v;
	}
	
	public static ImageView findImageView(Context context, int id)
	{
		return (ImageView)((Activity) context).findViewById(id);
	}
	
	public static ImageView findImageView(View container, int id)
	{
		return (ImageView)container.findViewById(id);
	}
	
	public static TextView findTextView(Context context, int id)
	{
		return (TextView)((Activity)context).findViewById(id);
	}
	
	public static TextView findTextView(View container, int id)
	{
		return (TextView)container.findViewById(id);
	}
	
	public static EditText findEditText(Context context, int id)
	{
		return (EditText)((Activity)context).findViewById(id);
	}
	
	public static EditText findEditText(View container, int id)
	{
		return (EditText)container.findViewById(id);
	}
	
	/**
	 * Returns the view without a cast, so callers cast it to the type they need.
	 */
	public static View findView(Context context, int id)
	{
		return ((Activity)context).findViewById(id);
	}
	
	public static WebView findWebView(Context context, int id)
	{
		return (WebView)((Activity)context).findViewById(id);
	}
	
	public static ScrollView findScrollView(Context context, int id)
	{
		return (ScrollView)((Activity)context).findViewById(id);
	}
}
