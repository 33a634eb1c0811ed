/*
 * Holds references to the views of one article detail row so they can be reused instead of being
 * looked up again. It has only package-private fields, with no methods or constructor, so classes
 * in this package read and assign them directly. Every field starts as null, and nothing in this
 * class sets them.
 */
package cn.ralderia.shell.cmke.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsFitnessImageView;
import cn.ralderia.shell.cmke.view.AppsFixTouchConsumeTextView;

/**
 * 视图holder
 * 
 */
final class ArticleDetailViewHolder {
	/**
	 * The four containers are named by screen position, while the three linear and four relative
	 * layouts that follow are named by vertical or horizontal placement.
	 */
	LinearLayout headerContainer;
	LinearLayout leftContainer;
	LinearLayout rightContainer;
	LinearLayout footerContainer;

	LinearLayout topLayout;
	
	LinearLayout middleLayout;
	
	LinearLayout bottomLayout;
	
	RelativeLayout topRelativeLayout;
	
	RelativeLayout leftRelativeLayout;
	
	RelativeLayout rightRelativeLayout;
	
	RelativeLayout centerRelativeLayout;

	/**
	 * The numbered label texts are split into two runs, first to tenth here and eleventh to
	 * seventeenth after bottomRelativeLayout.
	 */
	TextView firstLabelText;

	TextView secondLabelText;

	TextView thirdLabelText;

	TextView fourthLabelText;

	TextView fifthLabelText;

	TextView sixthLabelText;

	TextView seventhLabelText;

	TextView eighthLabelText;

	TextView ninthLabelText;

	TextView tenthLabelText;

	TextView titleText;
	
	TextView subtitleText;

	TextView captionText;

	RelativeLayout bottomRelativeLayout;


	TextView eleventhLabelText;

	TextView twelfthLabelText;

	TextView thirteenthLabelText;

	TextView fourteenthLabelText;

	TextView fifteenthLabelText;

	TextView sixteenthLabelText;

	TextView seventeenthLabelText;

	/**
	 * There are nine numbered AppsFitnessImageView references, plus the separate
	 * mainFitnessImageView further down.
	 */
	AppsFitnessImageView firstFitnessImageView;
	AppsFitnessImageView secondFitnessImageView;
	
	AppsFitnessImageView thirdFitnessImageView;
	
	AppsFitnessImageView fourthFitnessImageView;
	
	AppsFitnessImageView fifthFitnessImageView;
	
	AppsFitnessImageView sixthFitnessImageView;
	
	AppsFitnessImageView seventhFitnessImageView;
	
	AppsFitnessImageView eighthFitnessImageView;
	
	AppsFitnessImageView ninthFitnessImageView;

	ImageView avatarImageView;

	ImageView badgeImageView;

	/**
	 * These two are AppsFixTouchConsumeTextView rather than plain TextView, so code assigning them
	 * must look up views of that type.
	 */
	AppsFixTouchConsumeTextView firstTouchTextView;
	AppsFixTouchConsumeTextView secondTouchTextView;

	AppsCacheImageView firstCoverImageView;
	AppsCacheImageView secondCoverImageView;
	AppsCacheImageView photoImageView;
	TextView summaryText;
	TextView titleTextView;
	
	AppsFitnessImageView mainFitnessImageView;

	/**
	 * Three row layouts and four item layouts, separate from the earlier top, middle and bottom
	 * layouts.
	 */
	LinearLayout firstRowLayout;
	LinearLayout secondRowLayout;
	LinearLayout thirdRowLayout;
	LinearLayout firstItemLayout;
	LinearLayout secondItemLayout;
	LinearLayout thirdItemLayout;
	LinearLayout fourthItemLayout;

	TextView footnoteText;
}
