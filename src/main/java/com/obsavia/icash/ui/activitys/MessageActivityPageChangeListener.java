/*
 * Keeps MessageActivity's two tab labels and their shared background in step with the ViewPager.
 * When page 0 is selected, the activity tab turns white, the system tab turns orange and the
 * background shows the first image. Page 1 swaps the two colors and shows the second image.
 */
package com.obsavia.icash.ui.activitys;

class MessageActivityPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
  final MessageActivity activity;

  MessageActivityPageChangeListener(MessageActivity activity) {
    this.activity = activity;
  }

  /**
   * Scroll state and scroll progress are ignored, so the tabs change only when a page is selected;
   * any position other than 0 or 1 leaves them as they were.
   */
  @Override
  public void onPageScrollStateChanged(int state) {}

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  // Highlights the tab of the selected page.
  @Override
  public void onPageSelected(int position) {
    if(position==0) { activity.tvMessageActivity.setTextColor(android.support.v4.content.ContextCompat.getColor(activity.getApplicationContext(), com.obsavia.icash.R.color.white));
    activity.tvMessageSystem.setTextColor(android.support.v4.content.ContextCompat.getColor(activity.getApplicationContext(), com.obsavia.icash.R.color.main_textorange));
    activity.llMessageBg.setBackgroundResource(com.obsavia.icash.R.mipmap.messge_activity); }
    else if (position==1) {
      activity.tvMessageActivity.setTextColor(android.support.v4.content.ContextCompat.getColor(activity.getApplicationContext(), com.obsavia.icash.R.color.main_textorange));
      activity.tvMessageSystem.setTextColor(android.support.v4.content.ContextCompat.getColor(activity.getApplicationContext(), com.obsavia.icash.R.color.white));
      activity.llMessageBg.setBackgroundResource(com.obsavia.icash.R.mipmap.messge_system);

    }
  }
}
